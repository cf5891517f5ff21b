/*
 * The finance calculator. onCreate takes the car and bank from the arguments. onViewCreated then
 * builds one radio button per bank rate, bounds the down-payment seek bar by the price and redraws
 * the figures on each change. The instalment figures are computed properties recalculated from the
 * current years and seek-bar progress on every read, so no calculated state is stored. Submit
 * sends an eligibility check, and the observed answer moves to the passed or failed page.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.common.DateUtils
import app.databinding.PremiumMainBinding
import app.finance.FinanceViewModel
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.OBankObj
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import com.prirevel.consumerapp.domain.model.parameters.CheckEligibilityFinanceRequest
import extensions.navigateSafe
import extensions.showSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The finance calculator of ad details' finance button (premiumMainFragment): the car
 * ("carDetails"), a down payment and a number of years from the bank's rates ("bank"), the monthly
 * instalment and total at the bank's flat rate, and a submit that checks eligibility and shows
 * the answer on the eligibility pages. "hasFinance" means the customer has already applied.
 */
@SuppressLint("SetTextI18n")
class PremiumFinanceFragment : BaseFragment<PremiumMainBinding>() {

    /**
     * FinanceViewModel is provided by Koin and scoped to this fragment.
     */
    private val viewModel: FinanceViewModel by viewModel()
    /**
     * Both are set in onCreate before any view exists, and they are read by the computed
     * properties below.
     */
    private lateinit var car: CarDetails
    private lateinit var bank: OBankObj
    /**
     * The selected term. It must be a year present in bank.lstRates, because rate looks it up.
     */
    private var years = 0

    /**
     * A null price counts as 0, which also makes the seek bar's maximum 0.
     */
    private val price get() = car.price ?: 0.0
    /**
     * The down payment in whole currency units. It can't exceed the price, because the seek bar's
     * max is price.toInt().
     */
    private val downPayment get() = binding.sbDownPayment.progress.toDouble()
    /**
     * Uses the first rate whose year equals years. This throws if no rate has that year.
     */
    private val rate get() = bank.lstRates.first { it.year == years }.rate
    /**
     * A flat rate on the financed amount for each year. For example, price 5000, down payment
     * 1000, rate 3 and 4 years give 4000 * 3 / 100 * 4 = 480.
     */
    private val financeCost get() = (price - downPayment) * rate / 100 * years
    /**
     * Continuing the example: 5000 - 1000 + 480 = 4480.
     */
    private val finalValue get() = price - downPayment + financeCost
    /**
     * 4480 / (4 * 12) = 93.33, which showInstalment displays rounded to 93.
     */
    private val monthlyPayment get() = finalValue / (years * 12)

    /**
     * Covers the pre-API 33 getParcelable calls.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments. The !! calls below throw if
        // "carDetails" or "bank" is missing.
        val args = requireArguments()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            car = args.getParcelable("carDetails", CarDetails::class.java)!!
            bank = args.getParcelable("bank", OBankObj::class.java)!!
        } else {
            car = args.getParcelable("carDetails")!!
            bank = args.getParcelable("bank")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = getString(R.string.finance)
        binding.tvName.text = car.title
        binding.tvYear.text = car.year.toString()
        binding.tvPrice.text = amount(price)
        Glide.with(this).load(car.image.toString()).into(binding.ivCarImage)
        // getInt returns 0 when "minMonthlySalarySettings" is absent.
        binding.tvDesc.text = getString(R.string.finance_min_salary, requireArguments().getInt("minMonthlySalarySettings"))

        // Each rate gets its own button with a generated id so the group can track which one is
        // checked. A click stores that rate's year and redraws the figures.
        bank.lstRates.forEach { rate ->
            val button = RadioButton(requireContext())
            button.id = View.generateViewId()
            button.text = "${rate.year} ${getString(if (rate.year == 1) R.string.year else R.string.years)}"
            button.setOnClickListener { years = rate.year; showInstalment() }
            binding.chipGroupYears.addView(button)
        }
        // The longest term is chosen first.
        (binding.chipGroupYears.getChildAt(bank.lstRates.size - 1) as? RadioButton)?.isChecked = true
        // isChecked doesn't fire the click listener, so years is set by hand to the last rate.
        // This assumes the last child button belongs to the last rate.
        years = bank.lstRates.last().year

        // The price is truncated to an Int, so 4999.9 gives a maximum of 4999.
        binding.sbDownPayment.max = price.toInt()
        binding.sbDownPayment.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for user drags and programmatic changes alike, so the figures always follow
            // the progress.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = showInstalment()
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Draws the figures for the initial term and a down payment of 0.
        showInstalment()

        // When the customer has already applied, the submit button is hidden so no second
        // eligibility check can be sent from here.
        if (requireArguments().getBoolean("hasFinance")) {
            binding.tvSubTitle.text = getString(R.string.finance_already_applied)
            binding.btnSubmit.visibility = View.GONE
        }
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnSubmit.setOnClickListener { checkEligibility() }
        viewModel.getEligibilityResult().observe(viewLifecycleOwner, ::onEligibility)
        // An error ends the spinner before the message is shown.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showProgress(false)
            showSnackbar(it)
        }
    }

    /**
     * The number formatted by DateUtils.formatAmount, followed by the currency label.
     */
    private fun amount(value: Double) = DateUtils.formatAmount(value) + " " + getString(R.string.kwd)

    private fun showInstalment() {
        binding.tvDownPayment.text = amount(downPayment)
        binding.tvYears.text = "$years ${getString(R.string.years)}"
        // The instalment and total are rounded to whole units before they are shown. The request
        // at submit uses the unrounded monthly payment.
        binding.monthlyInstallment.text = amount(Math.round(monthlyPayment).toDouble())
        binding.tvTotalAmount.text = amount(Math.round(finalValue).toDouble())
    }

    private fun showProgress(busy: Boolean) {
        binding.pgBar.visibility = if (busy) View.VISIBLE else View.GONE
        // INVISIBLE keeps the button's space, so the layout doesn't jump while the spinner shows.
        binding.btnSubmit.visibility = if (busy) View.INVISIBLE else View.VISIBLE
    }

    private fun checkEligibility() {
        showProgress(true)
        // The down payment is sent as an Int and the monthly payment as an unrounded Double, both
        // for the currently selected term.
        viewModel.checkEligibility(
            CheckEligibilityFinanceRequest(
                adID = car.adID,
                dDownPayment = downPayment.toInt(),
                dMonthlyPayment = monthlyPayment,
                numberOfYears = years
            )
        )
    }

    /** The bank's answer on its page: eligible (to apply from there, ending back on the car) or not, with its suggestions. */
    private fun onEligibility(response: OFinanceRequestDetailsResponse) {
        // Both pages receive the bank's answer and the car.
        showProgress(false)
        val args = bundleOf("response" to response, "carDetails" to car)
        // The passed page is used only when the flag is set and details are present. Otherwise the
        // failed page is shown.
        if (response.isEligibile && response.oFinanceDetails != null) {
            // Popping up to premiumMainFragment inclusively removes the calculator, so back from
            // the passed page skips it. The failed page keeps the calculator beneath it.
            findNavController().navigateSafe(
                R.id.eligibilityPassedFragment, args,
                NavOptions.Builder().setPopUpTo(R.id.premiumMainFragment, true).build()
            )
        } else {
            findNavController().navigateSafe(R.id.eligibilityFailedFragment, args)
        }
    }
}

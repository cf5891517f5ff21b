/*
 * Shows a finance calculator for one car ad passed in the "itemValue" argument, letting the user
 * pick a bank from a four-column grid, a period from year chips built for that bank, and enter
 * price and down payment. Calculate validates the inputs, calls the view model and observes its
 * result and message LiveData; a result with status 1 navigates to the apply screen carrying the
 * ad and the response. The state shared across methods is mCar, bankIndex and installmentType, and
 * in release builds the screen opening is also logged to Firebase and the Facebook logger.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.chip.Chip
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.prirevel.consumerapp.BuildConfig
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import calculator.BankAdapter
import calculator.PremiumCalculatorViewModel
import common.OnItemClickListener
import extensions.ScreenTracker
import databinding.PremiumMainBinding
import extensions.navigateTo
import extensions.showErrorDialog
import extensions.showMessage
import extensions.validate
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.facebook.appevents.AppEventsLogger

class PremiumMainFragment : Fragment(), OnItemClickListener {
    private var _binding: PremiumMainBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!


    private lateinit var mCar: AdDetailsModel

    private val viewModel: PremiumCalculatorViewModel by viewModel()
    /**
     * Index into mCar.getLstBanks(); set by onItemClick and read by onCalculateClicked and
     * trackCalculation, so it must stay in step with the chips currently shown.
     */
    private var bankIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "itemValue" argument is required; if it is absent the !! throws while the fragment
        // is being created.
        mCar = arguments?.getParcelable<AdDetailsModel>("itemValue")!!

        // Condition 2 is reported as "new" and every other value as "used", with the same event
        // name sent to both analytics services.
        if (BuildConfig.BUILD_TYPE == "release") {
            Firebase.analytics.logEvent(
                "installment_calculator",
                ParametersBuilder().apply {
                    param(
                        "carType",
                        if (mCar.oAdDetailsObj.condition == 2) {
                            "new"
                        } else {
                            "used"
                        }
                    )
                }.bundle
            )
            ScreenTracker.tracker.trackScreen("Premium Main Screen")
            val bundle = Bundle().apply {
                putString(
                    "carType",
                    if (mCar.oAdDetailsObj.condition == 2) {
                        "new"
                    } else {
                        "used"
                    }
                )
            }

            AppEventsLogger.newLogger(requireContext()).logEvent("installment_calculator", bundle)

        }


    }



    // 1 when the switch is checked, 2 otherwise
    private var installmentType = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PremiumMainBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    private fun addYearChips(list: List<Int>) {
        binding.chipGroupYears.removeAllViews()
        // The first chip always gets the singular label whatever its value, 2 gets its own string,
        // and the rest get the plural; for [1, 2, 3] that gives "1 year", the two_year string, "3
        // years". The tag keeps the raw integer that calculate later parses.
        list.forEachIndexed { index, i ->
            val chip = layoutInflater
                .inflate(R.layout.layout_chip_choice, binding.chipGroupYears, false) as Chip
            chip.tag = i
            when {
                index == 0 -> {
                    chip.text = "$i ${getString(R.string.year)}"
                }

                i == 2 -> {
                    chip.text = getString(R.string.two_year)
                }

                i <= 10 -> {
                    chip.text = "$i ${getString(R.string.years)}"
                }

                i > 10 -> {
                    chip.text = "$i ${getString(R.string.years)}"
                }

            }

            binding.chipGroupYears.addView(chip)

            // The fifth option is preselected
            if (index == 4) {
                // With fewer than five years nothing is checked, so Calculate does nothing until
                // the user picks a chip.
                binding.chipGroupYears.check(chip.id)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Passing this as the listener routes bank taps to onItemClick.
        val adapter = BankAdapter(this)
        binding.rvBanks.adapter = adapter
        binding.rvBanks.setHasFixedSize(true)
        binding.rvBanks.layoutManager =
            GridLayoutManager(
                requireContext(),
                4
            )
        val banks = mCar.getLstBanks()
        adapter.setItems(
            banks
        )


        // The price is truncated to an Int, so any fractional part is dropped.
        binding.etPrice.setText(mCar.oAdDetailsObj.price.toInt().toString())
        if (banks.isNotEmpty()) {
            // The initial chips come from the first bank, which matches the starting bankIndex of
            // 0.
            addYearChips(banks[0].getLstYears())
        }


        binding.switchInstallmentType.setOnCheckedChangeListener { buttonView, isChecked ->
            installmentType = if (isChecked) 1 else 2
        }

        setClickListeners()
    }


    private fun navigateBack(view: View) {
        Navigation.findNavController(view).popBackStack()
    }

    private fun onCalculateClicked(view: View) {
        if (validateInputs() && binding.chipGroupYears.checkedChipId != View.NO_ID) {
            trackCalculation()
            binding.progressBar.visibility = View.VISIBLE
            binding.btnCalculate.visibility = View.INVISIBLE
            // LiveData hands its current value to a new observer as soon as it is registered, so
            // the values from an earlier run are captured here and skipped below.
            val staleResult = viewModel.calculateResult.value
            val staleMessage = viewModel.message.value
            viewModel.calculate(
                binding.etPrice.text.toString().toInt(),
                binding.etDownPay.text.toString().toInt(),
                mCar.getLstBanks()[bankIndex].getBankID(),
                (this.view?.findViewById<Chip>(
                    binding.chipGroupYears.checkedChipId
                )?.tag).toString().toInt(),
                installmentType
            )
            // While armed is false, only the immediate replay of the captured values is ignored;
            // once it is true, every later emission is handled, even one identical to the old
            // object.
            var armed = false
            // Dropping earlier observers keeps repeated clicks from stacking handlers that would
            // navigate or show dialogs more than once.
            viewModel.calculateResult.removeObservers(viewLifecycleOwner)
            viewModel.calculateResult.observe(viewLifecycleOwner) {
                if (!armed && it === staleResult) return@observe
                if (it.getAPIStatus() == 1) {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnCalculate.visibility = View.VISIBLE
                    val bundle = Bundle()
                    bundle.putParcelable("itemValue", mCar)
                    bundle.putParcelable("response", it)

                    findNavController().navigateTo(
                        R.id.action_premiumMainFragment_to_premiumApplyFragment,
                        bundle
                    )
                } else {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnCalculate.visibility = View.VISIBLE
                    showErrorDialog()
                }
            }
            viewModel.message.removeObservers(viewLifecycleOwner)
            viewModel.message.observe(viewLifecycleOwner) {
                if (!armed && it === staleMessage) return@observe
                binding.progressBar.visibility = View.GONE
                binding.btnCalculate.visibility = View.VISIBLE
                showMessage(it)
            }
            armed = true
        }
    }

    private fun validateInputs(): Boolean {
        // Both fields go through validate, and only then is down payment compared with price;
        // price 100000 with down payment 120000 fails and sets the error on etDownPay.
        var isValid = false
        try {
            isValid = validate(
                binding.etPrice,
                getString(
                    R.string.please_enter_valid_price
                )
            )

            isValid = isValid.and(
                validate(
                    binding.etDownPay,
                    getString(
                        R.string.please_enter_valid_price
                    )
                )
            )
            if (isValid) {
                isValid =
                    binding.etDownPay.text.toString().toInt() <= binding.etPrice.text.toString().toInt()
                if (!isValid) {
                    binding.etDownPay.error =
                        getString(
                            R.string.down_payment_must_be_less_than_car_price
                        )
                }
            }
        } catch (ex: NumberFormatException) {
            // A value that does not parse as an Int, such as one beyond Int range, counts as
            // invalid and reuses the down payment error text.
            isValid = false
            binding.etDownPay.error =
                getString(R.string.down_payment_must_be_less_than_car_price)
        }

        return isValid
    }

    private fun trackCalculation() {
        // Unlike the events in onCreate, this one is logged in every build type; period is the
        // checked chip's tag as a string.
        Firebase.analytics.logEvent(
            "finance_calculator",
            ParametersBuilder().apply {
                param(
                    "carType",
                    if (mCar.oAdDetailsObj.condition == 2) "new" else "used"
                )
                param(
                    "bankName",
                    mCar.getLstBanks()[bankIndex].getBankName()
                )
                param(
                    "period",
                    (view?.findViewById<Chip>(
                        binding.chipGroupYears.checkedChipId
                    )?.tag).toString()
                )
            }.bundle
        )
    }

    private fun setClickListeners() {
        binding.btnBack.setOnClickListener {
            navigateBack(it)
        }

        binding.btnCalculate.setOnClickListener {
            onCalculateClicked(it)
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Rebuilding the chips discards the previous year choice and preselects the fifth option
        // again.
        addYearChips(mCar.getLstBanks()[position].getLstYears())
        bankIndex = position
    }
}

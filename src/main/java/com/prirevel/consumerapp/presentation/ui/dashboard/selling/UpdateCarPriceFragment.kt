/*
 * A screen where a seller picks a new asking price for a car passed in through the fragment
 * arguments, using a seek bar and a text field that are kept in step with each other.
 * bindCarArguments reads the car and the price-prediction object from the arguments, fills the
 * labels and calls setupPriceSlider. That method attaches the slider and text listeners, and both
 * of them feed updatePriceFeedback, which colours the thumb and message by the predicted band the
 * price falls in. On submit, the parsed text price goes to the view model. A success response
 * opens a dialog whose dismissal hands the price back to the previous back-stack entry, while
 * failures restore the button and show a toast.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.selling

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import app.common.AppHelper
import app.common.DateUtils
import app.mycar.CarDealViewModel
import app.databinding.UpdatePriceBinding
import extensions.BidiTextJoiner
import extensions.logAnalyticsEvent
import extensions.safeNavigate
import base.ToastFragment

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.OCarObject
import com.prirevel.consumerapp.domain.model.OReducePrice

import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetTextI18n")
class UpdateCarPriceFragment : ToastFragment() {

    private var _binding: UpdatePriceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel: CarDealViewModel by viewModel()


    /**
     * Price last chosen through the slider, starting at the car's own price; it drives the band
     * feedback but is not what gets submitted.
     */
    private var currentPrice: Int = 0

    /**
     * Read by the error observer so that it reacts only once the current submit has registered it.
     */
    private var isAwaitingUpdate = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not again when the view is recreated from the back
        // stack.
        AppHelper.logScreenView("Update Price Screen")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = UpdatePriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold views that have already been
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.rlNeedHelpContainer.setOnClickListener { onContactUsClicked(it) }
        // Runs on every view creation, so the slider and text are reset to the car's price each
        // time the view is rebuilt.
        bindCarArguments()
    }


    private fun bindCarArguments() {
        arguments?.let {
            // If the car parcel is absent, nothing is bound and the update button gets no click
            // listener.
            it.getParcelable<OCarObject>(ARG_PARAM2)?.let { car ->

                binding.tvCarName.text = BidiTextJoiner.join(
                    car.brandName!!,
                    car.modelName!!,
                    car.trimName!!
                )

                binding.tvPrice.text = "${DateUtils.formatAmount(car.price)} ${getString(R.string.kwd)}"

                // When isShowText is false the three band labels are hidden; otherwise they keep
                // the visibility the layout gives them.
                if (!car.isShowText) {

                    binding.tvSellFastLbl.visibility = View.GONE
                    binding.tvSellMediumTvSellLateLbl.visibility = View.GONE
                    binding.tvSellLateLbl.visibility = View.GONE

                }

                binding.btnUpdatePrice.setOnClickListener {
                    onSubmitClicked(car, it)
                }

                // Without the prediction parcel, setupPriceSlider never runs, so the slider and
                // text field have no listeners and the feedback area is never filled.
                arguments?.let { bundle ->

                    bundle.getParcelable<OReducePrice>(ARG_PARAM1)?.let { price ->

                        binding.tvSellFastLbl.text = price.pricePredicationFirstRange

                        binding.tvSellMediumTvSellLateLbl.text =
                            price.pricePredicationSecondRange

                        binding.tvSellLateLbl.text = price.pricePredicationThirdRange

                        setupPriceSlider(price, car.price)

                        val lastSavedPrice = price.lastSendPrice

                        // A lastSendPrice of zero or less means no earlier update, and the
                        // updated-price row keeps its layout visibility.
                        if (lastSavedPrice > 0) {

                            binding.llUpdatedPrice.visibility = View.VISIBLE
                            binding.tvUpdatedPrice.text = "${DateUtils.formatAmount(lastSavedPrice)} ${getString(R.string.kwd)}"

                        }

                    }

                }

            }

        }
    }

    private fun onSubmitClicked(car: OCarObject, view: View) {

        // Validity is judged only from the text field, so empty or unparsable text yields 0 and is
        // rejected.
        if (hasValidPrice()) {

            binding.pgBarCarDetails.visibility = View.VISIBLE

            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // while the progress bar shows, and the hidden button cannot be tapped again.
            binding.btnUpdatePrice.visibility = View.INVISIBLE



            viewModel.updatePrice(car.iD, parseEnteredPrice())



            // Only an aPIStatus of 1 counts as success; a null response or any other status takes
            // the failure branch.
            viewModel.getUpdatePriceResponse().observe(viewLifecycleOwner) { response ->

                binding.pgBarCarDetails.visibility = View.INVISIBLE

                binding.btnUpdatePrice.visibility = View.VISIBLE

                if (response != null && response.aPIStatus == 1) {

                    val bundle = Bundle().also {

                        it.putString("result", "successful")

                    }

                    context?.let { ctx ->
                        ctx.logAnalyticsEvent("submit_update_price", bundle)
                    }

                    // Navigation back to the previous screen happens only after this dialog is
                    // dismissed, not here.
                    showSuccessDialog()

                } else {

                    val bundle = Bundle().also {

                        it.putString("result", "failure")

                    }

                    context?.let { ctx ->
                        ctx.logAnalyticsEvent("submit_update_price", bundle)
                    }

                    showErrorToast()

                }

            }

            // Errors from the request come through this stream instead of updatePriceResponse, so
            // the progress bar and button are restored here too. An error left from an earlier
            // submit is skipped when the new observer registers.
            isAwaitingUpdate = false

            // Removing earlier error observers leaves a single one attached, however many times
            // submit is pressed.
            viewModel.getErrorMessage4().removeObservers(viewLifecycleOwner)

            viewModel.getErrorMessage4().observe(viewLifecycleOwner) { responseError ->

                if (isAwaitingUpdate) onSubmitFailed(responseError)

            }

            isAwaitingUpdate = true

        } else {

            // Shown when the typed price parses to 0, whether it was entered as zero or could not
            // be read.
            showToast(getString(R.string.please_enter_valid_price))

        }

    }

    /** The generic "please try again" toast of ToastFragment. */
    private fun showErrorToast() = showToast()

    /**
     * Mirrors the failure branch of the response observer, including the analytics event; the
     * error text itself is not shown.
     */
    private fun onSubmitFailed(responseError: String?) {

        val bundle = Bundle().also {

            it.putString("result", "failure")

        }

        context?.let { ctx ->
            ctx.logAnalyticsEvent("submit_update_price", bundle)
        }

        showErrorToast()

        binding.btnUpdatePrice.visibility = View.VISIBLE

        binding.pgBarCarDetails.visibility = View.INVISIBLE

    }

    private fun hasValidPrice(): Boolean {

        // For example, "1500 KWD" parses to 1500 and passes, while "" parses to 0 and fails.
        return parseEnteredPrice() > 0

    }

    private fun onBackClicked(view: View) {

        // Leaves without writing "price" to the previous entry, so that screen receives no new
        // value.
        findNavController().navigateUp()

    }

    private fun onContactUsClicked(view: View) {



        val bundle = Bundle().also {

            it.putString("trigger", "update_car_price")

        }

        context?.let { ctx ->
            ctx.logAnalyticsEvent("contact_us", bundle)
        }

        Navigation.findNavController(view).safeNavigate(R.id.contactUsFragment)

    }

    /**
     * Seek bar progress is the price minus startPrice. With startPrice 1000, endPrice 2000 and
     * increasingAmount 100, highestPrice is 2100, max is 1100, and a car priced 1500 starts at
     * progress 500. increasingAmount must be nonzero, because the slider listener divides by it.
     */
    private fun setupPriceSlider(price: OReducePrice, carPrice: Double) {

        val step = price.increasingAmount

        val lowestPrice = price.startPrice

        // One extra step past endPrice gives the top of the bar its own stretch, which the
        // listener then maps back to endPrice.
        val highestPrice = price.endPrice + price.increasingAmount

        val initialPrice = carPrice.toInt()

        currentPrice = initialPrice

        val currency = " ${getString(R.string.kwd)}"

        binding.sbPrice.max = (highestPrice - lowestPrice)

        // ProgressBar clamps progress to its range, so a car price below startPrice starts the
        // thumb at 0.
        binding.sbPrice.progress = (initialPrice - lowestPrice)

        binding.sbPrice.keyProgressIncrement = step

        // The text and progress are set before any listener is attached, so these initial writes
        // trigger no callbacks.
        binding.etPrice.setText("$initialPrice$currency")

        arguments?.let {

            val reducePrice = it.getParcelable<OReducePrice>(ARG_PARAM1)

            reducePrice?.let { result ->

                updatePriceFeedback(initialPrice, result)

            }

        }

        binding.etPrice.setOnFocusChangeListener { view, hasFocus -> onPriceFocusChanged(view, hasFocus) }

        binding.sbPrice.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            // With the example numbers, p1 1050 snaps to 1000, giving price 2000; p1 1100 gives
            // 2100, which exceeds 2000 and is pulled back to endPrice 2000.
            override fun onProgressChanged(p0: SeekBar?, p1: Int, fromUser: Boolean) {

                // Snap the progress to whole steps; the last step maps to the range end
                val snappedProgress = (p1 / step) * step

                var progressPrice = lowestPrice + snappedProgress

                if (progressPrice > (highestPrice - step)) {

                    progressPrice = price.endPrice

                }

                setCurrentPrice(progressPrice)

                // Only user moves rewrite the text. Progress set by the TextWatcher arrives with
                // fromUser false, which stops a text, progress, text loop.
                if (fromUser) {

                    binding.etPrice.setText("$progressPrice$currency")

                    // highestPrice minus step equals endPrice, so the field is selected and the
                    // keyboard opened whenever the thumb reaches either end, letting the user type
                    // a value.
                    if (progressPrice == lowestPrice || progressPrice == highestPrice - step) {

                        binding.etPrice.selectAll()

                        binding.etPrice.requestFocus()

                        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        imm.showSoftInput(binding.etPrice, InputMethodManager.SHOW_IMPLICIT)

                    }

                }

                // Feedback runs for programmatic changes too, so typing a price also recolours the
                // thumb.
                updatePriceFeedback(currentPrice, price)

            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
                // Nothing to do
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

                // The bottom area appears once a drag ends or the price field gains focus.
                binding.llBtm.visibility = View.VISIBLE

            }

        })

        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Nothing to do
            }

            override fun afterTextChanged(p0: Editable?) {

                // Out-of-range or unparsable text is clamped by the seek bar, so typing 500 with
                // startPrice 1000 puts the thumb at 0. Submit still sends the typed 500, because
                // it parses the text rather than using currentPrice.
                binding.sbPrice.progress = (parseEnteredPrice() - lowestPrice)

            }

        })

    }

    private fun setCurrentPrice(progressPrice: Int) {

        currentPrice = progressPrice

    }

    /**
     * Text with a space yields its first token, so "1500 KWD" gives 1500. Otherwise only digits
     * are kept, so "1,500" gives 1500. "12.5 KWD", text with no digits, or a number too large for
     * Int all give 0.
     */
    private fun parseEnteredPrice(): Int {

        return try {

            if (binding.etPrice.text.contains(" ")) {

                binding.etPrice.text.split(" ")[0].toInt()

            } else {

                binding.etPrice.text.filter { it.isDigit() }.toString().toInt()

            }

        } catch (e: Exception) {

            0

        }

    }

    private fun onPriceFocusChanged(view: View, hasFocus: Boolean) {

        binding.llBtm.visibility = View.VISIBLE

    }

    /**
     * The first range containing the price decides the feedback: index 0 is green, 1 is pizazz and
     * any later index is red. Each range then splits at its integer midpoint, so for 1000..1400
     * the midpoint is 1200; 1200 gets the first message and 1201 the second. If no range contains
     * the price, the thumb and message stay as they were.
     */
    private fun updatePriceFeedback(currentPrice: Int, carPrice: OReducePrice) {

        for (i in 0 until carPrice.lstReducePriceRange.size) {

            val start = carPrice.lstReducePriceRange[i].startPrice

            val end = carPrice.lstReducePriceRange[i].endPrice

            val middle = (start + end) / 2

            if (currentPrice in start..end) {

                when (i) {

                    0 -> {

                        binding.sbPrice.thumb = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_range_thumb_green
                        )

                        if (currentPrice in start..middle) {

                            showPriceMessage(
                                R.color.eucalyptus,
                                getString(R.string.an_attractive_price_and_your_car_will_be_sold_swiftly),
                                R.drawable.bg_shape_rounded_light_green,
                                getString(R.string.amazing),
                                R.drawable.clap
                            )

                        } else {

                            showPriceMessage(
                                R.color.eucalyptus,
                                getString(R.string.the_price_presented_is_very_reasonable_and_will_allow_prirevel_to_sell_your_car_fast),
                                R.drawable.bg_shape_rounded_light_green,
                                getString(R.string.great),
                                R.drawable.ok
                            )

                        }

                    }

                    1 -> {

                        binding.sbPrice.thumb = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_range_thumb_pizzaz
                        )

                        if (currentPrice in start..middle) {

                            showPriceMessage(
                                R.color.pizazz,
                                getString(R.string.fair_price_but_your_car_might_take_time_to_sell),
                                R.drawable.bg_shape_rounded_light_pizzaz,
                                getString(R.string.fair),
                                R.drawable.thums_up
                            )

                        } else {

                            showPriceMessage(
                                R.color.pizazz,
                                getString(R.string.the_price_is_a_bit_high_this_might_delay_selling_your_car),
                                R.drawable.bg_shape_rounded_light_pizzaz,
                                getString(R.string.take_a_second),
                                R.drawable.eyeroll
                            )

                        }

                    }

                    else -> {

                        binding.sbPrice.thumb =
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_range_thumb_red)

                        if (currentPrice in start..middle) {

                            showPriceMessage(
                                R.color.red,
                                getString(R.string.we_may_find_it_difficult_to_find_a_buyer_for_your_car_at_that_price),
                                R.drawable.bg_shape_rounded_light_red,
                                getString(R.string.is_it_too_much),
                                R.drawable.hand
                            )

                        } else {

                            showPriceMessage(
                                R.color.red,
                                getString(R.string.we_do_not_recommend_this_price_we_may_not_be_able_to_sell_your_car),
                                R.drawable.bg_shape_rounded_light_red,
                                getString(R.string.stop),
                                R.drawable.two_hands
                            )

                        }

                    }

                }

                // Stops at the first match, so where ranges overlap the lower index wins.
                break

            }

        }

    }

    /**
     * The same colour is applied to both the title and the message text.
     */
    private fun showPriceMessage(
        color: Int,
        msg: String,
        background: Int,
        title: String,
        arrow: Int
    ) {

        binding.llContainerPrice.background =
            ContextCompat.getDrawable(requireContext(), background)

        binding.msgItem.setTextColor(ContextCompat.getColor(requireContext(), color))

        binding.msgItemTitle.setTextColor(ContextCompat.getColor(requireContext(), color))

        binding.msgItem.text = msg

        binding.msgItemTitle.text = title

        binding.ivArrowItem.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), arrow)
        )

    }

    private fun showSuccessDialog() {

        // A new dialog is built for each successful response.
        val mDialog = Dialog(requireContext())

        mDialog.setContentView(R.layout.dialog_success_price_update_confirmation)

        mDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)

        mDialog.setCancelable(true)

        mDialog.setCanceledOnTouchOutside(true)

        val btnClose = mDialog.findViewById<ImageView>(R.id.iv_close)

        btnClose.setOnClickListener {

            dismissDialog(mDialog, it)
        }

        mDialog.show()

        // Set after show but before any dismissal, so closing by the close button, by back or by a
        // touch outside all reach onSuccessDialogDismissed.
        mDialog.setOnDismissListener {

            onSuccessDialogDismissed(it)

        }

    }

    private fun dismissDialog(mDialog: Dialog, view: View) {

        mDialog.dismiss()

    }

    private fun onSuccessDialogDismissed(dialog: DialogInterface?) {

        // The value handed back is the text field's parsed price, stored under "price" on the
        // previous entry before this screen pops.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("price", parseEnteredPrice())

        findNavController().navigateUp()

    }

    companion object {
        /**
         * Argument keys: "price" holds the OReducePrice parcel and "car" holds the OCarObject.
         */
        private const val ARG_PARAM1 = "price"
        private const val ARG_PARAM2 = "car"

    }

}

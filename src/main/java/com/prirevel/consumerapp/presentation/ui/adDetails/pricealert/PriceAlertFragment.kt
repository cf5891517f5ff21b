/*
 * Shows a car's summary and a contact form for asking to be alerted about that ad's price, then
 * sends the request through PriceAlertViewModel. The car arrives as a Parcelable fragment argument
 * in onCreate, and onViewCreated binds it to the views, wires the buttons and starts observing
 * errors. Pressing send validates name and mobile, swaps the button for a progress bar and
 * observes the view model's response. Success opens a dialog that leaves the screen when
 * dismissed, while a failure or error message restores the button and shows a snackbar.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.pricealert

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import app.common.DateUtils
import app.common.AppHelper
import app.databinding.PriceAlertBinding
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import extensions.logAnalyticsEvent
import extensions.showSnackbar
import extensions.validateMobile
import extensions.validateName
import org.koin.androidx.viewmodel.ext.android.viewModel
import pricealert.PriceAlertViewModel

@SuppressLint("SetTextI18n")
class PriceAlertFragment : ToastFragment() {

    /**
     * Set once in onCreate and read by every later view callback, so it must be present before
     * onViewCreated runs.
     */
    private lateinit var mCar: CarDetails
    private var _binding: PriceAlertBinding? = null
    private val viewModel: PriceAlertViewModel by viewModel()


    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: PriceAlertBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.logScreenView("Price Alert screen")
        // From API 33 the typed getParcelable is used, and older versions fall back to the
        // deprecated untyped call with a safe cast. A missing or mistyped "carDetails" argument
        // makes the trailing !! throw.
        mCar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("carDetails", CarDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("carDetails") as? CarDetails
        }!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PriceAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCarDetails(mCar)
        bindClickListeners(mCar)
        observeState()
    }

    private fun bindCarDetails(car: CarDetails) {
        binding.pgBar.visibility = View.INVISIBLE

        // Prefills the form from the stored login under "userDataLogin"; with no stored user, the
        // fields keep their layout defaults.
        var user: LoginResponseModel? =
            SharedPrefsStore
                .getInstance(requireContext())
                .getObject("userDataLogin", LoginResponseModel::class.java)
        if (user != null) {
            binding.etName.setText(user.fullName)
            binding.etMobile.setText(user.mobileNumber)
            binding.etEmail.setText(user.email)
        }

        binding.tvName.text = car.title
        binding.tvYear.text = car.year.toString()
        // A null mileage leaves an empty number, so the label becomes a space followed by the km
        // string.
        binding.tvMileage.text = "${car.mileage?.let { DateUtils.formatAmount(it) } ?: ""} " + getString(R.string.km)
        // The price must not be null, and toInt drops any fraction before formatting; if
        // formatting returns null, the price view keeps its layout text.
        val price = DateUtils.formatAmount(car.price!!.toInt())
        if (price != null) {
            binding.tvPrice.text =
                "$price ${requireContext().resources.getString(R.string.kwd)}"
        }
        Glide
            .with(requireContext())
            .load("${car.image}")
            .into(binding.ivCarImage)
    }

    private fun bindClickListeners(car: CarDetails) {
        binding.ibBackOne.setOnClickListener {
            Navigation.findNavController(binding.root).popBackStack()
        }
        binding.btnSend.setOnClickListener {
            val isPhoneValid = binding.etMobile.validateMobile()
            val isNameValid = binding.etName.validateName()
            // Uses the non-short-circuit and, so both validators always run and both fields can
            // show their errors together.
            val isValid = isPhoneValid and isNameValid

            if (isValid) {
                binding.pgBar.visibility = View.VISIBLE
                it.visibility = View.INVISIBLE
                // The request always sends isNotify = true for the current ad's adID.
                viewModel.requestPriceAlert(
                    PriceAlertRequestModel(adID = mCar.adID,
                        isNotify = true))
                viewModel.priceAlertResponse.observe(viewLifecycleOwner) {
                    // An aPIStatus of 1 counts as success; any other value shows aPIMessage in a
                    // snackbar.
                    if (it.aPIStatus == 1) {
                        binding.pgBar.visibility = View.INVISIBLE
                        binding.btnSend.visibility = View.VISIBLE
                        showSuccessDialog()
                    } else {
                        binding.pgBar.visibility = View.INVISIBLE
                        binding.btnSend.visibility = View.VISIBLE
                        showSnackbar(it.aPIMessage)
                    }
                }
            }
        }
    }

    private fun observeState() {
        // Errors from the view model clear both progress bars and bring back the send button, so
        // the user can retry.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            binding.pgBarOne.visibility = View.INVISIBLE
            binding.pgBar.visibility = View.INVISIBLE
            binding.btnSend.visibility = View.VISIBLE
            showSnackbar(message)
        }
    }

    private fun showSuccessDialog() {
        context?.logAnalyticsEvent("price_alert_success",isSecondaryEvent = true)
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_success_book_service_confirmation)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_sub_title)
        val ivClose = dialog.findViewById<ImageView>(R.id.iv_close)

        tvContent.text = getString(R.string.your_offer_has_been_received_we_will_get_back_to_you_shortly)
        tvTitle.text = getString(R.string.thank_you)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Closing the dialog in any way (close icon, outside touch or back) triggers a back press,
        // which leaves the screen after a successful request.
        dialog.setOnDismissListener {
            requireActivity().onBackPressed()

        }

        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


}

/*
 * Shows a car's summary beside a contact form and sends either a general inquiry or a call-back
 * request about that car through PostAdMessageViewModel. The "carDetails" and "callback" arguments
 * are read in onCreate. onViewCreated then builds the setup option that sets the titles, the
 * analytics event and the request type, and fills the form from the stored login. A valid submit
 * swaps the button for a progress bar and posts the request. An error puts the button back and
 * shows a toast, while success opens a dialog whose dismissal leaves the screen.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.sendMessage

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.common.DateUtils
import app.databinding.GeneralInquiryBinding
import extensions.EditTextValidators
import extensions.UiHelpers
import app.prefs.SharedPrefsStore
import base.ToastFragment
import admessage.PostAdMessageViewModel
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LstSetupOption
import com.prirevel.consumerapp.domain.model.PostAdMessageResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralInquiryFragment : ToastFragment() {
    private var binding: GeneralInquiryBinding? = null
    private val viewModel: PostAdMessageViewModel by viewModel()
    private lateinit var mCar: CarDetails
    private lateinit var mSetupOption: LstSetupOption
    private var isCallback = false


    /**
     * binding is non-null only between onCreateView and onDestroyView, so calling this outside
     * that window throws NullPointerException.
     */
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "carDetails" argument is required: if there are no arguments or no CarDetails under
        // that key, the !! throws during onCreate. API 33 and above use the typed getParcelable
        // overload, and older levels use the deprecated one with a safe cast.
        mCar = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("carDetails", CarDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("carDetails") as? CarDetails
            }
        }!!

        arguments?.run {
            // getBoolean returns false when "callback" is absent, so the screen defaults to
            // general inquiry mode.
            isCallback = getBoolean("callback")
        }
    }


    private fun validateInputs(): Boolean {
        return if (isCallback) {
            EditTextValidators.validateMobile(getBinding().etMobile) and
                    EditTextValidators.validateName(getBinding().etUserName)
        } else {
            EditTextValidators.validateMobile(getBinding().etMobile) and
                    EditTextValidators.validateEmail(getBinding().etEmail) and
                    EditTextValidators.validateName(getBinding().etUserName) and
                    EditTextValidators.validateNotEmpty(
                        getBinding().etMessage,
                        requireContext().getString(R.string.please_enter_inquiry_details)
                    )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GeneralInquiryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before trackSetupOption and the title bindings below read it. ID 16 is
        // logged as a call-back request and ID 3 as a general inquiry.
        mSetupOption = LstSetupOption(
            getString(R.string.submit),
            null,
            if (isCallback) getString(R.string.We_will_call_you_back_shortly) else null,
            getString(if (isCallback) R.string.request_call_back else R.string.general_inquiry),
            if (isCallback) 16 else 3
        )

        // A call-back needs no email or message, so those two fields are hidden.
        if (isCallback) {
            getBinding().etEmail.visibility = View.GONE
            getBinding().etMessage.visibility = View.GONE
        }
        // Initialize views with car details
        mCar?.let{

            //Analytics
            trackSetupOption()
            getBinding().titleText.text = mSetupOption.setupOption
            getBinding().subTitleText.text = mSetupOption.setupDescription
            getBinding().submitButton.text = mSetupOption.buttonText
            getBinding().nameText.text = mCar.title
            getBinding().yearText.text = mCar.year.toString()
            // The formatted price is followed by a space and the kwd string. The !! throws if the
            // car has no price.
            getBinding().priceText.text = DateUtils.formatAmount(mCar.price!!) + " " + requireContext().getString(R.string.kwd)
            Glide.with(this)
                .load(mCar.image.toString())
                .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.bg_prirevel_place_holder_566_dp))
                .into(getBinding().carImage)

        }
        // Fills the form from the login object stored under "userDataLogin" and leaves the fields
        // empty when none is stored. Email is filled even when that field is hidden in call-back
        // mode.
        var userPref =
            SharedPrefsStore.getInstance(requireContext()).getObject("userDataLogin", LoginResponseModel::class.java)
        if (userPref != null) {
            getBinding().etUserName.setText(userPref.fullName)
            getBinding().etMobile.setText(userPref.mobileNumber)
            getBinding().etEmail.setText(userPref.email)
        }
        bindListeners()
    }

    /**
     * Maps the option ID to an event name: 16 gives "call_back_request", 3 gives
     * "general_inquiry", and any other ID gives an empty name. "source" falls back to
     * "car_details" when that argument is absent. Nothing is logged if the fragment has no
     * context.
     */
    private fun trackSetupOption(){
        val setupOptionText: String = when (mSetupOption.setupOptionID) {
            16 -> { "call_back_request" }
            3 -> { "general_inquiry" }
            else -> { "" }
        }

        val bundle = Bundle()
        bundle.putString("source", arguments?.getString("source") ?: "car_details")
        UiHelpers.logEvent(context ?: return, setupOptionText, bundle, withFacebook = true)
    }
    private fun bindListeners() {
        // Observed once: a new observer per tap would replay the last error at once.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Hides the progress bar and shows the button again so the user can retry after an
            // error.
            getBinding().progressBar.visibility = View.GONE
            getBinding().submitButton.visibility = View.VISIBLE
            UiHelpers.showToast(this, it)
        }
        getBinding().submitButton.setOnClickListener { view ->
            if (validateInputs()) {
                getBinding().progressBar.visibility = View.VISIBLE
                // INVISIBLE keeps the button's layout space, so the form does not shift while the
                // progress bar shows.
                getBinding().submitButton.visibility = View.INVISIBLE

                // In call-back mode the hidden email and message fields still send their current
                // text. type is the localized title set in onViewCreated, which is always non-null
                // because getString returns a String.
                viewModel.postAdMessage(
                    adId = mCar.adID,
                    name = getBinding().etUserName.text.toString(),
                    message = getBinding().etMessage.text.toString(),
                    email = getBinding().etEmail.text.toString(),
                    mobile = getBinding().etMobile.text.toString(),
                    type = mSetupOption.setupOption!!,
                    chatText = "",
                    cardNumber = "",
                    mSetupOption.setupOptionID
                )
                // Each valid tap registers showSendResult on postAdMessageResponse, bound to the
                // view lifecycle so delivery stops once the view is destroyed.
                viewModel.postAdMessageResponse().observe(viewLifecycleOwner, ::showSendResult)
            }
        }
        // Closing pops this destination off the navigation back stack.
        getBinding().closePageButton.setOnClickListener { Navigation.findNavController(it).navigateUp() }
    }


    private fun showSendResult(response: PostAdMessageResponse) {
        // Only aPIStatus 1 counts as success. Any other value restores the button and shows
        // aPIMessage as a toast.
        if (response.aPIStatus == 1) {
            Bundle()

            getBinding().progressBar.visibility = View.INVISIBLE
            getBinding().submitButton.visibility = View.VISIBLE
            // The success text depends on the mode: a call-back confirmation or an
            // inquiry-sent-to-dealer confirmation.
            if (isCallback) {
                showSuccessDialog(
                    getText(R.string.your_call_back_request_has_been_sent_successfully_we_will_get_in_touch_with_you_shortly).toString()
                )
            } else {
                showSuccessDialog(
                    getText(R.string.your_inquiry_has_been_sent_successfully_to_the_dealer_who_will_contact_you_shortly).toString()
                )
            }

        } else {
            getBinding().progressBar.visibility = View.INVISIBLE
            getBinding().submitButton.visibility = View.VISIBLE
            UiHelpers.showToast(this, response.aPIMessage)
        }
    }

    /**
     * Builds the success dialog from the dialog_success_book_service_confirmation layout, with a
     * "thank you" title and the given message. Back, a tap outside and the close icon all dismiss
     * it. Every dismissal calls the activity's onBackPressed, which leaves this screen.
     */
    private fun showSuccessDialog(msgSuccess: String) {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_success_book_service_confirmation)
        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)

        dialog.findViewById<TextView>(R.id.tv_sub_title).text = msgSuccess
        dialog.findViewById<TextView>(R.id.tv_title).text = getString(R.string.thank_you)

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnDismissListener {
            requireActivity().onBackPressed()
        }

        dialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}

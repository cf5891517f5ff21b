/*
 * Form for sending a support message. On view creation it pre-fills name, email and phone from the
 * stored login data when that data is present. It then wires the send button: if every field
 * validates, it shows the progress bar, splits the full name into first and last parts, joins the
 * country code to the phone digits, and hands the request to the view model. Success and error
 * come back through two observers registered once per view.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.contactus.sendmsg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import app.common.AppHelper
import app.databinding.SendMessageBinding
import extensions.EditTextValidators
import messaging.SendMessageViewModel
import app.prefs.SharedPrefsStore
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SendMessageFragment : ToastFragment() {
    private var _binding: SendMessageBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SendMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppHelper.logScreenView("Send Message Screen")
        val sendMsgVwModel = getViewModel<SendMessageViewModel>()
        // When this returns null, the fields are left empty for the user to fill.
        val loginResponseModel = SharedPrefsStore.getInstance(this@SendMessageFragment.requireContext())
            .getObject("userDataLogin", LoginResponseModel::class.java)

        if (loginResponseModel != null) {
            binding.etFullName.setText(loginResponseModel.fullName)
            binding.etEmail.setText(loginResponseModel.email)
            binding.etPhoneNumber.setText(loginResponseModel.mobileNumber)
        }

        // Observed once, not per tap, so a retry gets no replay of the last answer. On success a
        // toast is shown and the screen closes, so the progress bar is left as is.
        sendMsgVwModel.sendMessageResponse.observe(viewLifecycleOwner) {
            showToast(requireContext().getResources().getString(R.string.your_message_has_been_sent))
            Navigation.findNavController(view).navigateUp()
        }
        // An error only hides the progress bar; the form keeps its input, so the user can send
        // again.
        sendMsgVwModel.errorMessage.observe(viewLifecycleOwner) {
            binding.pgLoadItems.visibility = View.GONE
            hideLoader()
        }
        // When validation fails, nothing is sent and the progress bar stays hidden.
        binding.btnSend.setOnClickListener { if (validateFields()) {
            binding.pgLoadItems.visibility = View.VISIBLE
            val fullName: String = binding.etFullName.getText().toString()
            // Splits on single spaces: "Sara Ali" gives ["Sara", "Ali"], which are sent as the
            // first and last name.
            val nameParts: List<String> = fullName.split(" ")
            // The country code and the digits are joined with no separator; for example, code 971
            // and 501234567 give 971501234567.
            val number =
                binding.ccpPrefixMobile.selectedCountryCode + binding.etPhoneNumber.text
            sendMsgVwModel.sendMessage(
                SendMessageRequestModel(
                    binding.etEmail.getText()
                        .toString(), nameParts[0], nameParts[1],
                    binding.etTxtMeg.getText().toString(), number
                )
            )
        }
        }

        binding.ivCloseDialog.setOnClickListener { Navigation.findNavController(it).navigateUp() }
    }

    /** Hides the progress bar shown while the message is sent. */
    private fun hideLoader() {
        binding.pgLoadItems.visibility = View.GONE
    }

    private fun validateFields(): Boolean {
        var isValid = true

        // Uses the non-short-circuit and, so all four validators run even after one fails, and
        // each field is checked on every tap.
        isValid = isValid and EditTextValidators.validateRequired(
            binding.etTxtMeg,
            requireContext().getString(R.string.please_enter_inquiry_details)
        )
        isValid = isValid and EditTextValidators.validatePhone(binding.etPhoneNumber)
        isValid = isValid and EditTextValidators.validateEmail(binding.etEmail)
        isValid = isValid and EditTextValidators.validateFullName(binding.etFullName)

        return isValid
    }
}

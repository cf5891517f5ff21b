/*
 * Lets the user request a password reset link for an email address. onCreate inflates the layout,
 * gets the view model and registers two observers and two click listeners. A valid submit hides
 * the button and keyboard, shows the progress bar and passes the email to the view model. The
 * result observer or the error observer then brings the button back and hides the progress bar. On
 * success the screen shows a toast and closes; otherwise the email field gets an error.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.forgetpassword

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import base.ToastActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import app.common.AppHelper
import app.databinding.ForgetPasswordBinding
import extensions.EditTextValidators
import app.forgetpassword.ForgetPasswordViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgetPasswordActivity : ToastActivity() {

    private lateinit var viewModel: ForgetPasswordViewModel

    private lateinit var binding: ForgetPasswordBinding

    // ---------------------------------------------------------------------------------------------
    //  Overrides
    // ---------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgetPasswordBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        AppHelper.logScreenView("Forget Password Screen")
        // The view model must be assigned before the observers below subscribe to its results.
        viewModel = getViewModel()

        binding.ivBack.setOnClickListener(::onBackClicked)
        // Registered once here with this activity as owner, so each request started by
        // onSubmitClicked reports back to this screen.
        viewModel.forgetPasswordResult.observe(this, ResponseObserver())
        viewModel.errorMessage.observe(this, ErrorObserver())
        binding.btnSubmitChange.setOnClickListener(::onSubmitClicked)
    }

    // ---------------------------------------------------------------------------------------------
    //  Observers
    // ---------------------------------------------------------------------------------------------

    private inner class ResponseObserver : (ForgetPasswordResponseModel) -> Unit {

        override fun invoke(response: ForgetPasswordResponseModel) {

            binding.btnSubmitChange.visibility = View.VISIBLE
            // Only a status of 1 counts as success; any other value is treated as an unregistered
            // address.
            if (response.aPIStatus == 1) {
                showToast(getString(R.string.A_password_reset_link_has_been_sent_to_your_email_Please_check_your_email))
                // Closes this screen after the confirmation toast, returning to the previous one.
                finish()
            } else {
                // The address is not registered: point the user back at the email field
                binding.etEmail.requestFocus()
                binding.etEmail.error = getString(R.string.Please_enter_a_registered_email_address)
            }
            binding.pgBar.visibility = View.GONE
        }
    }

    private inner class ErrorObserver : (String) -> Unit {

        override fun invoke(errorMessage: String) {
            // Undoes the loading state set in onSubmitClicked so the user can submit again.
            binding.pgBar.visibility = View.GONE
            binding.btnSubmitChange.visibility = View.VISIBLE
            showToast()
        }
    }

    // ---------------------------------------------------------------------------------------------
    //  Listeners
    // ---------------------------------------------------------------------------------------------

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        // If validation fails nothing else runs, so the button stays visible and no request is
        // sent.
        val isEmailValid = EditTextValidators.validateEmail(binding.etEmail)
        if (isEmailValid) {
            // The clicked view is the submit button; INVISIBLE keeps its layout space while hiding
            // it, which blocks repeated taps until an observer restores it.
            view.visibility = View.INVISIBLE
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.etEmail.windowToken, 0)
            val email = binding.etEmail.text.toString()
            val forgetPasswordModel = ForgetPasswordRequestModel(email)
            viewModel.forgetPassword(forgetPasswordModel)
            binding.pgBar.visibility = View.VISIBLE
        }
    }

}

/*
 * Runs an email-and-password login screen and reports the outcome to the activity that started it.
 * onCreate sets up the view binding, the shared preferences store and LoginViewModel, then
 * observes loginResponse and errorMessage. Both observers undo the progress-bar and button swap
 * that onLoginClick makes before it calls login. A successful response is saved under
 * "userDataLogin", and the activity finishes with RESULT_OK, handing back the incoming
 * "login_bundle". A successful sign-up started from here ends the screen the same way.
 */
package com.prirevel.consumerapp.presentation.ui.login

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.PermissionChecker
import app.common.AppHelper
import app.databinding.LoginEmailBinding
import app.prefs.SharedPrefsStore
import base.ToastActivity
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.presentation.ui.consumerprofile.forgetpassword.ForgetPasswordActivity
import com.prirevel.consumerapp.presentation.ui.signup.SignUpActivity
import extensions.EditTextValidators
import extensions.UiHelpers
import login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginEmailActivity : ToastActivity() {

    private lateinit var mBinding: LoginEmailBinding
    private lateinit var mComplexPref: SharedPrefsStore
    private lateinit var mViewModel: LoginViewModel
    /**
     * Caller-supplied bundle that is only passed back on success; it stays null when the starting
     * intent has no "login_bundle" extra.
     */
    private var loginBundle: Bundle? = null

    companion object {
        private const val REQUEST_CODE_SIGN_UP = 898
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = LoginEmailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mComplexPref = SharedPrefsStore.getInstance(applicationContext)
        loginBundle = intent.getBundleExtra("login_bundle")

        // Prefills the email field when the caller sends one; onSignUpClick forwards this same
        // extra, not what the user typed.
        intent.getStringExtra("email")?.let { mBinding.edEmailAddressSignUp.setText(it) }

        AppHelper.logScreenView("LoginEmailScreen")

        mViewModel = getViewModel<LoginViewModel>()

        // Observe response
        mViewModel.loginResponse.observe(this) { response ->
            mBinding.progressBar.visibility = View.GONE
            mBinding.loginUserEmailButton.visibility = View.VISIBLE

            // Only an aPIStatus of 1 counts as success; any other value shows the server's message
            // and keeps the screen open for another try.
            if (response.aPIStatus == 1) {
                completeLogin(response)
            } else {
                showToast(response.aPIMessage)
            }
        }

        // Observe error
        mViewModel.errorMessage.observe(this) {
            // A failed request also restores the button, so the user can submit again.
            mBinding.progressBar.visibility = View.GONE
            mBinding.loginUserEmailButton.visibility = View.VISIBLE
            showToast()
        }

        // Click actions
        mBinding.loginUserEmailButton.setOnClickListener { onLoginClick(it) }
        mBinding.closeImageView.setOnClickListener { onBackClick(it) }
        mBinding.createAccountButton.setOnClickListener { onSignUpClick(it) }
        mBinding.forgetPasswordTextView.setOnClickListener { onForgotPasswordClick(it) }
    }

    /** -------------------  Login Logic -------------------- **/

    private fun onLoginClick(view: View) {
        if (validateInputs()) {
            // A missing device token or id is sent as an empty string instead of blocking the
            // login.
            val deviceToken = mComplexPref.getObject("deviceToken", String::class.java) ?: ""
            val deviceId = mComplexPref.getObject("deviceId", String::class.java) ?: ""
            val email = mBinding.edEmailAddressSignUp.text.toString()
            val password = mBinding.edPassword.text.toString()

            val notificationsAllowed = canPostNotifications()

            val parameters = LoginRequestModel(deviceId, 0, deviceToken, email, password, notificationsAllowed)

            // Hiding the button while the progress bar shows stops a second submit until one of
            // the observers in onCreate restores it.
            mBinding.progressBar.visibility = View.VISIBLE
            mBinding.loginUserEmailButton.visibility = View.GONE

            mViewModel.login(parameters)
        }
    }

    private fun completeLogin(response: LoginResponseModel) {
        AppHelper.userToken = response.userToken
        // The response is changed before it is stored, so the saved record has customerToken equal
        // to userToken and isActive set to true.
        response.customerToken = response.userToken
        response.isActive = true
        mComplexPref.putObject("userDataLogin", response)

        val bundle = Bundle().apply {
            putString("type", "email")
        }
        UiHelpers.logAnalyticsEvent(applicationContext, "login_success", bundle)

        val resultIntent = Intent().apply {
            putExtra("login_bundle", loginBundle)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /** -------------------- Validation -------------------- **/

    private fun validateInputs(): Boolean {
        // The non-short-circuit and runs both validators even when the password fails, so each
        // field can flag its own error in one pass.
        return EditTextValidators.validatePassword(mBinding.edPassword) and
                EditTextValidators.validateEmail(mBinding.edEmailAddressSignUp)
    }

    /** -------------------- Navigation -------------------- **/

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSignUpClick(view: View) {
        val intent = Intent(this, SignUpActivity::class.java)
        intent.putExtra("email", getIntent().getStringExtra("email"))
        startActivityForResult(intent, REQUEST_CODE_SIGN_UP)
    }

    private fun onForgotPasswordClick(view: View) {
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }

    /** -------------------- Activity Result -------------------- **/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and a cancelled or failed sign-up, leave this screen open.
        if (requestCode == REQUEST_CODE_SIGN_UP && resultCode == RESULT_OK) {
            // After a successful sign-up the caller gets its own "login_bundle" back, as after a
            // login, and this screen closes as well, so the caller sees one result either way.
            intent.putExtra("login_bundle", loginBundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /** -------------------- Helpers -------------------- **/

    private fun canPostNotifications(): Boolean {
        // Before Android 13 (TIRAMISU) there is no runtime notification permission, so this
        // returns true; on 13 and later it is true only when POST_NOTIFICATIONS is granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                PermissionChecker.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PermissionChecker.PERMISSION_GRANTED
    }
}

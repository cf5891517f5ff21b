/*
 * Collects name, email, mobile and password, validates them, and sends a registration request
 * through RegisterViewModel, swapping the button for a progress bar until loginResult or
 * errorMessage arrives. A status of 1 stores the returned user, logs signup analytics and deeplink
 * UTM data, and finishes with RESULT_OK carrying loginBundle. A status of -1 or -2 puts the
 * message on the email or mobile field, and any other status shows a toast. The intent can prefill
 * fields and supply an ad id, and the terms line opens terms or privacy pages in
 * AboutUsItemResult.
 */
package com.prirevel.consumerapp.presentation.ui.signup

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.isVisible
import base.ToastActivity
import com.appsflyer.AppsFlyerLib
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.presentation.WebPageActivityPotrait
import com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus.AboutUsItemResult
import app.common.AppHelper
import app.common.LocaleDirection
import app.databinding.SignUpBinding
import extensions.logAnalyticsEvent
import extensions.validateEmail
import extensions.validateFullName
import extensions.validateMobile
import extensions.validatePassword
import java.util.HashMap
import app.notification.NotificationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.SharedPrefsStore
import register.RegisterViewModel

class SignUpActivity : ToastActivity() {

    private lateinit var mBinding: SignUpBinding
    /**
     * The terms links and the success result share this bundle: the links write weburl and type
     * into it before opening a page, and the same bundle is returned as "login_bundle" on success.
     */
    private val loginBundle: Bundle = Bundle()
    private val deeplinkViewModel: NotificationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SignUpBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        AppHelper.logScreenView("Sign Up Screen")

        val prefs = SharedPrefsStore.getInstance(applicationContext)
        val registerViewModel: RegisterViewModel = getViewModel()

        // A field is prefilled only when the caller passes its extra; a missing extra leaves the
        // field empty.
        intent.getStringExtra("email")?.let { mBinding.edEmailSignUp.setText(it) }
        intent.getStringExtra("name")?.let { mBinding.edNameSignUp.setText(it) }
        intent.getStringExtra("mobile")?.let { mBinding.edPhNumber.setText(it) }

        // Both observers restore the button and hide the progress bar first, undoing the state set
        // just before register is called.
        registerViewModel.loginResult.observe(this) { result ->
            mBinding.progressBar.isVisible = false
            mBinding.createAccountButton.isVisible = true
            when (result.aPIStatus) {
                1 -> onSignUpSuccess(prefs, result)

                -1 -> {
                    mBinding.edEmailSignUp.error = result.aPIMessage
                    mBinding.edEmailSignUp.requestFocus()
                }

                -2 -> {
                    mBinding.edPhNumber.error = result.aPIMessage
                    mBinding.edPhNumber.requestFocus()
                }

                else -> showToast()
            }
        }

        registerViewModel.errorMessage.observe(this) {
            mBinding.progressBar.isVisible = false
            mBinding.createAccountButton.isVisible = true
            showToast()
        }

        setupTermsText(loginBundle, mBinding.tvTermsAndCondition)

        mBinding.closeImageView.setOnClickListener { finish() }

        mBinding.createAccountButton.setOnClickListener {
            if (validateInputs()) {
                // Both values are sent only when token and id are stored
                val deviceToken: String
                val deviceId: String
                if (prefs.getObject("deviceToken", String::class.java) != null &&
                    prefs.getObject("deviceId", String::class.java) != null
                ) {
                    deviceToken = prefs.getObject("deviceToken", String::class.java)!!
                    deviceId = prefs.getObject("deviceId", String::class.java)!!
                } else {
                    deviceToken = ""
                    deviceId = ""
                }

                // adID falls back to 0 when the intent has no "id" extra; receiveNotifications
                // reflects the notification permission at the moment of submitting.
                val registerRequest = RegisterConsumerRequestModel(
                    aPIKey = 123456,
                    email = mBinding.edEmailSignUp.text.toString(),
                    fullName = mBinding.edNameSignUp.text.toString(),
                    languageID = LocaleDirection.getLanguageId(),
                    mobileNumber = mBinding.edPhNumber.text.toString(),
                    mobileNumberPrefix = "00965",
                    password = mBinding.edPasswordSignUp.text.toString(),
                    deviceToken = deviceToken,
                    deviceID = deviceId,
                    devicePlatform = 0,
                    adID = intent.getIntExtra("id", 0),
                    receiveNotifications = hasNotificationPermission()
                )

                // Hiding the button while the request runs stops a second tap from sending it
                // again until an observer shows the button.
                mBinding.progressBar.isVisible = true
                mBinding.createAccountButton.isVisible = false

                registerViewModel.register(registerRequest)
            }
        }
    }

    private fun validateInputs(): Boolean {
        // Every validator runs so each field shows its own error
        var allValid = true
        // Checks run in the order password, mobile, email, name; the result is true only when all
        // four pass.
        allValid = allValid and mBinding.edPasswordSignUp.validatePassword()
        allValid = allValid and mBinding.edPhNumber.validateMobile()
        allValid = allValid and mBinding.edEmailSignUp.validateEmail()
        allValid = allValid and mBinding.edNameSignUp.validateFullName()
        return allValid
    }

    /**
     * Builds "prefix terms and privacyPolicy" joined by single spaces and makes terms and
     * privacyPolicy clickable. The offsets count those spaces. For example, with lengths 10, 5, 3
     * and 7, the terms span is 11–16 and the privacy span is 21–28, end exclusive.
     */
    private fun setupTermsText(signInBundle: Bundle, tvAgreeTerms: TextView) {
        val prefix = getString(R.string.by_continuing_you_agree_to_prirevel)
        val terms = getString(R.string.terms_condition)
        val and = getString(R.string.and)
        val privacyPolicy = getString(R.string.privacy_policy)
        val firstIndex = prefix.length + 1
        val secondIndex = terms.length + firstIndex
        val thirdIndex = secondIndex + 1 + and.length + 1
        val fourthIndex = thirdIndex + privacyPolicy.length
        val spannable = SpannableString("$prefix $terms $and $privacyPolicy")

        val termsClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                openAboutUs(signInBundle, 1, "Terms-And-Conditions")
            }

            // The default link styling from super is kept and only its colour is changed; the
            // privacy span below does the same.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.easternBlue)
            }
        }

        val privacyClick = object : ClickableSpan() {
            override fun onClick(p0: View) {
                openAboutUs(
                    signInBundle, 2, "Privacy-Policy"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.easternBlue)
            }
        }

        spannable.applyClickableSpan(termsClick, firstIndex, secondIndex)

        spannable.applyClickableSpan(privacyClick, thirdIndex, fourthIndex)

        tvAgreeTerms.text = spannable
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        tvAgreeTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets the global token, stores the response as "userDataLogin" marked active, then reports
     * the signup to the app's analytics, the deeplink UTM endpoint and AppsFlyer, each tagged with
     * type email.
     */
    private fun onSignUpSuccess(prefs: SharedPrefsStore, result: LoginResponseModel) {
        AppHelper.userToken = result.userToken
        result.userToken = result.userToken
        result.isActive = true
        prefs.putObject("userDataLogin", result)
        applicationContext.logAnalyticsEvent(
            "signup_success", Bundle().apply {
                putString("type", "email")
            }
        )
        trackSignUpDeeplink("signup_success")
        AppsFlyerLib.getInstance().logEvent(
            applicationContext, "signup_success", HashMap<String, Any>().also { it["type"] = "email" }
        )
        AppHelper.updateUserAnalytics(
            result.email, result.fullName, result.mobileNumber, applicationContext
        )
        // A web page is opened as well only when the stored UTM source is "auto_world"; this
        // happens before the activity finishes.
        if (AppHelper.utmSource.equals("auto_world")) {
            val eventParamData = Bundle()
            val prirevelIntent: Intent = Intent(this, WebPageActivityPotrait::class.java).apply {
                putExtra("weburl", "https://coupons.example/p/jzbesr")
            }
            startActivity(prirevelIntent, eventParamData)

        }
        // The result is set before finish so the caller receives RESULT_OK together with
        // loginBundle.
        setResult(RESULT_OK, Intent().apply { putExtra("login_bundle", loginBundle) })
        finish()
        showToast(getString(R.string.you_have_successfully_signed_up_welcome_to_prirevel))
    }

    private fun openAboutUs(
        signInBundle: Bundle,
        type: Int,
        name: String,
    ) {
        // This writes into the shared bundle, so the last link opened decides weburl and type in
        // it, including in the bundle returned on signup success.
        signInBundle.apply {
            putString("weburl", "https://www.carportal.example/" + name)
            putInt("type", type)
        }
        val intent = Intent(this, AboutUsItemResult::class.java)
        intent.putExtras(signInBundle)
        startActivity(intent)
    }

    private fun SpannableString.applyClickableSpan(
        clickableSpan: ClickableSpan,
        startIndex: Int,
        endIndex: Int
    ) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun hasNotificationPermission(): Boolean {
        // Before Android 13 posting notifications needs no runtime permission, so true is
        // reported.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.checkSelfPermission(
                this, "android.permission.POST_NOTIFICATIONS"
            ) == PermissionChecker.PERMISSION_GRANTED
        } else {
            true
        }
    }

    private fun trackSignUpDeeplink(actionTaken: String) {
        // Sends the action name together with the UTM campaign, medium and source currently held
        // in AppHelper.
        deeplinkViewModel.postDeepLinkUTM(
            DeeplinkUTMRequestModel(
                eventName = actionTaken,
                utm_campaign = AppHelper.utmCampaign,
                utm_medium = AppHelper.utmMedium,
                utm_source = AppHelper.utmSource,
            )
        )
    }
}

/*
 * Collects a phone number, plus a name and email where the saved login record lacks them, and
 * submits them through RegisterViewModel. onCreate loads the saved login record, prefills and
 * locks fields, registers observers and wires the submit button. The button validates input, shows
 * the progress bar and calls submitPhoneUpdate. The registerLiveData observer passes a response
 * with aPIStatus 1 to navigateNext, which saves the user, logs signup events and returns
 * RESULT_OK. Any other response shows the server message. Leaving by back or the close icon clears
 * the token and the saved login record.
 */
package com.prirevel.consumerapp.presentation.ui.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import com.prirevel.consumerapp.presentation.WebPageActivityPotrait
import com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus.AboutUsItemResult

import java.util.HashMap

import app.notification.NotificationViewModel
import app.prefs.SharedPrefsStore
import app.common.AppHelper
import app.databinding.UpdatePhoneNumberBinding
import base.ToastActivity
import extensions.logAnalyticsEvent
import extensions.validateEmail
import extensions.validateFullName
import extensions.validateMobile
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import register.RegisterViewModel

class UpdateUserPhoneNumberActivity : ToastActivity() {
    private lateinit var mRegisterVwModel: RegisterViewModel
    private lateinit var mComplexPref: SharedPrefsStore
    /**
     * Assigned in onCreate from the stored "userDataLogin" object; submitPhoneUpdate reads its
     * social type and id, so it must be set before the button is pressed.
     */
    private lateinit var mLoginUserData: LoginResponseModel
    private lateinit var mBinding: UpdatePhoneNumberBinding
    private var email: String = ""
    private var phoneNumber: String = ""
    /**
     * One Bundle is kept for the whole activity, so each openWebPage call overwrites "weburl" and
     * "type" rather than starting fresh.
     */
    private var extras = Bundle()
    private val viewModel: NotificationViewModel by viewModel()
    /**
     * Opens AboutUsItemResult with the fixed site base plus the given path as "weburl" and the
     * given type; setupTermsText passes 1 for terms and 2 for privacy.
     */
    private fun openWebPage(type: Int, webUrl: String) {
        extras.putString("weburl", "https://www.autoportal.example/$webUrl")
        extras.putInt("type", type)
        val intent = Intent(this, AboutUsItemResult::class.java)
        intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Builds "prefix terms and privacy" as one string and makes only the two policy phrases
     * clickable, with span bounds worked out from the string lengths.
     */
    private fun setupTermsText(tvTermsAndCondition: TextView) {
        val prefix =
            resources.getString(R.string.by_continuing_you_agree_to_prirevel)
        val termCondition = resources.getString(R.string.terms_condition)
        val and = resources.getString(R.string.and)
        val privacyPolicy = resources.getString(R.string.privacy_policy)
        // The offsets assume single spaces between parts. For example, with lengths prefix 10,
        // terms 5, and 3, privacy 7: terms spans 11 to 16, privacy spans 21 to 28, and 28 is the
        // full length.
        val startSpace = prefix.length + 1
        val endTC = termCondition.length + startSpace
        val startSpacePP = and.length + endTC + 2
        val endPP = privacyPolicy.length + startSpacePP

        val spannableString =
            SpannableString("$prefix $termCondition $and $privacyPolicy")
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(1, "Terms-And-Conditions")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the colour is overridden. The super call keeps the default link drawing,
                // such as the underline.
                ds.color = ContextCompat.getColor(applicationContext, R.color.easternBlue)
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(2, "Privacy-Policy")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext, R.color.easternBlue)
            }
        }
        applyClickSpan(spannableString, termsSpan, startSpace, endTC)
        applyClickSpan(spannableString, privacySpan, startSpacePP, endPP)

        tvTermsAndCondition.text = spannableString
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        tvTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun applyClickSpan(
        spannableString: SpannableString,
        clickableSpan: ClickableSpan,
        start: Int,
        end: Int
    ) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Backing out drops the partial session: the in-memory token is blanked and the stored login
     * record is removed. The catch in onCreate relies on this same path.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppHelper.userToken = ""
        mComplexPref.removeObject("userDataLogin")
    }

    /**
     * Finishes a successful update: it marks the user active, saves them and sets the token,
     * refreshes analytics, logs signup events, and returns the caller's bundles with RESULT_OK.
     */
    private fun navigateNext(loginUserData: LoginResponseModel) {
        // Set before putObject so the saved record is already active.
        loginUserData.isActive = true
        mComplexPref.putObject("userDataLogin", loginUserData)
        AppHelper.userToken = loginUserData.userToken
        val emailId = loginUserData.email
        val username = loginUserData.fullName
        val phoneNumber = loginUserData.mobileNumber
        AppHelper.updateUserAnalytics(emailId, username, phoneNumber,applicationContext)
        val loginBundle = intent.getBundleExtra("login_bundle")
        val intentExtras = intent.extras
        // Signup events are logged to analytics, the UTM endpoint and AppsFlyer only when the
        // launching intent carried extras. The "type" extra defaults to an empty string.
        if (intentExtras != null) {
            val strType = intentExtras.getString("type", "")
            if (strType != null) {
                val bundle = Bundle()
                bundle.putString("type", strType)
                applicationContext.logAnalyticsEvent(
                    "signup_success",
                    bundle
                )
                sendSignupDeeplink("signup_success")
                AppsFlyerLib.getInstance().logEvent(
                    applicationContext,
                    "signup_success",
                    HashMap<String, Any>().apply {
                        put("type", strType)
                    })
            }
        }
        // For this UTM source, a portrait web page is opened on top before this activity finishes.
        if (AppHelper.utmSource == "auto_world") {
            val bundle = Bundle()
            val intent = Intent(this, WebPageActivityPotrait::class.java)
            val url = "https://coupons.example/p/jzbesr"
            intent.putExtra("weburl", url)
            startActivity(intent, bundle)
        }
        // A fresh result intent forwards "login_bundle" and "bundle" from the launching intent, so
        // the caller can resume what it was doing.
        val intent = Intent()
        intent.putExtra("login_bundle", loginBundle)
        intent.putExtra("bundle", getIntent().getBundleExtra("bundle"))
        setResult(Activity.RESULT_OK, intent)
        finish()
        showToast(getString(R.string.you_have_successfully_signed_up_welcome_to_prirevel))
    }

    /**
     * Posts the event name together with the campaign, medium and source values currently held in
     * AppHelper.
     */
    private fun sendSignupDeeplink(signUpSuccess: String) {
        viewModel.postDeepLinkUTM(
            DeeplinkUTMRequestModel(
                signUpSuccess, AppHelper.utmCampaign, AppHelper.utmMedium, AppHelper.utmSource
            )
        )
    }

    private fun submitPhoneUpdate(
        edEmailSignUp: EditText,
        edPhNumber: EditText,
        edNameSignUp: EditText
    ) {
        // The email and phone entered are also kept in fields, overwriting them on each submit.
        email = edEmailSignUp.text.toString()
        phoneNumber = edPhNumber.text.toString()
        val name = edNameSignUp.text.toString()
        // Arguments are positional: phone, fixed dial prefix, email, device id, social type,
        // social auth id, then name.
        val updatePhoneNumberRequestModel = UpdatePhoneNumberRequestModel(
            phoneNumber,
            "+965",
            email,
            AppHelper.deviceId,
            mLoginUserData.socialType, mLoginUserData.socialAuthID,
            name
        )
        mRegisterVwModel.register(updatePhoneNumberRequestModel)
    }

    // Every validator runs so that each field shows its own error.
    private fun validateInputs(): Boolean {

        var isValid = mBinding.edPhNumber.validateMobile()
        isValid = isValid and mBinding.edEmailSignUp.validateEmail()
        isValid = isValid and mBinding.edNameSignUp.validateFullName()

        return isValid
    }

    /** Hides the progress bar shown while a request runs. */
    private fun hideProgress() {
        mBinding.pgBar.visibility = View.GONE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UpdatePhoneNumberBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The saved login object is read once here. The stored record decides which fields are
        // prefilled and locked.
        mComplexPref = SharedPrefsStore.getInstance(applicationContext)
        val userData = mComplexPref.getObject(
            "userDataLogin", LoginResponseModel::class.java
        )
        // If no record is stored, userData!! throws. The exception goes to Crashlytics and
        // onBackPressed clears state and leaves.
        try {
            mLoginUserData = userData!!
            if (!mLoginUserData.fullName.isNullOrEmpty()) {
                mBinding.edNameSignUp.isEnabled = false
                mBinding.edNameSignUp.setText(mLoginUserData.fullName)
            }
            // Email is locked only when it is valid, but it is always copied in, so an invalid
            // stored email can still be edited.
            if (AppHelper.isValidEmail(mLoginUserData.email)) {
                mBinding.edEmailSignUp.isEnabled = false
            }
            mBinding.edEmailSignUp.setText(mLoginUserData.email)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            onBackPressed()
        }
        AppHelper.logScreenView("Update User Phone Number Screen")
        mRegisterVwModel = getViewModel()
        setupTermsText(mBinding.tvTermsAndCondition)
        mBinding.ivClosePage.setOnClickListener { onBackPressed() }
        // On a request error, the button is shown again so the user can retry, and the message
        // goes to the Crashlytics log.
        mRegisterVwModel.errorMessage.observe(this) {
            mBinding.pgBar.visibility = View.GONE
            mBinding.btnCreateAccountAction.visibility = View.VISIBLE
            hideProgress()
            FirebaseCrashlytics.getInstance().log(it.toString())
        }
        // A single observer is registered once, so each response is handled exactly once.
        mRegisterVwModel.registerLiveData.observe(this) { loginResponseModel ->
            mBinding.pgBar.visibility = View.GONE
            mBinding.btnCreateAccountAction.visibility = View.VISIBLE
            // A status other than 1 counts as failure: the response is logged and its aPIMessage
            // is shown.
            if (loginResponseModel.aPIStatus == 1) {
                navigateNext(loginResponseModel)
            } else {
                FirebaseCrashlytics.getInstance().log(loginResponseModel.toString())
                showToast(loginResponseModel.aPIMessage)
            }
        }
        // The button is hidden while the progress bar runs, so a request in flight cannot be
        // submitted a second time. The observers above restore the button.
        mBinding.btnCreateAccountAction.setOnClickListener {
            if (validateInputs()) {
                mBinding.pgBar.visibility = View.VISIBLE
                it.visibility = View.INVISIBLE
                submitPhoneUpdate(
                    mBinding.edEmailSignUp,
                    mBinding.edPhNumber,
                    mBinding.edNameSignUp
                )
            }
        }
    }


}

/*
 * Presents a sign-in screen with Facebook, Google and e-mail login, and turns a provider's token
 * into a social login request through LoginViewModel. Facebook results reach the login button's
 * registered callback through the CallbackManager fed from onActivityResult. Google results come
 * back under request code 1 and are unpacked in handleGoogleResult. Both paths build a
 * RegistrationAndLoginSocialMediaRequestModel carrying the stored device token and id. The
 * observed response either sends the user to the phone-number screen or returns RESULT_OK to the
 * caller, and a successful e-mail login, run in its own activity, is relayed back the same way.
 */
package com.prirevel.consumerapp.presentation.ui.login

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker

import app.common.AppHelper
import app.databinding.LoginBinding
import app.prefs.SharedPrefsStore

import base.ToastActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus.AboutUsItemResult
import com.prirevel.consumerapp.presentation.ui.signup.UpdateUserPhoneNumberActivity

import extensions.logAnalyticsEvent

import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.util.Arrays

import login.LoginViewModel

class LoginActivity : ToastActivity() {
    private lateinit var binding: LoginBinding
    /**
     * Created near the end of onCreate and null until then, so onActivityResult reaches it through
     * a safe call.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * The caller's login_bundle extra, put back unchanged into the success result of a social
     * login.
     */
    private var loginBundle: Bundle? = null
    /**
     * Built in onCreate after the click listeners are set; the later !! reads hold because clicks
     * and LiveData deliveries happen only after onCreate has returned.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    private lateinit var loginViewModel: LoginViewModel

    /**
     * This field and deviceId stay empty unless the store holds both keys; both go into every
     * social login request.
     */
    private var deviceToken: String = ""
    private var deviceId: String = ""
    private lateinit var complexPref: SharedPrefsStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Captured and reassigned by the button lambdas, so the response observer logs and
        // forwards whichever provider was clicked last.
        var mType = ""
        // Set at the top of the successful branch of the observer, before any of its !! reads.
        var mItemResponse: LoginResponseModel? = null
        loginViewModel = getViewModel<LoginViewModel>()

        loginBundle = intent?.getBundleExtra("login_bundle")
        binding.tvSignUpWithFacebook.setPermissions("email")

        // Request code for the e-mail login screen; onActivityResult compares against the literal
        // 898, so the two must stay equal.
        val emailLoginRequestCode = 898

        // Handle button clicks
        binding.btnFacebook.setOnClickListener {
            mType = "facebook"
            val bundle = Bundle().apply {
                putString("type", mType)
            }
            // Each login button logs this same event, with its provider in the bundle, before
            // starting its flow.
            logAnalyticsEvent(
                "login_signup_button",
                bundle,
                false
            )
            // Clicking the Facebook login button starts its flow; the result comes back through
            // onActivityResult and the CallbackManager to the callback registered at the end of
            // onCreate.
            binding.tvSignUpWithFacebook.performClick()
        }

        binding.btnGoogle.setOnClickListener {
            mType = "google"
            val bundle = Bundle().apply {
                putString("type", mType)
            }
            logAnalyticsEvent(
                "login_signup_button",
                bundle,
                false
            )
            val loginWithGoogleIntent = googleSignInClient!!.signInIntent
            // Request code 1 is what onActivityResult checks to send the result to
            // handleGoogleResult.
            startActivityForResult(loginWithGoogleIntent, 1)
        }
        AppHelper.logScreenView("Login Screen")
        complexPref = SharedPrefsStore.getInstance(applicationContext)
        // Both keys must be present before either is read, so the two fields are set together or
        // not at all.
        if (complexPref.getObject(
                "deviceToken",
                String::class.java
            ) != null
        ) {
            if (complexPref.getObject(
                    "deviceId",
                    String::class.java
                ) != null
            ) {
                deviceToken = complexPref.getObject(
                    "deviceToken",
                    String::class.java
                )!!
                deviceId = complexPref.getObject(
                    "deviceId",
                    String::class.java
                )!!
            }
        }

        // Initialize Google Sign-In client
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // The ID token requested in these options is what handleGoogleResult sends as the login
        // token.
        googleSignInClient = GoogleSignIn.getClient(
            this,
            gso
        )

        binding.ivClosePage.setOnClickListener {
            onBackPressed()
        }

        binding.btnEmail.setOnClickListener {
            mType = "email"
            val bundle = Bundle().apply {
                putString("type", mType)
            }
            logAnalyticsEvent(
                "login_signup_button",
                bundle,
                false
            )
            // The e-mail screen gets this screen's login_bundle and email extras; its RESULT_OK is
            // relayed to the caller in onActivityResult.
            val loginWithEmailIntent = Intent(this, LoginEmailActivity::class.java).apply {
                val id = intent?.getBundleExtra("login_bundle")?.getInt("id")
                putExtra("login_bundle", intent?.getBundleExtra("login_bundle"))
                putExtra("email", intent?.getStringExtra("email"))
            }
            startActivityForResult(loginWithEmailIntent, emailLoginRequestCode)
        }

        // Configure the TextView for terms and condition
        val prefix = getString(R.string.by_continuing_you_agree_to_prirevel)
        val terms = getString(R.string.terms_condition)
        val and = getString(R.string.and)
        val privacyPolicy = getString(R.string.privacy_policy)
        // Offsets follow the single spaces in usageString: with prefix, terms, joining word and
        // policy of 10, 5, 3 and 7 characters, terms spans 11 to 16 and the policy 21 to 28.
        // Changing the template on the line below means changing these sums.
        val start = prefix.length + 1
        val end = start + terms.length
        val policyStart = end + and.length + 2
        val policyEnd = policyStart + privacyPolicy.length
        val usageString = "$prefix ${terms} $and $privacyPolicy"

        val spannable = SpannableString(usageString)

        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAboutUs(1, "Terms-And-Conditions")
            }

            // Keeps the default link styling from super and only changes the colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext,R.color.easternBlue)
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAboutUs(2, "Privacy-Policy")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(applicationContext,R.color.easternBlue)
            }
        }
        // Exclusive-exclusive spans do not grow over text inserted at their edges.
        spannable.applySpan(termsSpan, start, end)
        spannable.applySpan(privacySpan, policyStart, policyEnd)

        binding.tvTermsAndCondition.setText(spannable)
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        binding.tvTermsAndCondition.movementMethod = LinkMovementMethod.getInstance()
        // Check for existing Facebook session
        val isFacebookLoggedIn = AccessToken.getCurrentAccessToken() != null
        // Clears a Facebook session left from before, so the next login starts fresh.
        if (isFacebookLoggedIn) {
            LoginManager.getInstance().logOut()
        }
        // Any error from the view model signs out of both providers and shows a toast with no
        // message argument.
        loginViewModel.errorMessage.observe(this) { errorMessage ->
            googleSignInClient!!.signOut()
            LoginManager.getInstance().logOut()
            showToast()
        }
        // Clears any account both providers still hold before the user picks one.
        googleSignInClient!!.signOut()
        LoginManager.getInstance().logOut()

        loginViewModel.loginSocialResponse.observe(this) { response ->
            // Handle the login response
            if (response.aPIStatus == 1) {
                mItemResponse = response
                val phoneNumber = mItemResponse!!.mobileNumber
                // A number that is null, empty or starts with "000" counts as missing; for example
                // "0001234" goes to the phone-number screen.
                if (phoneNumber == null || phoneNumber == "" || phoneNumber.startsWith("000")) {
                    AppHelper.userToken = mItemResponse!!.userToken
                    // Saved with isActive false, unlike the success branch, though the user token
                    // is already set in AppHelper.
                    mItemResponse!!.isActive = false
                    complexPref.putObject("userDataLogin", mItemResponse)
                    val bundle = Bundle().apply {
                        putString("type", mType)
                    }
                    logAnalyticsEvent(
                        "update_phone_number_screen",
                        bundle,
                        false
                    )
                    val updateUserPhoneNumber =
                        Intent(this, UpdateUserPhoneNumberActivity::class.java)
                    updateUserPhoneNumber.putExtra(
                        "login_bundle",
                        intent.getBundleExtra("login_bundle")
                    )
                    // Passes on the provider chosen on this screen.
                    updateUserPhoneNumber.putExtra("type", mType)
                    // The phone-number screen answers this screen's caller, with the caller's extras.
                    updateUserPhoneNumber.putExtra("bundle", intent.getBundleExtra("bundle"))
                    updateUserPhoneNumber.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    AppHelper.updateUserAnalytics(
                        mItemResponse!!.email,
                        mItemResponse!!.fullName,
                        mItemResponse!!.mobileNumber,
                        applicationContext
                    )
                    startActivity(updateUserPhoneNumber)
                    // Finishing takes this screen off the back stack, so going back from the
                    // phone-number screen does not return here; only after the start, so that the
                    // result is forwarded, not cancelled.
                    finish()
                } else {
                    val bundle = Bundle().apply {
                        putString("type", mType)
                    }
                    logAnalyticsEvent(
                        "login_success",
                        bundle,
                        false
                    )
                    // The token is set, and the saved user is marked active and social, before the
                    // result goes back to the caller.
                    AppHelper.userToken = mItemResponse!!.userToken
                    mItemResponse!!.isActive = true
                    mItemResponse!!.isSocial = true
                    complexPref.putObject("userDataLogin", mItemResponse)
                    // Reuses the launching intent, so the caller gets its own extras back, with
                    // login_bundle set again from loginBundle.
                    val data: Intent = getIntent()
                    data.putExtra("login_bundle", loginBundle)
                    AppHelper.updateUserAnalytics(
                        mItemResponse!!.email,
                        mItemResponse!!.fullName,
                        mItemResponse!!.mobileNumber,
                        applicationContext
                    )
                    setResult(RESULT_OK, data)
                    finish()
                }
            } else {
                // Any status other than 1 signs out of both providers and shows the server's
                // message.
                googleSignInClient!!.signOut()
                LoginManager.getInstance().logOut()
                showToast(response.aPIMessage)
            }
        }

        // Initialize Facebook callback manager
        callbackManager = CallbackManager.Factory.create()

        // Initialize Facebook login button
        Arrays.asList("public_profile", "email")
        binding.tvSignUpWithFacebook.setPermissions("public_profile", "email")
        // Cancel does nothing, and an error shows a toast with no message argument; only success
        // sends a request.
        binding.tvSignUpWithFacebook.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                exception.message!!.toString()
                showToast()
            }

            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken.token
                // Sends the Facebook access token with 1, where the Google path sends 3; the
                // notification flag is read when the request is built.
                val params = RegistrationAndLoginSocialMediaRequestModel(
                    "",
                    "",
                    "",
                    accessToken,
                    1,
                    deviceToken,
                    deviceId,
                    0,
                    checkNotificationPermission()
                )
                loginViewModel.loginWithSocialMedia(params)
            }
        })
    }

    /**
     * Below API 33 the method returns true without a check; from API 33 on it reports whether
     * POST_NOTIFICATIONS is granted.
     */
    private fun checkNotificationPermission(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                PermissionChecker.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    // Override onActivityResult to handle Facebook login callback
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook CallbackManager first, which handles only its own
        // request codes, so the branches below still run.
        callbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1) {
            // A null Intent passes null, and handleGoogleResult then does nothing.
            val task = if (data != null) Auth.GoogleSignInApi.getSignInResultFromIntent(data) else null
            handleGoogleResult(task)
        } else if (requestCode == 898 && resultCode == RESULT_OK) {
            // The caller's own extras (its "bundle") go back with the e-mail login's result, as
            // they do after a social login.
            setResult(RESULT_OK, Intent(intent).putExtras(data ?: Intent()))
            // Extras from the e-mail result overwrite same-named extras from the launching intent;
            // a result other than RESULT_OK leaves this screen open.
            finish()
        }
    }

    private fun handleGoogleResult(task: GoogleSignInResult?) {
        if (task != null) {
            // When this check fails, or the account is null, nothing happens. A toast is shown
            // only when the account is present but its idToken is null.
            if (task.isSuccess) {
                val account: GoogleSignInAccount? = task.signInAccount
                if (account != null){
                    if (account.idToken != null) {
                        // Sends the ID token requested in onCreate, together with the stored
                        // device values.
                        val params = RegistrationAndLoginSocialMediaRequestModel(
                            "",
                            "",
                            "",
                            account.idToken!!,
                            3,
                            deviceToken,
                            deviceId,
                            0,
                            checkNotificationPermission(),
                        )
                        loginViewModel.loginWithSocialMedia(params)
                    } else {
                        showToast()
                    }
                }
            }
        }
    }

    /**
     * Spannable string with Clickable method added
     */
    private fun Spannable.applySpan(
        clickableSpan: ClickableSpan,
        start: Int,
        end: Int,
    ) = this.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    /**
     * Appends the page name to a fixed base address and opens it in AboutUsItemResult; the spans
     * pass type 1 for the terms and 2 for the privacy policy.
     */
    private fun openAboutUs(type: Int, url: String?) {
        val bundle = Bundle()
        var weburl = "https://www.carsite.example/"
        weburl = weburl + url
        bundle.putString("weburl", weburl)
        bundle.putInt("type", type)
        val intent = Intent(this, AboutUsItemResult::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

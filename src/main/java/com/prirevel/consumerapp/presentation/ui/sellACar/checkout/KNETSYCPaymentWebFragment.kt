/*
 * Shows a payment page in a WebView, loaded from the "weburl" argument, and checks each finished
 * page's URL for a success marker. On success it cancels a three-minute session timer, swaps the
 * close card for a bottom bar with a dashboard button, and sends analytics and conversion events
 * through the checkout and notification view models. Before that, closing or pressing back
 * releases the ad's reserved time slot and returns toward checkout. Once the bottom bar shows,
 * both actions instead go back to the car dashboard inside MainActivity or finish the activity.
 * The bottom bar's visibility is the state that tells which of these two phases the screen is in.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.checkout

import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.common.AppHelper
import app.notification.NotificationViewModel
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.appsflyer.AppsFlyerLib
import com.prirevel.consumerapp.MainActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ExitInfo
import com.prirevel.consumerapp.domain.model.parameters.ReleaseTimeSlotRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UserData
import extensions.NavigationHelper
import extensions.SmartlookEvents
import extensions.UiHelpers
import kotlinx.coroutines.delay

class KNETSYCPaymentWebFragment: ToastFragment(){

    /**
     * Resolved on first use as the activity-shared SellACarViewModel, so adId is read from that
     * shared instance and not from this fragment's arguments. NONE skips locking, which holds up
     * because every use here runs on the main thread, in UI callbacks or lifecycleScope
     * coroutines.
     */
    val checkoutViewModel by lazy(LazyThreadSafetyMode.NONE) { CarCheckoutViewModelProvider(this, null, null).invoke() }
    /**
     * Scoped to this fragment. It is used only to post the deep-link UTM event after a successful
     * payment.
     */
    private val paymentViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<NotificationViewModel>() }

    /**
     * Picks the close icon's action by phase. With the bottom bar visible, the payment has
     * succeeded, so it goes to the dashboard or finishes the activity. Otherwise it releases the
     * time slot held for adId. It then pops back to carCheckoutFragment and keeps that screen, or
     * navigates up when NavigationHelper.hasDestination reports that screen absent.
     */
    private fun handleCloseClick(
        bottomLayout: LinearLayout,
        mRoot: KNETSYCPaymentWebFragment,
        view: View?
    ) {
        if ((bottomLayout.visibility == View.VISIBLE)) {
            if (!backToDashboard()) mRoot.requireActivity().finish()
        } else {
            checkoutViewModel.releaseTimeSlot(ReleaseTimeSlotRequestModel(adId = checkoutViewModel.adId))
            if(NavigationHelper.hasDestination(mRoot.findNavController(),R.id.carCheckoutFragment)) {
                mRoot.findNavController().popBackStack(R.id.carCheckoutFragment, false)
            }else
                mRoot.findNavController().navigateUp()
        }
    }

    /**
     * Reached from the selling dashboard (an invoice, a checkout), the page runs inside MainActivity:
     * when it ends it goes back to that car's dashboard, which reloads the car, instead of
     * finishing the app.
     */
    private fun backToDashboard(): Boolean {
        // Outside MainActivity there is no dashboard destination to return to. A false result
        // makes callers finish the activity instead.
        if (activity !is MainActivity) return false
        // Passing inclusive = false leaves getMyCarDetailseFragment on top and removes every
        // screen above it, including this one.
        findNavController().popBackStack(R.id.getMyCarDetailseFragment, false)
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_web_knet_syc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These views are captured by the listeners, the timer and the WebViewClient below, and
        // all of them act on these same instances.
        val mWebView: WebView = view.findViewById(R.id.wb_browser)
        val mProgressBar: ProgressBar = view.findViewById(R.id.pg_bar)
        val bottomLayout: LinearLayout = view.findViewById(R.id.ll_btm)
        val dashboardButton: Button = view.findViewById(R.id.btn_dashboard)
        val closeCard: CardView = view.findViewById(R.id.cv_close)
        val mRoot=this
        AppHelper.logScreenView("PaymentWebScreen")

        // Runs only while the fragment is at least resumed: the 180_000 ms (three-minute) wait
        // starts on resume. If the fragment is paused when the time runs out, the toast and pop
        // wait until it resumes. The Job is kept so that a successful payment can cancel it.
        val sessionTimeout= lifecycleScope.launchWhenResumed {
            println("hello")
            delay(180_000)
            Toast.makeText(
                requireContext(),
                getString(R.string.Session_has_expired_please_try_again),
                Toast.LENGTH_LONG
            ).show()
            // The toast always shows. The pop back to checkout happens only when that screen is on
            // the back stack.
            if(NavigationHelper.hasDestination(findNavController(),R.id.carCheckoutFragment))
            findNavController().popBackStack(R.id.carCheckoutFragment,false)
            println("world")
        }

        arguments?.let {
            var mURL: String = (it.getString("weburl") ?: "")
            //if the link starts with http or https then load the url as it is else add https to the url
            if (!mURL.startsWith("http://") && !mURL.startsWith("https://")) {
                mURL = "https://$mURL"
            }

            val mWebSettings: WebSettings = mWebView.settings
            mWebView.webViewClient = WebViewClient()
            // Overrides only onCloseWindow, which just logs. A script closing its window does not
            // close this screen.
            mWebView.webChromeClient=object :WebChromeClient(){
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)
                    Log.e("TAG", "onCloseWindow: ",)
                }
            }
            // Scripts, script-opened windows, file access and DOM storage are all turned on for
            // the payment page before it loads.
            mWebSettings.javaScriptEnabled = true
            mWebSettings.javaScriptCanOpenWindowsAutomatically = true
            mWebSettings.allowFileAccess = true
            mWebSettings.domStorageEnabled = true;

            mWebView.loadUrl(mURL)
            // The progress bar stays visible until the first onPageFinished hides it.
            mProgressBar.visibility = View.VISIBLE
        }
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            handleCloseClick(bottomLayout, mRoot, it)
        }


        // The callback is tied to viewLifecycleOwner, so it goes away with the view. Before
        // success it releases the time slot and always navigates up, without the pop to
        // carCheckoutFragment that the close icon uses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){
            if ((bottomLayout.visibility == View.VISIBLE)) {
                if (!backToDashboard()) requireActivity().finish()
            } else {
                checkoutViewModel.releaseTimeSlot(ReleaseTimeSlotRequestModel(adId = checkoutViewModel.adId))

                findNavController().navigateUp()
            }

        }



        // onPageFinished runs for each page the WebView finishes, including redirects, so every
        // URL in the payment flow gets checked.
        mWebView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Defers the UI changes and requireActivity calls until the fragment is resumed,
                // so they do not run while it is paused.
                lifecycleScope.launchWhenResumed {
                    mProgressBar.visibility = View.GONE

                    Log.e("TAG", "onPageFinished: " + url)

                    // Matching ignores case: a URL containing "RESULT=captured" or
                    // "result=success" also counts as success.
                    if (url?.contains("result=Captured", true) == true || url?.contains("Result=SUCCESS", true) == true) {
                        // Stops the session timer so it cannot pop the screen after a completed
                        // payment.
                        sessionTimeout.cancel()
                        // INVISIBLE keeps the close card's space in the layout while hiding it.
                        // Making the bottom bar visible also switches the close and back behaviour
                        // to the post-payment path.
                        closeCard.visibility = View.INVISIBLE
                        bottomLayout.visibility = View.VISIBLE
                            val bundle = Bundle()
                            // The same millisecond timestamp builds both the analytics event_id
                            // and the conversion eventId, so both events carry the same
                            // "FB.<millis>" id.
                            val timestamp = System.currentTimeMillis()
                        bundle.putInt(
                                "ad_id",
                            checkoutViewModel.adId
                            )
                            bundle.putString("event_id", "FB.${timestamp}")

                            context?.let {
                                UiHelpers.logAnalyticsEvent(
                                    it,
                                    "sell_your_car_success",
                                    bundle,
                                    true
                                )
                            }

                        // A conversion request is sent only when a login object is stored under
                        // "userDataLogin". Any exception while building or sending it is caught,
                        // so the remaining success steps still run.
                        val loginResponseModel= SharedPrefsStore.getInstance(requireActivity().applicationContext).getObject("userDataLogin", LoginResponseModel::class.java)
                            if (loginResponseModel != null) {
                                try {
                                    val exit = ExitInfo(
                                        "com.prirevel.consumerapp",
                                        "",
                                        "",
                                        UiHelpers.getDeviceName().toString(),
                                        "",
                                        "",
                                        "a2",
                                        "",
                                        "",
                                        "3.7.0",
                                        Build.VERSION.SDK_INT.toString(),
                                        "",
                                        "",
                                        "",
                                        "170",
                                        ""
                                    )
                                    val eventId = "FB.${timestamp}"
                                    // If the property is absent, Kotlin's toString on null gives
                                    // the text "null".
                                    val userAgent = System.getProperty("http.agent").toString()
                                    val email = loginResponseModel.email
                                    val phoneNumber = loginResponseModel.mobileNumber
                                    // Only the user agent, email and mobile number come from real
                                    // data; the other fields are empty strings.
                                    val userData = UserData("", userAgent, "", "", email, "", "", phoneNumber)
                                    checkoutViewModel.requestConversion(
                                        ConversionRequestModel(
                                            "app",
                                            advertiser_tracking_enabled = false,
                                            application_tracking_enabled = false,
                                            "sell_your_car_success",
                                            eventId,
                                            exit,
                                            "",
                                            "",
                                            "TEST_EVENT_CODE",
                                            userData
                                        )
                                    )
                                } catch (e: Exception) {
                                }
                            }


                        AppHelper.logScreenView("Success Screen")
                        SmartlookEvents.trackEvent("sell_your_car_success")

                        // Reports the success event together with the UTM campaign, medium and
                        // source currently held in AppHelper.
                        paymentViewModel.postDeepLinkUTM(
                            DeeplinkUTMRequestModel(
                                "sell_your_car_success",
                                AppHelper.utmCampaign,
                                AppHelper.utmMedium,
                                AppHelper.utmSource,

                                )
                        )

                        AppsFlyerLib.getInstance().logEvent(
                            requireActivity().applicationContext,
                            "sell_your_car_success",
                            null
                        )

                        // The listener is attached only on success. Inside MainActivity it returns
                        // to the dashboard. Elsewhere it returns RESULT_OK with adId under "id" to
                        // the caller and finishes the activity.
                        dashboardButton.setOnClickListener {
                        if (backToDashboard()) return@setOnClickListener
                        val data = Intent()
                        data.putExtra("id", checkoutViewModel.adId)

                        requireActivity().setResult(Activity.RESULT_OK, data)

                        requireActivity().finish()
                    }}
                    else if (url?.contains("PaymentFailed", true) == true || url?.contains("Result=FAILURE", true) == true) {
                        // A failed payment leaves the page as it is
                    }
                }
            }
        }
    }
}

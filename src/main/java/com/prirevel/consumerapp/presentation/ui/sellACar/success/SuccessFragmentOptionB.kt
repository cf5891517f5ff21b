/*
 * Shows the final screen after a car ad is posted, and reports the success to several analytics
 * and conversion services as soon as the view is created. Most data comes from the activity-scoped
 * sell-a-car view model: ad id, post response, estimated price, images and attached file. A
 * fragment-scoped notification view model sends the UTM attribution. Each button either finishes
 * the activity with a result for the caller, hands over to sign-up with the posted contact
 * details, or navigates to contact-us. Whether the dashboard or the sign-up button is shown
 * depends on the post response's guest flag.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.success

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.addCallback
import androidx.navigation.Navigation

import base.ToastFragment

import com.appsflyer.AppsFlyerLib
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ExitInfo
import com.prirevel.consumerapp.domain.model.parameters.UserData
import com.prirevel.consumerapp.presentation.ui.signup.SignUpActivity

import app.common.AppHelper
import app.notification.NotificationViewModel
import app.prefs.SharedPrefsStore
import app.sellcar.ui.SellACarViewModel

import extensions.SmartlookEvents
import extensions.deviceName
import extensions.logAnalyticsEvent
import extensions.navigateTo

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessFragmentOptionB : ToastFragment() {

    private val sellCarViewModel: SellACarViewModel by sharedViewModel()
    private val successViewModel: NotificationViewModel by viewModel()

    /**
     * Returns RESULT_OK with refresh set to true to the launching screen, then closes the whole
     * activity; the back-press callback does the same.
     */
    private fun onCloseClicked(view: View) {

        requireActivity().setResult(
            Activity.RESULT_OK, Intent().putExtra("refresh", true)
        )
        requireActivity().finish()

    }

    /**
     * The result carries the ad id and the email from the post response; the email extra is null
     * if no response is held.
     */
    private fun onDashboardClicked(view: View) {

        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra("id", sellCarViewModel.adId).putExtra("email", sellCarViewModel.postCarResponse.value?.email)
        )
        requireActivity().finish()
    }

    /**
     * finish() only schedules the activity's end, so starting sign-up afterwards still works; each
     * extra is null when no post response is held.
     */
    private fun onCompleteClicked(view: View) {
        requireActivity().finish()
        startActivity(
            Intent(requireContext(), SignUpActivity::class.java)
                .putExtra("email", sellCarViewModel.postCarResponse.value?.email)
                .putExtra("name", sellCarViewModel.postCarResponse.value?.fullName)
                .putExtra("mobile", sellCarViewModel.postCarResponse.value?.mobileNumber)
                .putExtra("id", sellCarViewModel.postCarResponse.value?.adIID)
        )
    }

    /**
     * Records that the contact-us screen was reached from this success screen; the event is
     * skipped if the fragment has no context, but navigation still happens.
     */
    private fun onNeedHelpClicked(view: View) {
        val bundle = Bundle()
        bundle.putString("trigger","sell_a_car_success")
        context?.let {
            it.logAnalyticsEvent("contact_us", bundle)
        }

        Navigation.findNavController(view).navigateTo(R.id.contactUsFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_success_option_b, container, false)

        // Registered with this fragment as lifecycle owner, so it is removed when the fragment is
        // destroyed; back press gives the same result-and-finish as the close button instead of
        // normal back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Handle the back press

            requireActivity().setResult(
                Activity.RESULT_OK, Intent().putExtra("refresh", true)
            )
            requireActivity().finish()

        }

        // One timestamp feeds both the conversion request and the analytics bundle, so both carry
        // the same event id; for example, 12345 ms gives "FB.12345" in each.
        val timestamp = System.currentTimeMillis()
        val sharedPrefs = SharedPrefsStore.getInstance(requireActivity().applicationContext)
        // The conversion request needs the stored login's email and mobile number, so it is sent
        // only when that object is saved in preferences.
        val userDetails = sharedPrefs.getObject("userDataLogin", LoginResponseModel::class.java)
        if(userDetails != null){
            try {
                sellCarViewModel.requestConversion(
                    ConversionRequestModel(
                        action_source = "app",
                        advertiser_tracking_enabled = false,
                        application_tracking_enabled = false,
                        event_name = "sell_your_car_success",
                        event_id = "FB.$timestamp",
                        exit_Info = ExitInfo(
                            "com.example.consumerapp",
                            "",
                            "",
                            deviceName.toString(),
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
                        ),
                        install_referrer = "",
                        installer_package = "",
                        test_event_code = "",
                        user_data = UserData(
                            "", System.getProperty("http.agent").toString(),
                            "", "", userDetails.email, "", "",
                            userDetails.mobileNumber
                        )
                    )
                )
            } catch (e: Exception) {
                // failures while building the conversion request are ignored
            }
        }

        AppHelper.logScreenView("Success Screen")
        SmartlookEvents.trackEvent("sell_your_car_success")
        // Reports the UTM campaign, medium and source held in AppHelper under the same success
        // event name.
        val deepLinkUTMRequestModel = DeeplinkUTMRequestModel(
            eventName = "sell_your_car_success",
            utm_campaign = AppHelper.utmCampaign,
            utm_medium = AppHelper.utmMedium,
            utm_source = AppHelper.utmSource
        )
        successViewModel.postDeepLinkUTM(deepLinkUTMRequestModel)
        val bundle = Bundle()
        // inspection_report becomes the text "null" when no file is attached, because toString is
        // called on a nullable value; the image count falls back to 0 instead.
        bundle.putString("inspection_report", sellCarViewModel.attachedFileLiveData.value?.isFile.toString())
        bundle.putInt("car_price", sellCarViewModel.estimatedPrice)
        bundle.putInt("image", sellCarViewModel.imageUrisLiveData.value?.size ?: 0)
        bundle.putInt("ad_id", sellCarViewModel.adId)
        bundle.putString("event_id", "FB.$timestamp")
        context?.let {
            it.logAnalyticsEvent("sell_your_car_success", bundle, true)
        }
        // AppsFlyer receives the same event name with no extra values.
        AppsFlyerLib.getInstance().logEvent(
            requireActivity().applicationContext, "sell_your_car_success", null
        )
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClicked(it) }
        view.findViewById<Button>(R.id.btn_submit_dashboard).setOnClickListener { onDashboardClicked(it) }
        view.findViewById<Button>(R.id.btn_submit_complete).setOnClickListener { onCompleteClicked(it) }
        view.findViewById<RelativeLayout>(R.id.rl_need_help_container).setOnClickListener { onNeedHelpClicked(it) }

            // With no post response nothing is changed, so the views keep their layout visibility.
            // Guests see the title and the sign-up button, and other users see the dashboard
            // button. INVISIBLE keeps the hidden button's space, so the layout does not shift
            // between the two cases.
            sellCarViewModel.postCarResponse.value?.let {
                if (it.isGuest) {
                    view.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    view.findViewById<Button>(R.id.btn_submit_dashboard).visibility = View.INVISIBLE
                    view.findViewById<Button>(R.id.btn_submit_complete).visibility = View.VISIBLE
                } else {
                    view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    view.findViewById<Button>(R.id.btn_submit_dashboard).visibility = View.VISIBLE
                    view.findViewById<Button>(R.id.btn_submit_complete).visibility = View.INVISIBLE
                }
            }

    }
}

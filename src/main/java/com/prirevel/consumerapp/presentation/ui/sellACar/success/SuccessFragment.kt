/*
 * Final screen of the sell-a-car flow, which records the success event and lets the user leave by
 * finishing the hosting activity with RESULT_OK. Screen and Smartlook tracking run on every build,
 * while the Firebase, Facebook and AppsFlyer events run only on the release build type. The back
 * arrow returns a "refresh" flag, and the view-car button returns the ad id from the
 * activity-scoped SellACarViewModel. The system back key is routed to the back arrow, so both
 * exits give the same result.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.prirevel.consumerapp.BuildConfig
import com.prirevel.consumerapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.ScreenTracker
import extensions.SmartlookEvents
import app.sellcar.ui.SellACarViewModel

class SuccessFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // System back behaves like the screen's own back button
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When the view is gone nothing happens, but the press is still consumed because
                // the callback stays enabled.
                view?.let {
                    it.findViewById<ImageView>(R.id.iv_back)?.performClick()
                }
            }
        }
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_success, container, false)
        ScreenTracker.trackScreen("Success Screen")
        SmartlookEvents.trackEvent("sell_your_car_success")
        // Third-party analytics are reported from release builds only
        if (BuildConfig.BUILD_TYPE == "release") {
            Firebase.analytics.logEvent("sell_your_car_success") { }
            AppEventsLogger.newLogger(requireActivity().applicationContext).logEvent("sell_your_car_success")
            // The AppsFlyer call passes no event values, so only the event name is logged.
            AppsFlyerLib.getInstance().logEvent(requireActivity().applicationContext , "sell_your_car_success" , null)

        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            val returnIntent = Intent()
            // This path returns RESULT_OK with refresh set to true and no ad id.
            returnIntent.putExtra("refresh", true)
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }

        view.findViewById<Button>(R.id.button_view_car).setOnClickListener {
            // The delegate resolves the activity-scoped SellACarViewModel when first read, so it
            // sees the adId set earlier in the flow.
            val viewModel by sharedViewModel<SellACarViewModel>()
            val returnIntent = Intent()
            returnIntent.putExtra("id",viewModel.adId)
            requireActivity().setResult(Activity.RESULT_OK, returnIntent)
            requireActivity().finish()
        }

    }
}

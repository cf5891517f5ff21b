/*
 * Shows the confirmation screen after an offer is made and closes it through navigation. When the
 * view is created it asks the Play in-app review API for review info. The answer comes back
 * asynchronously through a completion listener, which then calls launchReviewFlow with the same
 * manager. In release builds only, it also logs a "make_offer_success" event to Firebase Analytics
 * and AppsFlyer.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.makeOffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.appsflyer.AppsFlyerLib
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.prirevel.consumerapp.BuildConfig
import com.prirevel.consumerapp.R

public class MakeOfferSuccessFragment : Fragment() {

    /**
     * The view argument is not used; this pops one destination by navigating up from this
     * fragment.
     */
    private fun goBack(fragment: MakeOfferSuccessFragment, view: View?) {
        fragment.findNavController().navigateUp()
    }

    private fun requestReview() {
        try {
            // requireActivity throws when the fragment is detached, and the catch below swallows
            // that, so no prompt is shown.
            val manager = ReviewManagerFactory.create(requireActivity())
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            // The listener captures this manager, so the flow is launched by the same
            // ReviewManager that produced the ReviewInfo.
            val listener = { task: Task<ReviewInfo> -> launchReviewFlow(this, manager, task) }
            request.addOnCompleteListener(listener)

        } catch (e: Exception) {
            // The review prompt is optional; failures are ignored
        }
    }

    private fun launchReviewFlow(fragment: MakeOfferSuccessFragment, reviewManager: ReviewManager, task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The task can finish after the fragment has left its activity, so a null activity
            // skips the prompt.
            val activity = fragment.activity ?: return
            val reviewInfo = task.result
            val finishedPrompt: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo)
            // The outcome of the review flow is not used
            finishedPrompt.addOnCompleteListener { }
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_make_offer_success, container, false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requestReview()
        view.findViewById<Button>(R.id.btn_close).setOnClickListener { clickedView: View? ->
            goBack(
                this,
                clickedView
            )
        }

        // Debug and any other build types send no analytics at all.
        if (BuildConfig.BUILD_TYPE == "release") {
            Firebase.analytics.apply {
                // Firebase gets an empty parameter bundle; only the event name carries
                // information.
                val params = ParametersBuilder()
                    .bundle
                this.logEvent("make_offer_success", params)
                AppsFlyerLib.getInstance().logEvent(
                    this@MakeOfferSuccessFragment.requireContext(),
                    "make_offer_success",
                    null
                )
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}

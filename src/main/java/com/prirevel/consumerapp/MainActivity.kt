package com.prirevel.consumerapp

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import app.common.AppHelper
import app.common.SessionChecker
import app.notification.NotificationViewModel
import com.prirevel.consumerapp.domain.model.LstService
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import app.prefs.SharedPrefsStore
import base.ToastActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prirevel.consumerapp.presentation.ui.onboarding.OnBoardingActivity
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity

/**
 * The launcher. On the first run (pref "onboarding" unset) it hands over to OnBoardingActivity,
 * which stores the pref and starts this activity again; otherwise it hosts nav_graph with the
 * bottom navigation.
 */
class MainActivity : ToastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = SharedPrefsStore.getInstance(applicationContext)
        if (prefs.getObject("onboarding", Int::class.java) == null) {
            startActivity(Intent(this, OnBoardingActivity::class.java))
            finish()
            return
        }
        // A link of the website keeps its campaign values for the campaign-tracking calls.
        intent.data?.let { link ->
            AppHelper.utmCampaign = link.getQueryParameter("utm_campaign") ?: AppHelper.utmCampaign
            AppHelper.utmMedium = link.getQueryParameter("utm_medium") ?: AppHelper.utmMedium
            AppHelper.utmSource = link.getQueryParameter("utm_source") ?: AppHelper.utmSource
        }
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        bottomNav.setupWithNavController(navController)
        // The sell tab is no destination: it opens the sell-your-car flow.
        bottomNav.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.sell) {
                startActivity(Intent(this, SellACarActivity::class.java))
                false
            } else {
                NavigationUI.onNavDestinationSelected(item, navController)
            }
        }
        observeAppViewModel()
        // The unread count is asked again on each change of screen, so the badge drops as
        // notifications are read.
        navController.addOnDestinationChangedListener { _, _, _ ->
            if (SessionChecker.isLoggedIn(applicationContext)) notificationViewModel.loadNotificationCount(BaseRequest())
        }
        // The server says whether to ask a logged-in user for an app rating, and which services
        // to offer in it.
        if (SessionChecker.isLoggedIn(applicationContext)) notificationViewModel.loadUserConfig()
    }

    override fun onResume() {
        super.onResume()
        // The unread count is refreshed each time the app comes back to the front.
        if (::bottomNavigation.isInitialized && SessionChecker.isLoggedIn(applicationContext)) {
            notificationViewModel.loadNotificationCount(BaseRequest())
        }
    }

    private val notificationViewModel: NotificationViewModel by viewModel()
    private lateinit var bottomNavigation: BottomNavigationView
    private var ratingDialog: Dialog? = null
    /** Runs once the feedback of the open rating dialog has been accepted by the server. */
    private var onFeedbackSent: (() -> Unit)? = null

    private fun observeAppViewModel() {
        bottomNavigation = findViewById(R.id.bottom_navigation)
        notificationViewModel.notificationLiveData.observe(this) { showNotificationCount(it.count) }
        notificationViewModel.userConfigLiveData.observe(this) { config ->
            if (config.isRate) showRatingDialog(config.lstService ?: emptyList(), null, config.npsType, null)
        }
        notificationViewModel.feedbackLiveData.observe(this) {
            ratingDialog?.dismiss()
            ratingDialog = null
            showToast(getString(R.string.rate_thanks))
            onFeedbackSent?.invoke()
            onFeedbackSent = null
        }
        notificationViewModel.errorMessage.observe(this) { message ->
            ratingDialog?.findViewById<Button>(R.id.btn_submit)?.isEnabled = true
            showToast(message)
        }
    }

    /** The badge on the notifications tab shows the unread count; none when it is 0. */
    private fun showNotificationCount(count: Int) {
        val tab = bottomNavigation.menu.findItem(R.id.notificationFragment) ?: return
        if (count > 0) {
            bottomNavigation.getOrCreateBadge(tab.itemId).apply {
                number = count
                isVisible = true
            }
        } else {
            bottomNavigation.removeBadge(tab.itemId)
        }
    }

    /**
     * Rating of the services of the car sold under adId (dashboard "rate" button). onDone runs
     * after the rating has been sent.
     */
    fun showServiceRating(request: List<LstService>, adId: Int, onDone: () -> Unit) {
        showRatingDialog(request, adId, notificationViewModel.userConfigLiveData.value?.npsType ?: 0, onDone)
    }

    /** The same rating, from the buying history's review button. */
    fun showRateServicesDialog(services: List<LstService>, adId: Int, onDone: () -> Unit) {
        showRatingDialog(services, adId, notificationViewModel.userConfigLiveData.value?.npsType ?: 0, onDone)
    }

    /**
     * A 0 to 10 score, the services to tick and a comment, sent with sendFeedback. "Later" asks
     * the server to ask again later and leaves onDone unrun.
     */
    private fun showRatingDialog(services: List<LstService>, adId: Int?, npsType: Int, onDone: (() -> Unit)?) {
        ratingDialog?.dismiss()
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_rate_services)
        val servicesLayout = dialog.findViewById<LinearLayout>(R.id.ll_services)
        val boxes = services.map { service ->
            CheckBox(this).apply {
                text = service.value
                servicesLayout.addView(this)
            }
        }
        if (services.isEmpty()) dialog.findViewById<View>(R.id.tv_services_title).visibility = View.GONE
        dialog.findViewById<Button>(R.id.btn_later).setOnClickListener {
            notificationViewModel.requestReviewLater()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btn_submit).setOnClickListener { submit ->
            submit.isEnabled = false
            onFeedbackSent = onDone
            val stars = notificationViewModel.getCheckedRadioIndex(
                dialog.findViewById<RadioGroup>(R.id.rg_rating).checkedRadioButtonId
            )
            val ids = services.filterIndexed { index, _ -> boxes[index].isChecked }.map { it.iD }
            val comment = dialog.findViewById<EditText>(R.id.et_comment).text.toString()
            notificationViewModel.sendFeedback(ids, stars, comment, adId, npsType)
        }
        dialog.setOnDismissListener { if (ratingDialog === dialog) ratingDialog = null }
        ratingDialog = dialog
        dialog.show()
    }
}

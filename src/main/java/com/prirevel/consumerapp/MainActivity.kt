package com.prirevel.consumerapp

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.prefs.SharedPrefsStore
import base.ToastActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prirevel.consumerapp.presentation.ui.onboarding.OnBoardingActivity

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
        setContentView(R.layout.activity_main)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.bottom_navigation).setupWithNavController(navHost.navController)
    }
}

package com.prirevel.consumerapp.presentation.ui.search.findcar

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.common.AppHelper
import base.ToastActivity
import com.prirevel.consumerapp.R

class FindCarActivity : ToastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the sell-a-car layout because it hosts nav_host_fragment.
        setContentView(R.layout.activity_sell_a_car)
        AppHelper.logScreenView("Services")

        // Get the NavController from the host fragment
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Inflate the navigation graph
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_graph)

        // Start at the find-car destination
        graph.setStartDestination(R.id.nav_graph_find_car)

        // Apply the modified graph
        navController.setGraph(graph)
    }
}

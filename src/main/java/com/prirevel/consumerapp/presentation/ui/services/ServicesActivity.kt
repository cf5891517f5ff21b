/*
 * Shows the services screen inside the sell-a-car layout, reusing the shared navigation graph with
 * its start destination switched to the services entry.
 */
package com.prirevel.consumerapp.presentation.ui.services

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.common.AppHelper
import base.ToastActivity
import com.prirevel.consumerapp.R

class ServicesActivity: ToastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sell_a_car)

        AppHelper.logScreenView("Services")

        // This throws unless the layout holds a NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graphInflater = navController.navInflater
        val graph = graphInflater.inflate(R.navigation.nav_graph)
        // This is set before the graph is assigned, because assigning it opens the start
        // destination.
        graph.startDestination = R.id.nav_graph_services
        navController.graph = graph
    }
}

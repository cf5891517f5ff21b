package com.prirevel.consumerapp

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.common.AppHelper
import base.ToastActivity

/**
 * Hosts the keyword search (SearchFragment, destination searchFeaturedFragment), opened from the
 * search bar of the car listing. Like ServicesActivity and FindCarActivity it reuses the
 * sell-a-car layout for its nav_host_fragment and runs the app's graph from its own start.
 */
class SearchActivity : ToastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell_a_car)
        AppHelper.logScreenView("Search")

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Primary here only, so the system Back goes back one page of the search before closing it.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // Set before the graph is assigned, which navigates to the start destination at once; the
        // listing's keyword and condition become the search's arguments.
        graph.startDestination = R.id.searchFeaturedFragment
        navController.setGraph(graph, intent.extras)
    }
}

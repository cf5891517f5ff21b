package com.prirevel.consumerapp

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import base.ToastActivity

/**
 * Hosts the keyword search (SearchFragment, destination searchFeaturedFragment), opened from the
 * car listing's search bar. It runs its own copy of the app's graph, started at the search screen,
 * so the search results can open the listing (R.id.navigation) or a dealer's page in it.
 */
class SearchActivity : ToastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sell-a-car layout is the app's plain nav_host_fragment host.
        setContentView(R.layout.activity_sell_a_car)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.searchFeaturedFragment)
        navController.setGraph(graph, intent.extras)
    }
}

package com.prirevel.consumerapp.presentation.ui.sellACar

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import app.sellcar.ui.showCancelDialog
import com.prirevel.consumerapp.R

/**
 * Enabled from construction, so it receives every back press while registered.
 */
class SellACarBackPressedCallback(
    private val navController: NavController,
    private val sellACarActivity: SellACarActivity
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // 1. Check if we're on the Home screen
        if (navController.currentDestination?.id == R.id.sellACarHomeFragment) {
            // The home screen asks for cancel confirmation instead of popping, and the return
            // keeps the default pop from also running.
            showCancelDialog(
                sellACarActivity,
                "back",
                sellACarActivity.viewModel
            )
            return
        }

        // 2. Check if we're on the Success screen
        if (navController.currentDestination?.id == R.id.successFragmentOptionB) {
            // Just close the activity when on success screen
            sellACarActivity.finish()
            // The success screen finishes the activity, so back never pops into the completed
            // steps.
            return
        }

        // 3. Normal back behavior in sell car flow
        if (!navController.popBackStack()) {
            // No more destinations in backstack - close activity
            sellACarActivity.finish()
        }
    }
}

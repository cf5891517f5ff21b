package com.prirevel.consumerapp.presentation.ui.featuredlist.filters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.torlelix.TorleLixViewModel
import app.scope.componentScope
import app.value.Qualifier
import app.viewmodel.resolveViewModel

// Resolves the view model scoped to the back stack entry of the given navigation graph.
class FilterViewModelProvider(
    private val fragment: Fragment,
    private val navId: Int,
    private val qualifier: Qualifier?,
    private val bundle: Bundle?,
    private val parameters: (() -> Any)?
) : () -> androidx.lifecycle.ViewModel {

    override fun invoke(): androidx.lifecycle.ViewModel {
        // getBackStackEntry throws if navId is not on the back stack. The view model is stored on
        // that entry, so fragments inside the same graph share one instance.
        val navEntry = fragment.findNavController().getBackStackEntry(navId)
        // The class is fixed to TorleLixViewModel whatever the caller wants. A missing bundle
        // becomes an empty Bundle.
        return resolveViewModel(
            androidScope = componentScope(fragment),
            vmStore = navEntry,
            clazz = TorleLixViewModel::class,
            qualifier = qualifier,
            state = bundle ?: Bundle(),
            parameters = parameters
        )
    }
}

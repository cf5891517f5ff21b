package com.prirevel.consumerapp.presentation.ui.featuredlist.filters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import app.featuredlist.FilterViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the view model scoped to the back stack entry of the given navigation graph.
@OptIn(KoinInternalApi::class)
class FilterViewModelProvider(
    private val fragment: Fragment,
    private val navId: Int,
    private val qualifier: Qualifier?,
    private val bundle: Bundle?,
    private val parameters: ParametersDefinition?
) : () -> androidx.lifecycle.ViewModel {

    override fun invoke(): androidx.lifecycle.ViewModel {
        // getBackStackEntry throws if navId is not on the back stack. The view model is stored on
        // that entry, so fragments inside the same graph share one instance.
        val navEntry = fragment.findNavController().getBackStackEntry(navId)
        // The class is fixed to FilterViewModel whatever the caller wants. A missing bundle
        // becomes an empty Bundle.
        val factory = getViewModelFactory(
            navEntry,
            FilterViewModel::class,
            qualifier,
            parameters,
            { bundle ?: Bundle() },
            fragment.getKoinScope()
        )
        return ViewModelProvider(navEntry, factory).get(FilterViewModel::class.java)
    }
}

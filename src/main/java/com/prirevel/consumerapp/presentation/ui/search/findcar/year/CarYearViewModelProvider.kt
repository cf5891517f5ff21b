package com.prirevel.consumerapp.presentation.ui.search.findcar.year

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import di.ViewModelResolver
import app.value.Qualifier
import ui.cardetails.CarDetailsViewModel

/**
 * Resolves a CarDetailsViewModel scoped to owner on every invocation, passing qualifier and
 * parameters through unchanged.
 */
class CarYearViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        val c = CarDetailsViewModel::class
        return ViewModelResolver.resolveViewModel(
            owner,
            c,
            qualifier,
            parameters
        )
    }
}

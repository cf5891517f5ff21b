package com.prirevel.consumerapp.presentation.ui.search.findcar

import androidx.lifecycle.ViewModelStoreOwner
import ui.cardetails.CarDetailsViewModel
import app.value.Qualifier
import viewmodel.ViewModelResolver

/**
 * Used as a lazy initializer, so the CarDetailsViewModel, scoped to owner, is resolved on first
 * access.
 */
class SimilarCarsViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> CarDetailsViewModel {
    override fun invoke(): CarDetailsViewModel = ViewModelResolver.resolve(owner, CarDetailsViewModel::class, qualifier, parameters)
}

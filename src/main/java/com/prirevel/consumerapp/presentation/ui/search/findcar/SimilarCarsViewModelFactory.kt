/*
 * Builds the CarDetailsViewModel for a store owner by asking ViewModelProvider with a factory that
 * Koin resolves from its root scope. The provider returns the instance already stored for that
 * owner when there is one, so repeated calls share a single view model.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar

import androidx.lifecycle.ViewModelStoreOwner
import ui.cardetails.CarDetailsViewModel
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

class SimilarCarsViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CarDetailsViewModel {
    // The factory and the root scope are the parts Koin marks as its own API.
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): CarDetailsViewModel = ViewModelProvider(
        owner,
        getViewModelFactory(owner, CarDetailsViewModel::class, qualifier, parameters, null, GlobalContext.get().scopeRegistry.rootScope)
    ).get(CarDetailsViewModel::class.java)
}

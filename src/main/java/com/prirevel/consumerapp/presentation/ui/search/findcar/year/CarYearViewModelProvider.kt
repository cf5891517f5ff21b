/*
 * Supplies a ViewModel on demand: each invoke builds a new SimilarCarsViewModelFactory from the
 * stored owner, qualifier and optional parameters supplier, then returns what that factory's
 * invoke returns, with nothing cached here.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.year

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.prirevel.consumerapp.presentation.ui.search.findcar.SimilarCarsViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CarYearViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel = SimilarCarsViewModelFactory(owner, qualifier, parameters).invoke()
}

/*
 * Gives the car make screen the same CarDetailsViewModel lookup as the similar-cars screen,
 * delegating to SimilarCarsViewModelFactory with the same owner, qualifier and parameters.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.make

import androidx.lifecycle.ViewModelStoreOwner
import com.prirevel.consumerapp.presentation.ui.search.findcar.SimilarCarsViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ui.cardetails.CarDetailsViewModel

class CarMakeViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CarDetailsViewModel {
    override fun invoke(): CarDetailsViewModel = SimilarCarsViewModelFactory(owner, qualifier, parameters).invoke()
}

/*
 * Lets a caller defer view model creation: the fragment, qualifier and parameter supplier are
 * captured once and reused whenever the function is invoked.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.trim

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.prirevel.consumerapp.presentation.ui.sellACar.createSellACarViewModel
import org.koin.core.parameter.ParametersHolder
import app.sellcar.ui.SellACarViewModel
import org.koin.core.qualifier.Qualifier

/**
 * Each invoke builds a SellACarViewModel through createSellACarViewModel, passing the optional qualifier
 * and parameters unchanged.
 */
class CarTrimViewModelLazy(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<ViewModel> {
    /**
     * The return type is ViewModel, so callers that need SellACarViewModel members must cast the
     * result.
     */
    override fun invoke(): ViewModel {
        return createSellACarViewModel(fragment, qualifier, parameters)
    }
}

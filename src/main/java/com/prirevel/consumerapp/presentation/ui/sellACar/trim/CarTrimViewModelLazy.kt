package com.prirevel.consumerapp.presentation.ui.sellACar.trim

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import injection.createViewModel
import app.functions.Function0
import app.sellcar.ui.SellACarViewModel
import app.value.Qualifier

/**
 * Each invoke builds a SellACarViewModel through createViewModel, passing the optional qualifier
 * and parameters unchanged.
 */
class CarTrimViewModelLazy(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.createViewModel(SellACarViewModel::class, qualifier, parameters)
    }
}

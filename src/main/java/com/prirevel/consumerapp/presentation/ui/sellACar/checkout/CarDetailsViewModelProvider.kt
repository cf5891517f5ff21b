/*
 * Resolves the activity-scoped SellACarViewModel through Koin's getSharedViewModel on each invoke,
 * passing the stored qualifier and parameters, so every fragment that uses it in the same activity
 * gets one shared instance.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.checkout

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import androidx.fragment.app.Fragment
import app.sellcar.ui.SellACarViewModel

class CarDetailsViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?) : Function0<SellACarViewModel> {
  override fun invoke(): SellACarViewModel = fragment.getSharedViewModel(qualifier, parameters = parameters)
}

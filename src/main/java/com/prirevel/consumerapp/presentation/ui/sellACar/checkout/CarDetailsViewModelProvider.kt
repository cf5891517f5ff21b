package com.prirevel.consumerapp.presentation.ui.sellACar.checkout

import androidx.fragment.app.Fragment
import app.sellcar.ui.SellACarViewModel

class CarDetailsViewModelProvider(private val fragment: Fragment, private val qualifier: sk.a_2?, private val parameters: Function0<Any>?) : Function0<SellACarViewModel> {
  override fun invoke(): SellACarViewModel = ik.a_2.a(fragment, SellACarViewModel::class, qualifier, parameters)
}

package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import app.databinding.EligibilityFailedBinding as FragmentEligibilityFailedBinding
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EligibilityFailedFragment : BaseFragment<FragmentEligibilityFailedBinding>() {

    /**
     * Scoped to this fragment by Koin, not shared with sibling pages.
     */
    private val eligibilityViewModel: FinanceViewModel by viewModel()

}

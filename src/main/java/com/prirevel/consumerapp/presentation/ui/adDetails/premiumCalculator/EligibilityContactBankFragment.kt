package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import app.databinding.EligibilityContactBankBinding
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Logic of this page: display the eligibility contact bank page
 */
class EligibilityContactBankFragment : BaseFragment<EligibilityContactBankBinding>() {

    /**
     * Koin scopes this instance to this fragment; other eligibility pages get their own.
     */
    private val eligibilityViewModel: FinanceViewModel by viewModel()


}

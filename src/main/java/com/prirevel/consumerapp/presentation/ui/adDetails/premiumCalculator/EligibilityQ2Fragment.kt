package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import app.databinding.EligibilityQuestionBinding
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Logic of this page: display the eligibility question 2
 */
class EligibilityQ2Fragment() : BaseFragment<EligibilityQuestionBinding> () {

    /**
     * Koin creates this lazily and scopes it to this fragment, not the activity.
     */
    private val eligibilityViewModel: FinanceViewModel by viewModel()

}

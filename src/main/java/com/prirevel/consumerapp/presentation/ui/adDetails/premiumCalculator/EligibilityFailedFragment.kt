/*
 * Shows a page explaining why finance was refused, built from a parcelled
 * OFinanceRequestDetailsResponse passed in the fragment arguments. The title and the list of
 * suggestions are bound to text views, and both buttons leave the page by popping the back stack.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.EligibilityFailedBinding
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EligibilityFailedFragment : BaseFragment<EligibilityFailedBinding>() {

    private val eligibilityViewModel: FinanceViewModel by viewModel()

    /** Why the bank can't finance the car as asked ("response"); continue goes back to change it. */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments, and the !! throws if there is
        // no "response" entry under that key.
        val response = requireArguments().getParcelable<OFinanceRequestDetailsResponse>("response")!!
        binding.textView25.text = response.pageTitle
        // Each suggestion gets its own line, so ["a", "b"] shows as two lines; an empty list
        // leaves the view blank.
        binding.suggestionTextView.text = response.lstSuggestion.joinToString("\n")
        binding.continueButton.setOnClickListener { findNavController().popBackStack() }
        binding.closeButton.setOnClickListener { findNavController().popBackStack() }
    }
}

/*
 * Holds a FinanceViewModel from Koin and two callbacks for the result of a submit request. Both
 * callbacks share the progress bar and submit button of the binding. A successful status closes
 * the page by popping the back stack, and anything else is reported with showMessage.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.EligibilityRecommendationBinding
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import extensions.showMessage
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EligibilityRecommendationFragment : BaseFragment<EligibilityRecommendationBinding>() {

    private val eligibilityViewModel: FinanceViewModel by viewModel()

    // Hides the loader, shows the button again and reacts to the request status
    private val onSubmitSuccess: (PostSuccessResponse) -> Unit = { response ->
        binding.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        if (response.aPIStatus == 1) {
            // Only aPIStatus equal to 1 leads here; every other value goes to the message branch.
            onRequestSent()
        } else {
            showMessage(response.aPIMessage)
        }
    }

    /**
     * Takes only a message string, so it checks no status and always shows the text after
     * restoring the button.
     */
    private val onSubmitError: (String) -> Unit = { message ->
        binding.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        showMessage(message)
    }

    private fun onRequestSent() {
        findNavController().popBackStack()
    }

}

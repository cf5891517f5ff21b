package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.EligibilityPassedBinding as FragmentEligibilityPassedBinding
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import extensions.showMessage
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Leaves this page by popping the back stack once a submit succeeds.
 */
class EligibilityPassedFragment(
) : BaseFragment<FragmentEligibilityPassedBinding>() {

    private val eligibilityViewModel: FinanceViewModel by viewModel()

    // Hides the loader, shows the button again and reacts to the request status
    private val onSubmitSuccess: (PostSuccessResponse) -> Unit = { response ->
        binding.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        if (response.aPIStatus == 1) {
            // Only status 1 counts as success; any other status shows the message and stays here.
            onRequestSent()
        } else {
            showMessage(response.aPIMessage)
        }
    }

    /**
     * Restores the button so the user can submit again after a failure.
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

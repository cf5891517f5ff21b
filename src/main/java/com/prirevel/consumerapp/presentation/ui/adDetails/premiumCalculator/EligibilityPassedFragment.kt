/*
 * Shows the figures a bank offers for a car and applies for finance with them. The bank response
 * and the car come from the fragment arguments, and the user comes from shared preferences. The
 * submit click hides the button, shows the loader and sends an ApplyForFinanceRequest through the
 * view model. Results arrive through two LiveData observers registered in onViewCreated. Both
 * restore the button; a status of 1 pops the back stack and anything else shows a message.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.EligibilityPassedBinding
import app.common.DateUtils
import app.prefs.SharedPrefsStore
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.parameters.ApplyForFinanceRequest
import extensions.showMessage
import app.finance.FinanceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class EligibilityPassedFragment(
) : BaseFragment<EligibilityPassedBinding>() {

    private val eligibilityViewModel: FinanceViewModel by viewModel()

    // Hides the loader, shows the button again and reacts to the request status
    private val onSubmitSuccess: (PostSuccessResponse) -> Unit = { response ->
        binding.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        if (response.aPIStatus == 1) {
            // Only aPIStatus equal to 1 counts as sent; any other value keeps the user on the page
            // with the server's message.
            onRequestSent()
        } else {
            showMessage(response.aPIMessage)
        }
    }

    /**
     * Error path of the same request: it restores the same two views as onSubmitSuccess and shows
     * the message text as it is.
     */
    private val onSubmitError: (String) -> Unit = { message ->
        binding.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
        showMessage(message)
    }

    private fun onRequestSent() {
        findNavController().popBackStack()
    }

    /**
     * The value is formatted by DateUtils.formatAmount, then a space and the R.string.kwd text are
     * appended; the three amount views and their formatting rely on this.
     */
    private fun amount(value: Double) = DateUtils.formatAmount(value) + " " + getString(R.string.kwd)

    /** The bank's figures ("response") for the car ("carDetails"); continue applies with them. */
    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val response = requireArguments().getParcelable<OFinanceRequestDetailsResponse>("response")!!
        val car = requireArguments().getParcelable<CarDetails>("carDetails")!!
        // A passed page needs the details object, so a response with null oFinanceDetails crashes
        // here instead of showing empty amounts.
        val details = response.oFinanceDetails!!
        binding.textView25.text = response.pageTitle
        binding.tvDownPayment.text = amount(details.dDownPayment)
        binding.tvMonthlyInst.text = amount(details.dMonthlyPayment)
        binding.tvTotal.text = amount(details.dFinalValue)
        binding.tvYears.text = "${details.numberOfYears} ${getString(R.string.years)}"
        binding.ibClose.setOnClickListener { findNavController().popBackStack() }
        binding.btnSubmit.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            // INVISIBLE keeps the button's space in the layout while it cannot be tapped again
            // until a result or error restores it.
            binding.btnSubmit.visibility = View.INVISIBLE
            // The user is read under the key "userDataLogin"; if this yields null, name, email and
            // mobile number are sent as empty strings.
            val user = SharedPrefsStore.getInstance(requireContext()).getObject("userDataLogin", LoginResponseModel::class.java)
            // The request reuses the shown figures unchanged; a car with a null price is sent with
            // dMotorPrice 0.0.
            eligibilityViewModel.applyForFinance(
                ApplyForFinanceRequest(
                    adID = car.adID,
                    name = user?.fullName.orEmpty(),
                    email = user?.email.orEmpty(),
                    mobileNumber = user?.mobileNumber.orEmpty(),
                    bankID = 0,
                    numberOfYears = details.numberOfYears,
                    dMonthlyPayment = details.dMonthlyPayment,
                    dDownPayment = details.dDownPayment,
                    dFinalValue = details.dFinalValue,
                    dMotorPrice = car.price ?: 0.0,
                    dFinanceCost = details.dFinanceCost
                )
            )
        }
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // registered again when it is recreated.
        eligibilityViewModel.getApplyForFinanceResult().observe(viewLifecycleOwner, Observer { onSubmitSuccess(it) })
        eligibilityViewModel.errorMessage.observe(viewLifecycleOwner, Observer { onSubmitError(it) })
    }
}

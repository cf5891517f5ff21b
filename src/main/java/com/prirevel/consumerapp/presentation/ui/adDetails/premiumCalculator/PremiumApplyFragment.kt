/*
 * Shows the result of an earlier finance calculation for a car ad and submits a finance
 * application with the user's contact details through PremiumApplyViewModel. The ad and the
 * calculation arrive as the parcelable arguments "itemValue" and "response", which are read in
 * onCreate before any view exists. When the view is created, the contact fields are pre-filled
 * from the stored login data and the amounts are shown with the currency label. Submitting
 * validates the fields, logs an analytics event, swaps the button for a spinner and calls
 * applyForFinance. The view model's applyResult and errorMessage LiveData then either navigate to
 * the success screen or restore the button.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.CalculateFinanceResponse
import com.prirevel.consumerapp.domain.model.LoginResponseModel

import app.common.DateUtils
import extensions.ScreenTracker

import extensions.DialogHelper
import extensions.EditTextValidators
import extensions.NavigationHelper

import storage.SessionStorage

import databinding.PremiumApplyBinding

import viewmodel.PremiumApplyViewModel

class PremiumApplyFragment : Fragment() {
    private val viewModel: PremiumApplyViewModel by viewModel()
    /**
     * Set in onCreateView and nulled in onDestroyView, so every binding!! call is valid only while
     * the view exists.
     */
    private var binding: PremiumApplyBinding? = null
    private lateinit var mCar: AdDetailsModel
    private lateinit var mCalculateFinanceResponse: CalculateFinanceResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are required; if either is missing, !! throws and the fragment fails in
        // onCreate.
        mCar = arguments?.getParcelable("itemValue")!!
        mCalculateFinanceResponse = arguments?.getParcelable("response")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PremiumApplyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after the view exists, because it uses viewLifecycleOwner and the binding.
        bindClickListeners()
        val sharedPreferences = SessionStorage.get(requireContext())
        val screenName = "Premium Apply Screen"
        ScreenTracker.trackScreen(screenName)

        //User Data
        sharedPreferences.read(
            "userDataLogin",
            LoginResponseModel::class.java
        )?.let {
            // These fields are filled only when a stored LoginResponseModel exists; otherwise the
            // user types them in.
            binding!!.editTextName.setText(it.fullName)
            binding!!.editTextEmail.setText(it.email)
            binding!!.etMobile.setText(it.mobileNumber)
        }

        val response = mCalculateFinanceResponse

        // Each amount is shown as the formatted number, a space, then the kwd string.
        binding!!.tvMonthlyPayment.text =
            DateUtils.formatAmount(response.dMonthlyPayment) + " " + requireContext().resources.getString(
                R.string.kwd
            )
        // A count of 1 gives "1 " plus the year string, and 2 uses the two_year string alone.
        // Every other count, including 0 or negatives, gives the number plus the years string, for
        // example 5 gives "5 " plus years.
        if (response.numberOfYears == 1) {
            binding!!.tvYears.text =
                "${response.numberOfYears} ${getString(R.string.year)}"
        } else if (response.numberOfYears == 2) {
            binding!!.tvYears.text = getString(R.string.two_year)
        } else {
            if (response.numberOfYears <= 10) {
                binding!!.tvYears.text =
                    "${response.numberOfYears} ${getString(R.string.years)}"
            } else if (response.numberOfYears > 10) {
                binding!!.tvYears.text = "${response.numberOfYears} ${getString(R.string.years)}"
            }
        }
        binding!!.tvFinalValue.text =
            DateUtils.formatAmount(response.dFinalValue) + " " + requireContext().resources.getString(
                R.string.kwd
            )
        binding!!.tvMotorPrice.text =
            DateUtils.formatAmount(response.dMotorPrice) + " " + requireContext().resources.getString(
                R.string.kwd
            )
        binding!!.tvFinanceCost.text =
            DateUtils.formatAmount(response.dFinanceCost) + " " + requireContext().resources.getString(
                R.string.kwd
            )
        binding!!.tvDownPayment.text =
            DateUtils.formatAmount(response.dDownPayment) + " " + requireContext().resources.getString(
                R.string.kwd
            )
    }

    private fun validateInputs(): Boolean {
        // The non-short-circuit `and` makes all three validators run, even after an earlier one
        // fails.
        return EditTextValidators.validateMobile(binding!!.etMobile) and
                EditTextValidators.validateEmail(binding!!.editTextEmail) and
                EditTextValidators.validateName(binding!!.editTextName)
    }

    private fun bindClickListeners() {
        binding!!.btnBack.setOnClickListener {
            // Pops back to adDetailsFragment and keeps that destination on the stack (inclusive is
            // false).
            NavHostFragment.findNavController(this).popBackStack(
                R.id.adDetailsFragment, false
            )
        }
        // Observed once, not per press, so a retry gets no replay of the last answer and one
        // success navigates once.
        viewModel.applyResult().observe(viewLifecycleOwner) {
            // Only the value 1 counts as success; any other value restores the submit button and
            // hides the progress dialog.
            if (it == 1) {
                val bundle = Bundle()
                bundle.putString(
                    "msg",
                    getText(R.string.thank_you_for_your_application_a_representative_from_the_finance_company_will_contact_you_shortly).toString()
                )
                // Popping premiumMainFragment inclusively removes the calculator flow, so Back
                // from the success screen does not return to this form.
                NavigationHelper.navigateWithArgs(
                    findNavController(),
                    R.id.adSuccessFragment,
                    bundle,
                    NavOptions.Builder()
                        .setPopUpTo(
                            R.id.premiumMainFragment,
                            true
                        ).build()
                )
            } else {
                binding!!.progressBar.visibility = View.INVISIBLE
                binding!!.btnSubmit.visibility = View.VISIBLE
                DialogHelper.hideProgress(this)
            }
        }
        // On error the spinner is hidden, the button returns and the message is shown in a dialog.
        viewModel.errorMessage().observe(viewLifecycleOwner) {
            binding!!.progressBar.visibility = View.INVISIBLE
            binding!!.btnSubmit.visibility = View.VISIBLE
            DialogHelper.showErrorDialog(this, it)
        }
        binding!!.btnSubmit.setOnClickListener {
            // When validation fails nothing else happens: no event is logged, no spinner is shown
            // and no request is sent.
            if (validateInputs()) {
                logApplyEvent()
                binding!!.progressBar.visibility = View.VISIBLE
                // Hiding the button while the request runs stops a second submit until a result or
                // an error restores it.
                binding!!.btnSubmit.visibility = View.INVISIBLE
                viewModel.applyForFinance(
                    binding!!.editTextName.text.toString(),
                    binding!!.editTextEmail.text.toString(),
                    binding!!.etMobile.text.toString(),
                    mCalculateFinanceResponse,
                    mCar.oAdDetailsObj.adID
                )
            }
        }
    }

    private fun logApplyEvent() {
        Firebase.analytics.apply {
            val params = ParametersBuilder()
            params.param(
                "bankName",
                mCar.lstBanks.firstOrNull { it.bankID == mCalculateFinanceResponse.bankID }?.bankName
                    ?: ""
            )
            params.param("year", mCalculateFinanceResponse.numberOfYears.toString())
            this.logEvent("apply_calculator", params.bundle)
        }
    }

}

/*
 * Prefills name, email and mobile from the "userDataLogin" object in SharedPrefsStore, validates
 * the edits, and sends them through ProfileViewModel.updateCustomerInfo. The update result and
 * errorMessage are observed in onViewCreated, and both paths hide the progress bar. When the
 * result reports success, the same prefs object is overwritten with the edited fields and the
 * screen navigates up. The binding lives only between onCreateView and onDestroyView.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.updatecustomerinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.databinding.NewUpdateCustomerInfoBinding
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.UpdateCustomerInfoRequestModel
import extensions.validateEmail
import extensions.validateFullName
import extensions.validateMobile
import org.koin.androidx.viewmodel.ext.android.getViewModel
import presentation.viewmodel.ProfileViewModel

class UpdateCustomerInfoFragment : ToastFragment() {

    private var binding: NewUpdateCustomerInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!
    /**
     * Assigned in onViewCreated; the save button reads it only on tap, after it is set.
     */
    private var viewModel: ProfileViewModel? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = NewUpdateCustomerInfoBinding.inflate(inflater, container, false)
        return requireBinding.root
    }
    /**
     * Dropping the binding frees the views while the fragment stays on the back stack.
     */
    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs = SharedPrefsStore.getInstance(requireContext())

        // If nothing is stored under this key, the fields start empty; updateSavedProfile reads
        // and rewrites the same key.
        prefs.getObject("userDataLogin", LoginResponseModel::class.java)?.let { user ->
            requireBinding.etUserName.setText(user.fullName)
            requireBinding.etUserEmail.setText(user.email)
            requireBinding.etUserPhone.setText(user.mobileNumber)
        }
        requireBinding.tvCancelEdit.setOnClickListener { navigateBack(it) }
        requireBinding.btnSaveUpdateAction.setOnClickListener { submitProfileUpdate(prefs, it) }
        // Observed once, so each answer is handled once and an earlier one is not replayed.
        viewModel = getViewModel<ProfileViewModel>()
        viewModel!!.getUpdateInfoResult().observe(viewLifecycleOwner) { onUserDataLoaded(it, prefs) }
        viewModel!!.errorMessage.observe(viewLifecycleOwner) { onUpdateError(it) }
    }


    //  Private (Helper) Functions

    private fun submitProfileUpdate(prefs: SharedPrefsStore, view: View) {
        // The request is sent only when all three fields pass; the progress bar shown here is
        // hidden by either observer.
        if (validateInputs()) {
            requireBinding.pbUpdateInfo.visibility = View.VISIBLE

            // Name, email and mobile are sent exactly as typed; both prefix fields get the same
            // fixed value.
            val model = UpdateCustomerInfoRequestModel(
                email = requireBinding.etUserEmail.text.toString(),
                fullName = requireBinding.etUserName.text.toString(),
                mobileNumber = requireBinding.etUserPhone.text.toString(),
                prefixMobile1 = "+965",
                prefixMobileNumber = "+965"
            )

            viewModel?.updateCustomerInfo(model)
        }
    }

    /**
     * Delegates so that the prefs instance obtained in onViewCreated is reused for the write.
     */
    private fun onUserDataLoaded(userData: LoginResponseModel, prefs: SharedPrefsStore) = updateSavedProfile(userData, prefs)

    private fun onUpdateError(error: String) {
        requireBinding.pbUpdateInfo.visibility = View.GONE
        showToast(error)
    }

    private fun navigateBack(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    private fun updateSavedProfile(data: LoginResponseModel, prefs: SharedPrefsStore) {
        requireBinding.pbUpdateInfo.visibility = View.GONE
        // Only apiStatus 1 updates prefs and leaves the screen. Any other status shows the
        // server's message and keeps the user on the form.
        if (data.aPIStatus == 1) {
            // Re-reads the stored user instead of using the response, so only name, email and
            // mobile change and other saved fields keep their values; if nothing is stored, prefs
            // are not written and the screen stays open.
            val user = prefs.getObject("userDataLogin", LoginResponseModel::class.java)
            user?.let {
                it.fullName = requireBinding.etUserName.text.toString()
                it.email = requireBinding.etUserEmail.text.toString()
                it.mobileNumber = requireBinding.etUserPhone.text.toString()

                // Persist the edited profile back to prefs
                prefs.putObject("userDataLogin", it)
                showToast(requireContext().resources.getString(R.string.your_profile_has_been_successfully_updated))
                findNavController().navigateUp()
            }
        } else {
            // A refusal (e-mail or mobile taken...) says why, as the other account screens do.
            showToast(data.aPIMessage)
        }
    }

    /**
     * `and` does not short-circuit, so all three validators run even after one fails; for example,
     * a bad mobile still lets the email and name checks run.
     */
    private fun validateInputs(): Boolean = validateMobile() and validateEmail() and validateFullName()

    private fun validateMobile(): Boolean = requireBinding.etUserPhone.validateMobile()
    private fun validateEmail(): Boolean = requireBinding.etUserEmail.validateEmail()
    private fun validateFullName(): Boolean = requireBinding.etUserName.validateFullName()
}

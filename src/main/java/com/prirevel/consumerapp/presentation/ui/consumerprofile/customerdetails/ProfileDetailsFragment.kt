/*
 * Shows the signed-in user's profile, read from the shared-preferences object stored under
 * "userDataLogin", and lets them go back, edit the profile, change the password or log out. Logout
 * shows the progress bar, copies the stored device id into AppHelper, re-attaches observers on the
 * LoginViewModel's logoutResponse and errorMessage, then sends a LogoutRequestModel. A response
 * clears the stored user and token, pops this screen, recreates MainActivity and shows a toast. An
 * error hides the spinner and shows a snackbar.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.customerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.common.AppHelper
import app.databinding.ProfileDetailsBinding
import app.prefs.SharedPrefsStore
import base.ToastFragment
import com.prirevel.consumerapp.MainActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import extensions.NavigationHelper
import extensions.UiHelpers
import org.koin.androidx.viewmodel.ext.android.getViewModel
import login.LoginViewModel

class ProfileDetailsFragment : ToastFragment() {
    private var _binding: ProfileDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = ProfileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped here to
        // release the old view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel: LoginViewModel = getViewModel<LoginViewModel>()
        val prefs = SharedPrefsStore.getInstance(requireContext())
        // Null when no user has been stored; the whole block is then skipped, so the fields stay
        // empty and no click listener, not even back, is attached.
        val userData = prefs.getObject("userDataLogin", LoginResponseModel::class.java)

        if (userData != null) {
            with(binding) {
                userName.text = userData.fullName
                email.text = userData.email
                phone.text = userData.mobileNumber

                // Social logins have no password to change
                if (userData.isSocial){
                    changePassword.visibility = View.GONE
                    changePasswordLabel.visibility = View.GONE
                }
                else{
                    changePassword.visibility = View.VISIBLE
                    changePasswordLabel.visibility = View.VISIBLE
                }

                backImage.setOnClickListener { onBackClick(it) }
                // The same prefs and view model instances fetched for this view are handed to the
                // logout handler.
                logoutButton.setOnClickListener { onLogoutClick(prefs,viewModel, it) }
                changePassword.setOnClickListener { onChangePasswordClick(it) }
                editProfile.setOnClickListener { onEditProfileClick(it) }
            }
        }
    }

    private fun onBackClick(view: View) {
        Navigation.findNavController(view).navigateUp()
    }

    private fun onChangePasswordClick(view: View) {
        val navController = Navigation.findNavController(view)
        NavigationHelper.navigate(
            navController,
            R.id.newChangePasswordFragment
        )
    }

    private fun onEditProfileClick(view: View) {
        val navController = Navigation.findNavController(view)
        NavigationHelper.navigate(
            navController,
            R.id.newUpdateCustomerInfoFragment
        )
    }

    private fun onLogoutClick(prefs: SharedPrefsStore, logoutViewModel: LoginViewModel, view: View) {

        binding.progressBar.visibility = View.VISIBLE
        // The device id must already be in preferences; a missing value throws here, before any
        // request is sent.
        AppHelper.deviceId = prefs.getObject("deviceId", String::class.java)!!
        // Both observers are tied to viewLifecycleOwner, so they are removed with the view; each
        // tap replaces the previous pair.
        logoutViewModel.logoutResponse.removeObservers(viewLifecycleOwner)
        logoutViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        // LiveData hands its current value to a newly added observer at once, so an error left
        // from an earlier tap would show again. Example: the first tap failed with an error; on
        // the second tap the flag is true, the replayed error is swallowed and the flag cleared,
        // and only a new error reaches the snackbar.
        var skipStaleError = logoutViewModel.errorMessage.value != null
        logoutViewModel.logoutResponse.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            logout(prefs)
        }
        logoutViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (skipStaleError) {
                skipStaleError = false
                return@observe
            }
            binding.progressBar.visibility = View.GONE
            UiHelpers.showSnackbar(this, it)
        }
        // Sent last, once both observers are in place for this tap.
        logoutViewModel.logout(LogoutRequestModel(AppHelper.deviceId))

    }


    private fun logout(prefs: SharedPrefsStore) {
        // With the stored user removed, this screen finds no user data the next time its view is
        // created.
        prefs.removeObject("userDataLogin")
        AppHelper.userToken = ""
        findNavController().popBackStack()
        // Recreate the activity so the whole UI reflects the logged-out state
        (requireActivity() as MainActivity).recreate()
        showToast(getString(R.string.You_have_successfully_logged_out))
    }
}

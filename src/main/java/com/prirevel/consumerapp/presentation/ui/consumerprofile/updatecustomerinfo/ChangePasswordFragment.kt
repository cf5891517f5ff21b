/*
 * Collects the current and new password, checks each locally before calling
 * ProfileViewModel.changePassword, and keeps a spinner up until a result or an error arrives. A
 * result with aPIStatus -1 puts the server's message on the current-password field and keeps the
 * screen open. Any other status shows a success toast and navigates up. The binding exists only
 * between onCreateView and onDestroyView, and the text watchers restore the show-password icon
 * that a failed check removes.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.updatecustomerinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import app.databinding.ChangePasswordBinding
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.ChangePasswordRequestModel
import extensions.setInputError
import extensions.showSnackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import presentation.viewmodel.ProfileViewModel

class ChangePasswordFragment : ToastFragment() {

    /**
     * Nullable so onDestroyView can drop the view hierarchy; it is set in onCreateView.
     */
    private var binding: ChangePasswordBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, which is why
     * the observers below are tied to viewLifecycleOwner.
     */
    private val requireBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Clearing the binding lets the views be freed while the fragment itself stays on the back
     * stack.
     */
    override fun onDestroyView() { super.onDestroyView(); binding = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same view model instance is passed into submitChangePassword, so the request, its
        // result and errorMessage all come from one object.
        val viewModel = getViewModel<ProfileViewModel>()

        requireBinding.backArrow.setOnClickListener { navigateBack(it) }
        // Any edit puts the gray show-password icon back after a failed check set it to 0; without
        // this the toggle would stay hidden after the user corrects the field.
        requireBinding.etCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireBinding.currentPasswordLayout
                    .setEndIconDrawable(R.drawable.bg_show_password_selector_gray)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireBinding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                requireBinding.newPasswordLayout
                    .setEndIconDrawable(R.drawable.bg_show_password_selector_gray)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Hides the spinner here too, so the form is usable again after a failed request. Observed
        // once: a new observer per tap would replay the last error at once.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            requireBinding.progressBar.visibility = View.GONE
            showSnackbar(error)
        }
        requireBinding.changePasswordButton.setOnClickListener { submitChangePassword(viewModel, it) }
    }

    private fun submitChangePassword(viewModel: ProfileViewModel, view: View) {
        // Checks run in order and stop at the first failure, so one tap reports one field: an
        // empty current password plus a 3-character new one reports only the current password.
        when {
            requireBinding.etCurrentPassword.text.toString().isEmpty() -> {
                // Resource 0 clears the end icon until the next text change restores it.
                requireBinding.currentPasswordLayout.setEndIconDrawable(0)
                setInputError(requireBinding.etCurrentPassword, R.string.please_enter_your_password)
            }
            requireBinding.etCurrentPassword.text.toString().length < 6 -> {
                requireBinding.currentPasswordLayout.setEndIconDrawable(0)
                setInputError(requireBinding.etCurrentPassword, R.string.password_should_be_at_least_6_characters_in_length)
            }
            requireBinding.etNewPassword.text.toString().isEmpty() -> {
                requireBinding.newPasswordLayout.setEndIconDrawable(0)
                setInputError(requireBinding.etNewPassword, R.string.please_enter_your_password)
            }
            requireBinding.etNewPassword.text.toString().length < 6 -> {
                requireBinding.newPasswordLayout.setEndIconDrawable(0)
                setInputError(requireBinding.etNewPassword, R.string.password_should_be_at_least_6_characters_in_length)
            }
            else -> {
                // Stays visible until the result observer or the errorMessage observer hides it.
                requireBinding.progressBar.visibility = View.VISIBLE

                viewModel.changePassword(ChangePasswordRequestModel(newPassword = requireBinding.etNewPassword.text.toString(), oldPassword = requireBinding.etCurrentPassword.text.toString()))
                viewModel.getChangePasswordResult().observe(viewLifecycleOwner) {
                    requireBinding.progressBar.visibility = View.GONE
                    // -1 is the only failure status checked here; its aPIMessage becomes the error
                    // on the current-password field, which also takes focus.
                    if (it.aPIStatus == -1) {
                        // Skips the UI update when the fragment is no longer attached to an
                        // activity.
                        if (activity != null) {
                            requireBinding.currentPasswordLayout.setEndIconDrawable(0)
                            requireBinding.etCurrentPassword.requestFocus()
                            requireBinding.etCurrentPassword.error = it.aPIMessage
                        }
                    } else {
                        showToast(requireContext().resources.getString(R.string.password_has_been_changed_successfully))
                        // The tapped button's view is used to find the NavController.
                        navigateBack(view)
                    }
                }
            }
        }
    }

    /**
     * Any view inside the nav host works here; navigateUp pops this screen.
     */
    private fun navigateBack(view: View) {
        Navigation.findNavController(view).navigateUp()
    }
}

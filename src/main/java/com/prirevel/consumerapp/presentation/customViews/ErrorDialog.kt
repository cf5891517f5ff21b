/*
 * Shows a retry dialog whose button dismisses it, pops the current navigation destination off the
 * back stack and navigates to it again with the same arguments, then dismisses every dialog
 * fragment the activity holds.
 */
package com.prirevel.consumerapp.presentation.customViews

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.prirevel.consumerapp.R

class ErrorDialog : DialogFragment() {

    companion object {
        fun newInstance(): ErrorDialog {
            return ErrorDialog()
        }
    }

    /**
     * Dismisses each fragment in the given manager that is a DialogFragment; other fragments are
     * skipped, and an empty list does nothing.
     */
    private fun dismissAllDialogs(fragmentManager: FragmentManager) {
        val fragments = fragmentManager.fragments
        fragments.takeIf { it.isNotEmpty() }?.map { (it as? DialogFragment)?.dismiss() }
    }

    private fun dismissAndNavigate(view: View) {
        try {
            dismiss()

            // reopen the current destination with its arguments
            val destination = findNavController().currentDestination?.id
            val arg = findNavController().currentBackStackEntry?.arguments

            var id = destination
            // The featured list destination is replaced by the navigation graph id, so that graph
            // is popped and reopened instead.
            if (id == R.id.featuredListFragment) {
                id = R.id.navigation
            }

            findNavController().popBackStack(id!!,true)
            findNavController().navigate(id, arg)
            dismissAllDialogs(requireActivity().supportFragmentManager)


        } catch (e: Exception) {
            Log.e("TAG", "Retry navigation failed", e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_error_dialog, container, false)

        val retryButton = view.findViewById<Button>(R.id.btn_retry)
        retryButton?.setOnClickListener {
            dismissAndNavigate(it)
        }

        return view
    }
}

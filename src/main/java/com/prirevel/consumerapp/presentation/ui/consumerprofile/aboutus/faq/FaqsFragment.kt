/*
 * Shows a list of frequently asked questions fetched through a view model. When the view is
 * created it shows the progress bar, requests the data, and registers two observers. A result
 * fills the list with a new adapter, and an error shows a snackbar. Both observers hide the
 * progress bar, and the back button pops the navigation stack.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import base.ToastFragment
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import app.common.AppHelper
import app.databinding.FaqsBinding
import extensions.snackError
import faq.FaqAdapter
import faq.FaqViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FaqsFragment : ToastFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; binding throws if it is read
     * outside that window.
     */
    private var _binding: FaqsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FaqsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppHelper.logScreenView("FAQ Screen")
        binding.loadingProgress.visibility = View.VISIBLE
        binding.faqList.layoutManager = LinearLayoutManager(requireContext())
        val faqViewModel = getViewModel<FaqViewModel>()
        // Runs on each view creation, including a return from the back stack, so the list is
        // fetched again each time.
        faqViewModel.fetchFaqs(BaseRequest())
        faqViewModel.faqs.observe(viewLifecycleOwner) {

            binding.loadingProgress.visibility = View.GONE
            binding.faqList.adapter = FaqAdapter(it.lstFAQs, requireContext())
        }

        faqViewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.loadingProgress.visibility = View.GONE
            snackError(it)
        }

        binding.backButton.setOnClickListener { Navigation.findNavController(it).navigateUp() }
    }
}

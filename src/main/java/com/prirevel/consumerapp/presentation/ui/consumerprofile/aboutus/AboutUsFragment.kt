/*
 * Shows the about-us screen with a version line, a back button that navigates up, and two rows
 * that open AboutUsItemResult. The terms row passes a "type" of 1 and the privacy policy row
 * passes 2.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import base.ToastFragment
import app.common.AppHelper
import app.databinding.FragmentAboutUsBinding

class AboutUsFragment: ToastFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; reading getBinding outside that
     * span throws a NullPointerException.
     */
    private var binding: FragmentAboutUsBinding? = null

    private val getBinding: FragmentAboutUsBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("About Us Screen")
        // Both click handlers share one bundle. Each click overwrites "type" just before attaching
        // it, so an earlier tap's value is never carried over.
        val bnd = Bundle()
        getBinding.tvVersion.text ="Carmora app version 3.7.0 (170)"
        getBinding.rlTnc.setOnClickListener {
            bnd.putInt("type",1)
            val intent = Intent(requireContext(), AboutUsItemResult::class.java)
            intent.putExtras(bnd)
            requireActivity().startActivity(intent)
        }
        getBinding.rlPrivacyPolicy.setOnClickListener {
            bnd.putInt("type",2)
            val intent = Intent(requireContext(), AboutUsItemResult::class.java)
            intent.putExtras(bnd)
            requireActivity().startActivity(intent)
        }
        getBinding.ivBack.setOnClickListener {
            // Pops back to the previous destination of the navigation controller that owns this
            // view.
            Navigation.findNavController(it).navigateUp()
        }
    }
}

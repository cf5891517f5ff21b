/*
 * Shows a list of customer reviews in a RecyclerView, taking the reviews from the fragment's
 * arguments under the key "reviews". The back icon pops one entry off the navigation back stack.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.customerreviews

import com.prirevel.consumerapp.domain.model.sellCarModels.LstCustomerReview
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import app.sellcar.ui.CustomerReviewsAdapter

class CustomerReviewsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                               savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_customer_reviews, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClicked() }

        // If there are no arguments or no "reviews" list, no adapter is attached and the list
        // stays empty, but the back button still works.
        arguments?.getParcelableArrayList<LstCustomerReview>("reviews")?.let {
            val viewAdapter = CustomerReviewsAdapter()

            view.findViewById<RecyclerView>(R.id.rv_reviews).apply {
                adapter = viewAdapter
            }
            // toList makes a plain List copy of the ArrayList from the arguments before it goes to
            // the adapter.
            viewAdapter.submitList(it.toList())
        }
    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }
}

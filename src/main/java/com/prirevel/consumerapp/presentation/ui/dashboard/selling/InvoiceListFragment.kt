package com.prirevel.consumerapp.presentation.ui.dashboard.selling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import adapters.InvoiceAdapter
import base.ToastFragment
import com.prirevel.consumerapp.R

/**
 * The invoices of one of the user's cars (destination invoiceListFragment, argument "invoices"),
 * opened from the my-car timeline. An invoice's arrow opens its payment page.
 */
class InvoiceListFragment : ToastFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_invoice_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<RecyclerView>(R.id.rv_invoices).adapter =
            InvoiceAdapter(requireArguments().getParcelableArrayList("invoices"), InvoiceItemClickListener(requireArguments(), this))
    }
}

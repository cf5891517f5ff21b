/*
 * Opens the payment web page for an invoice on a long press. It reads the "invoices" list from the
 * bundle given at construction, takes the entry at the pressed position and passes its paymentLink
 * as "weburl". It also pops the invoice list off the back stack, so going back skips it.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.selling

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstInvoices
import app.common.OnItemLongClickListener
import extensions.navigateTo

class InvoiceItemClickListener internal constructor(
    private val arguments: Bundle,
    private val fragment: InvoiceListFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        val args = Bundle()
        // The !! throws if the bundle has no invoices list, and position must be a valid index
        // into that list.
        val invoices = arguments.getParcelableArrayList<LstInvoices>("invoices")!!
        args.putString(
            "weburl",
            invoices[position].paymentLink
        )
        fragment.findNavController().navigateTo(
            R.id.paymentWebFragment,
            args,
            NavOptions.Builder()
                .setPopUpTo(R.id.invoiceListFragment, true).build()
        )
    }
}

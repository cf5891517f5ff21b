/*
 * Renders a checkout summary from a car and an invoice passed in the arguments, then sends the
 * user to the payment web page. A parcelable "car" fills the image, title, year and mileage.
 * Either an "invoice" (OInvoiceDetails) or an "invoiceAdd" (AdditionalInvoiceDetails) fills the
 * bill rows, hiding each optional service row whose flag is off and hiding the discount rows when
 * there is no discount. Both invoice blocks write the same views, so if both arguments are present
 * the additional invoice, handled last, wins. The pay button passes the invoice's payment link as
 * "weburl" to paymentWebFragment.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.selling

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.ToastFragment
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.AdditionalInvoiceDetails
import com.prirevel.consumerapp.domain.model.OCarObject
import com.prirevel.consumerapp.domain.model.OInvoiceDetails
import app.common.AppHelper
import app.common.DateUtils
import app.databinding.CheckoutBinding
import extensions.navigateTo

/**
 * Lint's SetTextI18n warning is suppressed because the texts are built by joining translated
 * strings with formatted amounts and ids.
 */
@SuppressLint("SetTextI18n")
class CheckoutFragment : ToastFragment() {


    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if it is used
     * outside that span, for example in a callback that runs after the view is destroyed.
     */
    private var _binding: CheckoutBinding? = null
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment instance in onCreate, not again each time the view is
        // recreated.
        AppHelper.logScreenView("Checkout Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Let the previous screen know that the payment screen was opened
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "payment",
            "opened"
        )
        // navigateUp returns to the previous destination, which has just been told through its
        // saved state that the payment screen was opened.
        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        val car = arguments?.getParcelable<OCarObject>("car")
        if (car != null) {
            // The picture is requested even when it is missing, and the whole container is then
            // hidden if the URL is null or empty.
            Glide.with(requireContext()).load("" + car.mainPicture).into(binding.carImage)
            if (car.mainPicture.isNullOrEmpty()) binding.carImageContainer.visibility =
                View.GONE
            binding.carTitle.text = car.titleWithoutYear
            binding.carYear.text = car.year.toString()
            // The mileage is converted to an integer before formatting, so any fraction is dropped
            // before the km suffix is added.
            binding.carMileage.text =
                "${car.mileageName?.toInt()?.let { DateUtils.formatAmount(it) }} ${getString(R.string.km)}"
        }
        val invoiceDetails = arguments?.getParcelable<OInvoiceDetails>("invoice")
        if (invoiceDetails != null) {
            // Reads as the invoice label, the id, a dash and the formatted date; a missing date is
            // passed to the formatter as empty text.
            binding.invoiceNumber.text =
                "${getString(R.string.invoice_no)} ${invoiceDetails.invoiceID} - ${DateUtils.formatDateTime(invoiceDetails.invoiceDate ?: "")}"
            binding.checkoutDescription.text = invoiceDetails.checkOutDescription.toString()
            binding.paymentTitle.text = invoiceDetails.paymentTitle
            binding.inspectionAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.carinspectionAmount)} ${getString(R.string.kwd)}"
            // Each optional service row shows its amount only when its flag is set; otherwise both
            // the amount and the label are hidden, so the flag, not the amount, decides
            // visibility.
            if (invoiceDetails.carPickDrop) binding.pickDropAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.carPickDropAmount)} ${getString(R.string.kwd)}" else {
                binding.pickDropAmount.visibility = View.GONE
                binding.pickDropLabel.visibility = View.GONE
            }
            if (invoiceDetails.addonHomeService) binding.homeServiceAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.addonHomeServiceAmount)} ${
                    getString(R.string.kwd)
                }" else {
                binding.homeServiceAmount.visibility = View.GONE
                binding.homeServiceLabel.visibility = View.GONE
            }
            if (invoiceDetails.isCarWashService) binding.carWashAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.dCarWashAmount)} ${getString(R.string.kwd)}" else {
                binding.carWashAmount.visibility = View.GONE
                binding.carWashLabel.visibility = View.GONE
            }
            // With no positive discount the whole discount block is hidden, including the
            // pre-discount total.
            if (invoiceDetails.discount > 0) {
                binding.discountAmount.text =
                    "-${DateUtils.formatAmount(invoiceDetails.discount)} ${getString(R.string.kwd)}"
            } else {
                binding.discountLabel.visibility = View.GONE
                binding.totalLabel.visibility = View.GONE
                binding.totalAmount.visibility = View.GONE
                binding.discountAmount.visibility = View.GONE
                binding.discountRow.visibility = View.GONE
            }
            // The total row shows the amount before discount: with amount 8 and discount 2 it
            // reads 10, while the subtotal, final amount and pay button show 8. It is set even
            // when hidden.
            binding.totalAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.amount + invoiceDetails.discount)} ${
                    getString(R.string.kwd)
                }"
            binding.subtotalAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.amount)} ${getString(R.string.kwd)}"
            binding.finalAmount.text =
                "${DateUtils.formatAmount(invoiceDetails.amount)} ${getString(R.string.kwd)}"
            binding.payButton.text =
                "${getString(R.string.pay)} ${DateUtils.formatAmount(invoiceDetails.amount)} ${
                    getString(R.string.kwd)
                }"
            // The listener captures this invoice's paymentLink; if invoiceAdd is also present, its
            // listener replaces this one.
            binding.payButton.setOnClickListener {
                val args = Bundle()
                args.putString("weburl", invoiceDetails.paymentLink)
                findNavController().navigateTo(
                    R.id.paymentWebFragment, args
                )
            }
        }
        val invoiceDetailsAdd =
            arguments?.getParcelable<AdditionalInvoiceDetails>("invoiceAdd")
        if (invoiceDetailsAdd != null) {

            // invoiceDate is required here: the !! throws NullPointerException when it is null,
            // unlike the first block, which falls back to empty text.
            binding.invoiceNumber.text =
                getString(R.string.invoice_no) + " " + invoiceDetailsAdd.invoiceID + " - " + DateUtils.formatDateTime(invoiceDetailsAdd.invoiceDate!!)
            binding.checkoutDescription.text = invoiceDetailsAdd.checkOutDescription
            binding.paymentTitleBillSummary.text = invoiceDetailsAdd.paymentTitleBillSummary
            // Unlike the first invoice, the inspection row here depends on a positive amount, and
            // a zero amount also hides paymentTitleBillSummary; paymentTitle is not set in this
            // block.
            if (invoiceDetailsAdd.carinspectionAmount > 0.0)
                binding.inspectionAmount.text =
                    DateUtils.formatAmount(invoiceDetailsAdd.carinspectionAmount) + " " + getString(R.string.kwd) else {
                binding.inspectionAmount.visibility = View.GONE
                binding.paymentTitleBillSummary.visibility = View.GONE
            }
            if (invoiceDetailsAdd.carPickDrop) binding.pickDropAmount.text =
                DateUtils.formatAmount(invoiceDetailsAdd.carPickDropAmount) + " " + getString(R.string.kwd) else {
                binding.pickDropAmount.visibility = View.GONE
                binding.pickDropLabel.visibility = View.GONE
            }
            if (invoiceDetailsAdd.addonHomeService) binding.homeServiceAmount.text =
                DateUtils.formatAmount(invoiceDetailsAdd.addonHomeServiceAmount) + " " + getString(R.string.kwd) else {
                binding.homeServiceAmount.visibility = View.GONE
                binding.homeServiceLabel.visibility = View.GONE
            }
            if (invoiceDetailsAdd.isCarWashService) binding.carWashAmount.text =
                DateUtils.formatAmount(invoiceDetailsAdd.dCarWashAmount) + " " + getString(R.string.kwd) else {
                binding.carWashAmount.visibility = View.GONE
                binding.carWashLabel.visibility = View.GONE
            }
            // Same discount rule and totals as the first block, computed from the additional
            // invoice.
            if (invoiceDetailsAdd.discount > 0) {
                binding.discountAmount.text =
                    "-${DateUtils.formatAmount(invoiceDetailsAdd.discount)} ${getString(R.string.kwd)}"
            } else {
                binding.discountLabel.visibility = View.GONE
                binding.totalLabel.visibility = View.GONE
                binding.totalAmount.visibility = View.GONE
                binding.discountAmount.visibility = View.GONE
                binding.discountRow.visibility = View.GONE
            }
            binding.totalAmount.text =
                "${DateUtils.formatAmount(invoiceDetailsAdd.amount + invoiceDetailsAdd.discount)} ${
                    getString(R.string.kwd)
                }"
            binding.subtotalAmount.text =
                "${DateUtils.formatAmount(invoiceDetailsAdd.amount)} ${getString(R.string.kwd)}"
            binding.finalAmount.text =
                "${DateUtils.formatAmount(invoiceDetailsAdd.amount)} ${getString(R.string.kwd)}"
            binding.payButton.text =
                "${getString(R.string.pay)} ${DateUtils.formatAmount(invoiceDetailsAdd.amount)} ${
                    getString(R.string.kwd)
                }"
            binding.payButton.setOnClickListener {
                val args = Bundle()
                args.putString("weburl", invoiceDetailsAdd.paymentLink)
                findNavController().navigateTo(
                    R.id.paymentWebFragment, args
                )
            }
        }
    }
}

/*
 * Shows invoices in a RecyclerView, one item_invoice row per entry, and reports taps on a row's
 * arrow to the supplied OnItemLongClickListener along with the row position. onCreateViewHolder
 * inflates the row and caches its views in InvoiceViewHolder. onBindViewHolder then fills those
 * views from the invoice at that position, choosing the status colour, arrow visibility and click
 * handling from payBy and status. One UTC date formatter, set up in init, is shared by every bind.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstInvoices
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * lst is dereferenced with !! on every count and bind, so it must be non-null before the adapter
 * is attached; the adapter keeps the reference it is given.
 */
class InvoiceAdapter(
    private val lst: ArrayList<LstInvoices>?,
    private var itemCallBk: OnItemLongClickListener,
) : RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder>() {

    private val simpleDataFormatDay = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)


    init {
        // Parsing and formatting both in UTC keeps the round trip in onBindViewHolder from
        // shifting the time by the device's zone.
        simpleDataFormatDay.timeZone = TimeZone.getTimeZone("UTC")
    }


    override fun getItemCount(): Int = lst!!.size

    override fun onBindViewHolder(holder: InvoiceViewHolder, position: Int) {
        val invoice = lst!![position]

        holder.titleTypeText.text = invoice.paymentTitle
        holder.feesText.text = "${with(DateUtils) { invoice.amount.formatAmount() }} ${holder.titleTypeText.context.getString(R.string.kwd)}"
        // payBy alone decides arrow visibility for statuses 1, 2 and 4, while status 3 and any
        // other status hide the arrow below whatever payBy is.
        if (invoice.payBy != 1) holder.arrowImage.visibility = View.INVISIBLE
        else holder.arrowImage.visibility = View.VISIBLE
        if (invoice.status == 2 || invoice.status == 4) {
            holder.servicesStatusText.setTextColor(
                ContextCompat.getColor(
                    holder.titleTypeText.context, R.color.greenHaze
                )
            )
            // The lambda captures the position at bind time, so a tap reports that index until the
            // row is bound again.
            holder.arrowImage.setOnClickListener {
                itemCallBk.onItemLongClick(
                    it, position
                )
            }
        } else if (invoice.status == 1) {
            holder.servicesStatusText.setTextColor(
                ContextCompat.getColor(
                    holder.titleTypeText.context, R.color.mySin
                )
            )
            holder.arrowImage.setOnClickListener {
                itemCallBk.onItemLongClick(
                    it, position
                )
            }
        } else if (invoice.status == 3) {
            holder.servicesStatusText.setTextColor(
                ContextCompat.getColor(
                    holder.titleTypeText.context, R.color.red
                )
            )
            holder.arrowImage.visibility = View.INVISIBLE
        } else {
            holder.servicesStatusText.setTextColor(
                ContextCompat.getColor(
                    holder.titleTypeText.context, R.color.red
                )
            )
            holder.arrowImage.visibility = View.INVISIBLE
            holder.arrowImage.setOnClickListener {
                itemCallBk.onItemLongClick(
                    it, position
                )
            }
        }

        holder.servicesStatusText.text = invoice.paymentType

        // The round trip normalises invoiceDate to the pattern: parse reads only up to the seconds
        // field and ignores any trailing text, so a value with fractional seconds or a zone suffix
        // comes back without them before DateUtils formats it.
        val date = simpleDataFormatDay.format(simpleDataFormatDay.parse(invoice.invoiceDate))
        holder.invoiceDateText.text = DateUtils.formatDayTime(date)

        holder.rootView.tag = position
        holder.rootView.setOnClickListener {

        }
    }

    inner class InvoiceViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootView: View = mView
        val titleTypeText: TextView = itemView.findViewById(R.id.tv_title_type)
        val feesText: TextView = itemView.findViewById(R.id.tv_fees)
        val arrowImage: ImageView = itemView.findViewById(R.id.iv_arrow)
        val invoiceDateText: TextView = itemView.findViewById(R.id.tv_invoice_date)
        val servicesStatusText: TextView = itemView.findViewById(R.id.tv_services_status)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvoiceViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_invoice, parent, false)
        return InvoiceViewHolder(view)
    }


}

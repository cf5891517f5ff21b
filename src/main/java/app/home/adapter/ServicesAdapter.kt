/*
 * Binds home-screen service offers into RecyclerView rows: icon, title, HTML description, fee and
 * a price label. Each bind stores the row position in the container's tag. The Book Now listener
 * reads that tag back and hands it, with the button view, to the callback's onItemLongClick.
 * Strings and Glide use the context captured from the parent in onCreateViewHolder, which runs
 * before any bind.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstOtherServicesHomeItem

class ServicesAdapter(
    services: ArrayList<LstOtherServicesHomeItem>,
    private val itemCallBk: OnItemLongClickListener
) :
    RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {
    private lateinit var mContext: Context
    private var mServices: ArrayList<LstOtherServicesHomeItem> = services

    class ServiceViewHolder(
        view: View,
        itemCallBk: OnItemLongClickListener,
    ) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_img)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val subTitleView: TextView = view.findViewById(R.id.tv_sub_title)
        val priceView: TextView = view.findViewById(R.id.tv_price)
        val bookNowButton: Button = view.findViewById(R.id.btn_book_now)
        val containerLayout: LinearLayout = view.findViewById(R.id.ll_container)
        val startsFromView: TextView = view.findViewById(R.id.tv_starts_from)

        init {
            // Attached once per holder. The button carries no tag of its own, so the handler takes
            // the row position from containerLayout.
            bookNowButton.setOnClickListener { v -> onBookNowClick(this, itemCallBk, v) }
        }

        private fun onBookNowClick(
            holder: ServiceViewHolder,
            itemCallBk: OnItemLongClickListener,
            v: View
        ) {
            val position: Int = holder.containerLayout.tag as Int
            itemCallBk.onItemLongClick(v, position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val item = mServices[position]
        // This tag is what onBindViewHolder and onBookNowClick share. Without it, the cast in
        // onBookNowClick would fail on tap.
        holder.containerLayout.tag = position
        Glide.with(mContext).load("${item.icon}").into(holder.imageView)
        holder.titleView.text = item.title
        // A null description becomes empty text, and it is trimmed before HTML parsing. Only the
        // row at position 0 gets a trailing period; for example, "Oil change" there renders as
        // "Oil change.".
        holder.subTitleView.text = HtmlCompat.fromHtml(
            "${item.description?.trim() ?: ""}${if (position == 0) "." else ""}",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
        // The fee is formatted by DateUtils.formatAmount and followed by the kwd string resource.
        holder.priceView.text =
            "${DateUtils.formatAmount(item.fees)} ${mContext.getString(R.string.kwd)}"
        // isStartsFrom picks the starting_from label over the plain price label; the fee text
        // shown is the same in both cases.
        if (item.isStartsFrom) {
            holder.startsFromView.text = mContext.getText(R.string.starting_from)
        } else {
            holder.startsFromView.text = mContext.getText(R.string.price)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_services_list_item, parent, false)
        mContext = parent.context
        return ServiceViewHolder(v, itemCallBk)
    }

    override fun getItemCount(): Int {
        return mServices.size
    }
}

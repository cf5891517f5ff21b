/*
 * Shows packages as expandable cards, each with a price block, an optional refund row, a nested
 * feature list and a radio button. Two indices drive rendering: selectedPosition checks one radio
 * button and expandedPosition opens at most one card, and both start at the index the caller
 * passes. A tap on the card toggles expansion, while a tap on the radio selects and toggles. Each
 * change refreshes all rows so they rebind against the new indices, and radio and refund taps are
 * reported to the listener with the tapped view.
 */
package app.adapters

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstPackage
import app.common.DateUtils
import app.common.OnItemLongClickListener

class PackageAdapter: RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

    private val itemClickListener: OnItemLongClickListener
    private val packages: MutableList<LstPackage>
    private val listener: OnItemLongClickListener
    private var filteredPackages: ArrayList<LstPackage>
    /**
     * Index of the package whose radio button is checked; only onRadioClick changes it after
     * construction.
     */
    private var selectedPosition: Int
    // Position of the expanded item, -1 when all are collapsed
    private var expandedPosition: Int

    constructor(
        mValues: MutableList<LstPackage>,
        mListener: OnItemLongClickListener,
        packageIDPosition: Int
    ) {
        packages = mValues
        filteredPackages = mValues as ArrayList<LstPackage>
        listener = mListener
        itemClickListener = mListener
        selectedPosition = packageIDPosition
        expandedPosition = packageIDPosition
    }

    private fun onItemClick(position: Int, v: View) {
        itemClickListener.onItemLongClick(v, position)
    }

    private fun onCollapseClick(isExpanded: Boolean, position: Int, v: View?) {
        // isExpanded was captured at bind time; tapping the open card collapses all, and tapping
        // another card opens it and closes the previous one because only one index is stored.
        expandedPosition = if (isExpanded) -1 else position
        notifyDataSetChanged()
    }

    private fun onRadioClick(
        isExpanded: Boolean,
        position: Int,
        radioButton: RadioButton,
        v: View?
    ) {
        // Expansion toggles as on a card tap, while the selection always moves to the tapped row,
        // even when it was already selected.
        expandedPosition = if(isExpanded) -1 else position
        selectedPosition = position
        itemClickListener.onItemLongClick(radioButton, position)
        notifyDataSetChanged()
    }

    inner class PackageViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_item_name_sub)
        val priceView: TextView = itemView.findViewById(R.id.tv_price)
        val radioButton: RadioButton = itemView.findViewById(R.id.rb)
        val featuresList: RecyclerView  = itemView.findViewById(R.id.list)
        val collapseIcon: ImageView = itemView.findViewById(R.id.iv_collapse)
        val refundLayout: RelativeLayout = itemView.findViewById(R.id.rl_refund)
        val refundView: TextView = itemView.findViewById(R.id.tv_refund)
        val strikePriceView: TextView = itemView.findViewById(R.id.tv_strike_price)
        val dividerView: View = itemView.findViewById(R.id.view)

        init {
            // Set once per holder; binding never changes these paint flags, so the strike line
            // survives recycling.
            strikePriceView.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }

    }

    override fun getItemCount() = filteredPackages.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = filteredPackages[position]
        holder.nameView.text = item.packageName
        holder.subtitleView.text = HtmlCompat.fromHtml(item.packageSubtitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // A zero discount gives a plain price in black with the strike price hidden. Otherwise the
        // discount price shows in coral red above the struck-through original, e.g. price 20 and
        // discount 15 show 15 with 20 struck through, each followed by the currency string.
        if(item.discountPrice.toInt() == 0) {
            holder.priceView.setTextColor(ContextCompat.getColor(holder.priceView.context, R.color.black))
            // INVISIBLE still reserves the view's space in the layout, unlike GONE.
            holder.strikePriceView.visibility = View.INVISIBLE
            holder.priceView.text = "${DateUtils.formatAmount(item.price)} ${holder.priceView.context.getString(R.string.kwd)}"
            holder.strikePriceView.text = "${DateUtils.formatAmount(item.discountPrice)} ${holder.priceView.context.getString(R.string.kwd)}"
        } else {
            holder.priceView.text = "${DateUtils.formatAmount(item.discountPrice)} ${holder.priceView.context.getString(R.string.kwd)}"
            holder.strikePriceView.text = "${DateUtils.formatAmount(item.price)} ${holder.priceView.context.getString(R.string.kwd)}"
            holder.priceView.setTextColor(ContextCompat.getColor(holder.priceView.context, R.color.coralRed))
            holder.strikePriceView.visibility = View.VISIBLE
        }
        if(item.isGold) holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.context, R.color.gold))
        else holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.context, R.color.black))
        item.isReturnPolicyEnabled.apply {
            if(this) holder.refundLayout.visibility = View.VISIBLE
            else holder.refundLayout.visibility = View.GONE
        }
        // The refund row reports itself as the view, while radio taps report the radio button.
        holder.refundLayout.setOnClickListener { onItemClick(position, it) }
        holder.refundView.text = item.returnPolicy
        val isExpanded: Boolean = position == expandedPosition
        // A new feature adapter is attached on every bind, so after recycling the nested list
        // shows this item's features.
        holder.featuresList.adapter = PackageFeatureAdapter(item.packageFeatures)
        holder.collapseIcon.apply {
            if(isExpanded) setImageDrawable(ContextCompat.getDrawable(holder.collapseIcon.context, R.drawable.ic_caretup))
            else setImageDrawable(ContextCompat.getDrawable(holder.collapseIcon.context, R.drawable.caretdown))
        }
        holder.dividerView.visibility = if(isExpanded) View.VISIBLE else View.GONE
        holder.featuresList.visibility = if(isExpanded) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener { onCollapseClick(isExpanded, position, it) }
        // Set on every bind so a recycled holder does not keep a check from another row.
        holder.radioButton.isChecked = if(selectedPosition == position) true else false
        holder.radioButton.apply {
            tag = position
            setOnClickListener { onRadioClick(isExpanded, position, this, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.car_package_item, parent, false)
        return PackageViewHolder(view)
    }

}

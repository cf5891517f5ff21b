/*
 * Lists a package's features, each with a green check or a cross depending on isEnabled, and a
 * divider under every row but the last. Once the row is laid out, text longer than two lines is
 * cut to two lines ending in a "more" suffix. Tapping the text flips the feature's isExpanded flag
 * and rebinds that row, which then shows the full text followed by a "less" suffix. The flag is
 * stored on the PackageFeature objects, so it survives row recycling.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.PackageFeature
import com.prirevel.consumerapp.presentation.customViews.ShowMoreTextView

class PackageFeatureAdapter(mValues: List<PackageFeature>) :
    RecyclerView.Adapter<PackageFeatureAdapter.PackageFeatureViewHolder>() {
    private var featurelist = ArrayList<PackageFeature>()

    init {
        // Keeps the caller's own list object, which must be an ArrayList; taps write isExpanded
        // changes into its items.
        featurelist = mValues as ArrayList<PackageFeature>
    }

    inner class PackageFeatureViewHolder(mview: View) :
        RecyclerView.ViewHolder(mview) {
        val textview: ShowMoreTextView = mview.findViewById(R.id.tv_item_name)
        val icon: ImageView = mview.findViewById(R.id.iv_icon)
        val divider: View = mview.findViewById(R.id.view)
    }

    override fun onBindViewHolder(
        holder: PackageFeatureViewHolder,
        position: Int
    ) {

        val data: PackageFeature = featurelist[position]

        val text = data.featureName
        holder.textview.text = data.featureName

        if (position == featurelist.size -1)
            holder.divider.visibility = View.INVISIBLE
        else
            holder.divider.visibility = View.VISIBLE


        if (data.isEnabled)
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.checkcircle_green))
        else
            holder.icon.setImageDrawable(ContextCompat.getDrawable(holder.icon.context, R.drawable.xcircle))


        // Collapse long text to two lines with a "more" suffix once laid out
        holder.textview.post {
            // Runs inside post because lineCount and layout are only known after the view has been
            // measured with the full text set above.
            if (holder.textview.lineCount > 2 && !data.isExpanded) {
                val lastCharShown =
                    holder.textview.layout.getLineVisibleEnd(1)
                holder.textview.maxLines = 2
                val moreString = holder.textview.context.getString(R.string.more_blue)
                val suffix = " " + moreString
                // Leaves room for the suffix by cutting at the end of line two, minus the suffix
                // length and two more characters. For example, if line two ends at offset 80 and
                // the suffix is 10 characters, the first 68 characters are kept. coerceAtLeast(0)
                // prevents a negative end index.
                val actionDisplayText =
                    text.substring(0, (lastCharShown - suffix.length - 2).coerceAtLeast(0)) + suffix

                // Because the suffix goes through HTML parsing, the feature text is parsed as HTML
                // too.
                holder.textview.text = HtmlCompat.fromHtml(actionDisplayText, HtmlCompat.FROM_HTML_MODE_COMPACT)


            } else {
                // Raises the line cap again, since a recycled holder may still carry the two-line
                // limit from a collapsed row.
                holder.textview.maxLines = 100
                if(data.isExpanded) {

                    val lessString = holder.textview.context.getString(R.string.less_blue)
                    val rollupString = "$text $lessString"
                    holder.textview.text = HtmlCompat.fromHtml(rollupString, HtmlCompat.FROM_HTML_MODE_COMPACT)
                } else {
                    holder.textview.text = text
                }
            }
        }

        holder.textview.setOnClickListener {
            data.isExpanded = !data.isExpanded
            notifyItemChanged(position)
        }

        holder.itemView.tag = position
        holder.itemView.setOnClickListener { v-> onIconClick(v) }
    }

    private fun onIconClick(v: View) {

    }


    override fun getItemCount(): Int {
        return featurelist.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ):  PackageFeatureAdapter.PackageFeatureViewHolder {
        return  PackageFeatureViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.car_package_feature_item, parent, false)
        )
    }


}

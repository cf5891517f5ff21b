package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstFAQObject
import com.github.aakira.expandablelayout.ExpandableLayoutListener

/**
 * Adapter for displaying a list of Frequently Asked Questions (FAQs).
 * Uses an expandable layout for each item.
 */
class FaqAdapter : ListAdapter<LstFAQObject, FaqAdapter.ViewHolder>(
    FaqDiffCallbacks.callback
) {

    /**
     * Binds the data from the FAQ object to the ViewHolder views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Divider hidden on the last row. With 5 FAQs only position 4 hides it, and INVISIBLE
        // keeps row heights equal.
        holder.bind(getItem(position))

        // Manage divider visibility: hide it for the last item
        if (position == currentList.size - 1)
            holder.divider.visibility = View.INVISIBLE
        else
            holder.divider.visibility = View.VISIBLE
    }

    /**
     * Inflates the layout for a single FAQ item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_faqs_ad_details, parent, false)
        return ViewHolder(view)
    }

    /**
     * ViewHolder class that holds references to the views for a single FAQ item
     * and handles the expansion/collapse logic.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvQuestion: TextView = view.findViewById(R.id.tv_question)
        private val tvDescription: TextView = view.findViewById(R.id.tv_description_faqs)
        private val expandableLayout: ExpandableRelativeLayout = view.findViewById(R.id.expandableLayout)
        private val ivExpand: ImageView = view.findViewById(R.id.iv_open_expandable)
        private val rlHeader: RelativeLayout = view.findViewById(R.id.rl_container_header)
        /**
         * Public so onBindViewHolder can set its visibility per position.
         */
        val divider: View = view.findViewById(R.id.view)

        // Arrow icon switched by the expand listener
        val arrow: ImageView = view.findViewById(R.id.iv_open_expandable)


        /**
         * Listeners are set once per holder, not in bind, so a reused holder does not stack
         * handlers.
         */
        init {
            expandableLayout.collapse()

            // The arrow and the whole header row share one handler, so tapping either has the same
            // effect.
            ivExpand.setOnClickListener { expandableLayout.toggle() }
            rlHeader.setOnClickListener { expandableLayout.toggle() }

            // Set the listener for expansion/collapse to change the arrow drawable
            expandableLayout.setListener(object : ExpandableLayoutListener {
                override fun onAnimationEnd() {}
                override fun onAnimationStart() {}
                override fun onClosed() {
                    // Collapsed state: Set down arrow
                    arrow.setImageResource(R.drawable.ic_icons_nav_arrow_down)
                }
                override fun onOpened() {}
                override fun onPreClose() {}
                override fun onPreOpen() {
                    // Expanding: Set up arrow
                    arrow.setImageResource(R.drawable.ic_icons_nav_arrow_up)
                }
            })
        }

        /**
         * Populates the views with data from the domain model.
         */
        fun bind(item: LstFAQObject) {
            expandableLayout.collapse()
            arrow.setImageResource(R.drawable.ic_icons_nav_arrow_down)
            // Parse the HTML and show it as plain text
            tvQuestion.text = HtmlCompat.fromHtml(
                item.question,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString()

            // FROM_HTML_MODE_COMPACT puts a single newline between block elements. toString() then
            // drops all spans, so links and bold text show as plain text.
            tvDescription.text = HtmlCompat.fromHtml(
                item.answer,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).toString()
        }
    }
}

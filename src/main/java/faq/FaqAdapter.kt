package faq

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.aakira.expandablelayout.ExpandableLayoutListener
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FAQ

/**
 * Adapter for the FAQ screen (GetFaqResponseModel.lstFAQs). Each row shows the question and, when
 * expanded, the answer, both as plain text with the markup removed. The header row and the arrow
 * button both toggle the row.
 */
class FaqAdapter(private val faqItems: ArrayList<FAQ>, context: Context) :
    RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val questionText: TextView = view.findViewById(R.id.tv_question)
        val descriptionText: TextView = view.findViewById(R.id.tv_description_faqs)
        private val arrowIcon: ImageView = view.findViewById(R.id.iv_open_expandable)
        private val expandableLayout: ExpandableRelativeLayout = view.findViewById(R.id.expandableLayout)
        private val headerLayout: RelativeLayout = view.findViewById(R.id.rl_container_header)
        private val buttonLayout: RelativeLayout = view.findViewById(R.id.rl_button)

        init {
            expandableLayout.collapse()
            buttonLayout.setOnClickListener { expandableLayout.toggle() }
            headerLayout.setOnClickListener { expandableLayout.toggle() }
            expandableLayout.setListener(object : ExpandableLayoutListener {
                override fun onAnimationEnd() {}
                override fun onAnimationStart() {}
                override fun onClosed() {
                    arrowIcon.setImageResource(R.drawable.ic_arrow_collaps_faq_white_24)
                }
                override fun onOpened() {}
                override fun onPreClose() {}
                override fun onPreOpen() {
                    arrowIcon.setImageResource(R.drawable.ic_arrow_expand_faq_riverbed_24)
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        FaqViewHolder(inflater.inflate(R.layout.faqs_item_row, parent, false))

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val item = faqItems[position]
        // Parsed twice so that escaped markup ("&lt;b&gt;") is turned into plain text as well.
        holder.questionText.text = Html.fromHtml(Html.fromHtml(item.question).toString()).toString()
        holder.descriptionText.text = Html.fromHtml(Html.fromHtml(item.answer).toString()).toString()
    }

    override fun getItemCount(): Int = faqItems.size
}

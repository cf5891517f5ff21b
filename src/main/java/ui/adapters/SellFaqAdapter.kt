/*
 * Shows sell-side FAQ entries in a RecyclerView, where each row has a question header and an
 * answer panel that opens and closes. The holder looks up its views when created, lets both the
 * button and the header toggle the panel, and swaps the arrow image from the panel's listener
 * callbacks. On each bind the adapter writes the position into both clickable layouts' tags,
 * resets the row to closed and sets question and answer text with markup stripped. setFaqItems
 * replaces the list reference but does not notify, so the caller must do that.
 */
package ui.adapters

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.aakira.expandablelayout.ExpandableRelativeLayout
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstFAQObjectSell
import com.github.aakira.expandablelayout.ExpandableLayoutListener

/**
 * The list argument is kept by reference, so edits the caller makes to it appear on the next bind.
 */
class SellFaqAdapter(lstOfFaq: ArrayList<LstFAQObjectSell>, context: Context) : RecyclerView.Adapter<SellFaqAdapter.SellFaqViewHolder>() {
    private var faqItems:ArrayList<LstFAQObjectSell>
    /**
     * Overwritten with the parent each time onCreateViewHolder runs.
     */
    private var parentGroup: ViewGroup? = null
    private var context: Context
    /**
     * Created once from the constructor context and shared by every inflated row.
     */
    private val inflater: LayoutInflater

    class SellFaqViewHolder(view:View) : RecyclerView.ViewHolder(view){
        private val arrowIcon : ImageView
        private val expandableLayout : ExpandableRelativeLayout
        private val headerLayout : RelativeLayout
        private val buttonLayout : RelativeLayout
        private val questionText : TextView
        private val descriptionText :TextView
        init{
            questionText = view.findViewById(R.id.tv_question)
            descriptionText = view.findViewById(R.id.tv_description_faqs)
            expandableLayout = view.findViewById(R.id.expandableLayout)
            buttonLayout = view.findViewById(R.id.rl_button)
            headerLayout = view.findViewById(R.id.rl_container_header)
            // No listener is attached yet at this point, so this collapse leaves the arrow as the
            // layout defines it; the bind-time collapse() sets the arrow.
            expandableLayout.collapse()
            arrowIcon = view.findViewById(R.id.iv_open_expandable)
            // The button and the header both call toggle() on this holder's expandableLayout, so
            // clicking either one has the same effect.
            buttonLayout.setOnClickListener{
                onButtonClicked(this,it)
            }
            headerLayout.setOnClickListener{
                onHeaderClicked(this,it)
            }
            // The arrow image changes only in onClosed() and onPreOpen(). The other callbacks are left empty.
            expandableLayout.setListener(object: ExpandableLayoutListener{
                override fun onAnimationEnd() {

                }

                override fun onAnimationStart() {

                }

                override fun onClosed() {
                    arrowIcon.setImageResource(R.drawable.ic_arrow_collaps_faq_white_24)
                }

                override fun onOpened() {

                }

                override fun onPreClose() {

                }

                override fun onPreOpen() {
                    arrowIcon.setImageResource(R.drawable.ic_arrow_expand_faq_riverbed_24)
                }

            })
        }

        /**
         * The tag cast relies on onBindViewHolder having stored the Int position on this view;
         * toggle() flips the panel between open and closed.
         */
        private fun onButtonClicked(holder: SellFaqViewHolder, view: View) {
            val viewTag = view.tag as Int
            holder.expandableLayout.toggle()
        }
        private fun onHeaderClicked(holder: SellFaqViewHolder, view: View) {
            val viewTag = view.tag as Int
            holder.expandableLayout.toggle()
        }
        // A recycled holder may still be expanded from a previous question.
        fun collapse() {
            expandableLayout.collapse()
            // Setting the arrow directly keeps it correct even if the listener's onClosed() is not
            // invoked by this collapse.
            arrowIcon.setImageResource(R.drawable.ic_arrow_collaps_faq_white_24)
        }
        /**
         * The views are private, so the adapter binds through these getters.
         */
        fun getArrowIcon():ImageView{
            return arrowIcon
        }
        fun getHeaderLayout() : RelativeLayout{
            return headerLayout
        }
        fun getButtonLayout() : RelativeLayout{
            return buttonLayout
        }
        fun getQuestionText() : TextView{
            return questionText
        }
        fun getDescriptionText() : TextView{
            return descriptionText
        }
    }

    init{
        this.faqItems=lstOfFaq
        this.context=context
        this.inflater= LayoutInflater.from(context)
    }

    /**
     * Because each bind resets tags, collapsed state and text, a recycled row never keeps the open
     * panel or text of the question it showed before.
     */
    override fun onBindViewHolder(holder: SellFaqViewHolder, position: Int) {
        val item = faqItems[position]
        holder.getButtonLayout().tag=position
        holder.getHeaderLayout().tag=position
        holder.collapse()
        // Parsed twice so that escaped markup is turned into plain text as well
        val sellQuestionHtml : Spanned = Html.fromHtml(item.question)
        // For example, "&lt;i&gt;Q&lt;/i&gt;" becomes "<i>Q</i>" after the first pass and "Q"
        // after the second.
        val sellQuestionString = Html.fromHtml(sellQuestionHtml.toString()).toString()
        holder.getQuestionText().setText(sellQuestionString)

        // Same two-pass parse as the question, leaving the answer as unstyled plain text.
        val answerHtml : Spanned = Html.fromHtml(item.answer)
        val answerText = Html.fromHtml(answerHtml.toString()).toString()
        holder.getDescriptionText().setText(answerText)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellFaqViewHolder {
        val view: View = inflater.inflate(R.layout.faqs_item_row, parent, false)
        parentGroup = parent
        return SellFaqViewHolder(view)
    }

    /**
     * Swaps the reference only; the RecyclerView keeps its current rows until the caller notifies
     * the adapter.
     */
    fun setFaqItems(itemsList: ArrayList<LstFAQObjectSell>) {
        faqItems = itemsList
    }

    override fun getItemCount(): Int {
        return faqItems.size
    }
}

/*
 * Shows buy-side FAQ entries in a RecyclerView, each row a question header above an answer panel
 * that expands and collapses. onCreateViewHolder inflates faqs_item_row and builds a holder that
 * finds its views once, makes the button and header toggle the panel, and listens to the panel to
 * switch the arrow image. onBindViewHolder then tags both clickable layouts with the position,
 * forces the row closed and fills in question and answer as plain text. The list is held by
 * reference and setFaqItems only swaps it, so the caller has to notify the adapter afterwards.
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
import com.prirevel.consumerapp.domain.model.LstFAQObjectBuy
import com.github.aakira.expandablelayout.ExpandableLayoutListener

/**
 * The given list is stored as is, not copied, so later changes made to it by the caller show up on
 * the next bind.
 */
class BuyFaqAdapter(lstOfFaq: ArrayList<LstFAQObjectBuy>,context: Context) : RecyclerView.Adapter<BuyFaqAdapter.BuyFaqViewHolder>(){
    private var faqItems:ArrayList<LstFAQObjectBuy>
    /**
     * Holds the parent from the latest onCreateViewHolder call.
     */
    private var parentGroup: ViewGroup? = null
    private val context: Context
    /**
     * Built once in init from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater


    class BuyFaqViewHolder(view:View) : RecyclerView.ViewHolder(view){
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
            // This runs before the listener below is attached, so it cannot change the arrow; the
            // collapse() called from onBindViewHolder sets the arrow directly.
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
         * The cast expects the Int position that onBindViewHolder stored as this view's tag;
         * toggle() opens the panel if it is closed and closes it if it is open.
         */
        private fun onButtonClicked(holder: BuyFaqViewHolder, view: View) {
            val viewTag = view.tag as Int
            holder.expandableLayout.toggle()
        }
        private fun onHeaderClicked(holder: BuyFaqViewHolder, view: View) {
            val viewTag = view.tag as Int
            holder.expandableLayout.toggle()
        }
        // A recycled holder may still be expanded from a previous question.
        fun collapse() {
            expandableLayout.collapse()
            // The arrow is set here as well, so the closed image does not depend on the listener's
            // onClosed() being called.
            arrowIcon.setImageResource(R.drawable.ic_arrow_collaps_faq_white_24)
        }
        /**
         * These getters let the adapter reach the private views when binding.
         */
        fun getArrowIcon():ImageView{
            return arrowIcon
        }
        fun getButtonLayout() : RelativeLayout{
            return buttonLayout
        }
        fun getHeaderLayout() : RelativeLayout{
            return headerLayout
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
        this.inflater=LayoutInflater.from(context)
    }
    /**
     * Tags, collapse and text are all set on every bind, so a row scrolled away and back always
     * returns closed and showing its own question.
     */
    override fun onBindViewHolder(holder: BuyFaqViewHolder, position: Int) {
        val item = faqItems[position]
        holder.getButtonLayout().tag = position
        holder.getHeaderLayout().tag=position
        holder.collapse()
        // Parsed twice so that escaped markup is turned into plain text as well
        val buyQuestionHtml : Spanned = Html.fromHtml(item.question)
        // For example, "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" after the first pass and "Hi"
        // after the second.
        val buyQuestionString = Html.fromHtml(buyQuestionHtml.toString()).toString()
        holder.getQuestionText().setText(buyQuestionString)

        // The answer goes through the same two Html.fromHtml passes as the question, so it also
        // ends up as plain text with no styling.
        val answerHtml : Spanned = Html.fromHtml(item.answer)
        val answerText = Html.fromHtml(answerHtml.toString()).toString()
        holder.getDescriptionText().setText(answerText)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyFaqViewHolder {
        val view: View = inflater.inflate(R.layout.faqs_item_row, parent, false)
        parentGroup = parent
        return BuyFaqViewHolder(view)
    }

    /**
     * Only the reference changes; no notify call is made here, so rows on screen stay as they were
     * until the caller notifies the adapter.
     */
    fun setFaqItems(itemsList: ArrayList<LstFAQObjectBuy>) {
        faqItems = itemsList
    }

    override fun getItemCount(): Int {
        return faqItems.size
    }
}

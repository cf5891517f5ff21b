/*
 * Shows FAQ entries as collapsible rows, with the question in the header and the answer in an
 * expandable area. Each holder sets up its toggle listeners and arrow-icon listener once, in init.
 * Each bind fills both texts and forces the row closed with a down arrow, so recycled rows never
 * show another entry's open state.
 */
package app.sellcar.ui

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

class FaqAdapter : ListAdapter<LstFAQObject, FaqAdapter.FaqViewHolder>(FaqDiff.callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        with(LayoutInflater.from(parent.context)) {
            val view = inflate(R.layout.item_faqs_sell_your_car, parent, false)
            return FaqViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) = holder.bind(getItem(position))


 class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {

     private var tvQuestion: TextView = view.findViewById(R.id.tv_question)
     private var tvDesc: TextView = view.findViewById(R.id.tv_description_faqs)
     private var expandableLayout: ExpandableRelativeLayout = view.findViewById(R.id.expandableLayout)
     private var ivArrow: ImageView = view.findViewById(R.id.iv_open_expandable)
     private var rlContainerHeader: RelativeLayout = view.findViewById(R.id.rl_container_header)
     // This uses the same view id as ivArrow, so both fields refer to the same ImageView.
     var ivOpenExpandable: ImageView = view.findViewById(R.id.iv_open_expandable)

     // Listeners are attached once per holder, not on each bind. The same holder therefore serves
     // every item it is bound to.
     init {
         expandableLayout.collapse()
         ivArrow.setOnClickListener {
             expandableLayout.toggle()
         }

         rlContainerHeader.setOnClickListener {
             expandableLayout.toggle()
         }
         // listener for updating toggle buttons
         expandableLayout.setListener(object : ExpandableLayoutListener {
             override fun onAnimationEnd() {
             }

             override fun onAnimationStart() {
             }

             override fun onClosed() {
                 ivOpenExpandable.setImageResource(R.drawable.ic_icons_nav_arrow_down)
             }

             override fun onOpened() {
             }

             override fun onPreClose() {
             }

             override fun onPreOpen() {
                 ivOpenExpandable.setImageResource(R.drawable.ic_icons_nav_arrow_up)
             }
         })
     }

     fun bind(item: LstFAQObject) {
         // Calling toString on the parsed HTML keeps the plain text and drops any styling spans.
         tvQuestion.text = HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

         tvDesc.text = HtmlCompat.fromHtml(item.answer, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()

         // A recycled holder may still be expanded from a previous question.
         expandableLayout.collapse()
         // The down arrow is set directly here rather than left to the onClosed callback.
         ivOpenExpandable.setImageResource(R.drawable.ic_icons_nav_arrow_down)
     }

 }
}

/*
 * Shows each saved search as a row with a new-results badge, a summary of its first criteria, a
 * notification icon and a nested list of all its criteria. The holder fills a row in bind. Every
 * tap in the row goes to the one listener passed in, as onItemLongClick with the tapped view and
 * the row's current adapter position. This covers the badge, the titles, the edit icon, the
 * container and the nested list, so the receiver tells the actions apart by the view.
 */
package savesearch

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstMySaveSearche

class SaveSearchAdapter(private val clickListener: OnItemLongClickListener) :
        ListAdapter<LstMySaveSearche, SaveSearchAdapter.SaveSearchViewHolder>(
                SaveSearchDiff.callback) {

    class SaveSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val txCraiteriaItems = view.findViewById<TextView>(R.id.tv_craiteria_items)
        private val txBtnItemsAdd = view.findViewById<TextView>(R.id.btn_items_add)
        private val constraintContainer = view.findViewById<LinearLayout>(R.id.constraintContainer)
        private val lvKeywordContainer = view.findViewById<RecyclerView>(R.id.lv_keyword_container)
        private val txDelTitle = view.findViewById<TextView>(R.id.tv_delete_title)
        private val txNTitle = view.findViewById<TextView>(R.id.tv_notification_title)
        private val imgEdit = view.findViewById<ImageView>(R.id.img_edit_save)
        private val constraintDelete = view.findViewById<ConstraintLayout>(R.id.constraintDelete)
        private val notificationContainer =
                view.findViewById<ConstraintLayout>(R.id.notificationContainer)
        private val pgBar = view.findViewById<ProgressBar>(R.id.pg_bar_delete)
        private val pgBarNotify = view.findViewById<ProgressBar>(R.id.pg_bar_notify)
        /**
         * Remembers the listener added to the nested list so that the next bind can remove it
         * before adding a fresh one.
         */
        private var touchListener: TouchListener? = null

        /**
         * The nested list lays its criteria out vertically and is set up once here, while its
         * adapter is replaced on every bind.
         */
        init {
            val layoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            layoutManager.setAutoMeasureEnabled(true)
            lvKeywordContainer.layoutManager = layoutManager
            lvKeywordContainer.setHasFixedSize(true)
        }

        fun bind(model: LstMySaveSearche, itemClick: OnItemLongClickListener) {
            val listModel = model.lstDetailsValues
            // Each bind builds a new nested adapter over the model's own detail list; it is
            // attached further down, after the summary is set.
            val adapter = SubRowAdapter(listModel, context)
            // A zero count hides the badge; otherwise it reads the count, a space and the New
            // string, e.g. 3 gives "3 " followed by that string.
            if (model.totalRecords == 0) txBtnItemsAdd.visibility = View.GONE
            else {
                txBtnItemsAdd.visibility = View.VISIBLE
                txBtnItemsAdd.text = model.totalRecords.toString() + " " + context.getString(R.string.New)
            }
            // Summary text joins the names of the first four criteria
            var craiteria = ""
            // With criteria named A, B, C, D, E the summary becomes "A, B, C, D"; indices past 3
            // are skipped, and an empty list leaves it blank.
            for (i in listModel.indices) {
                if (i <= 3) {
                    if (i == 0) {
                        craiteria = listModel[i].name
                        continue
                    }
                    craiteria = craiteria + ", " + listModel[i].name
                }
            }
            // The trailing icon of the notification title marks whether email alerts are on; both
            // branches set all four drawable slots, so the other icon never lingers.
            if (model.receiveEmailsAlerts) {
                txNTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_notification_jellybean_16, 0)
            } else {
                txNTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_notify_silverchalice_13, 0)
            }
            txCraiteriaItems.text = craiteria
            lvKeywordContainer.adapter = adapter
            // Positions are read when the tap happens, not captured at bind time, so a row that
            // has moved since binding still reports where it is now.
            txNTitle.setOnClickListener { v -> itemClick.onItemLongClick(v, bindingAdapterPosition) }
            txDelTitle.setOnClickListener { v -> itemClick.onItemLongClick(v, bindingAdapterPosition) }
            constraintContainer.setOnClickListener { v -> itemClick.onItemLongClick(v, bindingAdapterPosition) }
            // Without removing the previous listener, each rebind would stack another one, and a
            // single tap would fire the callback once per bind.
            touchListener?.let { lvKeywordContainer.removeOnItemTouchListener(it) }
            val listener = TouchListener(itemClick, this)
            touchListener = listener
            lvKeywordContainer.addOnItemTouchListener(listener)
            imgEdit.setOnClickListener { v -> itemClick.onItemLongClick(v, bindingAdapterPosition) }
            txDelTitle.setOnClickListener { v ->
                itemClick.onItemLongClick(v, bindingAdapterPosition)
            }
            txBtnItemsAdd.setOnClickListener { v -> itemClick.onItemLongClick(v, bindingAdapterPosition) }
        }

        // Forwards a tap on the nested criteria list as a click on the whole row
        class TouchListener : RecyclerView.OnItemTouchListener {
            private val itemClick: OnItemLongClickListener
            private val holder: SaveSearchViewHolder

            constructor(itemClick: OnItemLongClickListener, holder: SaveSearchViewHolder) {
                this.itemClick = itemClick
                this.holder = holder
            }

            /**
             * Reacts only when the finger lifts, reporting the whole row's position with the
             * nested list as the view.
             */
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_UP) {
                    if (e.action != MotionEvent.ACTION_MOVE) {
                        itemClick.onItemLongClick(rv, holder.bindingAdapterPosition)
                    }
                }
                // Returning false leaves the gesture to the nested list, so its own scrolling and
                // touches still work.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SaveSearchViewHolder, position: Int) {
        holder.bind(getItem(position), clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaveSearchViewHolder {
        val view =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.edit_save_search_row, parent, false)
        return SaveSearchViewHolder(view)
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * row at the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}

/*
 * Lists dealers in a RecyclerView and narrows them by a case-insensitive search on company name.
 * The adapter holds a full list and a filtered list. Binding and item count read only the filtered
 * list, which the Filter replaces on the main thread before it redraws every row. Each row's
 * container carries the dealer id as its tag. The view holder's click handler reads that tag back
 * and hands the view and id to the OnItemLongClickListener.
 */
package app.dealers

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.DealerModel
import java.util.Locale

/**
 * The primary constructor uses the given ArrayList itself as both the full and the filtered list,
 * so the caller and the adapter share that instance until a filter result is published.
 */
class DealersAdapter (lstOfDealers:ArrayList<DealerModel>,private var context: Context,private var itemCallBk :OnItemLongClickListener) :RecyclerView.Adapter<DealersAdapter.DealerViewHolder>(),Filterable {
    /** For callers holding a filtered List; the adapter keeps its own copy. */
    constructor(lstOfDealers: List<DealerModel>, context: Context, itemCallBk: OnItemLongClickListener) :
        this(ArrayList(lstOfDealers), context, itemCallBk)

    private var inflater:LayoutInflater=LayoutInflater.from(context)
    private val allDealers:ArrayList<DealerModel> =lstOfDealers
    /**
     * This starts as the same object as allDealers. publishResults later replaces it with a new
     * list, or with allDealers again when the query is empty.
     */
    private var filteredDealers:ArrayList<DealerModel> =lstOfDealers
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealerViewHolder {
        var itemView = inflater.inflate(R.layout.dealers_lst_item_individual_page,parent,false)
        return DealerViewHolder(itemView,this.itemCallBk)
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DealerViewHolder, position: Int) {
        if (!filteredDealers.isNullOrEmpty()){
            val itemObj =filteredDealers.get(position)
            holder.nameText.setText(itemObj.companyName)
            // For 3 cars the text reads "(3 " + cars string + ")  |  " + area name. Counts of 0
            // and 1 use the singular string, and any other count, such as a negative one, sets no
            // text here.
            if (itemObj.numberOfCars >1) {
                holder.carsCountText.setText("(" + itemObj.numberOfCars + " " + context.resources.getString(R.string.cars) + ")" + "  " + "|" + "  " + itemObj.areaName)
            }
            else if (itemObj.numberOfCars == 1 || itemObj.numberOfCars == 0){
                holder.carsCountText.setText("(" + itemObj.numberOfCars + " " + context.resources.getString(R.string.car) + ")" + "  " + "|" + "  " + itemObj.areaName)
            }

            // Only classification 2 shows the certified label. Setting GONE otherwise is needed
            // because recycled holders may still show it from an earlier dealer.
            if (itemObj.dealerClassification ==2) {
                holder.certifiedText.visibility=View.VISIBLE
            }
            else {
                holder.certifiedText.visibility=View.GONE
            }
            // onItemClick reads this tag back as an Int, so it must be set before the row can be
            // clicked.
            holder.container.tag = itemObj.iD

            // Prefixing "" hands the logo to Glide as a String. The placeholder drawable shows
            // until the image loads.
            Glide.with(context)
                .load("" + itemObj.logo)
                .placeholder(ContextCompat.getDrawable(context!!, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(holder.logoImage)

        }
    }

    override fun getFilter(): Filter {
        return object :Filter(){
            /**
             * This runs off the main thread and only builds the result list.
             * publishResults assigns it to filteredDealers on the main thread.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                var value:String=charSequence.toString()
                var resultDealers:ArrayList<DealerModel>
                // An empty query returns allDealers itself rather than a copy. Otherwise both
                // sides are lowercased with Locale.ROOT, so the query "AL" matches "Royal Cars".
                if (value.length == 0) {
                    resultDealers = allDealers
                } else {
                    var getDataItems = ArrayList<DealerModel>()
                    for(item in allDealers) {
                        if (item.companyName.lowercase(Locale.ROOT).contains(value.lowercase(Locale.ROOT))) {
                            getDataItems.add(item);
                        }
                    }
                    resultDealers = getDataItems
                }
                var filterResults=FilterResults()
                filterResults.values=resultDealers
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                if(filterResults!=null){
                    // The cast holds because performFiltering always stores an
                    // ArrayList<DealerModel> in values.
                    filteredDealers = filterResults.values as ArrayList<DealerModel>
                }
                // This runs even when no result arrived, so every row is rebound from whichever
                // list is current.
                notifyDataSetChanged()
            }
        }
    }


    override fun getItemCount(): Int {
        return filteredDealers.size
    }
    /**
     * Each position reports its own view type, so a holder is reused only for the same position
     * index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    class  DealerViewHolder(view:View,itemCallBk :OnItemLongClickListener):RecyclerView.ViewHolder(view){
        var nameText:TextView=view.findViewById(R.id.nameShowRoom)
        var carsCountText:TextView=view.findViewById(R.id.numberOfCars)
        var certifiedText:TextView=view.findViewById(R.id.tv_certified)
        var logoImage:ImageView=view.findViewById(R.id.logoImg)
        var container:ConstraintLayout=view.findViewById(R.id.containerItems)
        private var itemCallback:OnItemLongClickListener
         init {
             itemCallback=itemCallBk
             container.setOnClickListener {
                 onItemClick(it)
             }
         }

        // The clicked container carries the dealer id as its tag.
        private fun onItemClick(it: View) {
            // The tag is set in onBindViewHolder; the id goes to the long-click callback even
            // though this is a plain click.
            var id= it.tag as Int
            itemCallback.onItemLongClick(it,id)
        }

    }

}

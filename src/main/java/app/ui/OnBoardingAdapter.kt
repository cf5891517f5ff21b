/*
 * Feeds onboarding pages to a RecyclerView, where each list position becomes one inflated item.
 * That item's image, title and description come from the matching OnBoardingModel. The list is
 * kept by reference, not copied, so changes made by the caller show only after the adapter is
 * notified.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.OnBoardingModel

class OnBoardingAdapter(context: Context, listScreen: ArrayList<OnBoardingModel>) : RecyclerView.Adapter<OnBoardingAdapter.OnBoardingViewHolder>() {
    private var context = context
    private var screens = listScreen

    class OnBoardingViewHolder(view: View): RecyclerView.ViewHolder(view){
        val image: ImageView = itemView.findViewById(R.id.intro_img)
        val title: TextView = itemView.findViewById(R.id.intro_title)
        val description: TextView = itemView.findViewById(R.id.intro_description)
    }

    override fun onBindViewHolder(holder: OnBoardingViewHolder, position: Int) {
        // Any exception while loading the image is caught and ignored, so the title and
        // description are still bound.
        try{
            holder.image.setImageDrawable(AppCompatResources.getDrawable(context,screens[position].mImgItem))
        }catch(e: Exception){

        }

        holder.title.setText(screens[position].titleItem)
        holder.description.setText(screens[position].descriptionItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.onboard_item_layout, parent, false)

        // The stored context is replaced with the parent's context on every new holder, and later
        // image lookups use it instead of the constructor's.
        context = parent.context

        return OnBoardingViewHolder(itemView)

    }

    /**
     * An empty list yields zero pages.
     */
    override fun getItemCount(): Int {
        return screens.size
    }

}

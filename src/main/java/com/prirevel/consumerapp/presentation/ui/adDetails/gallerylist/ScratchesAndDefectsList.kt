/*
 * Shows scratches and defects as sections, one per subcategory that has images, under an optional
 * category title. The root view is inflated and filled only the first time onCreateView runs, then
 * kept in a field. Later calls return the same view and only reattach the back-button listener.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.gallerylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstSubCat
import com.prirevel.consumerapp.domain.model.ScratchesAndDefectsDataModel
import extensions.ScreenTracker
import app.ui.adgallery.ScratchesSectionAdapter

class ScratchesAndDefectsList : Fragment() {

    private lateinit var mGalleryList: RecyclerView

    private lateinit var mImgVwBack: ImageView

    private lateinit var mTitleTextView: TextView

    /**
     * Cached root view; it is non-null after the first onCreateView, which stops re-inflation,
     * re-tracking and re-filling of the list.
     */
    private var rootview : View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(rootview == null) {
            rootview = inflater.inflate(R.layout.scratches_and_defects_fragment, container, false)
            // Must run before the lateinit view fields below are touched.
            bindViews(rootview!!)

            ScreenTracker.trackScreen("Scratches And Defects List Screen")

            arguments?.let { bundle ->
                if(bundle.containsKey("ListItem")){
                    val list = (bundle.getParcelableArrayList<LstSubCat>("ListItem"))
                    list?.let { list ->
                        val itemsWithImages: ArrayList<LstSubCat> = list.filter { item ->
                            item.lstImages?.isNotEmpty() == true }.toCollection(ArrayList())
                        val sections:ArrayList<ScratchesAndDefectsDataModel> = arrayListOf()
                        for(i in 0..itemsWithImages.size-1){
                            // Each section takes the subcategory name, which must be non-null or
                            // this throws, and its image list cast to ArrayList.
                            val dataItem = ScratchesAndDefectsDataModel(
                                titleHeader = itemsWithImages[i].subCategoryName!!,
                                itemsList = itemsWithImages[i].lstImages as ArrayList<String>
                            )
                            sections.add(dataItem)
                        }
                        mGalleryList.layoutManager = LinearLayoutManager(requireContext())
                        mGalleryList.adapter = ScratchesSectionAdapter(sections,requireContext())
                    }

                }
                if(bundle.containsKey("categoryName")){
                    val categoryName = bundle.getString("categoryName", "")
                    // An empty or missing name leaves the title from the layout untouched.
                    if(categoryName != "")
                    {
                        mTitleTextView.text = categoryName
                    }
                }
            }
        }
        mImgVwBack.setOnClickListener {
            navigateUp(it)
        }
        return rootview
    }

    private fun bindViews(mView: View) {
        mGalleryList = mView.findViewById(R.id.reclervw_scratches_and_defects_list)
        mImgVwBack = mView.findViewById(R.id.iv_back)
        mTitleTextView = mView.findViewById(R.id.tv_title)
    }

    private fun navigateUp(view: View) {
        Navigation.findNavController(view).navigateUp()
    }
}

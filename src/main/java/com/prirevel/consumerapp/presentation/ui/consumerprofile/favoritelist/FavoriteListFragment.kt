/*
 * Lists the user's favorite ads from FavoritesViewModel, loading them once in onCreate and
 * redrawing from favoritesLiveData each time the view is created. Each emission fills the adapter
 * or shows the empty-state container, and registers a back-press callback that passes the current
 * ad ids to the previous back-stack entry as "favoriteIds". A "fav" result left by the next screen
 * is applied to the view model when the view is created. Long clicks on a row open the ad with a
 * shared image, and long clicks on its favorite icon toggle the favorite.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.favoritelist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import app.common.AppHelper
import app.common.OnItemLongClickListener
import app.databinding.FragmentFavoriteListBinding
import app.favorites.FavoriteAdapter
import app.favorites.FavoritesViewModel
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FavoriteAd
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import extensions.BidiTextJoiner
import extensions.NavigationHelper
import extensions.UiHelpers
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

class FavoriteListFragment : ToastFragment(), OnItemLongClickListener {

    private var _binding: FragmentFavoriteListBinding? = null
    private val binding get() = _binding!!

    private var adapter: FavoriteAdapter? = null

    /**
     * Resolved on first use in onCreate; no thread-safety lock is taken, since only lifecycle
     * callbacks on the main thread touch it.
     */
    private val viewModel: FavoritesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FavoritesViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so a view recreated on return from another
        // screen does not reload; the new observer receives the value favoritesLiveData already
        // holds.
        viewModel.loadFavorites()
        AppHelper.logScreenView("Favourite List Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFavoriteListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAdapter()

        viewModel.favoritesLiveData.observe(viewLifecycleOwner) {
            showFavorites(it)

            // Hand the current favorite ids back to the previous screen on back press
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // Example: ads with adIDs 12 and 40 store the list [12, 40] for the previous
                // screen to read.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "favoriteIds",
                    it.lstAd.map { it.adID}
                )
                Log.e("TAG", "observeBackStackEntry: ${it.lstAd.map { it.adID}}" )
                findNavController().navigateUp()
            }


        }

        // The message text is ignored; any error only hides the spinner and shows a generic
        // dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            UiHelpers.showErrorDialog(this)
        }

        // Result format: "<adId>-<isFavorite>"
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.get<String>("fav").let {
                if (it != null)
                    // Example: "15-true" splits into ["15", "true"] and calls
                    // updateFavoriteState(15, true); toBoolean is true only for "true" in any
                    // letter case, and a non-numeric id makes toInt throw.
                    viewModel.updateFavoriteState(it.split("-")[0].toInt(), it.split("-")[1].toBoolean())
            }

    }

    private fun setupAdapter() {
        // Starts empty with the spinner visible; showFavorites hides the spinner and fills the
        // list on the first emission.
        adapter = FavoriteAdapter(ArrayList<FavoriteAd>(), this, requireContext())
        binding.favoriteList.adapter = adapter
        binding.progressBar.visibility = View.VISIBLE
        binding.favoriteList.setHasFixedSize(true)
        binding.favoriteList.itemAnimator = DefaultItemAnimator()

        binding.backImage.setOnClickListener {
            onBackPressedClick(it)
        }
    }

    private fun onBackPressedClick(view: View) {
        // Goes through the activity's back dispatcher so the callback registered in the observer
        // runs and hands back the ids.
        activity?.onBackPressed()
    }

    private fun showFavorites(favoriteAdsResponseModel: GetFavoritesListResponseModel) {
        binding.progressBar.visibility = View.GONE

        // An empty lstAd leaves the adapter untouched and shows scrollContainer in place of the
        // list.
        if (favoriteAdsResponseModel.lstAd.isNotEmpty()) {
            binding.favoriteList.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.GONE
            adapter?.updateAds(favoriteAdsResponseModel.lstAd)
        } else {
            binding.favoriteList.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE

        }
    }


    override fun onItemLongClick(view: View, position: Int) {
        // Both the row container and the favorite icon report long clicks here; the view id
        // decides which action runs.
        if (view.id == R.id.rl_container) {
            val items = viewModel.favoritesLiveData.value

            items?.let {
                // The adapter position is used directly as an index into the view model's current
                // lstAd.
                val adId = it.lstAd[position].adID
                // findViewByPosition returns null for a row that is not laid out, in which case no
                // image is found and nothing navigates.
                val viewHolder = binding.favoriteList.layoutManager?.findViewByPosition(position)
                val targetImage: View? = binding.favoriteList.layoutManager?.let { _ ->
                    viewHolder?.findViewById(R.id.img_car)
                }

                // Navigation gets the image as the shared element, the ad id, the main picture or
                // an empty string when it is null, and a title joined from brand and model.
                targetImage?.let { item ->
                    NavigationHelper.navigate(
                        findNavController(), item, adId,
                        items.lstAd[position].mainPicture ?: "",
                        BidiTextJoiner.join(items.lstAd[position].sBrand, items.lstAd[position].sModel)
                    )
                }
            }
        }else if (view.id == R.id.favImgContainer){            viewModel.favoritesLiveData.value?.let {
            // Only the ad id is sent; the view model's addOrRemoveFavourite receives the request.
            val model = AddOrRemoveFavouriteRequestModel(this.viewModel.favoritesLiveData.value!!.lstAd[position].adID)
            viewModel.addOrRemoveFavourite(model)

        } }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter goes with the view so the new view gets a fresh one from setupAdapter.
        adapter = null
        _binding = null
    }

}

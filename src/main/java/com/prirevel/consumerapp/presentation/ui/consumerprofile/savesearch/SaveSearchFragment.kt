/*
 * Shows a paged list of saved searches and lets the user switch e-mail alerts on or off, delete an
 * entry, or open an entry's detail screen. The fragment observes LiveData from the view model for
 * the list, errors, loading state and action results. Row clicks arrive in onItemLongClick, which
 * dispatches on the clicked view's id. The toggle and delete paths record selectedPosition, show a
 * row spinner, call the view model and then observe its result. binding and adapter exist only
 * between onCreateView and onDestroyView.
 */
package com.prirevel.consumerapp.presentation.ui.consumerprofile.savesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.ToastFragment
import app.common.AppHelper
import app.common.EndlessScrollListener
import app.common.OnItemLongClickListener
import app.databinding.SaveSearchBinding
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import extensions.NavigationHelper
import extensions.showSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import savesearch.SaveSearchAdapter
import savesearch.SaveSearchViewModel

class SaveSearchFragment : ToastFragment(), OnItemLongClickListener {
    private val viewModel: SaveSearchViewModel by viewModel()
    private var binding: SaveSearchBinding? = null
    private var adapter: SaveSearchAdapter? = null
    /**
     * The endless scroll listener starts from this page, and onLoadMore overwrites it with the
     * page number the listener supplies.
     */
    private var pageIndex = 1
    /**
     * Index of the row last toggled or deleted; the error and result observers read it when they
     * fire, so they act on the most recently touched row.
     */
    private var selectedPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.logScreenView("Saved Search List Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SaveSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SaveSearchAdapter(this)
        viewModel.searchResult.observe(viewLifecycleOwner) {
            // A copy is submitted so the adapter's diff receives a new list instance rather than
            // the one the view model holds.
            adapter!!.submitList(it.lstMySaveSearches.toMutableList())
            // The empty-state container is shown only when the list comes back empty, and nothing
            // here hides it again.
            if (adapter!!.currentList.size == 0) {
                binding!!.scrollContainer.visibility = View.VISIBLE
            }
        }
        // On an error, the selected row's action labels come back and both its spinners are
        // hidden. findViewByPosition returns null for a row that is not laid out, so each step is
        // then skipped.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            val deleteTitle: TextView? =
                layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.tv_delete_title)
            deleteTitle?.visibility = View.VISIBLE
            val notificationTitle: TextView? =
                layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.tv_notification_title)
            notificationTitle?.visibility = View.VISIBLE
            val progressNofication: ProgressBar? =
                layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.pg_bar_notify)
            progressNofication?.visibility = View.INVISIBLE
            val progressDelete: ProgressBar? =
                layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.pg_bar_delete)
            progressDelete?.visibility = View.INVISIBLE
            showSnackbar(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) binding!!.pgBar.visibility = View.VISIBLE
            else binding!!.pgBar.visibility = View.INVISIBLE
        }
        binding!!.apply {
            rvSaveSearch.adapter = adapter
            ivBack.setOnClickListener { Navigation.findNavController(it).navigateUp() }
            // The cast requires the layout to give the RecyclerView a LinearLayoutManager; any
            // other type throws ClassCastException.
            val linearLayoutManager = rvSaveSearch.layoutManager as LinearLayoutManager
            val endlessScrollListener =
                object : EndlessScrollListener(linearLayoutManager, pageIndex) {
                    override fun onLoadMore(position: Int) {
                        pageIndex = position
                        // Each page asks for 20 items.
                        viewModel.getSaveSearch(GetSaveSearchRequestModel(pageIndex, 20))
                    }
                }
            rvSaveSearch.addOnScrollListener(endlessScrollListener)
        }
    }

    private fun toggleNotify(toggleView: View, position: Int) {
        selectedPosition = position
        val modelList = adapter!!.currentList
        // The request carries the inverse of the row's current flag, so a row with
        // receiveEmailsAlerts true sends false.
        val request = ChangeSaveSearchNotifiyRequest(
            modelList[selectedPosition].savedSearchID,
            !modelList[selectedPosition].receiveEmailsAlerts
        )
        val progressBar: ProgressBar? =
            layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.pg_bar_notify)
        progressBar?.visibility = View.VISIBLE
        toggleView.visibility = View.INVISIBLE
        viewModel.changeSaveSearchNotify(request)
        // When the result arrives, the label returns, the spinner hides, and the returned bNotify
        // is written into the item in place. notifyItemChanged is needed because the list instance
        // itself is unchanged.
        viewModel.changeNotifyResult.observe(viewLifecycleOwner) {
            val notificationTitle: TextView? =
                layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.tv_notification_title)
            notificationTitle?.visibility = View.VISIBLE
            val progressNofication: ProgressBar? =
                layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.pg_bar_notify)
            progressNofication?.visibility = View.INVISIBLE
            adapter!!.currentList[selectedPosition].receiveEmailsAlerts = it.bNotify
            adapter!!.notifyItemChanged(selectedPosition)
        }
    }

    private fun deleteItem(toggleView: View, position: Int) {
        selectedPosition = position
        val modelList = adapter!!.currentList
        val model = DeleteSaveSearchRequestModel(
            modelList[selectedPosition].savedSearchID
        )
        // The view model is called before the label is hidden and the spinner shown.
        viewModel.deleteSaveSearch(model)
        toggleView.visibility = View.INVISIBLE
        val progressBar: ProgressBar? =
            layoutManager?.findViewByPosition(selectedPosition)?.findViewById(R.id.pg_bar_delete)
        progressBar?.visibility = View.VISIBLE
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            // The deleted entry is removed by position from the view model's cached list, and a
            // fresh copy is submitted. For example, deleting index 2 of 5 leaves 4 rows.
            viewModel.searchResult.value?.lstMySaveSearches?.removeAt(selectedPosition)
            adapter!!.submitList(viewModel.searchResult.value?.lstMySaveSearches?.toMutableList())
            if (viewModel.searchResult.value?.lstMySaveSearches?.size == 0) {
                binding!!.scrollContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        // The clicked child view's id selects the action. Ids not listed are ignored.
        when (view.id) {
            R.id.tv_notification_title -> {
                toggleNotify(view, position)
            }
            R.id.tv_delete_title -> {
                deleteItem(view, position)
            }
            R.id.btn_items_add,
            R.id.lv_keyword_container,
            R.id.constraintContainer -> {
                openDetail(position)
            }
            else -> {

            }
        }
    }

    private fun openDetail(index: Int) {
        val args = Bundle()
        // The destination reads the saved-search id under "saveSearchResultKey".
        args.putInt("saveSearchResultKey", adapter!!.currentList[index].savedSearchID)
        NavigationHelper.navigate(findNavController(), R.id.navigation, args)
    }


    /**
     * This reads binding on every access, so it works only while the view exists.
     */
    private val layoutManager get() = binding!!.rvSaveSearch.layoutManager

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these drops the fragment's references to the destroyed view hierarchy.
        adapter = null
        binding = null
    }
}

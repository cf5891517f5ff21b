/*
 * Shows the buyer's activity list one page at a time and routes taps on its rows to detail
 * screens, service rating or a notify-me request. DashboardViewModel loads page 1 when it is
 * created, and it loads later pages when PagingScrollListener reports a scroll near the end. Each
 * response arrives through dashBoardLiveData as the whole list gathered so far, and that list is
 * copied into the adapter. The binding and adapter exist only between onViewCreated and
 * onDestroyView, while currentPage and the view model outlive the view. notifyPending decides
 * whether errorMessage goes to the notify-me handler or to the general error handler.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import base.ToastFragment
import app.common.AppHelper
import app.common.EndlessScrollListener
import app.common.OnItemLongClickListener
import app.databinding.BuyingCarListBinding
import adapter.BuyerActivityAdapter
import extensions.navigateUseCustom
import extensions.showErrorDialog
import extensions.showSnackbar
import com.prirevel.consumerapp.MainActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.BuyerActivity
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardFragment : ToastFragment(), OnItemLongClickListener {
    private var binding: BuyingCarListBinding? = null
    private val viewModel: DashboardViewModel by viewModel()
    private var adapter: BuyerActivityAdapter? = null
    private var currentPage = 1
    /**
     * True only while a notify-me request started by requestNotify waits for its result; while it
     * is set, the general errorMessage observer stays silent and the notify-me observers take the
     * result.
     */
    private var notifyPending = false
    /**
     * Both getters throw if used outside the span from onViewCreated to onDestroyView, because
     * adapter and binding are null then.
     */
    private val requireAdapter: BuyerActivityAdapter get() = adapter!!
    private val requireBinding get() = binding!!
    private fun updateEmptyState(item: DashBoardResponseModel) {
        // The response's totalCount decides this, not the list size: 0 shows the empty-state
        // container, and any other value hides it while keeping its layout space.
        if (item.totalCount == 0) {
            requireBinding.emptyItemsContainer.visibility = View.VISIBLE
        } else {
            requireBinding.emptyItemsContainer.visibility = View.INVISIBLE
        }
    }

    private fun navigateToCarCondition() {
        val bundle = Bundle()
        bundle.putInt("carCondition", 1)
        findNavController()
            .navigateUseCustom(R.id.navigation, bundle)
    }


    /**
     * Nested rather than inner, so it reaches the fragment through adapterListener. onLoadMore
     * stores the page number EndlessScrollListener passes and requests that page, whose rows the
     * view model appends to those it already holds.
     */
    class PagingScrollListener(
        manager: LinearLayoutManager,
        val adapterListener: DashboardFragment, firstVisibleItemPosition: Int
    ) : EndlessScrollListener(manager, firstVisibleItemPosition) {
        override fun onLoadMore(page: Int) {
            adapterListener.currentPage = page
            adapterListener.viewModel.loadDashBoard(DashBoardRequest(pageID = adapterListener.currentPage))
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        (findNavController().currentBackStackEntry?.savedStateHandle)?.set("key", "")
        val adapterItems = requireAdapter.currentItems
        when (view.id) {
            R.id.mcv_root -> {
                val bundle = Bundle()
                bundle.putInt("adId", adapterItems[position].adId)
                // Activity types 5, 6 and 7 open the history screen, and every other type opens
                // the all-activity screen; both get the row's adId.
                when (adapterItems[position].buyerActivityDetails.activityType) {
                    5, 6, 7 -> {
                        view.findNavController()
                            .navigateUseCustom(R.id.buyingCarsHistoryFragment, bundle)

                    }
                    else -> {
                        view.findNavController()
                            .navigateUseCustom(R.id.dashBoardAllActivityFragment, bundle)
                    }
                }
            }

            R.id.btn_action -> {

                // A row with no service list does nothing on this button.
                val request = adapterItems[position].oReviewDetails.lstService ?: return
                (activity as MainActivity?)?.showServiceRating(request, adapterItems[position].adId) {
                    // The callback may run after the view is gone, so it reads the adapter through
                    // the nullable field and skips the update when that is null; otherwise it
                    // clears the row's isRate flag and redraws only that row.
                    adapter?.let { listAdapter ->
                        val ad = listAdapter.currentItems[position]
                        ad.oReviewDetails.isRate = false
                        listAdapter.notifyItemChanged(position)
                    }
                }


            }
            R.id.btn_action_notify -> {
                requestNotify(adapterItems[position].adId, position)
            }
        }

    }

    /**
     * Sends the notify-me request and waits for its success or error, hiding the progress bar
     * either way. Each handler clears notifyPending first, so only the first result after the
     * request is handled.
     */
    private fun requestNotify(adId: Int, position: Int) {
        requireBinding.progressBar.visibility = View.VISIBLE
        viewModel.requestNotifyMe(adId)
        // Both observers are bound to viewLifecycleOwner, so they stop when this view is
        // destroyed. observe() replays errorMessage's last value at once; keep that stale value out.
        notifyPending = false
        // Dropping earlier carViewingLiveData observers keeps a single success handler, so
        // repeated taps do not stack updates for older positions.
        viewModel.carViewingLiveData.removeObservers(viewLifecycleOwner)
        viewModel.carViewingLiveData.observe(viewLifecycleOwner) {
            if (!notifyPending) return@observe
            notifyPending = false
            try {
                // On success the row at the position captured at tap time loses its notify option
                // and is redrawn.
                adapter?.let { listAdapter ->
                    listAdapter.currentItems[position].isNotifyEnable = false
                    listAdapter.notifyItemChanged(position)
                }
                requireBinding.progressBar.visibility = View.GONE
            }catch (e:Exception){

            }

        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (!notifyPending) return@observe
            notifyPending = false
            requireBinding.progressBar.visibility = View.GONE
            showSnackbar(it)
        }
        // Raised only after both observe calls, so any value replayed during registration meets
        // the guards above and is ignored.
        notifyPending = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuyingCarListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Clearing notifyPending lets a re-created view's general error observer handle errors
        // again. Nulling adapter and binding releases the old view, and onViewCreated builds new
        // ones.
        super<ToastFragment>.onDestroyView()
        notifyPending = false
        this.adapter = null
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.adapter = BuyerActivityAdapter(this)
        // The view model's list grows with each page, so each emission hands the adapter a fresh
        // copy. A null value, set by resetAndLoad, is skipped. The view model outlives the view,
        // so a re-created view receives the list loaded so far straight away.
        viewModel.dashBoardLiveData.observe(viewLifecycleOwner) { item ->
            item?.let {
                val cloneList = ArrayList<BuyerActivity>()
                cloneList.addAll(it.buyerActivity)
                requireAdapter.submitList(cloneList)
                updateEmptyState(it)
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (notifyPending) return@observe
            // An error while on page 1 means nothing could be listed, so a dialog appears; errors
            // on later pages only show a snackbar above the rows already shown.
            if (currentPage == 1) {
                showErrorDialog()
            } else {
                showSnackbar(errorMessage)
            }
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                requireBinding.progressBar.visibility = View.VISIBLE
            } else {
                requireBinding.progressBar.visibility = View.INVISIBLE

            }
        }
        requireBinding.buyingCarList.layoutManager = LinearLayoutManager(requireContext())
        requireBinding.buyingCarList.itemAnimator = DefaultItemAnimator()
        requireBinding.buyingCarList.adapter = requireAdapter
        // currentPage, which starts at 1, is passed as the listener's firstVisibleItemPosition
        // argument.
        requireBinding.buyingCarList.addOnScrollListener(
            PagingScrollListener(
                requireBinding.buyingCarList.layoutManager as LinearLayoutManager,
                this,
                currentPage
            )
        )
        requireBinding.browseCarButton.setOnClickListener {
            navigateToCarCondition()
        }

        // A raised flag asks for a fresh load from the first page
        if (AppHelper.dashboardNeedsReload) {
            AppHelper.dashboardNeedsReload = false
            resetAndLoad()
        }
    }

    /**
     * The order matters: the accumulated list must be emptied before the page-1 request, or the
     * new rows would be appended after the stale ones. Nulling dashBoardLiveData stops a
     * re-created view from receiving the old list, and submitList(null) clears the rows on screen
     * at once.
     */
    private fun resetAndLoad() {
        currentPage = 1
        viewModel.dashBoardLiveData.value = null
        viewModel.buyerActivities.clear()
        adapter?.submitList(null)
        viewModel.loadDashBoard(DashBoardRequest(pageID = currentPage))
    }
}

/*
 * Shows the signed-in user's notifications as a paged list and opens a different screen when a
 * notification is long-clicked, chosen by its type. onViewCreated builds the adapter, registers
 * the LiveData observers, attaches the RecyclerView and adds the scroll-based pager. Pages arrive
 * through notificationsLiveData into the adapter, and the scroll listener asks the view model for
 * further pages. The bottom sheet's mark-all action ends in unreadLiveData, whose handler resets
 * the page counter and reloads. The fields page, hasRead and the adapter's current items are
 * shared between the observers, the pager and the click handler.
 */
package com.prirevel.consumerapp.presentation.ui.notifications

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import app.notificationlist.NotificationAdapter
import app.notificationlist.NotificationViewModel
import app.notification.NotificationViewModel as UnreadCountViewModel
import app.databinding.NotificationsBinding
import app.common.AppHelper
import app.common.EndlessScrollListener
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import base.ToastFragment
import extensions.logAnalyticsEvent
import extensions.navigateTo
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The adapter exposes its list through getCurrentItems(); this reads it as a property. */
private val NotificationAdapter.currentItems get() = getCurrentItems()

/**
 * Acts as the adapter's long-click listener, since the adapter is constructed with this fragment.
 */
class NotificationFragment : ToastFragment(), OnItemLongClickListener {
    // Copied from each notifications response; it decides whether the bottom sheet offers the
    // mark-all-read row.
    private var hasRead: Boolean = false
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // because the backing field is null.
    private val binding get() = _binding!!
    private var _binding: NotificationsBinding? = null
    // Same lifetime rule as binding: set in onViewCreated, cleared in onDestroyView.
    private val adapter get() = _adapter!!
    private var _adapter: NotificationAdapter? = null
    // Resolved through Koin on first access; NONE skips locking because only the main thread
    // reaches it.
    private val viewModel: NotificationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<NotificationViewModel>()
    }
    // The last requested page; the scroll listener advances it and a status-1 unread response puts
    // it back to 1.
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not each time the view is recreated.
        AppHelper.logScreenView("Notifications Screen")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = NotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are rebuilt in the next onViewCreated, so dropping them here keeps no views alive
        // past the view's lifetime.
        _adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For a logged-out user the empty view is shown, but setup below still runs, so observers
        // and listeners are registered anyway.
        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {
            binding.contentView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
        }

        // Must exist before the observer callbacks, the RecyclerView and the pager use the
        // non-null accessor.
        _adapter = NotificationAdapter(this)

        observeNotifications()
        observeMessages()

        // INVISIBLE rather than GONE keeps the loading view's space in the layout between loads.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) binding.loadingView.visibility = View.VISIBLE
            else binding.loadingView.visibility = View.INVISIBLE
        }

        // Must be assigned before setupPagination, which casts this layout manager.
        binding.rvNotifications.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotifications.itemAnimator = DefaultItemAnimator()
        binding.rvNotifications.adapter = adapter
        
        setupPagination()

        binding.backButton.setOnClickListener { view ->
            Navigation.findNavController(view)
                .navigateUp()
        }
        
        // Passes hasRead as it stands at the moment of the tap, so the sheet reflects the latest
        // response.
        binding.moreButton.setOnClickListener { _ ->
            showChangeAllUnreadSheet(hasRead)
        }

        // Every response is handled. A status of 1 resets paging to page 1 and empties
        // both the cached list and the adapter before reloading, so the fresh page is not merged
        // into stale items.
        viewModel.unreadLiveData.observe(viewLifecycleOwner) { response ->
            if (response.aPIStatus == 1) {
                page = 1
                viewModel.notifications.clear()
                adapter.submitList(null)
                viewModel.loadNotifications(NotificationRequestModel(page))
                // MainActivity's badge shows the unread count, now 0.
                requireActivity().getViewModel<UnreadCountViewModel>().loadNotificationCount(BaseRequest())
            }
        }
    }
    
    private fun setupPagination() {
        // The cast relies on the layout manager being set first, so setupPagination must run after
        // onViewCreated sets it. The listener starts counting from the current page value.
        binding.rvNotifications.addOnScrollListener(object : EndlessScrollListener(binding.rvNotifications.layoutManager as LinearLayoutManager, page) {
            // The listener supplies the next page number. For example, after page 1 scrolls to its
            // end, currentPage is 2, page becomes 2 and page 2 is requested.
            override fun onLoadMore(currentPage: Int) {
                page = currentPage
                viewModel.loadNotifications(NotificationRequestModel(page))
            }
        })
    }

    private fun observeMessages() = viewModel.errorMessage.observe(viewLifecycleOwner) {
        // Messages are observed without being shown
    }

    private fun observeNotifications() {
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) { data ->

            if (!data.lstNotifications.isNullOrEmpty()) {
                adapter.submitList(data.lstNotifications.toMutableList())
            }

            hasRead = data.hasRead

            // Example: if the first response has no items and the adapter is still empty, the
            // content is hidden and the empty view shown. Once items exist, this branch is
            // skipped.
            if (adapter.currentItems.size == 0) {
                binding.contentView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }

        }

    }

    private fun showChangeAllUnreadSheet(hasRead: Boolean) {
        // A new sheet is inflated on every tap; nothing is kept between openings.
        val sheetDialog = BottomSheetDialog(requireContext())
        sheetDialog.setContentView(R.layout.notification_change_all_unread)

        // The dialog's findViewById returns nullable views, hence the safe calls below.
        val markAllAsReadBtn = sheetDialog.findViewById<TextView>(R.id.mark_all_read)
        val contactUsBtn = sheetDialog.findViewById<TextView>(R.id.contact_us_item)
        val separator = sheetDialog.findViewById<View>(R.id.vw_separator_item)
        val cancelBtn = sheetDialog.findViewById<TextView>(R.id.cancel_item)

        sheetDialog.show()
        
        // With hasRead false, only the contact and cancel rows remain.
        if (!hasRead) {
            markAllAsReadBtn?.visibility = View.GONE
            separator?.visibility = View.GONE
        }

        markAllAsReadBtn?.setOnClickListener {
            // Its outcome comes back through unreadLiveData, whose handler clears and reloads the
            // list.
            viewModel.markAllUnread()
            sheetDialog.dismiss()
        }

        cancelBtn?.setOnClickListener {
            sheetDialog.dismiss()
        }

        contactUsBtn?.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("trigger", "notification")
            context?.let {
                it.logAnalyticsEvent("contact_us", bundle)
            }
            findNavController().navigateTo(R.id.contactUsFragment)
            sheetDialog.dismiss()
        }
    }

    override fun onItemLongClick(view: View, position: Int) {
        // objectID serves as the car, saved-search or ad id in most branches below.
        val adId = adapter.currentItems[position].objectID

        // Only unread items are updated, so repeated long clicks send the status change once. The
        // item is flipped locally and redrawn before the request is sent with its iD.
        if (!adapter.currentItems[position].bRead) {
            adapter.currentItems[position].bRead = true
            adapter.notifyItemChanged(position)

            viewModel.changeNotificationStatus(ChangeNotificationRequestModel(adapter.currentItems[position].iD))
        }

        val notificationType = adapter.currentItems[position].type
        // A type not listed here navigates nowhere, though the read-marking above has already
        // happened.
        when (notificationType) {
            // Types that open the details of the user's own car
            4, 14, 15, 23, 35, 36, 37, 38, 39, 40, 42, 43, 45, 52, 53, 55 -> {
                val bundle = Bundle()
                // Only type 52 adds the extra token argument; the other types in this group send
                // the car id alone.
                if (notificationType == 52) {
                    bundle.putString("token", "52")
                }
                bundle.putInt("mycarid", adId)

                findNavController().navigateTo(R.id.action_notificationFragment_to_getMyCarDetailseFragment, bundle)
            }

            // Saved search results
            8 -> {
                val bundle = Bundle()
                bundle.putInt("saveSearchResultKey", adId)
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger", "app_notification")
                context?.let {
                    it.logAnalyticsEvent("used_cars", analyticsBundle)
                }
                findNavController().navigateTo(R.id.navigation, bundle)

            }

            // Restart selling a car with the notified brand and model
            56, 61 -> {
                // Stored in AppHelper's shared state and then reused as the analytics trigger.
                AppHelper.sellCarTrigger = "notifications"
                val bundle = Bundle()
                bundle.putString("trigger", AppHelper.sellCarTrigger)
                context?.let {
                    it.logAnalyticsEvent("sell_car_start", bundle, true)
                }
                // Starts the sell flow with fromAbandoned set and the notified item's brand and
                // model IDs.
                val intent = Intent(context, SellACarActivity::class.java)
                intent.putExtra("fromAbandoned", true)
                intent.putExtra("BrandID", adapter.currentItems[position].brandID)
                intent.putExtra("ModelID", adapter.currentItems[position].modelID)
                startActivityForResult(intent, 178)
            }

            // Buying history, opened on the tab matching the type
            27, 28, 29, 30, 31, 32, 33, 34 -> {
                val bundle = Bundle()
                // Uses the item's adID, not objectID, and AppHelper.getTypeCategory maps the type
                // to the tab index.
                bundle.putInt("adId", adapter.currentItems[position].adID)
                bundle.putInt("index", AppHelper.getTypeCategory(notificationType))
                findNavController().navigateTo(R.id.buyingCarsHistoryFragment, bundle)
            }

            // Ad details
            57 -> {
                val bundle = Bundle()
                bundle.putInt("id", adId)
                findNavController().navigateTo(R.id.adDetailsFragment, bundle)
            }

            // Chat of type 1
            58 -> {
                val args = Bundle()
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger", "notification")
                context?.let {
                    it.logAnalyticsEvent("chat", analyticsBundle)
                }
                args.putInt("adid", adId)
                // Types 58 and 59 differ only in the chat type passed, 1 or 2.
                args.putInt("type", 1)
                findNavController().navigateTo(R.id.chatFragment, args)

            }

            // Chat of type 2
            59 -> {
                val bundle = Bundle()
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger", "notification")
                context?.let {
                    it.logAnalyticsEvent("chat", analyticsBundle)
                }
                bundle.putInt("adid", adId)
                bundle.putInt("type", 2)
                findNavController().navigateTo(R.id.chatFragment, bundle)
            }
        }
    }

    // Empty companion object.
    companion object
}

/*
 * Shows the user's chat channels in a list and keeps it current from two sources: the view model's
 * chats LiveData and live socket messages handed to viewModel.updateChannel. onViewCreated passes
 * any message returned through the back stack to the view model, then setupList wires the adapter
 * and observers, then connectSocket opens the socket. Each chats emission rebinds the chip and
 * search listeners to that response, then filterChannels narrows it by the checked chip and search
 * text and submits the result. The binding exists only between onCreateView and onDestroyView,
 * where the socket is also disconnected.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ToastFragment
import app.chat.ChatChannelAdapter
import app.chat.ChatsViewModel
import app.common.AppHelper
import app.common.EndlessScrollListener
import app.common.OnItemLongClickListener
import app.databinding.ChatListBinding
import app.di.NetworkModule
import org.koin.core.qualifier.Qualifier
import com.google.gson.Gson
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.LstChatChannel
import com.prirevel.consumerapp.domain.model.LstMessage
import com.prirevel.consumerapp.domain.model.RemoteListingMessage
import extensions.NavigationHelper
import extensions.UiHelpers
import extensions.ViewUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import socket.SocketListener
import socket.SocketManager

/**
 * Uses showToast from ToastFragment to report view model errors.
 */
class ChatListFragment : ToastFragment() {

    private var binding: ChatListBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so socket callbacks
     * that may arrive late catch exceptions around it.
     */
    private fun requireBinding(): ChatListBinding {
        return binding!!
    }

    /**
     * One manager per fragment instance, connected in connectSocket and disconnected in
     * onDestroyView.
     */
    private var socketManager = SocketManager()

    private var adapter: ChatChannelAdapter? = null



    /**
     * Clears the text without submitting it; returning false lets the SearchView go on with its
     * default close handling.
     */
    private fun onSearchClosed(): Boolean {

        requireBinding().svChat.setQuery("", false)

        return false
    }

    /**
     * The heartbeat runs in the view lifecycle scope, so cancelling that scope stops the
     * cancellable delay and ends the loop. The first heartbeat goes out at launch, then one every
     * 60000 ms, that is one minute.
     */
    private fun connectSocket() {

        // Keep the socket alive with a periodic heartbeat
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            while (true) {

                Log.e("WebSocketManager", "WebSocketManager  list")

                socketManager.sendMessage("--heartbeat--")
                delay(60000L)
            }
        }

        // The user token from AppHelper is appended as the token query parameter.
        val url =
            "${NetworkModule.chatListSocketUrl}?access_token=YOUR_ACCESS_TOKEN&token=${AppHelper.userToken}"

        // Callbacks may run off the main thread, so view changes go through runOnUiThread and are
        // skipped when the fragment has no activity.
        socketManager.connect(url, object : SocketListener {
            override fun onConnected() {
                // Run on UI thread to update UI
                activity?.runOnUiThread {
                    // Update UI to show "Connected"
                    try {
                        requireBinding().noConnectionCard.visibility = View.GONE

                    } catch (e: Exception) {
                    }
                }
            }

            override fun onMessage(message: String) {
                Log.e("dsds,", "Received : $message")
                try {
                    // A payload that fails to parse is logged with the raw text and dropped,
                    // leaving the list unchanged.
                    val data: RemoteListingMessage =
                        Gson().fromJson(message, RemoteListingMessage::class.java)
                    viewModel.updateChannel(data)
                } catch (e: Exception) {
                    Log.e("dsds,", "Received : $message")
                }
            }

            override fun onClose() {
            }

            override fun onConnectFailed() {
                activity?.runOnUiThread {
                    // Update UI to show "Connection Failed"

                    try {
                        requireBinding().noConnectionCard.visibility = View.VISIBLE
                    } catch (e: Exception) {
                    }
                }
            }
        })

        socketManager.start()
    }

    /**
     * Starting page for the scroll listener; PageScrollListener overwrites it with each page
     * number it reports.
     */
    private var page = 1

    private fun setupList() {
        val layoutManager = LinearLayoutManager(requireContext())

        requireBinding().chatList.layoutManager = layoutManager
        requireBinding().chatList.addOnScrollListener(
            PageScrollListener(
                layoutManager,
                this,
                page
            )
        )
        adapter = ChatChannelAdapter(object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                val bundle = Bundle()
                // currentList.get throws if the position is outside the submitted list.
                val chatChannel = adapter?.currentList?.get(position)
                // Unread state is cleared on the local item before navigating, so the row shows as
                // read on return.
                chatChannel?.messageCount = 0
                chatChannel?.isUnRead = false
                chatChannel?.let { channel ->
                    channel.adObject?.let { adObject ->
                        bundle.putInt("adid", adObject.adID)
                        // Arguments are set only when both the channel and its adObject exist;
                        // otherwise chatFragment opens with an empty bundle. A null channelType
                        // throws here.
                        bundle.putInt("type", channel.channelType!!)
                    }
                }
                // Log chat click analytics event
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger","chat_list")
                context?.let { ctx ->
                    UiHelpers.logAnalyticsEvent(ctx,"chat",analyticsBundle)
                }
                NavigationHelper.navigate(findNavController(), R.id.chatFragment, bundle)
            }
        })

        requireBinding().chatList.setHasFixedSize(true)
        requireBinding().chatList.adapter = adapter

        // Null emissions are ignored. Listeners are rebound first so chip and search changes
        // filter this response.
        viewModel.chats.observe(viewLifecycleOwner) { response -> if (response == null) return@observe
            onChannelsLoaded(response)
            val filteredList = response.lstChatChannels
            if (filteredList.isNullOrEmpty()) {
                // The empty-state wording depends on the chip: chip_all gets the no-chats-yet
                // texts, any other chip the no-matching-search texts. Emptiness here is judged on
                // the unfiltered list.
                if (requireBinding().chipGroup.checkedChipId == R.id.chip_all) {
                    requireBinding().firstText.text = getString(R.string.you_haven_t_had_any_chat_yet)
                    requireBinding().secondText.text =
                        getString(R.string.once_you_chat_on_any_car_we_will_show_it_here)
                } else {
                    requireBinding().firstText.text =
                        getString(R.string.you_dont_have_any_chats_related_to_this_search)
                    requireBinding().secondText.text =
                        getString(R.string.your_related_search_in_chats_will_appear_here)
                }
                requireBinding().emptyContainer.visibility = View.VISIBLE
            } else {
                requireBinding().emptyContainer.visibility = View.GONE
            }
            // Clearing first makes the adapter diff the filtered list against an empty one, so
            // every row arrives as an insert, which ScrollToEndObserver sees.
            adapter?.submitList(null)
            filterChannels(response)
        }
        // Each error emission shows a toast; the emitted value itself is not used.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showToast()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                requireBinding().progressBar.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the bar's layout space, unlike GONE.
                requireBinding().progressBar.visibility = View.INVISIBLE
            }
        }
        adapter?.registerAdapterDataObserver(
            ScrollToEndObserver(
                layoutManager
            )
        )
    }

    /**
     * Reads the chip and query at call time. Titles match by case-insensitive substring. For
     * example, with chip_unread and query "civic", channels [unread "Honda Civic", read "Civic
     * Type R", unread "Corolla"] reduce to just "Honda Civic". If no listed chip is checked, the
     * full list passes through.
     */
    private fun filterChannels(response: ChatsResponseModel) {
        val selectedChipId = requireBinding().chipGroup.checkedChipId
        val query = requireBinding().svChat.query.toString()
        var filteredList: List<LstChatChannel>? = response.lstChatChannels
        when (selectedChipId) {
            R.id.chip_all -> {
                if (query.isEmpty()) {
                    filteredList = response.lstChatChannels
                } else {
                    filteredList = response.lstChatChannels.orEmpty().filter {
                        it.adObject.adTitileWithoutYear.contains(query, ignoreCase = true)
                    }
                }
            }
            R.id.chip_my_cars -> {
                filteredList = response.lstChatChannels.orEmpty().filter {
                    // channelType 2 is the only type kept under chip_my_cars.
                    it.channelType == 2 && (query.isEmpty() || it.adObject.adTitileWithoutYear.contains(query, ignoreCase = true))
                }
            }

            R.id.chip_unread -> {
                filteredList = response.lstChatChannels.orEmpty().filter {
                    it.isUnRead && (query.isEmpty() ||
                            it.adObject.adTitileWithoutYear.contains(
                                query,
                                ignoreCase = true
                            ))
                }
            }
        }
        // A fresh mutable copy is submitted; a null list clears the adapter and shows the empty
        // container.
        adapter?.submitList(filteredList?.toMutableList())
        if (filteredList.isNullOrEmpty()) {
            requireBinding().emptyContainer.visibility = View.VISIBLE
        } else {
            requireBinding().emptyContainer.visibility = View.GONE
        }
    }

    private fun onChannelsLoaded(response: ChatsResponseModel) {

        // The chip and search listeners capture this response. Filtering uses it until the next
        // emission rebinds them to the new one.
        requireBinding().chipGroup.setOnCheckedChangeListener { _, _ -> filterChannels(response) }
        requireBinding().svChat.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?) = false
            // Re-filters on every keystroke and ignores null text; returning false leaves default
            // handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let { filterChannels(response) }
                return false
            }
        })

        requireBinding().svChat.setOnCloseListener {
            onSearchClosed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not each time the view is recreated.
        AppHelper.logScreenView("Chat Channel Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Not attached to container; the fragment manager adds the returned root.
        binding = ChatListBinding.inflate(inflater, container, false)




        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The socket is closed before the binding is cleared, so callbacks after this find no
        // binding and their catch blocks absorb the failure.
        socketManager.disconnect()
        binding = null
    }


    /**
     * Without thread-safe initialisation the first access must be on one thread; setupList reads
     * viewModel on the main thread before connectSocket, so socket callbacks only see an
     * initialised value.
     */
    private val viewModel: ChatsViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer(this, null, null).invoke() }

    private class ViewModelInitializer(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier? = null, private val parameters: (() -> Any)? = null) : () -> ChatsViewModel {
        override fun invoke(): ChatsViewModel {
            // Resolves the view model through Koin with the given qualifier; an owner that is not
            // a Fragment throws ClassCastException.
            return (owner as androidx.fragment.app.Fragment).getViewModel(qualifier)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pass a message handed back through the back stack to the view model
        val navHandle = findNavController().currentBackStackEntry?.savedStateHandle
        val messageToUpdate = navHandle?.get<LstMessage>("message")
        if (messageToUpdate != null) {
            viewModel.onChatMessage(messageToUpdate)
        }

        // setupList must run before connectSocket so observers and the view model exist before
        // socket messages arrive.
        setupList()
        // One socket and one heartbeat for the view's lifetime, not one more per emission.
        connectSocket()

        ViewUtils.setupSearchView(requireBinding().svChat)

        // Back button to pop the chat list screen
        requireBinding().backButton.setOnClickListener {
            // Uses the NavController found from the clicked view to go back one destination.
            Navigation.findNavController(it).navigateUp()


        }



    }

    /**
     * Forwards the layout manager and starting page to EndlessScrollListener and stores each page
     * it reports in the fragment's page field.
     */
    private class PageScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: ChatListFragment,
        page: Int
    ) : EndlessScrollListener(
        layoutManager,
        page
    ) {
        override fun onLoadMore(page: Int) {
            fragment.page = page
        }
    }

    private class ScrollToEndObserver(private val layoutManager: LinearLayoutManager) :
        RecyclerView.AdapterDataObserver() {
        /**
         * findLastCompletelyVisibleItemPosition returns -1 when no row is fully visible.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

        }
    }
}

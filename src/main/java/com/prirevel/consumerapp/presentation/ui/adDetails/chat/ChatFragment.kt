/*
 * Shows the chat for one ad. It loads paged history through the view model, renders it in a
 * reversed list, and exchanges live messages over a WebSocket. Each emission of the view model's
 * chat LiveData rebinds the header and resubmits the messages. On a view's first emission it also
 * opens the socket, using that response's channel and buyer ids. Incoming frames are parsed on the
 * main thread, added to the view model and stored in the previous back-stack entry under
 * "message". Notification permission is requested on view creation, with a one-time explanation
 * dialog and an in-screen banner on later checks.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.chat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatAdapter
import app.chat.ChatDetailViewModel
import app.common.AppHelper
import app.common.DateUtils
import app.common.EndlessScrollListener
import app.common.OnItemClickListener
import app.databinding.ChatBinding
import app.di.NetworkModule
import app.ui.showPermissionRequestExplanation
import app.ui.showPermissionSettingsDialog
import base.ToastFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.LstMessage
import com.prirevel.consumerapp.domain.model.MessageModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.newrelic.agent.android.instrumentation.Instrumented
import extensions.logAnalyticsEvent
import extensions.safeNavigate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import socket.WebSocketListener
import socket.WebSocketManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@Instrumented
class ChatFragment : ToastFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: ChatBinding? = null
    /**
     * Koin builds the view model with the "adid" and "type" ints from the arguments.
     * requireArguments throws if the fragment has no arguments, and a missing key reads as 0.
     */
    private val viewModel: ChatDetailViewModel by viewModel {
        parametersOf(requireArguments().getInt("adid"), requireArguments().getInt("type"))
    }
    private var adapter: ChatAdapter? = null
    /**
     * Last page requested by the scroll listener; its starting value also seeds
     * EndlessScrollListener.
     */
    private var page = 1
    /**
     * True until the first chat bind of the current view; onDestroyView resets it so a recreated
     * view opens the socket again.
     */
    private var isInitialLoad = true

    /**
     * Registered in onCreate because result launchers must be registered before the fragment
     * starts; it is launched from the explanation dialog's confirm action.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppHelper.logScreenView("Chat Screen")

        // A denial offers a dialog whose action opens this app's system details page, found
        // through a package URI.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (!isGranted) {
                    context?.let {
                        it.showPermissionSettingsDialog(
                            "Notification not allowed",
                            " Turn notification from settings",
                        ) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data = Uri.fromParts("package", activity?.packageName, null)
                            startActivity(intent)
                        }
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ChatBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    /**
     * The socket is closed and the flag reset before the binding is dropped, so later null-checked
     * binding accesses see null instead of a dead view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        webSocketManager.close()
        isInitialLoad = true
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        requestNotificationPermission()

        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard hides.
        getBinding().messageList.setOnTouchListener { v, event ->
            hideKeyboard()
            false
        }

        getBinding().backButton.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    hideKeyboard()
                    Navigation.findNavController(v).navigateUp()
                }
            },
        )

        getBinding().messageInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Any character, even a space, shows the send button, but sending itself
                    // checks the trimmed text.
                    s?.let {
                        if (it.isNotEmpty()) {
                            getBinding().sendButton.visibility = View.VISIBLE
                        } else {
                            getBinding().sendButton.visibility = View.GONE
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )

        getBinding().closeButton.setOnClickListener {
            getBinding().notificationLayout.visibility = View.GONE
        }

        // Clearing the shared flag makes requestNotificationPermission show the explanation dialog
        // again instead of this banner.
        getBinding().allowNotificationsButton.setOnClickListener {
            getBinding().notificationLayout.visibility = View.GONE
            AppHelper.isNotificationExplanationShown = false
            requestNotificationPermission()
        }
    }

    /**
     * The analytics event is logged even when arguments are null and no navigation happens.
     */
    private fun navigateToMakeOffer() {
        context?.logAnalyticsEvent("make_offer_screen", Bundle().apply {
            putString("source", "chat")
        })
        val bundle = Bundle()
        arguments?.let {
            bundle.putInt("adId", it.getInt("adid"))
            findNavController().safeNavigate(R.id.makeOfferFragment, bundle)
        }
    }

    /**
     * Both ad-details routes pass the ad id under "id" and differ only in "goto": "viewing" here,
     * "finance" below.
     */
    private fun navigateToAdDetails() {
        val bundle = Bundle()
        arguments?.let {
            bundle.putInt("id", it.getInt("adid"))
            bundle.putString("goto", "viewing")
            findNavController().safeNavigate(R.id.adDetailsFragment, bundle)
        }
    }

    private fun navigateToFinance() {
        val bundle = Bundle()
        arguments?.let {
            bundle.putInt("id", it.getInt("adid"))
            bundle.putString("goto", "finance")
            findNavController().safeNavigate(R.id.adDetailsFragment, bundle)
        }
    }

    private fun hideKeyboard() {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Only API 33 and later treat POST_NOTIFICATIONS as a runtime permission, so older versions do
     * nothing. While AppHelper's flag is unset, the call shows the explanation dialog and sets the
     * flag. Once the flag is set, it shows the banner instead.
     */
    private fun requestNotificationPermission() {
        // Check for permission and request it if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!AppHelper.isNotificationExplanationShown) {
                AppHelper.isNotificationExplanationShown = true
                // Show the explanation dialog once; after that the in-screen notification banner is shown

                context?.let {
                    it.showPermissionRequestExplanation(
                        getString(R.string.write_storage),
                        getString(R.string.permission_request),
                    ) {
                        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            } else {
                getBinding().notificationLayout.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindChatResponse(it: ChatResponseModel) {
        Glide.with(requireContext())
            .load("" + it.mainPicture)
            .placeholder(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_prirevel_place_holder_566_dp,
                ),
            )
            .into(getBinding().carImage)

        getBinding().nameText.text = it.adTitileWithoutYear
        if (it.price > 0) {
            getBinding().priceText.text =
                DateUtils.instance.formatAmount(it.price) + " " + getString(R.string.kwd)
        } else {
            getBinding().dividerFour.visibility = View.GONE
            getBinding().priceText.visibility = View.GONE
        }

        adapter?.setCurrentUserId(it.buyerId)
        // Each page and each message binds again: the socket opens on the view's first bind only.
        if (isInitialLoad) setSocket(it)
        getBinding().titleText.text = getString(R.string.chatting_with) + " " + it.agentName
        isInitialLoad = false
    }

    private var webSocketManager = WebSocketManager()
    /**
     * Starts the heartbeat, connects with ChannelId, SenderId and access_token query parameters,
     * then opens the socket and wires the send button. The send button gets its listener only
     * here, so it does nothing before the first chat bind.
     */
    private fun setSocket(chatResponseModel: ChatResponseModel) {
        // Keep the connection alive with a heartbeat every minute
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The loop sends one heartbeat at once and then one every 60,000 ms. It ends when the
            // view lifecycle scope is cancelled, because delay is cancellable.
            while (true) {
                Log.e("WebSocketManager", "WebSocketManager  adasdad")
                webSocketManager.send("--heartbeat--")
                delay(60 * 1000L)
            }
        }

        webSocketManager.connect(
            "${NetworkModule.chatSocketUrl}?ChannelId=${chatResponseModel.channelId}&SenderId=${chatResponseModel.buyerId}&access_token=" +
                "ACCESS_TOKEN_PLACEHOLDER",
            object : WebSocketListener {
                override fun onOpen() {
                    activity?.runOnUiThread {
                        hideNoConnection()
                    }
                }

                override fun onMessage(message: String?) {
                    Log.e("dsds,", "Received : " + message)

                    // This runs on OkHttp's socket thread; the chat, navigation and views belong
                    // to the main thread.
                    activity?.runOnUiThread {
                        try {
                            // A frame that fails to parse is logged and dropped. The view model
                            // and the previous screen both stay unchanged.
                            val message = Gson().fromJson<LstMessage>(message, LstMessage::class.java)
                            viewModel.addMessage(message)

                            // The channel id is copied from the current chat onto the message
                            // before it is handed to the screen below through its saved state
                            // handle, under the key "message".
                            viewModel.chat.value?.let {
                                message.channelID = it.channelId
                                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                    "message",
                                    message,
                                )
                            }
                        } catch (ex: Exception) {
                            Log.e("dsds,", "Received : " + message)
                        }
                    }
                }

                // A failed connect disables the input and shows the no-connection card until
                // onOpen reverses it.
                override fun onConnectFailed() {
                    activity?.runOnUiThread {
                        showNoConnection()
                    }
                }

                override fun onClose() {
                }
            },
        )
        webSocketManager.open()

        getBinding().sendButton.setOnClickListener {
            if (getBinding().messageInput.text.trim().isNotEmpty()) {
                // Built from the current chat's channel id and name, the raw input text, a UTC
                // timestamp formatted with milliseconds and a literal Z, a new random UUID for
                // each send, and the buyer id as sender.
                var messageModel = MessageModel(
                    chatResponseModel.channelId,
                    chatResponseModel.channelName,
                    "",
                    binding!!.messageInput.text.toString(),
                    1,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                        .apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(Date()),
                    UUID.randomUUID().toString(),
                    chatResponseModel.buyerId,
                    1,
                )
                Log.e("TAG", "onViewCreated: " + Gson().toJson(messageModel))

                webSocketManager.send(Gson().toJson(messageModel))
                // Clearing the input fires onTextChanged with empty text, which hides the send
                // button again.
                binding!!.messageInput.setText("")
            }
        }
    }

    /**
     * Sets up the list, paging, adapter clicks and the LiveData observers. The list must be in
     * place before any chat emission arrives.
     */
    private fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext())
        // With reverseLayout, adapter position 0 is drawn at the bottom of the screen.
        layoutManager.reverseLayout = true
        getBinding().messageList.layoutManager = layoutManager
        getBinding().messageList.addOnScrollListener(
            object : EndlessScrollListener(
                layoutManager,
                page,
            ) {
                // Records the page from the listener and asks the view model for it. The ad id
                // comes from "adid" and throws if arguments are null. The chat type falls back to
                // 1 only when arguments are null.
                override fun onLoadMore(page: Int) {
                    this@ChatFragment.page = page
                    viewModel.loadChat(
                        GetChatByIdRequestModel(
                            this@ChatFragment.page,
                            adId = arguments?.getInt("adid")!!,
                            chatType = arguments?.getInt("type") ?: 1,
                        ),
                    )
                }
            },
        )

        adapter = ChatAdapter(
            object : OnItemClickListener {
                override fun onItemClick(
                    view: View,
                    pos: Int,
                ) {
                    // The adapter reports an action code rather than a row position: 1 opens
                    // make-offer, 2 opens ad details at "viewing", 3 at "finance", and other
                    // values are ignored.
                    when (pos) {
                        1 -> navigateToMakeOffer()
                        2 -> navigateToAdDetails()
                        3 -> navigateToFinance()
                    }
                }
            },
        )
        getBinding().messageList.setHasFixedSize(true)
        // Null emissions are skipped. toList gives the adapter a new list instance on every
        // emission.
        viewModel.chat.observe(viewLifecycleOwner) { if (it == null) return@observe
            bindChatResponse(it)
            adapter?.submitList(
                it.lstMessages.toList(),
            )
        }

        // Every error shows the same toast; the emitted value is not read.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showToast()
        }

        viewModel.loading.observe(
            viewLifecycleOwner,
        ) {
            // Uses INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
            if (it == true) {
                getBinding().progressBar.visibility = View.VISIBLE
            } else {
                getBinding().progressBar.visibility = View.INVISIBLE
            }
        }
        getBinding().messageList.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only inserts that start at position 0, the bottom of the reversed list, scroll
            // there. Inserts at higher positions leave the scroll position alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scroll to the newest message (position 0 in the reversed list) when items are inserted at the front
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (positionStart == 0) binding?.messageList?.smoothScrollToPosition(0)
            }
        })
    }

    /**
     * Exceptions are swallowed, so a socket callback that arrives after the view is gone, when
     * getBinding throws, has no effect.
     */
    private fun showNoConnection() {
        try {
            getBinding().messageInput.isEnabled = false
            getBinding().noConnectionCard.visibility = View.VISIBLE
        } catch (exc: Exception) {
        }
    }

    /**
     * The counterpart of showNoConnection, called from onOpen; it re-enables input and hides the
     * card, with the same exception handling.
     */
    private fun hideNoConnection() {
        try {
            getBinding().messageInput.isEnabled = true
            getBinding().noConnectionCard.visibility = View.GONE
        } catch (exc: Exception) {
        }
    }
}

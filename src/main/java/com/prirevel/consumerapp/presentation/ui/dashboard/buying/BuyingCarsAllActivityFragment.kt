/*
 * Shows the buyer's activity screen for one car ad. It loads the ad's dashboard details by the
 * "adId" argument, then fills the car header, seller contact, offer, viewing and finance cards
 * from the observed result. onViewCreated hands the id to bindViewModel. That method sets the
 * default booking prompt, starts the fetch and observes dashBoardDetails, so every emission
 * rebinds all cards. Each card's buttons start visible and are then hidden or repurposed by status
 * codes. Cancelling a viewing registers its result observers lazily, once per view, and
 * onDestroyView resets that guard along with the binding.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.buying

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.common.AppHelper
import app.common.DateUtils
import app.common.OnItemLongClickListener
import app.dashboard.DashboardOffersViewModel
import app.databinding.BuyingCarsAllActivityBinding
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import base.ToastFragment
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.OAdCarModelLink
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import extensions.NavigationHelper
import extensions.UiHelpers
import extensions.UiHelpers.logScreenEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Also serves as an OnItemLongClickListener, whose long press on the make-offer button opens the
 * offer form for the currently loaded ad.
 */
class BuyingCarsAllActivityFragment : ToastFragment(), OnItemLongClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window, so it must not be reached from callbacks that outlive the view.
     */
    private var binding: BuyingCarsAllActivityBinding? = null
    private val requireBinding get() = binding!!
    /**
     * Set by the first cancelCarViewing call so later calls do not stack duplicate observers on
     * the same LiveData; cleared in onDestroyView because those observers die with the old
     * viewLifecycleOwner.
     */
    private var cancelObserversAdded = false
    private val viewModel: DashboardOffersViewModel by viewModel()

    /**
     * Reads server timestamps as UTC, with no fraction or zone in the pattern. Callers use the
     * ParsePosition overload, which returns null instead of throwing on a mismatch and ignores any
     * trailing text after the seconds.
     */
    private val isoDateParser: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).also {
            it.timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Built once when the fragment is constructed, so relative-time messages use the device locale
     * as it was at that moment.
     */
    private val timeFormatter = TimeAgoMessages.Builder()
        .withLocale(Locale.getDefault())
        .build()

    /**
     * Does nothing until details have loaded, and acts only if the ad is active and the pressed
     * view is the make-offer button. It removes "activityid" from this fragment's own arguments
     * before navigating, so that entry is no longer seen if this fragment reads its arguments
     * again.
     */
    override fun onItemLongClick(view: View, position: Int) {
        val item = viewModel.dashBoardDetails.value ?: return
        if (item.oAdCarModelLink.adStatus && view.id == R.id.btn_make_offer ) {
            val bundle = Bundle().apply { putString("source", "dashboard") }
            context?.logScreenEvent("make_offer_screen", bundle)

            requireArguments().remove("activityid")
            val navigateParam = Bundle().apply { putInt("adId", item.adId) }
            NavigationHelper.navigate(Navigation.findNavController(view),R.id.makeOfferFragment,navigateParam)

        }
    }

    /**
     * Opens the ad details screen under the key "id" rather than "adId", with goto "callMeBack".
     * Nothing happens when the fragment has no arguments, and a missing "adId" is sent as 0, the
     * Bundle default.
     */
    private fun navigateToCallMeBack() {
        val navigateParam = Bundle()
        arguments?.let {
            navigateParam.putInt("id", it.getInt("adId"))
            navigateParam.putString("goto", "callMeBack")
            NavigationHelper.navigate(findNavController(),R.id.adDetailsFragment,navigateParam)
        }
    }

    /**
     * Logs the screen event before checking arguments, so the event is recorded even when
     * navigation is skipped for lack of arguments.
     */
    private fun navigateToMakeOffer() {
        val bundle = Bundle().apply { putString("source", "dashboard") }
        context?.logScreenEvent("make_offer_screen", bundle)

        val navigateParam = Bundle()
        arguments?.let {
            navigateParam.putInt("adId", it.getInt("adId"))
            NavigationHelper.navigate(findNavController(), R.id.makeOfferFragment,navigateParam)
        }
    }

    /**
     * Same route as navigateToCallMeBack but with goto "viewing", used both for booking and for
     * rescheduling a viewing.
     */
    private fun navigateToViewing() {
        val navigateParam = Bundle()
        arguments?.let {
            navigateParam.putInt("id", it.getInt("adId"))
            navigateParam.putString("goto", "viewing")
            NavigationHelper.navigate(findNavController(),R.id.adDetailsFragment,navigateParam)
        }
    }

    /**
     * Same ad-details route with goto "finance"; reached only from the finance card's try-another
     * button.
     */
    private fun navigateToFinance() {
        val navigateParam = Bundle()
        arguments?.let {
            navigateParam.putInt("id", it.getInt("adId"))
            navigateParam.putString("goto", "finance")
            NavigationHelper.navigate(findNavController(),R.id.adDetailsFragment,navigateParam)
        }
    }

    /**
     * Called on every details emission. Activity types 5 and 6 are redirected straight to the
     * history screen. The pop up to dashBoardAllActivityFragment, inclusive, removes that
     * destination and everything above it, this screen included, from the back stack.
     */
    private fun navigateToHistory(data: DashBoardDetailsResponseModel) {
        val navigateParam = Bundle()
        navigateParam.putInt("adId", data.adId)
        if (data.activityType == 5 || data.activityType == 6) {
            NavigationHelper.navigateWithOptions(findNavController(),
                destinationId = R.id.buyingCarsHistoryFragment,
                args = navigateParam,
                navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.dashBoardAllActivityFragment, true)
                    .build())
        }
    }

    /**
     * Sets the prompt includes shown before any activity exists. bindMakeOffer and bindCarViewing
     * hide these includes once the ad has an offer or a viewing. The offer include's button is
     * named btnBookCarViewing but is labelled and wired as make offer.
     */
    private fun bindBookingPrompt() {
        requireBinding.offerInclude.btnBookCarViewing.text = getString(R.string.make_offer)
        requireBinding.offerInclude.btnBookCarViewing.setOnClickListener { navigateToMakeOffer() }
        requireBinding.viewingInclude.arrowIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_book))
        requireBinding.viewingInclude.messageText.text = getString(R.string.car_viewing)
        requireBinding.viewingInclude.subtitle.text = getString(R.string.book_a_time_and_seller_will_respond_shortly)
        requireBinding.viewingInclude.bookViewingButton.text = getString(R.string.book_now)
        requireBinding.viewingInclude.bookViewingButton.setOnClickListener { navigateToViewing() }
    }

    private fun bindNavigationButtons() {
        // Passes the clicked view itself plus the ad id and two empty strings to
        // navigateToContact; does nothing without arguments.
        requireBinding.carImageContainer.setOnClickListener {
            arguments?.let { args ->
                val adId = args.getInt("adId")
                NavigationHelper.navigateToContact(findNavController(),it,adId, "", "")
            }
        }
        requireBinding.closeImage.setOnClickListener { findNavController().popBackStack() }
    }

    /**
     * Makes the contact card visible on every emission. For non-dealer cars the agent label is
     * replaced with the agent string; dealer cars keep whatever label the layout defines.
     */
    private fun bindSellerContact(adModel: OAdCarModelLink) {
        val contact = requireBinding.contactInclude
        contact.root.visibility = View.VISIBLE
        if (!adModel.isDealerCar) {
            contact.agentLabelText.text = getString(R.string.prirevel_agent)
        }
        contact.agentNameText.text = adModel.dealerName
        contact.callButton.setOnClickListener {
            // The dial string is the prefix followed directly by the number, with no separator
            // added.
            AppHelper.dialPhone("" + adModel.prefixMobileNumber + adModel.mobileNumber, activity)
            val eventBundle = Bundle().apply {
                putString("trigger", "dashboard_buyer")
            }
            context?.logScreenEvent("call_action", eventBundle, true)
        }
        // Chat navigation uses the lowercase key "adid" and a fixed type of 1, unlike the "adId"
        // and "id" keys used by the other routes.
        val chatButton = contact.chatButton
        chatButton.setOnClickListener {
            val bundle = Bundle().apply { putString("trigger", "dashboard_buyer") }
            chatButton.context?.logScreenEvent("chat", bundle)

            val navigateParam = Bundle()
            arguments?.let {
                navigateParam.putInt("adid", it.getInt("adId"))
                navigateParam.putInt("type", 1)
                NavigationHelper.navigate(findNavController(),R.id.chatFragment,navigateParam)
            }
        }
    }

    /**
     * Step order matters here. Both offer buttons are first made visible with default handlers,
     * then the statusId switch hides some of them. Finally, when a viewing exists, the book button
     * is turned into call-me-back or hidden. For example, statusId 2 with hasCarViewing true and
     * isShowCallback false leaves the negotiation message shown and the book button gone.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMakeOffer(data: DashBoardDetailsResponseModel) {
        if (data.hasMakeOffer) {
            // Hides the make-offer prompt, since an offer already exists and the details card
            // replaces it.
            requireBinding.offerInclude.root.visibility = View.GONE
            val makeOffer = data.lastMakeOffer
            val offerInclude = requireBinding.offerDetailsInclude
            offerInclude.root.setOnClickListener {
                val navigateParam = Bundle()
                navigateParam.putInt("adId", data.adId)
                navigateParam.putInt("index", 1)
                NavigationHelper.navigate(findNavController(),R.id.buyingCarsHistoryFragment,navigateParam)
            }
            offerInclude.root.visibility = View.VISIBLE

            offerInclude.tvOfferPrice.text = "${DateUtils.formatAmount(makeOffer.offerPrice)} ${getString(R.string.kwd)}"
            offerInclude.tvStatus.text = makeOffer.status
            offerInclude.tvStatus.setTextColor(ContextCompat.getColor(requireContext(), AppHelper.getStatusColor(makeOffer.statusId)))

            if (makeOffer.prirevelMessage.isNullOrEmpty()) {
                offerInclude.separatorB.visibility = View.GONE
                offerInclude.separatorC.visibility = View.GONE
                offerInclude.tvSubMessage.visibility = View.GONE
            } else {
                offerInclude.tvSubMessage.text = makeOffer.prirevelMessage
                offerInclude.separatorB.visibility = View.VISIBLE
                offerInclude.separatorC.visibility = View.VISIBLE
                offerInclude.tvSubMessage.visibility = View.VISIBLE
            }

            // The raw timestamp is written first and is replaced by relative time only if parsing
            // succeeds, so an unparsable value still shows as text.
            offerInclude.tvTime.text = makeOffer.lastUpdatedDate
            isoDateParser.parse(makeOffer.lastUpdatedDate, ParsePosition(0))?.let { date ->
                offerInclude.tvTime.text = TimeAgo.using(date.time, timeFormatter)
            }

            val tryButton = requireBinding.offerDetailsInclude.btnMakeAnotherOffer
            tryButton.visibility = View.VISIBLE
            tryButton.setOnClickListener { navigateToMakeOffer() }

            val bookButton = requireBinding.offerDetailsInclude.btnBookCarViewing
            bookButton.text = getString(R.string.book_car_viewing)
            bookButton.visibility = View.VISIBLE
            bookButton.setOnClickListener { navigateToViewing() }

            // The status message starts hidden on every bind, so a status change away from 2 does
            // not leave a stale negotiation message behind.
            offerInclude.tvMessage.visibility = View.GONE
            // Codes 1 and 3 hide the book button, 9 hides make-another-offer, 15 hides both, and
            // any other code leaves both visible. Code 2 shows the counter price, forcing the
            // separators visible even if the empty prirevelMessage branch hid them.
            when (makeOffer.statusId) {
                1 -> requireBinding.offerDetailsInclude.btnBookCarViewing.visibility = View.GONE
                2 -> {
                    val statusText = offerInclude.tvMessage
                    offerInclude.separatorB.visibility = View.VISIBLE
                    offerInclude.separatorC.visibility = View.VISIBLE
                    statusText.visibility = View.VISIBLE
                    if (data.oAdCarModelLink.isDealerCar) {
                        // The resource is formatted with the dealer name and amount and then
                        // parsed as HTML, so markup in the string resource renders as styled text.
                        statusText.text = HtmlCompat.fromHtml(
                            statusText.context.getString(R.string.dealers_latest_offer,
                                data.oAdCarModelLink.dealerName,
                                "${DateUtils.formatAmount(makeOffer.negotiatePrice)} ${getString(R.string.kwd)}"
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        statusText.text = HtmlCompat.fromHtml(
                            statusText.context.getString(R.string.sellers_latest_offer,
                                "${DateUtils.formatAmount(makeOffer.negotiatePrice)} ${getString(R.string.kwd)}"
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
                3 -> requireBinding.offerDetailsInclude.btnBookCarViewing.visibility = View.GONE
                9 -> requireBinding.offerDetailsInclude.btnMakeAnotherOffer.visibility = View.GONE
                15 -> {
                    requireBinding.offerDetailsInclude.btnMakeAnotherOffer.visibility = View.GONE
                    requireBinding.offerDetailsInclude.btnBookCarViewing.visibility = View.GONE
                }
            }

            // callMeBackButton is the same view as bookButton, so this block overrides both the
            // visibility chosen by the status switch and its click listener.
            if (data.hasCarViewing) {
                val callMeBackButton = requireBinding.offerDetailsInclude.btnBookCarViewing
                if (makeOffer.isShowCallback) {
                    callMeBackButton.visibility = View.VISIBLE
                    callMeBackButton.text = getString(R.string.call_me_back)
                    callMeBackButton.setOnClickListener { navigateToCallMeBack() }
                } else {
                    callMeBackButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Replaces the viewing prompt with the details card; tapping the card opens history at index
     * 0, while offer uses 1 and finance uses 2.
     */
    private fun bindCarViewing(data: DashBoardDetailsResponseModel) {
        if (data.hasCarViewing) {
            requireBinding.viewingInclude.root.visibility = View.GONE
            val carViewing = data.lastCarViewing
            val viewingInclude = requireBinding.viewingDetailsInclude
            val card = viewingInclude.root
            card.setOnClickListener {
                val navigateParam = Bundle()
                navigateParam.putInt("adId", data.adId)
                navigateParam.putInt("index", 0)
                NavigationHelper.navigate(findNavController(),R.id.buyingCarsHistoryFragment,navigateParam)
            }
            card.visibility = View.VISIBLE

            viewingInclude.statusText.text = carViewing.status
            viewingInclude.statusText.setTextColor(ContextCompat.getColor(requireContext(), AppHelper.getStatusColor(carViewing.statusId)))

            // A null or empty prirevelMessage hides the sub-message line; otherwise the line shows
            // the message as given.
            if (carViewing.prirevelMessage.isNullOrEmpty()) {
                viewingInclude.subMessageText.visibility = View.GONE
            } else {
                viewingInclude.subMessageText.text = carViewing.prirevelMessage
                viewingInclude.subMessageText.visibility = View.VISIBLE
            }

            viewingInclude.timeText.text = carViewing.lastUpdatedDate
            isoDateParser.parse(carViewing.lastUpdatedDate, ParsePosition(0))?.let { date ->
                viewingInclude.timeText.text = TimeAgo.using(date.time, timeFormatter)
            }

            // The scheduled date is formatted by DateUtils.formatFullDate, while the time line
            // above shows relative time since the last update.
            viewingInclude.messageText.text = DateUtils.formatFullDate(carViewing.scheduledDate)

            requireBinding.viewingDetailsInclude.rescheduleButton.setOnClickListener { navigateToViewing() }
            requireBinding.viewingDetailsInclude.cancelButton.setOnClickListener {
                cancelCarViewing(carViewing.id)
            }

            // A hidden cancel button moves the guideline to 0.04 so the reschedule button can take
            // the freed space. When cancel is shown, the guideline sits at 0.5 to split the row.
            // Status 3 hides cancel regardless of isShowCancel.
            if (carViewing.statusId == 3) {
                requireBinding.viewingDetailsInclude.cancelButton.visibility = View.GONE
                requireBinding.viewingDetailsInclude.guideline.setGuidelinePercent(0.04f)
            } else if (carViewing.isShowCancel) {
                requireBinding.viewingDetailsInclude.cancelButton.visibility = View.VISIBLE
                requireBinding.viewingDetailsInclude.guideline.setGuidelinePercent(0.5f)
            } else {
                requireBinding.viewingDetailsInclude.cancelButton.visibility = View.GONE
                requireBinding.viewingDetailsInclude.guideline.setGuidelinePercent(0.04f)
            }
        }
    }

    /**
     * Shows progress and sends the reject request on every call, but attaches the result observers
     * only on the first call per view.
     */
    private fun cancelCarViewing(viewingId: Int) {
        requireBinding.progressBar.visibility = View.VISIBLE
        viewModel.rejectCarViewingRequest(viewingId)
        if (cancelObserversAdded) return
        cancelObserversAdded = true
        // A result triggers a fresh details fetch for the same ad, so dashBoardDetails emits again
        // and every card is rebound with the new viewing state.
        viewModel.rejectCarViewingResult.observe(viewLifecycleOwner, Observer {
            try {
                arguments?.let { args ->
                    val id = args.getInt("adId")
                    viewModel.fetchDashBoardDetails(DashBoardDetailsRequest(id))
                }
                requireBinding.progressBar.visibility = View.GONE
            } catch (ex: Exception) {
                ex.message!!
            }
        })
        // After this registration, an errorMessage value reaches both this snackbar observer and
        // the error-dialog observer added in bindViewModel.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            requireBinding.progressBar.visibility = View.GONE
            UiHelpers.showSnackbar(this, it)
        })
    }

    /**
     * Unlike the other cards, this one has no prompt include to hide; the details card simply
     * becomes visible when a finance request exists.
     */
    private fun bindFinance(data: DashBoardDetailsResponseModel) {
        if (data.hasFinance) {
            val finance = data.lastFinance
            val financeInclude = requireBinding.financeDetailsInclude
            val card = financeInclude.root
            card.setOnClickListener{
                val navigateParam = Bundle()
                navigateParam.putInt("adId", data.adId)
                navigateParam.putInt("index", 2)
                NavigationHelper.navigate(findNavController(),R.id.buyingCarsHistoryFragment,navigateParam)
            }
            card.visibility = View.VISIBLE

            financeInclude.statusText.text = finance.status
            financeInclude.statusText.setTextColor(ContextCompat.getColor(requireContext(), AppHelper.getStatusColor(finance.statusId)))

            financeInclude.timeText.text = finance.lastUpdatedDate
            isoDateParser.parse(finance.lastUpdatedDate, ParsePosition(0))?.let { date ->
                financeInclude.timeText.text = TimeAgo.using(date.time, timeFormatter)
            }

            // roundToInt rounds half toward positive infinity, so a monthly payment of 123.5 is
            // shown as 124 before amount formatting.
            val monthlyAmount = DateUtils.formatAmount(finance.monthlyPayment.roundToInt())
            val totalAmount = "${getString(R.string.total_amount_including_interest)} ${DateUtils.formatAmount(finance.finalValue.roundToInt())} ${getString(R.string.kwd)}"
            val formatted = "$monthlyAmount ${getString(R.string.kwd)} ${getString(R.string.for_string)} ${finance.year} ${getString(R.string.years_small)}$totalAmount"
            // The combined amount sentence is inserted into the resource and parsed in compact
            // HTML mode, so markup in the resource styles the text.
            financeInclude.messageText.text = HtmlCompat.fromHtml(getString(R.string.monthly_installement_for, formatted), HtmlCompat.FROM_HTML_MODE_COMPACT)
            if (finance.prirevelMessage.isNullOrEmpty()) {
                financeInclude.subMessageText.visibility = View.GONE
            } else {
                financeInclude.subMessageText.visibility = View.VISIBLE
                financeInclude.subMessageText.text = finance.prirevelMessage.trim()
            }

            val tryAnotherButton = requireBinding.financeDetailsInclude.tryAnotherFinanceButton
            tryAnotherButton.visibility = View.VISIBLE
            tryAnotherButton.setOnClickListener { navigateToFinance() }

            val bookButton = requireBinding.financeDetailsInclude.bookViewingButton
            bookButton.text = getString(R.string.book_car_viewing)
            bookButton.visibility = View.VISIBLE
            bookButton.setOnClickListener { navigateToViewing() }

            // Code 1 hides both buttons, 2 hides try-another, and 3 or 13 hide the book button;
            // other codes keep both visible.
            when (finance.statusId) {
                1 -> {
                    requireBinding.financeDetailsInclude.tryAnotherFinanceButton.visibility = View.GONE
                    requireBinding.financeDetailsInclude.bookViewingButton.visibility = View.GONE
                }
                2 -> requireBinding.financeDetailsInclude.tryAnotherFinanceButton.visibility = View.GONE
                3, 13 -> requireBinding.financeDetailsInclude.bookViewingButton.visibility = View.GONE
            }

            // This checks the ad's viewing flag, not a finance flag, and the finance card's book
            // button then becomes call-me-back or is hidden according to finance.isShowCallback.
            if (data.hasCarViewing) {
                val callMeBackButton = requireBinding.financeDetailsInclude.bookViewingButton
                if (finance.isShowCallback) {
                    callMeBackButton.visibility = View.VISIBLE
                    callMeBackButton.text = getString(R.string.call_me_back)
                    callMeBackButton.setOnClickListener { navigateToCallMeBack() }
                } else {
                    callMeBackButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets the prompt defaults before the fetch, so they show until data arrives. Cards are only
     * ever switched on when their flag is set, so a later emission with a flag turned off leaves
     * the earlier card state in place.
     */
    private fun bindViewModel(adId: Int) {
        bindBookingPrompt()
        viewModel.fetchDashBoardDetails(DashBoardDetailsRequest(adId))
        viewModel.dashBoardDetails.observe(viewLifecycleOwner, Observer { item ->
            bindSellerContact(item.oAdCarModelLink)
            // Runs before the rest of the binding, so a redirecting activity type leaves this
            // screen while the remaining views are still filled.
            navigateToHistory(item)
            requireBinding.group.visibility = View.VISIBLE
            requireBinding.progressBar.visibility = View.GONE

            // Prefixing an empty string turns the picture value into a String before Glide loads
            // it.
            Glide.with(requireContext())
                .load("" + item.oAdCarModelLink.carPicture)
                .into(requireBinding.carImage)

            requireBinding.nameText.text = item.oAdCarModelLink.carBrandModel
            requireBinding.priceText.text = "${DateUtils.formatAmount(item.oAdCarModelLink.carPrice)} ${requireContext().getString(R.string.kwd)}"
            requireBinding.yearText.text = item.oAdCarModelLink.carYear

            bindMakeOffer(item)
            bindCarViewing(item)
            bindFinance(item)
        })

        // Hides progress and shows the generic error dialog rather than the message text itself.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            UiHelpers.showErrorDialog(this)
            requireBinding.progressBar.visibility = View.GONE
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = BuyingCarsAllActivityBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Resets the observer guard together with the binding, so a recreated view registers fresh
     * cancel observers on its new viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cancelObserversAdded = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindNavigationButtons()
        // Without arguments no fetch or observers are set up; only the static buttons are bound.
        arguments?.let { args ->
            val adId = args.getInt("adId")
            bindViewModel(adId)
        }
    }

}

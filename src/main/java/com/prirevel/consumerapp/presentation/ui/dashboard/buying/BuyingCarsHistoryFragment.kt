/*
 * Shows one ad's buying history in three tabs: car viewing, make offer and finance. The ad id
 * comes from the "adId" argument and is used to fetch a history response from
 * DashboardOffersViewModel. Each response, when it arrives, selects the tab at tabIndex, and the
 * tab listener redraws that tab's section from the latest LiveData value. Each section binder puts
 * its history list into the shared historyList. It then shows one of three things: the
 * completed/cancelled card, an empty placeholder, or a card for the latest activity. The
 * cancel-viewing and notify actions send a request, then fetch the history again, which redraws
 * the current tab through the same observer and tab path.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard.buying

import adapter.LastCarViewingAdapter
import adapter.LastFinanceAdapter
import adapter.LastMakeOfferAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import app.dashboard.DashboardOffersViewModel
import app.databinding.BuyingCarsHistoryBinding
import app.common.AppHelper
import app.common.DateUtils
import base.ToastFragment
import com.google.android.material.tabs.TabLayout
import com.prirevel.consumerapp.MainActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import kotlin.math.roundToInt
import extensions.NavigationHelper
import extensions.UiHelpers
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel

class BuyingCarsHistoryFragment : ToastFragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws a
     * NullPointerException outside that window, so every UI callback here must run while the view
     * exists.
     */
    private var binding: BuyingCarsHistoryBinding? = null
    private val viewModel: DashboardOffersViewModel by viewModel()
    /**
     * Tab position that a history response selects. It starts from the "index" argument and is
     * overwritten by showTabContent on each selection, so a refetch after cancel or notify reopens
     * the tab the user last chose rather than the initial one.
     */
    private var tabIndex = 0
    /**
     * These flags gate the action observers. Each is true only between sending its request and
     * receiving the first result or error, so values that LiveData replays to a newly added
     * observer, or values from other requests, are ignored.
     */
    private var awaitingViewingCancel = false
    private var awaitingSoldNotify = false
    /**
     * Timestamps are parsed as UTC with an English locale, so the pattern reads the same digits
     * whatever the device locale. parse reads from the start and ignores trailing text, so
     * a suffix such as fractional seconds or a zone letter is dropped and the value is still taken
     * as UTC. Text that doesn't match the pattern at its start gives null, keeping the raw text.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Relative-time messages use the device locale as read when the fragment is constructed; a
     * locale change needs a new fragment instance to take effect.
     */
    private var timeFormatter = TimeAgoMessages.Builder()
        .withLocale(Locale.getDefault())
        .build()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so with no "index" the car viewing tab (position 0)
        // is the one selected.
        arguments?.let { bundle ->
            tabIndex = bundle.getInt("index")
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BuyingCarsHistoryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().closeImage.setOnClickListener {
            findNavController().popBackStack()
        }

        arguments?.let { bundle ->
            val adId = bundle.getInt("adId")
            // The fetch starts before the observer is attached; LiveData keeps the latest value,
            // so a response that arrives first is still delivered once the view lifecycle is
            // started.
            viewModel.fetchDashBoardHistory(DashBoardDetailsRequest(adId))
            // The observer itself binds no section; selecting the tab is what draws the content,
            // so it runs on the first load and on every refetch.
            viewModel.dashBoardHistory.observe(viewLifecycleOwner) { response ->
                requireBinding().progressBar.visibility = View.GONE
                requireBinding().allActivityTitle.text = response.oAdCarModelLink.carBrandModel

                // Select the tab given by tabIndex
                val targetTab = requireBinding().lifestyleTabs.getTabAt(tabIndex)
                // getTabAt returns null for an index outside the tab count, and then nothing but
                // the title is drawn.
                targetTab?.select()
            }

            // Error observer
            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                UiHelpers.showErrorDialog(this)
                requireBinding().progressBar.visibility = View.GONE
            }

            // LiveData observers on viewLifecycleOwner only deliver once that lifecycle reaches
            // STARTED, after onViewCreated returns, so this listener is in place before the first
            // response selects a tab.
            requireBinding().lifestyleTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                // Reselect and select do the same work, so whichever one select() triggers, the
                // section is redrawn from the latest response. When no response has arrived yet,
                // nothing is drawn.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    viewModel.dashBoardHistory.value?.let { response ->
                        showTabContent(tab?.position, response)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    viewModel.dashBoardHistory.value?.let { response ->
                        showTabContent(tab?.position, response)
                    }
                }
            })
        }
    }

    /**
     * Shows progress, registers the result and error observers on first use, then sends the cancel
     * request; the result handler refetches history for the "adId" argument, which redraws the
     * open tab.
     */
    private fun cancelCarViewing(id: Int){
        requireBinding().progressBar.visibility = View.VISIBLE
        // Cleared before observe because observing an already-started LiveData replays its last
        // value at once; with the flag false, that stale result is skipped.
        awaitingViewingCancel = false
        // The guard keys on rejectCarViewingResult alone, and the errorMessage observer is added
        // inside the same block, so both are added once per view; view-lifecycle observers are
        // removed on destroy and re-added on the next view.
        if (!viewModel.rejectCarViewingResult.hasObservers()) {
            // The Boolean value isn't read, so any result delivered while the flag is set leads to
            // a refetch.
            viewModel.rejectCarViewingResult.observe(viewLifecycleOwner) { isSuccess ->
                if (!awaitingViewingCancel) return@observe
                awaitingViewingCancel = false
                try {
                    arguments?.let { bundle ->
                        val adId = bundle.getInt("adId")
                        viewModel.fetchDashBoardHistory(DashBoardDetailsRequest(adId))
                    }
                    // Progress is hidden straight after the refetch is started, not when it
                    // completes; the history observer hides it again when the new response lands.
                    requireBinding().progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.message!!
                }
            }

            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                if (!awaitingViewingCancel) return@observe
                awaitingViewingCancel = false
                requireBinding().progressBar.visibility = View.GONE
                UiHelpers.showSnackbar(this, message)

            }
        }
        // Set only after the observers exist, so just the response to this request passes the
        // gate.
        awaitingViewingCancel = true
        viewModel.rejectCarViewingRequest(id)
    }

    /**
     * Works like cancelCarViewing for the notify request, but takes the ad id from the model
     * rather than from the fragment arguments.
     */
    private fun loadSoldCarNotify(model: DashBoardHistoryResponseModel){
        requireBinding().progressBar.visibility = View.VISIBLE
        awaitingSoldNotify = false
        if (!viewModel.notifyMeResult.hasObservers()) {
            viewModel.notifyMeResult.observe(viewLifecycleOwner) { isSuccess ->
                if (!awaitingSoldNotify) return@observe
                awaitingSoldNotify = false
                try {
                    // The refetch redraws the current tab; bindCompletedState then reads
                    // isNotifyEnable afresh to decide whether the notify button stays visible.
                    viewModel.fetchDashBoardHistory(DashBoardDetailsRequest(model.adId))
                    requireBinding().progressBar.visibility = View.GONE
                } catch (e: Exception) { }
            }

            viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                if (!awaitingSoldNotify) return@observe
                awaitingSoldNotify = false
                requireBinding().progressBar.visibility = View.GONE
                UiHelpers.showSnackbar(this, message)

            }
        }
        // As in cancelCarViewing, the flag is raised after observer registration so replayed
        // values are ignored.
        awaitingSoldNotify = true
        viewModel.notifyMe(model.adId)
    }

    private fun requireBinding() = binding!!

    /**
     * Opens ad details with the ad id under "id" and a "goto" value naming the section to open;
     * with null arguments nothing happens.
     */
    private fun navigateToViewing(){
        val bundle = Bundle()
        arguments?.let { outerBundle->
            bundle.putInt("id", outerBundle.getInt("adId"))
            bundle.putString("goto", "viewing")
            NavigationHelper.navigateSafely(
                findNavController(),
               R.id.adDetailsFragment,
                bundle
            )
        }
    }

    /**
     * Logs an analytics event with source "dashboard" whenever a context exists. The offer screen
     * takes the ad id under "adId", unlike the "id" key that ad details uses.
     */
    private fun navigateToMakeOffer(){
        val bundle = Bundle()
        bundle.putString("source", "dashboard")
        context?.let {
            UiHelpers.logAnalyticsEvent(it, "make_offer_screen", bundle)
        }
        val offerArgs = Bundle()
        arguments?.let { outerBundle->
            offerArgs.putInt("adId", outerBundle.getInt("adId"))
            NavigationHelper.navigateSafely(
                findNavController(),
                R.id.makeOfferFragment,
                offerArgs
            )
        }
    }

    /**
     * Same as navigateToViewing, but with "goto" set to "callMeBack".
     */
    private fun navigateToCallMeBack(){
        val bundle = Bundle()
        arguments?.let { outerBundle->
            bundle.putInt("id", outerBundle.getInt("adId"))
            bundle.putString("goto", "callMeBack")
            NavigationHelper.navigateSafely(
                findNavController(),
                R.id.adDetailsFragment,
                bundle
            )
        }
    }

    /**
     * Same as navigateToViewing, but with "goto" set to "finance".
     */
    private fun navigateToFinance(){
        val bundle = Bundle()
        arguments?.let { outerBundle->
            bundle.putInt("id", outerBundle.getInt("adId"))
            bundle.putString("goto", "finance")
            NavigationHelper.navigateSafely(
                findNavController(),
                R.id.adDetailsFragment,
                bundle
            )
        }
    }

    /**
     * The history list is bound before any early return, so past viewings are listed even under
     * the completed card or the placeholder. The completed state wins over both the empty state
     * and the latest-viewing card.
     */
    private fun bindCarViewingSection(model: DashBoardHistoryResponseModel) {
        val lastCarViewing = model.carViewings.lastCarViewing

        val adapter = LastCarViewingAdapter()
        requireBinding().historyList.adapter = adapter
        adapter.submitList(model.carViewings.lstCarViewingHistory)
        // A null history list counts as zero, which makes the history title invisible.
        updateHistoryVisibility(model.carViewings.lstCarViewingHistory?.size ?: 0)

        // Any non-zero activityId shows the completed/cancelled card and skips the viewing card,
        // even when lastCarViewing exists.
        if (model.completedOrCancelledDetails.activityId != 0) {
            bindCompletedState(model)
            return
        }

        if (lastCarViewing == null) {
            showEmptyState(2)
            return
        }


        requireBinding().viewingDetailsBinding.root.visibility = View.VISIBLE
        val viewingBinding = requireBinding().viewingDetailsBinding
        viewingBinding.arrowIcon.visibility = View.INVISIBLE

        viewingBinding.statusText.text = lastCarViewing.status
        val statusColor = AppHelper.getStatusColor(lastCarViewing.statusId)
        viewingBinding.statusText.setTextColor(ContextCompat.getColor(requireContext(), statusColor))
        if(lastCarViewing.prirevelMessage.isNullOrEmpty()){
            viewingBinding.subMessageText.visibility = View.GONE
        }else{
            viewingBinding.subMessageText.text = lastCarViewing.prirevelMessage
            viewingBinding.subMessageText.visibility = View.VISIBLE
        }

        // The raw text is shown first and only replaced when it parses, so an unparseable date
        // still appears as sent.
        viewingBinding.timeText.text = lastCarViewing.lastUpdatedDate
        isoDateFormat.parse(lastCarViewing.lastUpdatedDate, ParsePosition(0))?.let {
            viewingBinding.timeText.text = TimeAgo.using(it.time, timeFormatter)
        }
        viewingBinding.messageText.text = DateUtils.formatFullDate(lastCarViewing.scheduledDate)

        // The captured lastCarViewing is the one from this response; after a refetch, the redraw
        // installs new listeners holding the new values.
        viewingBinding.rescheduleButton.setOnClickListener {
            navigateToViewing()
        }

        viewingBinding.cancelButton.setOnClickListener {
            cancelCarViewing(lastCarViewing.id)
        }

        // Cancel appears only when statusId isn't 3 and isShowCancel is true. For example,
        // statusId 2 with isShowCancel true shows it with the guideline at 0.5, and statusId 3
        // hides it with the guideline at 0.04 whatever isShowCancel says.
        if(lastCarViewing.statusId == 3){
            requireBinding().viewingDetailsBinding.cancelButton.visibility = View.GONE
            requireBinding().viewingDetailsBinding.guideline.setGuidelinePercent(.04f)
        }else{
            if(lastCarViewing.isShowCancel){
                requireBinding().viewingDetailsBinding.cancelButton.visibility = View.VISIBLE
                requireBinding().viewingDetailsBinding.guideline.setGuidelinePercent(.5f)
            }else{
                requireBinding().viewingDetailsBinding.cancelButton.visibility = View.GONE
                requireBinding().viewingDetailsBinding.guideline.setGuidelinePercent(.04f)
            }
        }
    }

    /**
     * Same early-return order as the viewing section: the history list first, then the completed
     * card, then the finance placeholder, then the latest-finance card.
     */
    private fun bindFinanceSection(model: DashBoardHistoryResponseModel) {
        val lastFinance = model.finances.lastFinance

        val adapter = LastFinanceAdapter()
        requireBinding().historyList.adapter = adapter
        adapter.submitList(model.finances.lstFinanceHistory)
        updateHistoryVisibility(model.finances.lstFinanceHistory?.size ?: 0)

        if (model.completedOrCancelledDetails.activityId != 0) {
            bindCompletedState(model)
            return
        }

        if (lastFinance == null) {
            showEmptyState(4)
            return
        }

        requireBinding().financeDetailsBinding.root.visibility = View.VISIBLE
        val financeBinding = requireBinding().financeDetailsBinding
        financeBinding.arrowIcon.visibility = View.INVISIBLE

        financeBinding.statusText.text = lastFinance.status
        val statusColor = AppHelper.getStatusColor(lastFinance.statusId)
        financeBinding.statusText.setTextColor(ContextCompat.getColor(requireContext(), statusColor))

        financeBinding.timeText.text = lastFinance.lastUpdatedDate
        isoDateFormat.parse(lastFinance.lastUpdatedDate, ParsePosition(0))?.let {
            financeBinding.timeText.text = TimeAgo.using(it.time, timeFormatter)
        }

        // Both amounts are rounded to whole numbers before formatting; for example, a
        // monthlyPayment of 249.5 becomes 250 and a finalValue of 1000.4 becomes 1000. roundToInt
        // throws on NaN.
        val detailsText = "${DateUtils.formatAmount(lastFinance.monthlyPayment.roundToInt())} ${requireContext().getString(R.string.kwd)} ${requireContext().getString(R.string.for_string)} ${lastFinance.year} ${requireContext().getString(R.string.years_small)}"+
                "${getString(R.string.total_amount_including_interest)} ${DateUtils.formatAmount(lastFinance.finalValue.roundToInt())} ${getString(R.string.kwd)}"
        // The resource string takes detailsText as its argument and is parsed as HTML, so markup
        // in the resource is shown as styling and not as literal tags.
        financeBinding.messageText.text = HtmlCompat.fromHtml(
            getString(R.string.monthly_installement_for, detailsText),
            HtmlCompat.FROM_HTML_MODE_COMPACT)

        if(lastFinance.prirevelMessage.isNullOrEmpty()){
            financeBinding.subMessageText.visibility = View.GONE
        }else{
            financeBinding.subMessageText.visibility =View.VISIBLE
            financeBinding.subMessageText.text = lastFinance.prirevelMessage.trim()
        }

        // Both buttons start visible with their default actions; the status rules and the callback
        // rule below can only hide or repurpose them.
        financeBinding.tryAnotherFinanceButton.let { button ->
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                navigateToFinance()
            }
        }

        financeBinding.bookViewingButton.let { button ->
            button.text = getString(R.string.book_car_viewing)
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                navigateToViewing()
            }
        }


        // statusId 1 hides both buttons, 2 hides only try-another, and 3 or 13 hide only the
        // booking button; any other status leaves both visible.
        when(lastFinance.statusId){
            1 ->{
                financeBinding.tryAnotherFinanceButton.visibility = View.GONE
                requireBinding().financeDetailsBinding.bookViewingButton.visibility = View.GONE
            }
            2 ->{
                financeBinding.tryAnotherFinanceButton.visibility = View.GONE
            }
            3,
            13 ->{
                requireBinding().financeDetailsBinding.bookViewingButton.visibility = View.GONE
            }
        }

        // When a car viewing exists, this overrides the status rules for the booking button. For
        // example, statusId 1 with isShowCallback true shows it again as call-me-back, while
        // isShowCallback false hides it for every status.
        if(model.carViewings.lastCarViewing != null){
            if(lastFinance.isShowCallback){
                requireBinding().financeDetailsBinding.bookViewingButton.visibility = View.VISIBLE
                requireBinding().financeDetailsBinding.bookViewingButton.text = getString(R.string.call_me_back)
                requireBinding().financeDetailsBinding.bookViewingButton.setOnClickListener {
                    navigateToCallMeBack()
                }
            }else{
                requireBinding().financeDetailsBinding.bookViewingButton.visibility = View.GONE
            }
        }




    }

    /**
     * Same early-return order as the other sections, with the offer placeholder (type 1) when
     * there is no latest offer.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMakeOfferSection(model: DashBoardHistoryResponseModel) {
        val lastMakeOffer = model.makeOffers.lastMakeOffer

        val adapter = LastMakeOfferAdapter()
        requireBinding().historyList.adapter = adapter
        adapter.submitList(model.makeOffers.lstMakeOfferHistory)
        updateHistoryVisibility(model.makeOffers.lstMakeOfferHistory?.size ?: 0)

        if (model.completedOrCancelledDetails.activityId != 0) {
            bindCompletedState(model)
            return
        }

        if (lastMakeOffer == null) {
            showEmptyState(1)
            return
        }

        requireBinding().offerDetailsBinding.root.visibility = View.VISIBLE
        val offerBinding = requireBinding().offerDetailsBinding
        requireBinding().offerDetailsBinding.ivArrow.visibility = View.INVISIBLE

        offerBinding.run {
            // offerPrice is passed to formatAmount as it is, with no rounding, unlike the finance
            // amounts.
            tvOfferPrice.text = "${DateUtils.formatAmount(lastMakeOffer.offerPrice)} ${getString(R.string.kwd)}"
            tvStatus.text = lastMakeOffer.status
            val statusColor = AppHelper.getStatusColor(lastMakeOffer.statusId)
            tvStatus.setTextColor(ContextCompat.getColor(requireContext(), statusColor))
            // The two separators follow the sub-message here; statusId 2 below can turn them back
            // on with no sub-message.
            if(lastMakeOffer.prirevelMessage.isNullOrEmpty()){
                separatorB.visibility = View.GONE
                separatorC.visibility = View.GONE
                tvSubMessage.visibility = View.GONE
            }else{
                tvSubMessage.text = lastMakeOffer.prirevelMessage
                separatorB.visibility = View.VISIBLE
                separatorC.visibility = View.VISIBLE
                tvSubMessage.visibility = View.VISIBLE

            }


            tvTime.text = lastMakeOffer.lastUpdatedDate
            isoDateFormat.parse(lastMakeOffer.lastUpdatedDate, ParsePosition(0))?.let {
                tvTime.text = TimeAgo.using(it.time, timeFormatter)
            }

            // Make-another-offer starts visible on every redraw, so a button hidden for an earlier
            // status does not stay hidden after the status changes.
            btnMakeAnotherOffer.visibility = View.VISIBLE
            btnMakeAnotherOffer.setOnClickListener {
                navigateToMakeOffer()
            }
        }

        requireBinding().offerDetailsBinding.btnBookCarViewing.let { button ->
            button.text = getString(R.string.book_car_viewing)
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                navigateToViewing()
            }
        }

        // tvMessage is hidden by default and shown only for statusId 2. In that case the
        // separators are forced visible even when prirevelMessage is empty.
        offerBinding.tvMessage.visibility = View.GONE

        // For example, statusId 9 hides only make-another-offer, 15 hides both buttons, 1 or 3
        // hide only booking, and other statuses leave both shown.
        when(lastMakeOffer.statusId){
            1 -> {
                requireBinding().offerDetailsBinding.btnBookCarViewing.visibility = View.GONE
            }
            2 -> {
                offerBinding.let { binding ->
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.separatorB.visibility = View.VISIBLE
                    binding.separatorC.visibility = View.VISIBLE

                    // Dealer cars get a message that includes dealerName and the negotiated price;
                    // other cars get the seller message with the price only. Both are parsed with
                    // legacy HTML mode.
                    if(model.oAdCarModelLink.isDealerCar){
                        binding.tvMessage.text =
                            HtmlCompat.fromHtml(binding.tvMessage.context.getString(
                            R.string.dealers_latest_offer,
                            model.oAdCarModelLink.dealerName,
                            "${DateUtils.formatAmount(lastMakeOffer.negotiatePrice)} ${getString(R.string.kwd)}")
                                , HtmlCompat.FROM_HTML_MODE_LEGACY)

                    }else{
                        binding.tvMessage.text =
                            HtmlCompat.fromHtml(binding.tvMessage.context.getString(
                            R.string.sellers_latest_offer,
                            "${DateUtils.formatAmount(lastMakeOffer.negotiatePrice)} ${getString(R.string.kwd)}")
                                , HtmlCompat.FROM_HTML_MODE_LEGACY)
                    }
                }
            }
            3 -> {
                requireBinding().offerDetailsBinding.btnBookCarViewing.visibility = View.GONE
            }
            9 -> {
                requireBinding().offerDetailsBinding.btnMakeAnotherOffer.visibility = View.GONE
            }
            15 -> {
                requireBinding().offerDetailsBinding.btnMakeAnotherOffer.visibility = View.GONE
                requireBinding().offerDetailsBinding.btnBookCarViewing.visibility = View.GONE

            }
        }

        // When a car viewing exists, booking becomes call-me-back or is hidden, overriding the
        // status rules. For example, statusId 15 with isShowCallback true ends with call-me-back
        // visible.
        if(model.carViewings.lastCarViewing != null){
            if(lastMakeOffer.isShowCallback){
                requireBinding().offerDetailsBinding.btnBookCarViewing.visibility = View.VISIBLE
                requireBinding().offerDetailsBinding.btnBookCarViewing.text = getString(R.string.call_me_back)
                requireBinding().offerDetailsBinding.btnBookCarViewing.setOnClickListener {
                    navigateToCallMeBack()
                }
            }else{
                requireBinding().offerDetailsBinding.btnBookCarViewing.visibility = View.GONE
            }
        }

    }

    /**
     * INVISIBLE keeps the title's space in the layout, whereas showEmptyState uses GONE.
     */
    private fun updateHistoryVisibility(historyCount: Int) {
        if (historyCount <= 0) {
            requireBinding().historyTitle.visibility = View.INVISIBLE
        } else {
            requireBinding().historyTitle.visibility = View.VISIBLE
        }
    }

    // tabType: 1 = make offer, 2 = car viewing, 4 = finance
    private fun showEmptyState(tabType: Int) {
        // This runs after updateHistoryVisibility, so historyTitle ends up GONE even when history
        // items exist.
        requireBinding().placeHolderBinding.root.visibility = View.VISIBLE
        requireBinding().lastActivityTitle.visibility = View.GONE
        requireBinding().historyTitle.visibility = View.GONE
        requireBinding().divider8.visibility = View.GONE


        when (tabType) {
            1 -> {
                requireBinding().placeHolderBinding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dollar))
                // Each branch sets the icon, the texts and the click action, so the placeholder
                // never keeps content from a tab shown earlier.
                requireBinding().placeHolderBinding.title.text = getString(R.string.you_hvant_sent_ant_offers_yet)
                requireBinding().placeHolderBinding.subtitle.text = getString(R.string.enter_a_fair_offer_to_receive_an_acceptance_or_a_final_last_price)
                requireBinding().placeHolderBinding.button.let { button ->
                    button.text = getString(R.string.send_offer)
                    button.setOnClickListener {
                        navigateToMakeOffer()
                    }
                }

            }
            2 -> {
                requireBinding().placeHolderBinding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_book))
                requireBinding().placeHolderBinding.title.text = getString(R.string.you_havent_sent_any_car_viewing_request_yet)
                requireBinding().placeHolderBinding.subtitle.text = getString(R.string.book_a_time_and_seller_will_respond_shortly)
                requireBinding().placeHolderBinding.button.let { button ->
                    button.text = getString(R.string.book_car_viewing)
                    button.setOnClickListener {
                        navigateToViewing()
                    }
                }
            }
            4 -> {
                requireBinding().placeHolderBinding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_finance))
                requireBinding().placeHolderBinding.title.text = getString(R.string.you_havent_sent_any_finance_request_yet)
                requireBinding().placeHolderBinding.subtitle.text = getString(R.string.send_finance_request_and_prirevel_handles_it_for_you)
                requireBinding().placeHolderBinding.button.let { button ->
                    button.text = getString(R.string.get_finance)
                    button.setOnClickListener {
                        navigateToFinance()
                    }
                }
            }
        }
    }

    /**
     * Every section container and title is reset first, so switching tabs never leaves the
     * previous tab's card or placeholder on screen. Each binder then turns on only what its
     * section needs.
     */
    private fun showTabContent(position: Int?, response: DashBoardHistoryResponseModel) {
        // A null position is stored and drawn as 0, the car viewing tab.
        tabIndex = position ?: 0
        requireBinding().offerDetailsBinding.root.visibility = View.GONE
        requireBinding().viewingDetailsBinding.root.visibility = View.GONE
        requireBinding().financeDetailsBinding.root.visibility = View.GONE
        requireBinding().lastActivityTitle.visibility = View.VISIBLE
        requireBinding().historyTitle.visibility = View.VISIBLE
        requireBinding().divider8.visibility = View.VISIBLE
        requireBinding().placeHolderBinding.root.visibility = View.GONE

        // A position outside 0–2 leaves the screen in its reset state with no section drawn.
        when (position ?: 0) {
            0 -> bindCarViewingSection(response)
            1 -> bindMakeOfferSection(response)
            2 -> bindFinanceSection(response)
        }
    }

    /**
     * Shows the completed/cancelled card for any section; activityType chooses the texts, the icon
     * and which action button appears.
     */
    private fun bindCompletedState(model: DashBoardHistoryResponseModel){
        val completedDetails = model.completedOrCancelledDetails
        requireBinding().soldBinding.root.visibility = View.VISIBLE
        requireBinding().soldBinding.arrowIcon.visibility = View.INVISIBLE
        // A lastUpdatedDate that doesn't match isoDateFormat leaves the time text as it is.
        isoDateFormat.parse(completedDetails.lastUpdatedDate, ParsePosition(0))?.let {
            requireBinding().soldBinding.timeText.text = TimeAgo.using(it.time, timeFormatter)
        }
        // activityType 5 gives the sold texts, 7 the unavailable text and 6 the purchase text; any
        // other value changes nothing beyond the time text.
        when(completedDetails.activityType){
            5 ->{
                requireBinding().soldBinding.messageText.text = completedDetails.prirevelMessage
                // For a dealer car the status icon is hidden, but its drawable is still set below,
                // so it is ready if a later redraw shows it.
                if(model.oAdCarModelLink.isDealerCar){
                    requireBinding().soldBinding.statusText.text =  getString(R.string.the_car_has_been_sold)
                    requireBinding().soldBinding.statusIcon.visibility = View.INVISIBLE
                }else{
                    requireBinding().soldBinding.statusIcon.visibility = View.VISIBLE
                    requireBinding().soldBinding.statusText.text =  getString(R.string.sold_to_another_buyer)
                }
                requireBinding().soldBinding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete))

                // When isNotifyEnable is true, a click sends the notify request and refetches;
                // when it is false, the button is hidden and its earlier listener stays but cannot
                // be reached.
                requireBinding().soldBinding.notifyButton.let { button ->
                    if (model.isNotifyEnable) {
                        button.visibility = View.VISIBLE
                        button.setOnClickListener {
                            loadSoldCarNotify(model)
                        }
                    } else {
                        button.visibility = View.GONE
                    }
                }
            }
            7 -> {
                requireBinding().soldBinding.messageText.text = completedDetails.prirevelMessage
                requireBinding().soldBinding.statusText.text =  getString(R.string.this_car_is_currently_unavailable)
                requireBinding().soldBinding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete))
            }
            6 -> {
                val priceText =  "${DateUtils.formatAmount(completedDetails.offerPrice.toDouble())} ${getString(
                    R.string.kwd)}"
                // The formatted price is put into the resource string, which is then parsed as
                // HTML for styling.
                requireBinding().soldBinding.messageText.text = HtmlCompat.fromHtml(getString(R.string.you_purchased_the_car_successfully_at_a_price_of, priceText), HtmlCompat.FROM_HTML_MODE_COMPACT)
                requireBinding().soldBinding.statusText.text = completedDetails.prirevelMessage
                requireBinding().soldBinding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_bg))

                // The review button shows only when isRate is true. A click with a null service
                // list does nothing; otherwise the activity's rating dialog runs and its callback
                // refetches history so the card reflects the review.
                requireBinding().soldBinding.reviewButton.let { button ->
                    if (model.oReviewDetails.isRate) {
                        button.visibility = View.VISIBLE
                        button.setOnClickListener {
                            model.oReviewDetails.lstService?.let { services ->
                                (activity as MainActivity?)?.showRateServicesDialog(
                                    services,
                                    model.adId
                                ) {
                                    viewModel.fetchDashBoardHistory(DashBoardDetailsRequest(model.adId))
                                    // This hides progress right after the refetch starts, as in
                                    // the action handlers; the history observer hides it again
                                    // when the response arrives.
                                    requireBinding().progressBar.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        button.visibility = View.GONE
                    }
                }
            }
        }
    }
}

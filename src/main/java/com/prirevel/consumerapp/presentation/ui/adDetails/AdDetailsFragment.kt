/*
 * Shows one car ad. onCreate requests the details for the adId navigation argument. onViewCreated
 * shows a preview and a shimmer while it waits, then observes adDetailsLiveData and lets
 * bindAdDetails fill the pager, thumbnails, section tabs, adapters and inspection report. Actions
 * that need a session (chat, offer, finance, viewing, favourite, track price) first start
 * LoginActivity with a request code; on RESULT_OK, onActivityResult replays the action, usually by
 * clicking the same button again. Tabs and scrolling drive each other: a tab tap scrolls to a
 * section header, and a scroll listener selects the matching tab, with isScrollingToTab breaking
 * the loop. Most handlers read the latest model from viewModel.adDetailsLiveData.value, many with
 * !!, so they rely on a load having finished.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails

import com.prirevel.consumerapp.presentation.ui.adDetails.AdDetailsFragmentArgs
import com.prirevel.consumerapp.presentation.ui.adDetails.AdDetailsFragmentDirections
import app.adapter.AdDetailsViewModel
import app.adapter.CarImagePagerAdapter
import app.adapter.CategoryAdapter
import app.adapter.DetailsAdapter
import app.adapter.ExtraOptionGroupAdapter
import app.adapter.FaqAdapter
import app.adapter.FeaturedCarAdapter
import app.adapter.PhotoAdapter
import com.facebook.appevents.AppEventsLogger
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import base.ToastFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.LstSimilarAd
import com.prirevel.consumerapp.domain.model.OAdDetailsObj
import com.prirevel.consumerapp.domain.model.OInspectionReportResult
import com.prirevel.consumerapp.domain.model.PriceAlertResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import com.prirevel.consumerapp.presentation.WebPageActivity
import com.prirevel.consumerapp.presentation.ui.adDetails.videoplayer.VideoPlayer
import com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus.AboutUsItemResult
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import app.common.AppHelper
import app.common.DateUtils
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import app.databinding.AdDetailsFragmentBinding
import app.databinding.HotspotStatementBinding
import extensions.animateIn
import extensions.findNavControllerSafely
import extensions.join
import extensions.logAnalyticsEvent
import extensions.navigateByDirections
import extensions.navigateSafe
import extensions.observeOnce
import extensions.showErrorDialog
import extensions.showSnackbar
import java.text.SimpleDateFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.prefs.SharedPrefsStore

/**
 * Suppresses the lint warning about building TextView text by string concatenation, which this
 * class does in bindAdDetails and showCallSheet.
 */
@SuppressLint("SetTextI18n")
class AdDetailsFragment : ToastFragment(), View.OnClickListener {

    /**
     * Holds the binding only between onCreateView and onDestroyView. It is nulled there so the
     * destroyed view hierarchy is not kept alive by the fragment.
     */
    private var _binding: AdDetailsFragmentBinding? = null
    /**
     * Throws NullPointerException when read outside that window, for example from a late callback.
     * updateTabsOnScroll and showLeadValidationDialog run inside runCatching, which absorbs that.
     */
    private val requireBinding get() = _binding!!


    /**
     * Mirrors the heart icon. bindAdDetails sets it from server data, and onClick flips it locally
     * before any server reply, so the icon follows taps at once.
     */
    private var isFavorite = false
    /**
     * Index of the last selected tab. The field outlives onDestroyView, so setClickListeners can
     * re-select this tab when the view is rebuilt from the back stack.
     */
    private var selectedTabPosition = 0
    /**
     * True only while updateTabsOnScroll selects a tab from code. onTabSelected sees it, clears it
     * and skips its own scroll, so a scroll-driven selection does not start another scroll.
     */
    private var isScrollingToTab = false
    /**
     * The listener and the observer are stored together so that removeScrollListener can detach
     * the listener from the same ViewTreeObserver it was added to.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    private var scrollObserver: ViewTreeObserver? = null

    /**
     * The Koin view model outlives the view. When the view is recreated, the new observer in
     * onViewCreated receives the loaded model again and rebinds it without another request.
     */
    private val viewModel: AdDetailsViewModel by viewModel()
    private val args: AdDetailsFragmentArgs by navArgs()

    /**
     * Fetches in onCreate rather than in onViewCreated, so returning to this fragment from the
     * back stack, which recreates only the view, does not request the ad again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Overwrites the "key" entry in the SavedStateHandle of the previous back-stack entry each
        // time this fragment is created, before any other work.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("key", "")
        AppHelper.logScreenView("Ad Details Screen")

        AppEventsLogger.newLogger(requireContext()).logEvent("car_details_screen")

        // Starts the load whose result onViewCreated observes through adDetailsLiveData and
        // errorMessage.
        viewModel.fetchAdDetails(AdDetailsRequest(adID = args.adId))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = AdDetailsFragmentBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is nulled, because its callback calls
        // updateTabsOnScroll, which reads requireBinding.
        removeScrollListener()
        _binding = null
    }

    private fun removeScrollListener() {
        val observer = scrollObserver
        val listener = scrollChangedListener
        // A ViewTreeObserver that is no longer alive throws IllegalStateException on removal, so
        // the listener is only removed from a live observer. Both fields are cleared either way.
        if (observer != null && listener != null && observer.isAlive) {
            observer.removeOnScrollChangedListener(listener)
        }
        scrollObserver = null
        scrollChangedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only when the caller passed an "image" argument, the image, title and back button are
        // set up at once from the arguments, so something shows before the details arrive.
        arguments?.run {
            this.getString("image")?.let { image ->
                Glide.with(requireContext())
                    .load("$image")
                    .into(requireBinding.partSection.ivCarImage)
                // Uses the ad id as a string for the transition name, so a shared-element
                // transition under the same name can land on this image.
                requireBinding.partSection.ivCarImage.transitionName = args.adId.toString()

                requireBinding.partSection.tvTitle.text = this.getString("title")
                // Title and subtitle both take the same "title" argument; bindAdDetails later
                // fills the real fields from the loaded model.
                requireBinding.partSection.tvSubtitle.text = this.getString("title")

                requireBinding.partSection.ivBack.setOnClickListener {
                    this@AdDetailsFragment.findNavController().popBackStack()
                }
            }
        }

        // The shimmer runs until either bindAdDetails or the errorMessage observer stops it and
        // hides it.
        requireBinding.partSection.shimmerLayout.startShimmer()
        setClickListeners()
        // Runs for every value delivered, including a redelivery after the view is recreated, so
        // the forwarding and binding below can happen more than once per fragment.
        viewModel.adDetailsLiveData.observe(viewLifecycleOwner) { adDetailsModel ->
            arguments?.getString("goto")?.let {
                // Clears hasCarViewing on the loaded model before forwarding, so openCarViewing
                // hands false to the booking screen.
                viewModel.adDetailsLiveData.value!!.oAdLeadFlag.hasCarViewing = false

                when (it) {
                    "finance" -> openFinance("dashboard")
                    "viewing" -> openCarViewing("dashboard")
                    "callMeBack" -> openGeneralInquiry("dashboard")
                }
            }

            bindAdDetails(adDetailsModel)
        }

        // On error the shimmer is stopped and hidden and the shared error dialog is shown.
        // nsMainView is only made visible by bindAdDetails.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            requireBinding.partSection.shimmerLayout.stopShimmer()
            requireBinding.partSection.shimmerLayout.visibility = GONE

            showErrorDialog()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Fills the whole screen from one model. A null model or any aPIStatus other than 1 falls to
     * the else branch, which only shows the not-available dialog. The loading state is cleared
     * first in every case.
     */
    private fun bindAdDetails(adDetailsModel: AdDetailsModel?) {
        requireBinding.partSection.shimmerLayout.visibility = GONE
        requireBinding.nsMainView.visibility = VISIBLE
        requireBinding.partSection.shimmerLayout.stopShimmer()


        if (adDetailsModel?.aPIStatus == 1) {
            // An inactive ad still gets fully bound below; the non-cancelable dialog simply covers
            // it.
            if (!adDetailsModel.oAdDetailsObj.isActive) {
                showLeadValidationDialog()
            }

            val oAdDetailsObj = adDetailsModel.oAdDetailsObj

            // Own cars lose their contact, offer, finance, favourite and similar-car views before
            // the rest of the binding runs.
            if (oAdDetailsObj.isMyCar) {
                hideOwnCarActions()
            }

            // Both values are sent as "true" or "false" strings. is_certified is "true" exactly
            // when dealerClassification equals 2.
            context?.logAnalyticsEvent(
                "car_details",
                Bundle().apply {
                    putString(
                        "is_certified",
                        (oAdDetailsObj.userDetails.dealerClassification == 2).toString(),
                    )
                    putString("is_inspected", oAdDetailsObj.isInspected.toString())
                })

            if (!oAdDetailsObj.isMakeOffer) {
                requireBinding.btnMakeOffer.visibility = GONE
            }

            // The trim is appended only when it is present, for example brand, model and trim
            // versus just brand and model.
            if (oAdDetailsObj.trimName.isNullOrEmpty()) {
                requireBinding.tvCarName.text = join(
                    oAdDetailsObj.sBrand,
                    oAdDetailsObj.sModel,
                )
            } else {
                requireBinding.tvCarName.text = join(
                    oAdDetailsObj.sBrand,
                    oAdDetailsObj.sModel,
                    oAdDetailsObj.trimName
                )
            }
            // Prefixing an empty string turns the numeric year into text.
            requireBinding.tvYear.text = "" + oAdDetailsObj.year
            requireBinding.tvCarTitle.text = (oAdDetailsObj.sBrand + " " + oAdDetailsObj.sModel)
            requireBinding.tvPrice.text =
                (DateUtils.formatAmount(oAdDetailsObj.price)) + " " + getString(R.string.kwd)
            // monthPrice is truncated by toInt, not rounded. For example 123.9 is shown as 123,
            // followed by the currency and per-month strings.
            requireBinding.tvFinance.text =
                resources.getString(R.string.from) + " " + oAdDetailsObj.monthPrice.toInt() + " " +
                        getString(R.string.kwd) + " / " + getString(R.string.month)
            // The same truncated amount is shown here in bold and underlined, parsed from HTML
            // with FROM_HTML_MODE_COMPACT.
            requireBinding.tvFinanceSub.text = HtmlCompat.fromHtml(
                resources.getString(R.string.est) + " <b><u>" + oAdDetailsObj.monthPrice.toInt() + " " + getString(
                    R.string.kwd
                ) + "</b></u> / " + getString(R.string.month) + " " + getString(R.string.for_5_years),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            requireBinding.textViewDescription.text = oAdDetailsObj.description
            requireBinding.textViewDescription.setShowingLine(2)
            requireBinding.tvDealerName.text = oAdDetailsObj.userDetails.userName

            // A new BottomSheetDialog is built on every tap, so closing and reopening it shows a
            // fresh sheet.
            if (oAdDetailsObj.isWarrantyEnabled) {
                requireBinding.llWarranty.visibility = VISIBLE
                requireBinding.llWarranty.setOnClickListener {
                    val bottomSheetDialog = BottomSheetDialog(requireContext())
                    bottomSheetDialog.setContentView(R.layout.dialog_warranty)
                    bottomSheetDialog.setCancelable(true)
                    bottomSheetDialog.setCanceledOnTouchOutside(true)
                    val ivClose = bottomSheetDialog.findViewById<ImageView>(R.id.iv_close)
                    ivClose?.setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    val tvTermAndCondition =
                        bottomSheetDialog.findViewById<TextView>(R.id.tv_terms_and_condition)

                    tvTermAndCondition?.setOnClickListener {
                        // Starts AboutUsItemResult with type 1 in its extras.
                        val bundle = bundleOf()
                        bundle.putInt("type", 1)
                        val intent =
                            Intent(requireContext(), AboutUsItemResult::class.java)
                        intent.putExtras(bundle)
                        requireActivity().startActivity(intent)
                    }
                    bottomSheetDialog.show()
                }
            } else {
                // This runs after hideOwnCarActions, so tvWarrant is shown only when the car is
                // not the user's own.
                if (!oAdDetailsObj.isMyCar) {
                    requireBinding.tvWarrant.visibility = VISIBLE
                }
                requireBinding.llWarranty.visibility = GONE
            }
            requireBinding.tvMileage.text =
                DateUtils.formatAmount(oAdDetailsObj.mileage) + " " + getString(R.string.km)

            // Comparing with false means a null isDealerLogoEnable keeps the group visible; only
            // an explicit false hides it.
            if (oAdDetailsObj.userDetails.isDealerLogoEnable == false) {
                requireBinding.groupDealerTop.visibility = GONE
            }
            val ivDealerLogo = requireBinding.ivDealerLogo
            // The first matching branch wins. For example, an inspected and trusted car from a
            // classification-2 dealer gets the inspected badge, not the certified one.
            when {
                oAdDetailsObj.isInspected && oAdDetailsObj.isTrusted -> {
                    ivDealerLogo.visibility = VISIBLE
                    ivDealerLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_inspected_badge_28,
                        )
                    )
                }
                oAdDetailsObj.userDetails.dealerClassification == 2 -> {
                    ivDealerLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_certified_badge_24,
                        )
                    )
                }
                else -> {
                    ivDealerLogo.visibility = VISIBLE
                    // In the fallback branch the dealer badge is set only when the logo is
                    // disabled; otherwise the view is shown with whatever drawable it already
                    // holds.
                    if (oAdDetailsObj.userDetails.isDealerLogoEnable == false) {
                        ivDealerLogo.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_dealer_badge_28,
                            )
                        )
                    }
                }
            }

            // The video icon appears only for a non-empty link; onVideoClicked passes that same
            // link on to VideoPlayer.
            if (oAdDetailsObj.videoLink.isNullOrEmpty()) {
                requireBinding.ivVideo.visibility = GONE
            } else {
                requireBinding.ivVideo.visibility = VISIBLE
            }

            // A count of 0 hides the badge. onChatClicked later resets the count on the model, but
            // the badge itself only changes on the next bind.
            viewModel.adDetailsLiveData.value?.let {
                val unreadChatCount = it.unreadChatCount
                if (unreadChatCount == 0) {
                    requireBinding.tvCount.visibility = GONE
                } else {
                    requireBinding.tvCount.visibility = VISIBLE
                    requireBinding.tvCount.text = unreadChatCount.toString()
                }
            }

            // Glide.with(this) ties the request to the fragment's lifecycle.
            Glide.with(this)
                .load(oAdDetailsObj.userDetails.userImage.toString())
                .into(requireBinding.ivDealerImage)

            // Seeds the local toggle state that onClick flips on each favourite tap.
            isFavorite = oAdDetailsObj.isFavorite
            if (oAdDetailsObj.isFavorite) {
                requireBinding.ivFav.setImageResource(R.drawable.ic_favorite_red_24)
            } else {
                requireBinding.ivFav.setImageResource(R.drawable.ic_favorite_border_daintree_24)
            }
            if (oAdDetailsObj.userDetails.isDealerProfileEnable == false) {
                requireBinding.groupDealer.visibility = GONE
            }

            // The list starts with the thumbnails of lstImageVideo, and the main picture is
            // inserted at index 0.
            val ids = oAdDetailsObj.lstImageVideo.map { it.thumbnailName }.toMutableList()
            ids.add(0, oAdDetailsObj.mainPicture)

            // With a spin link, the main picture is inserted again at index 0 to stand for the
            // panorama entry. For example, 3 thumbnails plus a spin link give 5 entries, with
            // position 0 opening the panorama.
            if (!oAdDetailsObj.spinCarLink.isNullOrEmpty()) {
                ids.add(0, oAdDetailsObj.mainPicture)
            }

            // Setup image pager
            val imagePagerAdapter = CarImagePagerAdapter(requireContext())
            // A new pager adapter is created on every bind, replacing any earlier one.
            requireBinding.imagePager.adapter = imagePagerAdapter
            if (ids.isNotEmpty()) {
                imagePagerAdapter.setImages(ids, oAdDetailsObj.spinCarLink)
            }

            // Thumbnail click: the panorama entry opens the 360 view, others move the pager
            val photoAdapter = PhotoAdapter { _, position ->
                if (position == 0 && !oAdDetailsObj.spinCarLink.isNullOrEmpty()) {
                    openPanorama()
                } else if (position < ids.size) {
                    requireBinding.imagePager.currentItem = position
                }
            }
            // Each bind replaces the previous scroll listener on the view tree observer.
            removeScrollListener()
            // The lambda captures this bind's oAdDetailsObj, so the scroll-to-tab mapping uses
            // this ad's inspection-report presence.
            val listener = ViewTreeObserver.OnScrollChangedListener {
                updateTabsOnScroll(oAdDetailsObj)
            }
            val observer = requireBinding.nsMainView.viewTreeObserver
            observer.addOnScrollChangedListener(listener)
            scrollChangedListener = listener
            scrollObserver = observer

            // Add page change listener
            requireBinding.imagePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    photoAdapter.selectPosition(position)
                }
            })


            requireBinding.rvCarPhotos.adapter = photoAdapter
            // The second argument tells the adapter whether the first entry is the panorama entry.
            photoAdapter.setPhotos(ids, !oAdDetailsObj.spinCarLink.isNullOrEmpty())
            val detailsAdapter = DetailsAdapter()
            requireBinding.rvDetailsValues.adapter = detailsAdapter
            detailsAdapter.setItems(oAdDetailsObj.lstDetailsValues)

            // Tabs are collected first and removed after the loop. Removing inside the loop would
            // shift later tabs left while index keeps climbing, so the tab after each removed one
            // would be skipped.
            val toRemove = mutableListOf<TabLayout.Tab>()
            for (index in 0 until requireBinding.tlSections.tabCount) {
                val tab = requireBinding.tlSections.getTabAt(index)!!

                // Remove inspection tab if no report
                if (tab.tag == "inspection" && oAdDetailsObj.oInspectionReportResult == null) {
                    toRemove.add(tab)
                    continue
                }

                // Remove specifications tab if no specs
                if (tab.tag == "specifications" && oAdDetailsObj.lstDetailsValues.isNullOrEmpty()) {
                    toRemove.add(tab)
                    continue
                }

                // Remove features tab if no features
                if (tab.tag == "features" && oAdDetailsObj.lstExtraOptionGroup.isNullOrEmpty()) {
                    toRemove.add(tab)
                    continue
                }

                // Remove description tab if no description
                if (tab.tag == "description" && oAdDetailsObj.description.isNullOrEmpty()) {
                    toRemove.add(tab)
                }
            }

            // After removal, the remaining tabs close up. For example, with no inspection report,
            // specifications, features and description sit at 0, 1 and 2; updateTabsOnScroll
            // relies on these fixed positions.
            toRemove.forEach(requireBinding.tlSections::removeTab)
            toRemove.clear()

            // With no features, the header and its divider are hidden too, and the list gets no
            // adapter.
            if (oAdDetailsObj.lstExtraOptionGroup.isNullOrEmpty()) {
                requireBinding.vFeatures.visibility = GONE
                requireBinding.textViewFeatures.visibility = GONE
            } else {
                val adapterFeatures = ExtraOptionGroupAdapter(
                    oAdDetailsObj.lstExtraOptionGroup,
                    requireContext(),
                    object : OnItemLongClickListener {
                        override fun onItemLongClick(view: View, position: Int) {
                            // A long press in the features list scrolls so the features header
                            // sits 400 pixels below the top of the scroll view.
                            requireBinding.nsMainView.smoothScrollTo(0, requireBinding.textViewFeatures.top - 400)
                        }
                    }
                )
                requireBinding.rvFeatures.adapter = adapterFeatures
            }


            // The description header and the v6 divider are hidden along with the text, and
            // textViewSpecifications is also the scroll target for the description tab.
            if (oAdDetailsObj.description.isNullOrEmpty()) {
                requireBinding.textViewDescription.visibility = GONE
                requireBinding.textViewSpecifications.visibility = GONE
                requireBinding.v6.visibility = GONE
            }

            if (adDetailsModel.lstSimilarAd.isNullOrEmpty()) {
                requireBinding.textView17.visibility = GONE
            } else {
                val similarCarsList = requireBinding.rvSimilarCars
                val featuredCarAdapter = FeaturedCarAdapter(
                    adDetailsModel.lstSimilarAd as ArrayList<LstSimilarAd>
                ) { _, position ->
                    val similarAd = adDetailsModel.lstSimilarAd[position]
                    // Opens another instance of this screen for the similar ad, which then fetches
                    // its own details.
                    findNavController().navigateSafe(
                        R.id.adDetailsFragment,
                        bundleOf("adId" to similarAd.adID)
                    )
                }
                similarCarsList.adapter = featuredCarAdapter
                featuredCarAdapter.notifyDataSetChanged()
            }

            // The inspection header and the included report layout are shown only when the report
            // exists.
            oAdDetailsObj.oInspectionReportResult?.let {
                requireBinding.inspectionDate.visibility = VISIBLE
                // Reparses submittedDate from the yyyy-MM-dd'T'HH:mm:ss pattern into day, full
                // month name and year in the default locale. A null date, or a string in another
                // pattern, makes this throw.
                requireBinding.inspectionDate.text = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    .parse(it.submittedDate!!)!!
                    .let {
                        SimpleDateFormat("dd MMMM, yyyy").format(it)
                    }

                requireBinding.textViewInspectionReport.visibility = VISIBLE
                requireBinding.incInspection.root.visibility = VISIBLE

                // The context is passed as a nullable value; bindInspectionReport only uses it for
                // the layout manager.
                bindInspectionReport(context, it, requireBinding.incInspection)
            }

            if (adDetailsModel.lstFAQObject.isNullOrEmpty()) {
                requireBinding.rlFaqs.visibility = GONE
            } else {
                val faqAdapter = FaqAdapter()
                requireBinding.rvFaqs.adapter = faqAdapter
                // toList hands the adapter a separate copy of the FAQ list rather than the model's
                // own list.
                faqAdapter.submitList(adDetailsModel.lstFAQObject.toList())
            }
            // Decides between the contact buttons and the one-time track-price demo.
            bindContactButtons()

            // Shows the bell state that matches the loaded track-price flag.
            setTrackPriceIcon(oAdDetailsObj.isTrackPriceNotify)
        } else {
            showLeadValidationDialog()
        }
    }

    /**
     * runCatching swallows any exception here, including the NullPointerException from
     * requireBinding if a scroll event arrives after the view is gone. The header checks run in a
     * fixed order and the first visible header decides the tab.
     */
    private fun updateTabsOnScroll(oAdDetailsObj: OAdDetailsObj) = runCatching {
        val scrollBounds = Rect()
        requireBinding.nsMainView.getHitRect(scrollBounds)
        // getLocalVisibleRect returns true when any part of the header is on screen, and it
        // overwrites scrollBounds with that header's visible area.
        if (requireBinding.textViewDetails.getLocalVisibleRect(scrollBounds)) {
            isScrollingToTab = true
            // A tab is selected only if it is not already selected. Either way the flag is reset
            // right after, so it never stays set.
            if (requireBinding.tlSections.getTabAt(0)?.isSelected == false) {
                requireBinding.tlSections.getTabAt(0)?.select()
            }
            isScrollingToTab = false
        } else if (requireBinding.textViewInspectionReport.getLocalVisibleRect(scrollBounds)) {
            isScrollingToTab = true
            if (requireBinding.tlSections.getTabAt(1)?.isSelected == false) {
                requireBinding.tlSections.getTabAt(1)?.select()
            }
            isScrollingToTab = false
        } else if (requireBinding.textViewFeatures.getLocalVisibleRect(scrollBounds)) {
            isScrollingToTab = true
            // The features tab is at index 1 when the inspection tab was removed, and at index 2
            // otherwise.
            if (oAdDetailsObj.oInspectionReportResult == null) {
                if (requireBinding.tlSections.getTabAt(1)?.isSelected == false) {
                    requireBinding.tlSections.getTabAt(1)?.select()
                }
            } else {
                if (requireBinding.tlSections.getTabAt(2)?.isSelected == false) {
                    requireBinding.tlSections.getTabAt(2)?.select()
                }
            }
            isScrollingToTab = false
        } else if (requireBinding.textViewSpecifications.getLocalVisibleRect(scrollBounds)) {
            isScrollingToTab = true
            // This header maps to the last tab, whatever the tab count is after removals.
            if (requireBinding.tlSections.getTabAt(requireBinding.tlSections.tabCount - 1)?.isSelected == false) {
                requireBinding.tlSections.getTabAt(requireBinding.tlSections.tabCount - 1)?.select()
            }
            isScrollingToTab = false
        }
    }

    /**
     * Hides every action and recommendation that makes no sense on the user's own listing,
     * including the favourite control.
     */
    private fun hideOwnCarActions() {
        requireBinding.llContactContainer.visibility = GONE
        requireBinding.tvFinance.visibility = GONE
        requireBinding.groupFinance.visibility = GONE
        requireBinding.btnMakeOffer.visibility = GONE
        requireBinding.btnTestDrive.visibility = GONE
        requireBinding.btnFinance.visibility = GONE
        requireBinding.tvWarrant.visibility = GONE
        requireBinding.rvSimilarCars.visibility = GONE
        requireBinding.textView17.visibility = GONE
        requireBinding.favImageContainer.visibility = GONE
    }

    /**
     * A logged-out user is sent to login with request code 746, and onActivityResult replays the
     * tap through buttonWsBtm. A logged-in user has the unread count reset on the model and opens
     * the chat with type 1. increaseChatCount runs in both cases.
     */
    private fun onChatClicked(oAdDetailsObj: OAdDetailsObj) {
        val context = requireContext()

        if (!SessionChecker.isLoggedIn(context)) {

            context.logAnalyticsEvent("login_signup_screen", Bundle().apply {
                putString("type", "chat")
            })

            startActivityForResult(
                Intent(requireContext(), LoginActivity::class.java).apply {
                    putExtra("login_bundle", Bundle())
                }, 746
            )
        } else {

            viewModel.adDetailsLiveData.value?.unreadChatCount = 0

            context.logAnalyticsEvent("chat", Bundle().apply {
                putString("trigger", "car_details")
            })

            findNavController().navigateSafe(
                R.id.chatFragment,
                bundleOf(
                    "adid" to oAdDetailsObj.adID,
                    "type" to 1
                )
            )
        }
        viewModel.increaseChatCount()
    }

    /**
     * Precondition: a model must have been delivered, or the !! throws. The result is the
     * parcelable summary that the offer, finance, viewing and inquiry screens receive.
     */
    private fun buildCarDetails(): CarDetails {
        val oAdDetailsObj = viewModel.adDetailsLiveData.value!!.oAdDetailsObj
        val carName = oAdDetailsObj.let {
            join(
                it.sBrand,
                it.sModel,
                it.trimName
            )
        }
        return CarDetails(
            adID = oAdDetailsObj.adID,
            title = carName,
            image = oAdDetailsObj.mainPicture,
            year = oAdDetailsObj.year,
            price = oAdDetailsObj.price,
            mileage = oAdDetailsObj.mileage
        )
    }

    /**
     * Logged out, it starts login with request code 660, whose success clicks btnMakeOffer again.
     * Logged in, it opens the offer screen with the car summary, offer settings, last offers and
     * lead flags.
     */
    private fun onMakeOfferClicked() {
        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {

            context?.logAnalyticsEvent(
                "login_signup_screen", Bundle().apply {
                    putString("type", "make_offer")
                })

            startActivityForResult(Intent(context, LoginActivity::class.java), 660)
        } else {

            context?.logAnalyticsEvent(
                "make_offer_screen",
                Bundle().apply { putString("source", "car_details") })

            findNavController().navigateSafe(
                R.id.action_adDetailsFragment_to_makeOfferFragment,
                Bundle().apply {
                    putParcelable("carDetails", buildCarDetails())
                    putParcelableArrayList(
                        "offerSettings",
                        viewModel.adDetailsLiveData.value?.lstMakingOffers
                    )
                    putParcelableArrayList(
                        "offers",
                        viewModel.adDetailsLiveData.value?.lstLastMakeOfferes
                    )
                    putParcelable("flag", viewModel.adDetailsLiveData.value?.oAdLeadFlag)
                    // Falls back to 50.0 when the model or its details are absent.
                    putDouble(
                        "increasingAmount",
                        viewModel.adDetailsLiveData.value?.oAdDetailsObj?.increasingAmount ?: 50.0,
                    )
                }
            )
        }
    }

    /**
     * Login uses request code 662, replayed through btnFinance. When logged in, it navigates only
     * if a bank object exists and the price is above 0; otherwise the tap does nothing.
     */
    private fun openFinance(source: String?) {
        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {

            context?.logAnalyticsEvent(
                "login_signup_screen",
                Bundle().apply { putString("type", "finance") })

            startActivityForResult(Intent(context, LoginActivity::class.java), 662)
        } else {
            if (viewModel.adDetailsLiveData.value!!.oBankObj != null && viewModel.adDetailsLiveData.value!!.oAdDetailsObj.price > 0) {
                // popUpTo the ad details entry is inclusive only for source "dashboard", so a
                // forwarded flow removes this screen, while a button tap (source null) keeps it
                // beneath the finance screen.
                findNavController().navigateSafe(
                    R.id.premiumMainFragment,
                    bundleOf(
                        "hasFinance" to viewModel.adDetailsLiveData.value!!.oAdLeadFlag.hasFinance,
                        "source" to source,
                        "carDetails" to buildCarDetails(),
                        "bank" to viewModel.adDetailsLiveData.value!!.oBankObj,
                        "minMonthlySalarySettings" to viewModel.adDetailsLiveData.value!!.minMonthlySalarySettings,
                    ),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.adDetailsFragment, source == "dashboard").build()
                )
            }
        }
    }

    /**
     * This is the only login path here that logs no analytics. Its request code 189 is handled in
     * onActivityResult by calling this method again rather than by clicking a view.
     */
    private fun openGeneralInquiry(source: String?) {
        val context = requireContext()

        if (!SessionChecker.isLoggedIn(context)) {

            startActivityForResult(Intent(requireContext(), LoginActivity::class.java).apply {
                putExtra("login_bundle", Bundle())
            }, 189)
        } else {
            // Opens the inquiry form with callback true and the car summary, using the same
            // dashboard-only inclusive pop rule as openFinance.
            findNavController().navigateSafe(
                R.id.generalInquiryFragment,
                Bundle().apply {
                    putBoolean("callback", true)
                    putParcelable("carDetails", buildCarDetails())
                },
                NavOptions.Builder()
                    .setPopUpTo(R.id.adDetailsFragment, source == "dashboard").build()
            )
        }
    }


    /**
     * Login uses request code 661, replayed through btnTestDrive. hasCarViewing is read from the
     * model, so it is false when the "goto" forwarding in onViewCreated cleared it.
     */
    private fun openCarViewing(source: String?) {
        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {

            context?.logAnalyticsEvent(
                "login_signup_screen",
                Bundle().apply { putString("type", "car_viewing") })

            startActivityForResult(
                Intent(
                    context, LoginActivity::class.java
                ), 661
            )
        } else {
            findNavController().navigateSafe(
                R.id.bookCarReviewFragment,
                Bundle().apply {
                    putString("source", source)
                    putBoolean("hasCarViewing", viewModel.adDetailsLiveData.value!!.oAdLeadFlag.hasCarViewing)
                    putParcelable("carDetails", buildCarDetails())
                },
                NavOptions.Builder()
                    .setPopUpTo(R.id.adDetailsFragment, source == "dashboard").build()
            )
        }
    }


    /**
     * Logged out, it starts login with request code 632, whose success clicks ibTrackPrice again.
     * Logged in, an active alert is toggled off at once, while an inactive one first asks for
     * confirmation in a dialog.
     */
    private fun onTrackPriceClicked() {
        // Runs the shade's click listener, which dismisses the track-price demo, reveals the
        // contact buttons and stores the "showTrackPrice" preference.
        requireBinding.viewShade.performClick()

        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {

            context?.logAnalyticsEvent(
                "login_signup_screen",
                Bundle().apply { putString("type", "track_price") })

            startActivityForResult(Intent(context, LoginActivity::class.java), 632)
        } else {
            val trackPriceBundle = Bundle().apply {
                putInt("ad_id", args.adId)
                // The !! throws if no model has been delivered yet.
                putString(
                    "is_notified",
                    viewModel.adDetailsLiveData.value?.oAdDetailsObj?.isTrackPriceNotify!!.toString(),
                )
            }
            context?.logAnalyticsEvent("track_price", trackPriceBundle)

            // A missing model counts as false here, which leads to the confirmation dialog.
            val isNotify =
                viewModel.adDetailsLiveData.value?.oAdDetailsObj?.isTrackPriceNotify
                    ?: false
            if (isNotify) {
                requestPriceAlert()
            } else {
                val trackPriceDialog = Dialog(requireContext())
                trackPriceDialog.setContentView(R.layout.dialog_track_price)
                trackPriceDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
                trackPriceDialog.setCancelable(true)
                trackPriceDialog.setCanceledOnTouchOutside(true)

                trackPriceDialog.findViewById<AppCompatButton>(R.id.btn_notify)
                    .setOnClickListener {
                        trackPriceDialog.dismiss()
                        requestPriceAlert()
                    }
                trackPriceDialog.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    trackPriceDialog.dismiss()
                }

                trackPriceDialog.show()
            }
        }
    }

    /**
     * Called in onViewCreated before any data arrives. The handlers read the model only when a tap
     * happens.
     */
    private fun setClickListeners() {
        requireBinding.ivDealerLogo.setOnClickListener(this)
        requireBinding.callNowBtn.setOnClickListener(this)
        requireBinding.rrDealer.setOnClickListener(this)
        requireBinding.ivShare.setOnClickListener(this)
        requireBinding.buttonWsBtm.setOnClickListener(this)
        requireBinding.tvFinance.setOnClickListener(this)
        requireBinding.ivFav.setOnClickListener(this)
        requireBinding.ibBackOne.setOnClickListener(::onNavigateUpClicked)

        requireBinding.ivVideo.setOnClickListener(::onVideoClicked)
        requireBinding.btnMakeOffer.setOnClickListener(::onMakeOfferButtonClicked)
        requireBinding.btnTestDrive.setOnClickListener(::onViewingButtonClicked)
        requireBinding.btnFinance.setOnClickListener(::onFinanceButtonClicked)
        requireBinding.ibTrackPrice.setOnClickListener(::onTrackPriceButtonClicked)
        requireBinding.btnViewAllSpecifications.setOnClickListener(::onSpecificationsClicked)
        requireBinding.btnViewAllFaqs.setOnClickListener(::onFaqClick)
        // TabLayout keeps no tag of the layout's tab items: the sections are tagged in their order.
        listOf("specifications", "inspection", "features", "description").forEachIndexed { index, tag ->
            requireBinding.tlSections.getTabAt(index)?.tag = tag
        }
        // The saved tab is selected before the listener is added, so restoring the selection does
        // not trigger a scroll.
        requireBinding.tlSections.getTabAt(selectedTabPosition)?.select()
        requireBinding.tlSections.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position is stored for programmatic selections too, so the index restored
                // later reflects the last selection of either kind.
                selectedTabPosition = tab?.position ?: 0

                // Don't scroll if this selection was programmatic (from scroll)
                if (isScrollingToTab) {
                    isScrollingToTab = false
                    return
                }

                // Scroll to section based on tab clicked
                when (tab?.text) {
                    // Tabs are matched by their displayed text, so a tab label that differs from
                    // these strings selects the tab without scrolling.
                    getString(R.string.specifications) -> {
                        // Posted to the scroll view's queue so the scroll runs after the current
                        // event, using the tops measured at that point.
                        requireBinding.nsMainView.post {
                            requireBinding.nsMainView.smoothScrollTo(
                                0,
                                requireBinding.tlSections.top - 400,

                            )
                        }
                    }

                    getString(R.string.inspection_report) -> {
                        requireBinding.nsMainView.post {
                            requireBinding.nsMainView.smoothScrollTo(0, requireBinding.textViewInspectionReport.top - 400)
                        }
                    }

                    getString(R.string.features) -> {
                        requireBinding.nsMainView.post {
                            requireBinding.nsMainView.smoothScrollTo(0, requireBinding.textViewFeatures.top - 400)
                        }
                    }

                    getString(R.string.description) -> {
                        requireBinding.nsMainView.post {
                            // The description tab scrolls to textViewSpecifications, the same
                            // header that bindAdDetails hides when the description is empty.
                            requireBinding.nsMainView.smoothScrollTo(0, requireBinding.textViewSpecifications.top - 400)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * The !! requires a delivered model. The video link is passed to VideoPlayer under
     * "videoLink".
     */
    private fun onVideoClicked(view: View) {
        val oAdDetailsObj = viewModel.adDetailsLiveData.value!!.oAdDetailsObj

        val i = Intent(requireContext(), VideoPlayer::class.java)
        i.putExtra("videoLink", oAdDetailsObj.videoLink)
        activity?.startActivity(i)
    }

    /**
     * Adapts the View.OnClickListener signature; the view argument is unused.
     */
    private fun onMakeOfferButtonClicked(view: View) {
        onMakeOfferClicked()
    }

    private fun onFinanceButtonClicked(view: View) {
        // A null source means a button tap, so openFinance keeps this screen under the finance
        // screen.
        openFinance(null)
    }

    private fun onViewingButtonClicked(view: View) {
        openCarViewing(null)
    }

    private fun onTrackPriceButtonClicked(view: View) {
        // While the demo shade is visible, taps on the bell are ignored; the user has to dismiss
        // the demo first.
        if (requireBinding.viewShade.visibility != VISIBLE) {
            onTrackPriceClicked()
        }
    }

    private fun onSpecificationsClicked(view: View) {
        val bundle = bundleOf()
        // The specifications list is passed as it is to the list screen, which requires it to be a
        // runtime ArrayList.
        bundle.putParcelableArrayList(
            "specifications",
            viewModel.adDetailsLiveData.value!!.oAdDetailsObj.lstDetailsValues as ArrayList<out Parcelable>
        )

        findNavController().navigateSafe(
            R.id.carSpecificationListFragment,
            bundle,
        )
    }

    private fun onFaqClick(view: View) {
        findNavController().navigateSafe(R.id.faqsFragment)
    }

    private fun onNavigateUpClicked(view: View) {
        // Navigates up from the controller found through the tapped view.
        view.findNavController().navigateUp()
    }

    /**
     * Only RESULT_OK is acted on. Each request code set in this class maps back to its action, so
     * a cancelled login leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 660 && resultCode == RESULT_OK) {
                requireBinding.btnMakeOffer.performClick()
            }
            if (requestCode == 121 && resultCode == RESULT_OK) {
                // The favourite view is looked up from the root view and passed to onClick, which
                // dispatches it by id.
                onClick(view?.rootView?.findViewById<ImageView>(R.id.iv_fav))
            }
            if (requestCode == 661 && resultCode == RESULT_OK) {
                requireBinding.btnTestDrive.performClick()
            }
            if (requestCode == 662 && resultCode == RESULT_OK) {
                requireBinding.btnFinance.performClick()
            }
            if (requestCode == 189) {
                openGeneralInquiry(null)
            }
            if (requestCode == 746 && resultCode == RESULT_OK) {
                requireBinding.buttonWsBtm.performClick()
            }
            if (requestCode == 632 && resultCode == RESULT_OK) {
                requireBinding.ibTrackPrice.performClick()
            }
        }
    }

    override fun onClick(view: View?) {
        // Taps before the model arrives do nothing. The share message and link are prepared before
        // the id dispatch; a missing link becomes an empty string.
        val adDetailsModel = viewModel.adDetailsLiveData.value ?: return
        val oAdDetailsObj = adDetailsModel.oAdDetailsObj ?: return

        val shareLink = oAdDetailsObj.shareLink ?: ""
        val sharemsg = getString(R.string.checkout_this_awesome_car_on_prirevel)
        if (view == null) {
            return
        }
        when (view.id) {
            R.id.button_ws_btm -> {
                onChatClicked(oAdDetailsObj)
            }
            R.id.call_now_btn -> {
                // The call count is increased on every tap, whichever of the two paths follows.
                viewModel.increaseCallCount()

                // Only an explicit true sends the user to the inquiry form; false or null opens
                // the call sheet.
                if (oAdDetailsObj.userDetails.isCallBackRequest == true) {
                    openGeneralInquiry(null)
                } else {
                    showCallSheet(oAdDetailsObj)
                }
            }
            R.id.iv_fav -> {
                context?.logAnalyticsEvent(
                    "favourite",
                    Bundle().apply { putString("trigger", "car_details") })

                if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {
                    startActivityForResult(
                        Intent(context, LoginActivity::class.java),
                        121
                    )
                } else {
                    // The server request is sent first, and the icon and local state are then
                    // flipped without waiting for the reply.
                    viewModel.addOrRemoveFavourite(
                        AddOrRemoveFavouriteRequestModel(adID = oAdDetailsObj.adID),
                    )

                    if (!isFavorite) {
                        requireBinding.ivFav.setImageResource(R.drawable.ic_favorite_red_24)
                        animateIn(requireBinding.ivFav)
                        isFavorite = true
                    } else {
                        isFavorite = false
                        requireBinding.ivFav.setImageResource(R.drawable.ic_favorite_border_daintree_24)
                    }
                    // Publishes the new state to the previous screen as "<adID>-<isFavorite>", for
                    // example "1234-true".
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "fav",
                        oAdDetailsObj.adID.toString() + "-" + isFavorite
                    )

                }
            }
            R.id.iv_share -> {

                context?.logAnalyticsEvent(
                    "share", bundleOf("type" to "car_details")
                )

                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                // The shared text is the localized message, a space, then the link.
                sendIntent.putExtra(Intent.EXTRA_TEXT, sharemsg + " " + shareLink)
                sendIntent.type = "text/plain"

                startActivity(
                    Intent.createChooser(
                        sendIntent, resources.getString(R.string.choose_one)
                    )
                )
            }
            R.id.rr_dealer -> {
                // Without a dealer id the tap does nothing. The id is converted with toInt for the
                // generated directions.
                oAdDetailsObj.userDetails.dealerID?.let {
                    findNavController().navigateByDirections(
                        AdDetailsFragmentDirections.actionAdDetailsFragmentToDealer(it.toInt())
                    )
                }
            }
        }
    }

    /**
     * runCatching absorbs failures such as requireContext throwing when the fragment is detached.
     * The dialog cannot be cancelled, so only its two buttons close it.
     */
    private fun showLeadValidationDialog() {
        runCatching {
            val adErrorDialog = Dialog(requireContext())

            adErrorDialog.setContentView(R.layout.dialog_lead_validation)
            adErrorDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
            adErrorDialog.setCancelable(false)

            adErrorDialog.findViewById<TextView>(R.id.tv_title).text =
                getString(R.string.the_car_is_not_available)
            adErrorDialog.findViewById<TextView>(R.id.tv_sub_title).text =
                getString(R.string.no_worries_we_have_many_different_models_and_styles_that_you_will_like)

            val actionButton: Button = adErrorDialog.findViewById(R.id.btn_action_main)
            actionButton.text = actionButton.context.getString(R.string.view_now)
            actionButton.setOnClickListener {
                adErrorDialog.dismiss()
                // This screen is popped before navigating, so the navigation graph is opened from
                // the previous screen with carCondition 1, and back does not return to this
                // unavailable ad.
                findNavControllerSafely()?.popBackStack()
                val bundle = bundleOf()
                bundle.putInt("carCondition", 1)
                findNavControllerSafely()?.navigateSafe(R.id.navigation, bundle)
            }

            adErrorDialog.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
                adErrorDialog.dismiss()
                // The close button just leaves this screen.
                findNavControllerSafely()?.navigateUp()
            }

            adErrorDialog.show()
        }
    }

    /**
     * A null "showTrackPrice" preference means the demo has never been dismissed, so the demo and
     * its shade cover the contact buttons until the shade is tapped, which stores true.
     */
    private fun bindContactButtons() {
        val sharedPreferences = SharedPrefsStore.Factory.getInstance(requireContext())

        requireBinding.viewShade.setOnClickListener {
            requireBinding.llContactContainer.visibility = VISIBLE
            requireBinding.clTrackPriceDemo.visibility = GONE
            requireBinding.viewShade.visibility = GONE
            sharedPreferences.putObject("showTrackPrice", true)
        }

        // Only null is checked, so any stored Boolean value, even false, counts as already seen.
        val showTrackPrice = sharedPreferences.getObject("showTrackPrice", Boolean::class.java)

        if (showTrackPrice == null) {
            requireBinding.llContactContainer.visibility = GONE
            requireBinding.clTrackPriceDemo.visibility = VISIBLE
            requireBinding.viewShade.visibility = VISIBLE
        } else {
            requireBinding.llContactContainer.visibility = VISIBLE
            requireBinding.clTrackPriceDemo.visibility = GONE
            requireBinding.viewShade.visibility = GONE
        }
    }

    private fun requestPriceAlert() {
        // The progress bar replaces the bell until onPriceAlertResponse restores it.
        requireBinding.pgNotify.visibility = VISIBLE
        requireBinding.ibTrackPrice.visibility = INVISIBLE
        // The requested state is the opposite of the current one. For example, true sends false;
        // false, or no model at all, sends true.
        viewModel.submitPriceAlert(
            PriceAlertRequestModel(
                adID = args.adId,
                isNotify = viewModel.adDetailsLiveData.value?.oAdDetailsObj?.isTrackPriceNotify == false
            )
        )

        // Each request registers its own observeOnce observer on priceAlertLiveData and hands the
        // response to onPriceAlertResponse.
        viewModel.priceAlertLiveData.observeOnce(viewLifecycleOwner) {
            onPriceAlertResponse(it)
        }
    }

    /**
     * On success, the new flag is written back into the cached model, so the next tap toggles from
     * the correct state and buildCarDetails-independent readers see it. On failure, only the bell
     * is restored and the server message is shown.
     */
    private fun onPriceAlertResponse(response: PriceAlertResponseModel) {
        if (response.aPIStatus == 1) {
            viewModel.adDetailsLiveData.value?.oAdDetailsObj?.isTrackPriceNotify = response.isNotify
            setTrackPriceIcon(response.isNotify)
            context?.logAnalyticsEvent("apply_track_price", Bundle().apply {
                putInt("ad_id", args.adId)
                putString("is_notified", response.isNotify.toString())
            })


            requireBinding.pgNotify.visibility = INVISIBLE
            requireBinding.ibTrackPrice.visibility = VISIBLE
        } else {
            requireBinding.pgNotify.visibility = INVISIBLE
            requireBinding.ibTrackPrice.visibility = VISIBLE
            showSnackbar(response.aPIMessage)
        }
    }

    private fun setTrackPriceIcon(isNotify: Boolean) {
        // Returns when the fragment has no context, since requireContext below would throw.
        context ?: return
        if (isNotify) {
            requireBinding.ibTrackPrice.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bell_blue_enabled,
                ),
            )
        } else {
            requireBinding.ibTrackPrice.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_bell_white_bg,
                ),
            )
        }
    }

    /**
     * A new sheet is built on every tap. The call button is configured only if the layout contains
     * a TextView with that id.
     */
    private fun showCallSheet(oAdDetailsObj: OAdDetailsObj) {
        val dialog = BottomSheetDialog(requireContext())

        dialog.setContentView(R.layout.bottom_sheet_call_action)

        dialog.show()

        dialog.findViewById<TextView>(R.id.cl_btn_call_container)?.let { callButton ->
            val phoneNumber =
                oAdDetailsObj.userDetails.prefixContactNumber + " " + oAdDetailsObj.userDetails.contactNumber

            // unicodeWrap keeps the number's left-to-right order when the surrounding call text is
            // right-to-left.
            val formattedNumber = BidiFormatter.getInstance().unicodeWrap(phoneNumber)
            callButton.text = getString(R.string.call) + " " + formattedNumber

            callButton.setOnClickListener {
                dialog.dismiss()
                callButton.context?.logAnalyticsEvent("call_action", Bundle().apply {
                    putString("trigger", "ad_details_screen")
                }, true)
                // The unwrapped number, without direction marks, is what gets dialled.
                AppHelper.dialPhone(phoneNumber, activity)
            }
        }
    }

    /**
     * Fills the included hotspot and statement layout. A null report, or one with no category
     * list, returns before touching any view, leaving the layout's defaults.
     */
    private fun bindInspectionReport(
        context: Context?,
        inspectionReport: OInspectionReportResult?,
        binding: HotspotStatementBinding
    ) {
        if (inspectionReport == null || inspectionReport.lstInspectionReport == null) {
            return
        }

        // Load hotspot webview if URL exists
        inspectionReport.hotSpotUrl?.let { url ->
            bindHotspotWebView(url, binding)
        }

        // Set external state
        if (inspectionReport.externalState.isNullOrEmpty()) {
            binding.externalStateLabel.visibility = GONE
            binding.externalStateText.visibility = GONE
        } else {
            binding.externalStateText.text = inspectionReport.externalState
        }

        // Set mechanical state
        if (inspectionReport.mechanicalState.isNullOrEmpty()) {
            binding.mechanicalStateLabel.visibility = GONE
            binding.mechanicalStateText.visibility = GONE
        } else {
            binding.mechanicalStateText.text = inspectionReport.mechanicalState
        }

        // Set statement text
        if (inspectionReport.statement.isNullOrEmpty()) {
            binding.statementText.visibility = GONE
        } else {
            binding.statementText.text = inspectionReport.statement.toString()
        }

        // Setup RecyclerView with inspection categories
        binding.expandableList.layoutManager = LinearLayoutManager(context)
        val inspectionCategoryAdapter = CategoryAdapter(
            inspectionReport.lstInspectionReport,
            requireContext(),
            expandablePosition = -1,
            onItemClickListener = object : OnItemLongClickListener {
                // The included root's top plus the list's top inside it gives the list's offset
                // within the scroll content, so a long press scrolls the list to the top of the
                // screen.
                override fun onItemLongClick(view: View, position: Int) {
                    requireBinding.nsMainView.post {

                        requireBinding.nsMainView.smoothScrollTo(
                            0,
                            requireBinding.incInspection.root.top + binding.expandableList.top
                        )
                    }
                }
            }
        )
        binding.expandableList.adapter = inspectionCategoryAdapter
    }


    /**
     * A hotspot URL is only passed in when it is non-null, so here the empty-string case is what
     * hides the web view and its divider.
     */
    private fun bindHotspotWebView(url: String?, binding: HotspotStatementBinding) {
        if (url.isNullOrEmpty()) {
            binding.divider1.visibility = GONE
            binding.wvHotspot.visibility = GONE
            return
        }

        val webSettings = binding.wvHotspot.settings
        // With a WebViewClient set, pages and links load inside this view instead of being handed
        // to a browser.
        binding.wvHotspot.webViewClient = WebViewClient()
        binding.wvHotspot.webChromeClient = WebChromeClient()

        with(webSettings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            domStorageEnabled = true
            // Overview mode with a wide viewport fits the page to the view's width.
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        binding.wvHotspot.loadUrl(url)
    }

    /**
     * Opened from thumbnail position 0 when a spin link exists. The link is passed as "weburl",
     * and the empty bundle is passed as the start options.
     */
    fun openPanorama() {
        context?.logAnalyticsEvent("panorama_images")

        val extra = bundleOf()
        val i = Intent(requireContext(), WebPageActivity::class.java)

        i.putExtra("weburl", viewModel.adDetailsLiveData.value!!.oAdDetailsObj.spinCarLink)
        activity?.startActivity(i, extra)
    }
}

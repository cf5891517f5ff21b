/*
 * Shows one dealer's profile with a collapsing header (cover, logo, name, car count, location)
 * above a paged list of that dealer's ads. Data comes from DealerDetailsViewModel, keyed by the
 * "dealerid" argument: onViewCreated registers observers that bind each response, and an endless
 * scroll listener requests further pages. Header buttons open a share chooser, an info bottom
 * sheet, a call sheet or WhatsApp, and each contact tap reports to the view model through
 * increaseRequest before it launches the action. Ad items either open ad details or toggle a
 * favourite, going through LoginActivity first when the user is signed out. The binding and the
 * adapter exist only between onCreateView/onViewCreated and onDestroyView.
 */
package com.prirevel.consumerapp.presentation.ui.dealer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.ToastFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import app.common.AppHelper
import app.common.EndlessScrollListener
import app.common.LocaleDirection
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import databinding.DealerDetailsBinding
import dealer.DealerAdAdapter
import dealer.DealerDetailsViewModel
import extensions.BidiTextJoiner
import extensions.logEvent
import extensions.navigateSafe
import extensions.navigateToAdDetails
import extensions.observeNext
import java.util.Locale
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements OnItemLongClickListener so that the adapter, built with this fragment, routes item
 * events back to onItemLongClick.
 */
class DealerDetailsFragment : ToastFragment(), OnItemLongClickListener {

    /**
     * requireArguments throws if the fragment has no arguments, while onCreate reads the same key
     * optionally and keeps 0 as the default.
     */
    val viewModel: DealerDetailsViewModel by viewModel {
        parametersOf(requireArguments().getInt("dealerid"))
    }

    private var _binding: DealerDetailsBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so callbacks that can fire late use
     * _binding?. instead.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last response with aPIStatus 1 and stays null until one arrives; the share, info
     * and call actions do nothing while it is null.
     */
    private var dealerResponse: DealerDetailseResponseModel? = null
    private var dealerId: Int = 0
    /**
     * Built once in onCreate from dealerId and sent with every chat, phone, website and email
     * count request.
     */
    private var increaseRequest: IncreasingRequestModel? = null
    /**
     * The page most recently requested, where 1 is the first load; the isLoading observer uses it
     * to pick which loader to show.
     */
    private var currentPage: Int = 1
    /**
     * Shared text buffer that each sheet overwrites before wrapping it, so it only ever holds the
     * latest label built.
     */
    private var dialLabel = ""
    /**
     * Set true by the fully collapsed branch of the offset listener and false by the other branch,
     * so the white tint is applied once per change rather than on every offset.
     */
    private var isHeaderExpanded = true
    /**
     * -1 means the app bar has not been measured yet; the first offset callback stores the real
     * range.
     */
    private var totalScrollRange = -1
    private var _adapter: DealerAdAdapter? = null
    private val adapter get() = _adapter!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.logScreenView("Dealer Details Screen")
        arguments?.let {
            dealerId = it.getInt("dealerid")
            increaseRequest = IncreasingRequestModel(dealerId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DealerDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // A new adapter is created for each view because onDestroyView clears the old one.
        _adapter = DealerAdAdapter(this)
        
        observeDealerDetails()
        observeErrors()

        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (currentPage == 1) {
                binding.loadingIndicator.isVisible = loading
            } else {
                binding.paginationLoader.isVisible = loading
            }
        }

        // Handle favorite result from other screens
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // The value has the form "<adID>-<Boolean>"; for example "57-false" gives itemId 57
            // and isFav false, and a non-numeric first part makes toInt throw.
            val isFavKey = it.get<String>("fav")
            if (isFavKey != null) {
                val itemId = isFavKey.split("-")[0].toInt()
                val isFav = isFavKey.split("-")[1].toBoolean()
                // Only ads already held by the adapter at this moment can match; with no match
                // nothing changes.
                adapter.getItems().find { item -> item.adID == itemId }?.let { ad ->
                    ad.isFavorite = isFav
                    adapter.notifyItemChanged(adapter.getItems().indexOf(ad))
                }
            }
        }

        setupListeners()

        binding.adsRecycler.adapter = adapter
        // The cast expects the RecyclerView's layout manager to already be a LinearLayoutManager
        // and throws ClassCastException otherwise.
        val layoutManager = binding.adsRecycler.layoutManager as LinearLayoutManager
        // Seeded with currentPage, which is 1 on a fresh view.
        binding.adsRecycler.addOnScrollListener(object : EndlessScrollListener(layoutManager, currentPage) {
            override fun onLoadMore(page: Int) {
                currentPage = page
                // Each further page asks for 20 ads, and the page number also switches the loading
                // observer to the pagination loader.
                viewModel.loadDealerDetails(DealerDetailseRequestModel(dealerId, currentPage, 20))
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops both references so that the destroyed view and its adapter are not kept while the
        // fragment instance lives on.
        _adapter = null
        _binding = null
    }

    private fun observeDealerDetails() {
        viewModel.dealerDetails.observe(viewLifecycleOwner) { response ->
            if (response.aPIStatus == 1) {
                binding.detailsLayout.visibility = View.VISIBLE
                binding.appBar.visibility = View.VISIBLE
                dealerResponse = response
                bindDealer(response)
                // Passes the adapter a mutable copy of this response's lstAd.
                adapter.submitList(response.lstAd.toMutableList())
            } else {
                showToast(requireContext().resources.getString(R.string.this_page_is_not_available_right_now))
                findNavController().navigateUp()
            }
        }
    }

    private fun bindDealer(dealer: DealerDetailseResponseModel) {
        // requireContext and requireActivity throw when the fragment is detached, so binding is
        // skipped without an activity.
        if (activity != null) {
            Glide.with(requireContext()).load("" + dealer.oDealer.coverPhoto)
                .placeholder(R.drawable.ic_car_377).into(binding.coverImage)
            Glide.with(requireContext()).load("" + dealer.oDealer.logo)
                .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.bg_prirevel_place_holder_566_dp))
                .into(binding.logoImage)
            
            // Language id 1 shows companyName; any other id shows companyNameAr in both the
            // expanded and the collapsed title.
            if (LocaleDirection.getLanguageId() == 1) {
                binding.companyName.text = dealer.oDealer.companyName
                binding.companyNameCollapsed.text = dealer.oDealer.companyName
            } else {
                binding.companyName.text = dealer.oDealer.companyNameAr
                binding.companyNameCollapsed.text = dealer.oDealer.companyNameAr
            }
            
            // For example 5 gives "(5 " plus cars_small plus ")" and 1 uses the singular string; 0
            // or less leaves the text from the layout untouched.
            if (dealer.oDealer.numberOfCars > 1) {
                binding.carsCount.text = "(" + dealer.oDealer.numberOfCars + " " + requireActivity().resources.getString(R.string.cars_small) + ")"
            } else if (dealer.oDealer.numberOfCars == 1) {
                binding.carsCount.text = "(" + dealer.oDealer.numberOfCars + " " + requireActivity().resources.getString(R.string.car) + ")"
            }
            
            val area = dealer.oDealer.areaName
            val city = dealer.oDealer.cityName
            // City comes first here, for example "CityX, AreaY", while the info sheet writes the
            // area first.
            binding.location.text = "$city, $area"
            
            if (dealer.oDealer.isWhatsapp) {
                binding.whatsappButton.visibility = View.VISIBLE
            } else {
                binding.whatsappButton.visibility = View.GONE
            }
            
            // The badge is only ever made visible here for classification 2 and is never hidden in
            // this method.
            if (dealer.oDealer.dealerClassification == 2) {
                binding.classificationBadge.visibility = View.VISIBLE
            }
        }
    }

    private fun setupListeners() {
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed; with a
        // range of 300, offset -300 sums to 0 and gives black icons and a visible name, and offset
        // -120 sums to 180 and switches to white once.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (totalScrollRange == -1) {
                totalScrollRange = appBarLayout.totalScrollRange
            }
            if (totalScrollRange + verticalOffset == 0) {
                // Uses _binding?. because the app bar can report offsets after the view binding
                // has been cleared.
                _binding?.backIcon?.setColorFilter(ContextCompat.getColor(requireActivity().applicationContext, R.color.black), PorterDuff.Mode.SRC_ATOP)
                _binding?.shareIcon?.setColorFilter(ContextCompat.getColor(requireActivity().applicationContext, R.color.black), PorterDuff.Mode.SRC_ATOP)
                _binding?.infoIcon?.setColorFilter(ContextCompat.getColor(requireActivity().applicationContext, R.color.black), PorterDuff.Mode.SRC_ATOP)
                _binding?.companyName?.visibility = View.VISIBLE
                isHeaderExpanded = true
            } else if (isHeaderExpanded) {
                _binding?.backIcon?.setColorFilter(ContextCompat.getColor(requireActivity().applicationContext, R.color.white), PorterDuff.Mode.SRC_ATOP)
                _binding?.shareIcon?.setColorFilter(ContextCompat.getColor(requireActivity().applicationContext, R.color.white), PorterDuff.Mode.SRC_ATOP)
                _binding?.infoIcon?.setColorFilter(ContextCompat.getColor(requireActivity().applicationContext, R.color.white), PorterDuff.Mode.SRC_ATOP)
                _binding?.companyName?.visibility = View.GONE
                isHeaderExpanded = false
            }
        })

        binding.backIcon.setOnClickListener {
            Navigation.findNavController(binding.root).navigateUp()
        }

        binding.shareIcon.setOnClickListener {
            shareDealer()
        }

        binding.infoIcon.setOnClickListener {
            showDealerInfo()
        }

        binding.callIcon.setOnClickListener {
            showCallSheet()
        }

        binding.whatsappButton.setOnClickListener {
            // The chat count is requested before WhatsApp is opened, so it is sent even when the
            // launch fails.
            increaseRequest?.let { viewModel.requestChat(it) }
            openWhatsapp()
        }
    }

    private fun shareDealer() {
        val params = Bundle().apply {
            putString("type", "dealer_profile")
        }
        context?.logEvent("share", params)

        dealerResponse?.let { dealer ->
            val url = dealer.sharelink
            // The text is "<Checkout> <companyName> <cars_showroom_on_prirevel>", and the share
            // link is appended after a space.
            val mesageText = getString(R.string.Checkout) + " " + dealer.oDealer.companyName + " " + getString(R.string.cars_showroom_on_prirevel)
            val sharingIntent = Intent()
            sharingIntent.action = Intent.ACTION_SEND
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "$mesageText $url")
            sharingIntent.type = "text/plain"
            startActivity(Intent.createChooser(sharingIntent, requireContext().resources.getString(R.string.choose_one)))
        }
    }

    private fun showDealerInfo() {
        context?.logEvent("dealer_info_i_icon")
        // The sheet is shown before its views are filled, so without a loaded response it shows
        // only the layout's defaults.
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_dealer_info)
        dialog.show()

        dealerResponse?.let { dealerResponse ->
            dealerResponse.oDealer?.let { oDealer ->
                val Logo: ImageView = dialog.findViewById(R.id.img_logo_dealer)!!
                Glide.with(this).load("" + oDealer.logo)
                    .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.bg_prirevel_place_holder_566_dp))
                    .into(Logo)
                val companyName: TextView = dialog.findViewById(R.id.tv_dealer_name_details)!!
                // Here only language id 2 selects the Arabic name; bindDealer instead selects
                // English only for id 1.
                companyName.text = if (LocaleDirection.getLanguageId() == 2) oDealer.companyNameAr else oDealer.companyName

                val address: TextView = dialog.findViewById(R.id.btn_address)!!
                address.text = oDealer.areaName + ", " + oDealer.cityName
                val getDirection: TextView = dialog.findViewById(R.id.tv_get_direction)!!
                // Hides the get-direction label when either coordinate is null or empty; openMap
                // repeats this check, so tapping the address then does nothing.
                hideIfEmpty(oDealer.latitude, oDealer.longitude, getDirection)

                val addressLayout: LinearLayout = dialog.findViewById(R.id.ll_address)!!
                addressLayout.setOnClickListener {
                    openMap(oDealer.latitude, oDealer.longitude)
                }

                val callContainer: TextView = dialog.findViewById(R.id.cl_btn_call_container)!!
                dialLabel = oDealer.prefixMobile1 + " " + oDealer.companyPhone1
                // unicodeWrap keeps the prefix and number in order when they sit inside
                // right-to-left text.
                callContainer.text = BidiFormatter.getInstance().unicodeWrap(dialLabel)
                
                // The company phone row and its divider are hidden when the number is empty or
                // does not fully match Patterns.PHONE.
                val isValidPhone = isNotEmptyText(oDealer.companyPhone1) && matchesPattern(oDealer.companyPhone1, Patterns.PHONE)
                if (!isValidPhone) {
                    callContainer.visibility = View.GONE
                    dialog.findViewById<View>(R.id.view_call)?.visibility = View.GONE
                }
                
                callContainer.setOnClickListener {
                    increaseRequest?.let { viewModel.requestIncreasePhone(it) }
                    // Dials prefix and number with no space; for example "+1" and "5550100" give
                    // "+15550100".
                    callDealer("${oDealer.prefixMobile1}${oDealer.companyPhone1}")
                }
                
                val websiteBtn: TextView = dialog.findViewById(R.id.btn_website)!!
                websiteBtn.text = oDealer.companyWebsite
                
                // The website row is hidden unless the address fully matches Patterns.WEB_URL in
                // lower case.
                val isValidWebSite = isNotEmptyText(oDealer.companyWebsite) && matchesPattern(oDealer.companyWebsite, Patterns.WEB_URL)
                if (!isValidWebSite) {
                    websiteBtn.visibility = View.GONE
                    dialog.findViewById<View>(R.id.view_web)?.visibility = View.GONE
                }

                // Counts the visit, opens the address in the in-app web screen and then closes the
                // sheet.
                websiteBtn.setOnClickListener {
                    increaseRequest?.let { viewModel.requestIncreaseWebsite(it) }
                    openWebsite(oDealer.companyWebsite)
                    dialog.dismiss()
                }
                
                val contactPersonName: TextView = dialog.findViewById(R.id.btn_user)!!
                contactPersonName.text = oDealer.contactPersonName
                
                val contactPersonNumber: TextView = dialog.findViewById(R.id.btn_contact)!!
                dialLabel = oDealer.conPersonPrefix + " " + oDealer.contactPersonPhoneNumber
                contactPersonNumber.text = BidiFormatter.getInstance().unicodeWrap(dialLabel)
                
                // The contact section is hidden unless its number is non-empty, differs from
                // companyPhone1 and matches Patterns.PHONE, so a number equal to the company phone
                // is not listed twice.
                val isCanHideCantactSession = !(isNotEmptyText(oDealer.contactPersonPhoneNumber)
                        && oDealer.contactPersonPhoneNumber != oDealer.companyPhone1
                        && matchesPattern(oDealer.contactPersonPhoneNumber, Patterns.PHONE))

                if (isCanHideCantactSession) {
                    dialog.findViewById<TextView>(R.id.btn_user)!!.visibility = View.GONE
                    dialog.findViewById<View>(R.id.view_user)!!.visibility = View.GONE
                    contactPersonNumber.visibility = View.GONE
                    dialog.findViewById<View>(R.id.view_contact)?.visibility = View.GONE
                }

                contactPersonNumber.setOnClickListener {
                    increaseRequest?.let { viewModel.requestIncreasePhone(it) }
                    callDealer("${oDealer.conPersonPrefix}${oDealer.contactPersonPhoneNumber}")
                }
                
                val email: TextView = dialog.findViewById(R.id.btn_email)!!
                email.text = oDealer.companyEmail
                
                // Email is hidden only when it is null or empty; unlike phone and website it gets
                // no pattern check.
                if (!isNotEmptyText(oDealer.companyEmail)) {
                    email.visibility = View.GONE
                    dialog.findViewById<View>(R.id.view_email)!!.visibility = View.GONE
                }

                email.setOnClickListener {
                    increaseRequest?.let { viewModel.requestIncreaseEmail(it) }
                    activity?.let { AppHelper.sendEmail(oDealer.companyEmail, it) }
                }
            }
        }
    }

    /**
     * Logs a call_action event tagged with this screen as the trigger, then hands the number to
     * AppHelper.dialPhone.
     */
    private fun callDealer(number: String) {
        val params = Bundle().apply {
            putString("trigger", "dealer_details_screen")
        }
        context?.logEvent("call_action", params, true)
        AppHelper.dialPhone(number, activity)
    }

    private fun showCallSheet() {
        // Without a loaded dealer, tapping the call icon does nothing.
        dealerResponse?.oDealer?.let { dealer ->
            val dialog = BottomSheetDialog(requireContext())
            dialog.setContentView(R.layout.bottom_sheet_call_action_dealer)
            
            val callContainer: TextView = dialog.findViewById(R.id.cl_btn_call_container)!!
            dialLabel = dealer.prefixMobile1 + " " + dealer.companyPhone1
            callContainer.text = BidiFormatter.getInstance().unicodeWrap(dialLabel)
            
            // This sheet checks the company phone only for emptiness, with no Patterns.PHONE match
            // as in the info sheet.
            if (!isNotEmptyText(dealer.companyPhone1)) {
                callContainer.visibility = View.GONE
                dialog.findViewById<View>(R.id.view)!!.visibility = View.GONE
            }
            
            callContainer.setOnClickListener {
                increaseRequest?.let { viewModel.requestIncreasePhone(it) }
                callDealer("${dealer.prefixMobile1}${dealer.companyPhone1}")
            }
            
            val contactPersonNumber: TextView = dialog.findViewById(R.id.btn_contact)!!
            dialLabel = dealer.conPersonPrefix + " " + dealer.contactPersonPhoneNumber
            contactPersonNumber.text = BidiFormatter.getInstance().unicodeWrap(dialLabel)
            
            // Hidden when the contact number is empty or equals the company phone; both hide
            // branches target the same R.id.view divider.
            val isCanHideCantactSession = !(isNotEmptyText(dealer.contactPersonPhoneNumber)
                    && dealer.contactPersonPhoneNumber != dealer.companyPhone1)

            if (isCanHideCantactSession) {
                contactPersonNumber.visibility = View.GONE
                dialog.findViewById<View>(R.id.view)!!.visibility = View.GONE
            }
            
            contactPersonNumber.setOnClickListener {
                increaseRequest?.let { viewModel.requestIncreasePhone(it) }
                callDealer("${dealer.conPersonPrefix}${dealer.contactPersonPhoneNumber}")
            }
            
            // Shown only after all rows are bound, unlike the info sheet.
            dialog.show()
        }
    }

    private fun openMap(latitude: String?, longitude: String?) {
        if (isNotEmptyText(latitude) && isNotEmptyText(longitude)) {
            // Builds a Google Maps directions URI with api=1 and destination "lat,lng", for
            // example "29.3,47.9"; the empty path segment adds a trailing slash after dir.
            val uri = Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps").appendPath("dir").appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", "$latitude,$longitude")
                .build()

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri.toString())
            startActivity(intent)
        }
    }

    /**
     * Only null and "" count as empty, so a string of spaces passes.
     */
    private fun isNotEmptyText(value: String?) = value != null && value != ""
    /**
     * Null returns false. WEB_URL and PHONE are matched by reference against the whole lower-cased
     * string, and any other pattern returns true without being matched.
     */
    private fun matchesPattern(data: String?, patternType: Pattern): Boolean {
        if (data != null) {
            if (patternType == Patterns.WEB_URL) {
                return Patterns.WEB_URL.matcher(data.lowercase(Locale.ROOT)).matches()
            }
            if (patternType == Patterns.PHONE) {
                return Patterns.PHONE.matcher(data.lowercase(Locale.ROOT)).matches()
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Only ever hides the view and never makes it visible again.
     */
    private fun hideIfEmpty(latitude: String?, longitude: String?, textView: TextView) {
        if (longitude == null || longitude == "" || latitude == null || latitude == "") {
            textView.visibility = View.GONE
        }
    }

    /**
     * Passes the URL under "weburl" and type 8 to the web fragment through navigateSafe.
     */
    private fun openWebsite(url: String?) {
        val bundel = Bundle()
        bundel.putString("weburl", url)
        bundel.putInt("type", 8)
        NavHostFragment.findNavController(this).navigateSafe(
            R.id.action_dealerDetailseFragment_to_emptyWebFragment,
            bundel
        )
    }

    @SuppressLint("SetTextI18n")
    private fun openWhatsapp() {
        dealerResponse?.oDealer?.let { dealer ->
            val smsNumber = dealer.conPersonPrefix + dealer.contactPersonPhoneNumber
            val whatsAppIntent = Intent(Intent.ACTION_VIEW)
            // Restricting the intent to the WhatsApp package makes startActivity throw when it is
            // not installed, and the catch turns that into an install toast.
            whatsAppIntent.setPackage("com.whatsapp")
            val formattedNumber = "https://api.whatsapp.com/send?phone=%s".format(smsNumber)
            whatsAppIntent.data = Uri.parse(formattedNumber)
            try {
                startActivity(whatsAppIntent)
            } catch (e: Exception) {
                showToast(requireContext().resources.getString(R.string.please_install_whatsApp))
            }
        }
    }

    /**
     * A favImgContainer view toggles the favourite; any other view opens ad details for the ad at
     * that position.
     */
    override fun onItemLongClick(view: View, position: Int) {
        val ad = adapter.getItems()[position]
        if (view.id == R.id.favImgContainer) {
            val applicationContext = requireActivity().applicationContext
            // A signed-out user goes to LoginActivity with the position saved under "id" in
            // "login_bundle" and request code 990, and onActivityResult replays the tap.
            if (!SessionChecker.isLoggedIn(applicationContext)) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("id", position)
                }
                intent.putExtra("login_bundle", bundle)
                startActivityForResult(intent, 990)
            } else {
                val requestModel = AddOrRemoveFavouriteRequestModel(
                    ad.adID
                )
                // The request goes out first, and observeNext then registers on featureResult with
                // the fragment as owner for each favourite tap.
                viewModel.addOrRemoveFavourite(requestModel)
                
                // Observe the favorite result
                viewModel.featureResult.observeNext(this) { success ->
                    if (success.aPIStatus != 1) return@observeNext
                    // Reads the item at the same position when the result arrives and flips its
                    // flag only on status 1.
                    val currentAd = adapter.getItems()[position]
                    currentAd.isFavorite = !currentAd.isFavorite
                    adapter.notifyItemChanged(position)
                }
            }
        } else {
            // Concatenates the ad id and position, for example ad 57 at position 3 gives "573", to
            // name the shared-element transition.
            view.transitionName = "" + ad.adID + position
            findNavController().navigateToAdDetails(
                view,
                ad.adID,
                ad.mainPicture ?: "",
                BidiTextJoiner.join(ad.sBrand, ad.sModel)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 990 with RESULT_OK whose data carries "login_bundle"
        // continues.
        if (requestCode == 990 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val bundle = data.getBundleExtra("login_bundle")
                if (bundle != null) {
                    val position = bundle.getInt("id")
                    // Finds the first favImgContainer in the whole root view and replays the tap
                    // with the saved position, which now takes the signed-in branch.
                    view?.rootView?.findViewById<View>(R.id.favImgContainer)?.let { v ->
                        onItemLongClick(v, position)
                    }
                }
            }
        }
    }

    private fun observeErrors() {
        // Each error emission shows the default showToast() and does not display the message text.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            showToast()
        }
    }

    companion object

}

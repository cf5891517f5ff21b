/*
 * Runs the screen where a user picks an offer price for a car ad and submits it. The screen takes
 * its data in one of two ways: the car, price tiers, past offers and lead flag arrive in the
 * arguments, or only an ad id arrives and the data is fetched through AdDetailsViewModel. Both
 * paths meet in bindOfferData, which fills the header, wires the listeners, builds the history
 * list and sets up the slider. The slider keeps offerPrice, minOffer, maxOffer and increment as
 * shared state, and the send button reads them. A successful submit shows a thank-you dialog;
 * closing it leaves the screen and asks for an in-app review.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails.makeOffer

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.play.core.review.ReviewManagerFactory
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.CarDetails
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LstLastMakeOfferes
import com.prirevel.consumerapp.domain.model.LstMakingOffers
import com.prirevel.consumerapp.domain.model.OAdLeadFlag
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SubmitMakingOfferRequestModel
import offers.AdDetailsViewModel
import offers.OfferHistoryAdapter
import offers.toCarDetails
import app.common.AppHelper
import app.common.DateUtils
import app.databinding.MakeOfferBinding
import app.notification.NotificationViewModel
import app.prefs.SharedPrefsStore
import base.ToastFragment
import extensions.EditTextValidators
import extensions.NavigationHelper
import extensions.logAnalyticsEvent
import extensions.showSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that collects an offer price, name and mobile number for one car and submits them as a
 * making-offer request.
 */
@SuppressLint("SetTextI18n")
class MakeOfferFragment : ToastFragment() {
    /**
     * Backing view binding; it holds a value only between onCreateView and onDestroyView.
     */
    private var _binding: MakeOfferBinding? = null
    /**
     * Throws if read outside the view lifecycle, because _binding is null there.
     */
    private val binding get() = _binding!!
    private val detailsViewModel: AdDetailsViewModel by viewModel()
    private val trackingViewModel: NotificationViewModel by viewModel()
    /**
     * Set in onCreate when the car comes in the arguments, otherwise set in the ad-details
     * observer; the submit, call-back and see-all handlers read it.
     */
    private lateinit var mCar: CarDetails
    /**
     * Non-null only when no car was passed in the arguments; onViewCreated uses this to choose
     * fetching over argument data.
     */
    private var adId: Int? = null
    /**
     * Current offer in amount units (not slider units); setupOfferSlider seeds it and the seek bar
     * listener updates it.
     */
    private var offerPrice = 0
    /**
     * Slider bounds: minOffer is the first tier's start price, and maxOffer is the last tier's end
     * price plus one increment.
     */
    private var minOffer: Int = 0
    private var maxOffer: Int = 0
    private var increment: Int = 0

    /**
     * Returns the first past offer's price as an Int, or 0 when the list is empty or the value
     * cannot be converted, so a user with no history passes the minimum check at any price.
     */
    private fun getLastOfferPrice(lastMakeOfferes: ArrayList<LstLastMakeOfferes>): Int {
        return try {
            lastMakeOfferes[0].offerPrice.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Does nothing unless the lead flag says an offer was already submitted. The dialog cannot be
     * cancelled, so the user must either request a call back or close it, and both choices leave
     * this screen.
     */
    private fun showAlreadyOfferedDialog(leadFlag: OAdLeadFlag?) {
        if (leadFlag != null && leadFlag.hasSubmittedOffer) {
            val mDialog = Dialog(requireContext())
            mDialog.setContentView(R.layout.dialog_lead_validation)
            mDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
            mDialog.setCancelable(false)

            val tvTitle = mDialog.findViewById<TextView>(com.prirevel.consumerapp.R.id.tv_title)
            tvTitle.text = HtmlCompat.fromHtml(
                getString(R.string.you_have_already_offered_p1_for_this_car,
                         DateUtils.formatAmount(leadFlag.submittedOffer) + " " + getString(com.prirevel.consumerapp.R.string.kwd)),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            val tvSubTitle = mDialog.findViewById<TextView>(com.prirevel.consumerapp.R.id.tv_sub_title)
            tvSubTitle.text = getString(com.prirevel.consumerapp.R.string.place_a_call_back_request_and_we_ll_contact_you_soon)

            val btnActionMain = mDialog.findViewById<Button>(com.prirevel.consumerapp.R.id.btn_action_main)
            btnActionMain.text = getString(com.prirevel.consumerapp.R.string.call_me_back)
            btnActionMain.setOnClickListener {
                mDialog.dismiss()
                // The screen is popped before the navigation call, so going back from the inquiry
                // screen skips the offer screen.
                findNavController().popBackStack()
                val bundle = Bundle().apply {
                    putBoolean("callback", true)
                    putParcelable("carDetails", mCar)
                }
                NavigationHelper.navigate(
                    findNavController(),
                    com.prirevel.consumerapp.R.id.generalInquiryFragment,
                    bundle
                )
            }

            val ivClose = mDialog.findViewById<ImageView>(com.prirevel.consumerapp.R.id.iv_close)
            ivClose.setOnClickListener {
                mDialog.dismiss()
                findNavController().popBackStack()
            }

            mDialog.show()
        }
    }

    /**
     * Same dialog layout and buttons as the already-offered case, but the title states the
     * previous offer that the new one must match or exceed.
     */
    private fun showLowOfferDialog(previousOffer: Int) {
        val mDialog = Dialog(requireContext())
        mDialog.setContentView(R.layout.dialog_lead_validation)
        mDialog.window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
        mDialog.setCancelable(false)

        val tvTitle = mDialog.findViewById<TextView>(com.prirevel.consumerapp.R.id.tv_title)
        tvTitle.text = HtmlCompat.fromHtml(
            getString(R.string.your_offer_must_be_greater_than_or_equal_to_your_previous_offer_of,
                     DateUtils.formatAmount(previousOffer) + " " + getString(com.prirevel.consumerapp.R.string.kwd)),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        val tvSubTitle = mDialog.findViewById<TextView>(com.prirevel.consumerapp.R.id.tv_sub_title)
        tvSubTitle.text = getString(com.prirevel.consumerapp.R.string.place_a_call_back_request_and_we_ll_contact_you_soon)

        val btnActionMain = mDialog.findViewById<Button>(com.prirevel.consumerapp.R.id.btn_action_main)
        btnActionMain.text = getString(com.prirevel.consumerapp.R.string.call_me_back)
        btnActionMain.setOnClickListener {
            mDialog.dismiss()
            findNavController().popBackStack()
            val bundle = Bundle().apply {
                putBoolean("callback", true)
                putParcelable("carDetails", mCar)
            }
            NavigationHelper.navigate(
                findNavController(),
                com.prirevel.consumerapp.R.id.generalInquiryFragment,
                bundle
            )
        }

        val ivClose = mDialog.findViewById<ImageView>(com.prirevel.consumerapp.R.id.iv_close)
        ivClose.setOnClickListener {
            mDialog.dismiss()
            findNavController().popBackStack()
        }

        mDialog.show()
    }

    /**
     * Fetch path: shows the top spinner and asks for the ad details by adId, which onCreate set
     * when no car argument existed. The observer builds mCar from the response before binding,
     * because later handlers depend on it.
     */
    private fun observeAdDetails() {
        binding.progressBarOne.visibility = View.VISIBLE
        detailsViewModel.loadAdDetails(AdDetailsRequest(adId!!))
        detailsViewModel.adDetailsLiveData.observe(viewLifecycleOwner) { response ->
            binding.progressBarOne.visibility = View.GONE
            mCar = response.toCarDetails()
            bindOfferData(
                mCar,
                response.lstMakingOffers,
                response.lstLastMakeOfferes,
                response.oAdLeadFlag,
                response.oAdDetailsObj.increasingAmount
            )
        }
    }

    /**
     * Shared binding step for both data paths. If a logged-in user is stored, their name and
     * mobile are prefilled. setupListeners runs before setupOfferSlider, so the progress set by
     * the slider setup reaches the listener with fromUser false, and that only makes the offer
     * container visible.
     */
    private fun bindOfferData(
        car: CarDetails,
        lstMakingOffers: ArrayList<LstMakingOffers>,
        lstLastMakeOfferes: ArrayList<LstLastMakeOfferes>,
        leadFlag: OAdLeadFlag?,
        increasingAmount: Double
    ) {
        SharedPrefsStore.getInstance(requireContext())
            .getObject("userDataLogin", LoginResponseModel::class.java)?.also { loginUser ->
                binding.etName.setText(loginUser.fullName)
                binding.etMobile.setText(loginUser.mobileNumber)
            }
        bindCarHeader(car)
        setupListeners(lstMakingOffers, lstLastMakeOfferes)
        showAlreadyOfferedDialog(leadFlag)
        setupOfferHistory(lstLastMakeOfferes)
        setupOfferSlider(lstMakingOffers, increasingAmount)
    }

    /**
     * Finds the first tier whose inclusive start–end range holds the price, then shows that tier's
     * icon and message. Because shared boundaries match the earlier tier, with tiers 1000–2000 and
     * 2000–3000 a price of 2000 uses tier 0. Index 0 is coloured red, index 1 pizazz, and any
     * later tier eucalyptus. If no tier matches, the previous icon and message stay.
     */
    private fun highlightOfferTier(offerPrice: Int, transactionOffer: ArrayList<LstMakingOffers>) {
        for (index in transactionOffer.indices) {
            val min = transactionOffer[index].startPrice.toInt()
            val max = transactionOffer[index].endPrice.toInt()
            val message = transactionOffer[index].message ?: ""
            val adIcon = transactionOffer[index].icon ?: ""

            if (min <= offerPrice && offerPrice <= max) {
                Glide.with(requireContext())
                    .load("$adIcon")
                    .placeholder(
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.prirevel.consumerapp.R.drawable.bg_prirevel_place_holder_566_dp
                        )
                    )
                    .into(binding.emotionImage)
                binding.messageItemText.text = message
                if (index == 0) {
                    binding.messageItemText.setTextColor(
                        ContextCompat.getColor(requireContext(), com.prirevel.consumerapp.R.color.red)
                    )
                } else if (index == 1) {
                    binding.messageItemText.setTextColor(
                        ContextCompat.getColor(requireContext(), com.prirevel.consumerapp.R.color.pizazz)
                    )
                } else {
                    binding.messageItemText.setTextColor(
                        ContextCompat.getColor(requireContext(), com.prirevel.consumerapp.R.color.eucalyptus)
                    )
                }
                break
            }
        }
    }

    /**
     * Returns at once with no tiers. Example with tiers 1000–2000 and 2000–3000 and an
     * increasingAmount of 50: minOffer is 1000, maxOffer is 3050, the bar max is 2050, and the
     * initial offerPrice is 3000, the last tier's end.
     */
    private fun setupOfferSlider(
        lstMakingOffers: ArrayList<LstMakingOffers>,
        increasingAmount: Double
    ) {
        if (lstMakingOffers.isNullOrEmpty()) return
        val rawMinSlider = lstMakingOffers[0].startPrice.toInt()
        val rawMaxSlider = lstMakingOffers[lstMakingOffers.size - 1].endPrice.toInt()
        val minSlider = DateUtils.formatAmount(rawMinSlider)
        val maxSlider = DateUtils.formatAmount(rawMaxSlider)
        
        if (minSlider != null) {
            binding.minPriceText.text = minSlider + " " + requireContext().resources.getString(com.prirevel.consumerapp.R.string.kwd)
        }
        if (maxSlider != null) {
            binding.maxPriceText.text = maxSlider + " " + requireContext().resources.getString(com.prirevel.consumerapp.R.string.kwd)
        }
        
        minOffer = lstMakingOffers[0].startPrice.toInt()
        maxOffer =
            lstMakingOffers[lstMakingOffers.size - 1].endPrice.toInt() + increasingAmount.toInt()
        increment = increasingAmount.toInt()
        // Since maxOffer already adds one increment, subtracting it again makes the default offer
        // exactly the top tier's end price.
        offerPrice = maxOffer - increasingAmount.toInt()
        
        binding.priceSeekBar.max = maxOffer - minOffer
        // maxOffer is larger than the bar max, so the SeekBar clamps the progress and the thumb
        // starts at the right end, which matches the default offer.
        binding.priceSeekBar.progress = maxOffer
        binding.priceSeekBar.incrementProgressBy(increment)
        
        val formattedOffer = DateUtils.formatAmount(offerPrice)
        if (formattedOffer != null) {
            binding.priceValueText.text = formattedOffer + " " + requireContext().resources.getString(com.prirevel.consumerapp.R.string.kwd)
        }
    }

    /**
     * Posts the given string as the ad id together with the UTM campaign, medium and source held
     * in AppHelper.
     */
    private fun trackDeeplink(adID: String) {
        trackingViewModel.postDeepLinkUTM(
            DeeplinkUTMRequestModel(
                adID,
                AppHelper.utmCampaign,
                AppHelper.utmMedium,
                AppHelper.utmSource
            )
        )
    }

    /**
     * On any view-model error, hides both spinners, restores the send button that a submit had
     * hidden, and shows the message.
     */
    private fun observeErrors() {
        detailsViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            binding.progressBarOne.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.INVISIBLE
            binding.sendButton.visibility = View.VISIBLE
            showSnackbar(errorMessage)
        }
    }

    /**
     * Wires the slider, back, send and see-all controls; the tier and history lists are captured
     * for use when the user acts.
     */
    private fun setupListeners(
        lstMakingOffers: ArrayList<LstMakingOffers>,
        lstLastMakeOfferes: ArrayList<LstLastMakeOfferes>
    ) {

        binding.priceSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

                binding.makeOfferContainer.visibility = View.VISIBLE

                // Programmatic progress changes leave offerPrice unchanged; only user drags
                // recompute it.
                if (fromUser) {
                    @Suppress("NAME_SHADOWING") var progress = progress
                    // Snaps the progress down to a multiple of increment, which must be non-zero
                    // because it is the divisor. Example with minOffer 1000 and increment 50:
                    // progress 1234 becomes 1200, giving an offer of 2200.
                    progress /= increment
                    progress *= increment
                    offerPrice = minOffer + progress

                    // maxOffer minus increment equals the last tier's end, so only the extra step
                    // at the far right (progress 2050 gives 3050 in the example) is clamped back
                    // to 3000.
                    if (offerPrice > maxOffer - increment) {
                        offerPrice =
                            lstMakingOffers[lstMakingOffers.size - 1].endPrice.toInt()
                    }

                    DateUtils.formatAmount(offerPrice)?.also {
                        binding.priceValueText.text =
                            it + " " + requireContext().resources.getString(com.prirevel.consumerapp.R.string.kwd)
                        binding.sendButton.text =
                            requireContext().resources.getString(com.prirevel.consumerapp.R.string.send_your_offer) +
                                    " " + it + " " + requireContext().resources.getString(com.prirevel.consumerapp.R.string.kwd)
                        binding.youOfferTitleText.visibility = View.VISIBLE
                    }


                    highlightOfferTier(offerPrice, lstMakingOffers)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.backButton.setOnClickListener { Navigation.findNavController(binding.root).popBackStack() }
        binding.sendButton.text =
            requireContext().resources.getString(com.prirevel.consumerapp.R.string.send_your_offer)
        binding.sendButton.setOnClickListener {
            // Rejects an offer below the user's latest previous offer before any field validation
            // runs.
            if (offerPrice < getLastOfferPrice(lstLastMakeOfferes)) {
                showLowOfferDialog(getLastOfferPrice(lstLastMakeOfferes))
                return@setOnClickListener
            }

            // Uses the non-short-circuit and, so both validators run and each field can show its
            // own error in the same tap.
            val isValid =
                EditTextValidators.validateMobile(binding.etMobile) and EditTextValidators.validateName(binding.etName)
            if (isValid) {
                // The spinner replaces the send button until the result or an error arrives, which
                // stops repeat taps during the request.
                binding.progressBar.visibility = View.VISIBLE
                binding.sendButton.visibility = View.INVISIBLE
                detailsViewModel.submitMakingOffer(
                    SubmitMakingOfferRequestModel(
                        mCar.adID,
                        offerPrice,
                        binding.etMobile.text.toString(),
                        binding.etName.text.toString(),
                    )
                )
                // An aPIStatus of 1 means success; any other value shows the server message and
                // re-enables sending.
                detailsViewModel.submitOfferResult.observe(viewLifecycleOwner) { response ->
                    if (response.aPIStatus == 1) {
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.sendButton.visibility = View.VISIBLE
                        showSuccessDialog()
                    } else {
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.sendButton.visibility = View.VISIBLE
                        showSnackbar(response.aPIMessage)
                    }
                }
            }

        }
        // Opens the offer history screen for this ad, passing index 1.
        binding.seeAllText.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("adId", mCar.adID)
                putInt("index", 1)
            }
            NavigationHelper.navigate(
                findNavController(),
                com.prirevel.consumerapp.R.id.buyingCarsHistoryFragment,
                bundle
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCarHeader(car: CarDetails) {
        binding.progressBar.visibility = View.INVISIBLE
        binding.nameText.text = car.title
        binding.yearText.text = car.year.toString()
        DateUtils.formatAmount(car.price!!.toInt())?.let {
            binding.priceText.text = it + " " + requireContext().resources.getString(com.prirevel.consumerapp.R.string.kwd)
        }
        
        Glide.with(requireContext()).load("${car.image}").into(binding.carImage)
        binding.messageItemText.text =
            requireContext().resources.getString(com.prirevel.consumerapp.R.string.do_you_like_this_car_make_an_offer_and_it_might_be_yours)
    }

    /**
     * An empty history hides both the list and its container. Otherwise a horizontal list is
     * shown; setHasFixedSize is set because the adapter gets a fixed list.
     */
    private fun setupOfferHistory(lastOffersHistory: ArrayList<LstLastMakeOfferes>) {
        if (lastOffersHistory.isNullOrEmpty()) {
            binding.rvListOfferHistory.visibility = View.GONE
            binding.offerHistoryContainer.visibility = View.GONE
        } else {
            binding.rvListOfferHistory.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.rvListOfferHistory.setHasFixedSize(true)
            binding.rvListOfferHistory.itemAnimator = DefaultItemAnimator()
            binding.rvListOfferHistory.adapter = OfferHistoryAdapter(
                lastOffersHistory, requireContext(), binding.rvListOfferHistory
            )
            binding.offerHistoryContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the review flow first and launches it only when that succeeds. It checks the
     * activity again in the callback, since the screen has already been left by then and the
     * fragment may be detached. Any exception is swallowed so that a review problem cannot affect
     * the completed offer.
     */
    private fun requestInAppReview() {
        try {
            val reviewManager = ReviewManagerFactory.create(requireActivity())
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val activity = this.activity ?: return@addOnCompleteListener
                    val reviewInfo = task.result
                    val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener {
                        // Flow completed
                    }
                }
            }
        } catch (e: Exception) {
            // Review failures are ignored
        }
    }

    /**
     * Logs the success event and posts UTM tracking with make_offer_success as the id. Every way
     * of dismissing the dialog (close icon, outside tap, back key) runs the dismiss listener,
     * which leaves the screen and then requests a review.
     */
    private fun showSuccessDialog() {
        context?.also { context ->
            context.logAnalyticsEvent("make_offer_success")
        }
        trackDeeplink("make_offer_success")
        val mDialog = Dialog(requireContext())
        mDialog.setContentView(com.prirevel.consumerapp.R.layout.dialog_success_book_service_confirmation)
        mDialog.window?.setBackgroundDrawableResource(com.prirevel.consumerapp.R.drawable.bg_round_corner_all_whit)
        val message =
            requireContext().resources.getString(com.prirevel.consumerapp.R.string.your_offer_has_been_received_we_will_get_back_to_you_shortly)
        mDialog.findViewById<TextView>(com.prirevel.consumerapp.R.id.tv_sub_title).text = message
        mDialog.findViewById<TextView>(com.prirevel.consumerapp.R.id.tv_title).text =
            requireContext().resources.getString(com.prirevel.consumerapp.R.string.thank_you)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.setOnDismissListener {
            requireActivity().onBackPressed()
            requestInAppReview()

        }

        mDialog.findViewById<ImageView>(com.prirevel.consumerapp.R.id.iv_close)
            .setOnClickListener {
                mDialog.dismiss()
            }

        mDialog.show()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.logScreenView("Make offer screen")
        val carDetails = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("carDetails", CarDetails::class.java)
            } else {
                it.getParcelable<Parcelable>("carDetails") as? CarDetails
            }
        }
        if (carDetails != null) {
            mCar = carDetails
        } else {
            adId = arguments?.getInt("adId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MakeOfferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (adId == null) {
            val transactionOffer = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList("offerSettings", LstMakingOffers::class.java)
                } else {
                    it.getParcelableArrayList<LstMakingOffers>("offerSettings")
                }
            }!!
            val transactionOfferHistory = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList("offers", LstLastMakeOfferes::class.java)
                } else {
                    it.getParcelableArrayList<LstLastMakeOfferes>("offers")
                }
            }!!
            val leadFlag = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("flag", OAdLeadFlag::class.java)
                } else {
                    it.getParcelable<Parcelable>("flag") as? OAdLeadFlag
                }
            }
            val increasingAmount = arguments?.getDouble("increasingAmount") ?: 50.0

            bindOfferData(
                mCar,
                transactionOffer,
                transactionOfferHistory,
                leadFlag,
                increasingAmount
            )
        } else {
            observeAdDetails()
        }
        observeErrors()
    }

}

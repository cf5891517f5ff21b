/*
 * Shows the sell-a-car landing page and routes the user from it into the sell flow or to support.
 * The brand grid, price text, featured reviews, FAQs and dealer text are filled from the
 * activity-shared SellACarViewModel's two LiveData streams. Starting the sell flow needs a
 * logged-in session unless viewModel.isSubmitting is set. Otherwise LoginActivity is opened, and a
 * successful result replays the sell button click. The binding is valid only between onCreateView
 * and onDestroyView, and the host listener only between onAttach and onDetach.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import app.sellcar.ui.*
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prirevel.consumerapp.AppClassApplication
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.OCarObject
import com.prirevel.consumerapp.domain.model.sellCarModels.LstBrands
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.sellACar.make.CarMakeFragment
import com.google.firebase.analytics.ktx.analytics
import base.ToastFragment
import app.common.AppHelper
import app.common.LocaleDirection
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import app.databinding.LandingPageBinding
import extensions.logAnalyticsEvent
import extensions.observeOnce
import extensions.safeNavigate
import locale.LocaleManager
import com.google.firebase.ktx.Firebase
import app.sellcar.ui.BrandAdapter
import app.sellcar.ui.CustomerReviewsAdapter
import app.sellcar.ui.FaqAdapter
import app.sellcar.ui.SellACarViewModel
import com.facebook.appevents.AppEventsLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.PreChatFormFieldStatus
import zendesk.messaging.MessagingActivity
import zendesk.support.SupportEngine

class LandingPageFragment : ToastFragment() {

    private var binding: LandingPageBinding? = null
    /**
     * Koin's sharedViewModel scopes this to the host activity, so the brandIndex and modelIndex
     * set here are seen by the later sell-flow fragments that share it.
     */
    val viewModel: SellACarViewModel by sharedViewModel()
    /**
     * Set in onAttach from the host activity. It receives a brand index when a brand tile is
     * pressed.
     */
    private var listener: CarMakeFragment.CarMakeItemListener?=null

    /**
     * model is an index into carDetailsLiveData's lstBrandModelYear, not a brand ID. When it is
     * null the user goes to the full make list instead.
     */
    private fun startSellFlow(model: Int? = null)
    {
        // When isSubmitting is true, the login check is skipped. The event and navigation are
        // the same as in the logged-in branch below.
        if(viewModel.isSubmitting) {
            val bundle=Bundle()
            bundle.putString("trigger", AppHelper.sellCarTrigger)
            context?.logAnalyticsEvent("sell_car_landing_click",bundle,true)

            if (model == null)
                findNavController().safeNavigate(R.id.carMakeFragment)
            else
                listener?.onMakeSelected(model,requireView())
            return

        }
        if (SessionChecker.isLoggedIn(requireActivity().applicationContext)
        ) {
            val bundle=Bundle()
            bundle.putString("trigger", AppHelper.sellCarTrigger)
            context?.logAnalyticsEvent("sell_car_landing_click",bundle,true)

            if (model == null)
                findNavController().safeNavigate(R.id.carMakeFragment)
            else
                listener?.onMakeSelected(model,requireView())
        } else {
            context?.logAnalyticsEvent("login_signup_screen", bundleOf("type" to "sell_car"))
            // The request code 999 is the one onActivityResult checks before resuming the flow.
            startActivityForResult(Intent(context, LoginActivity::class.java), 999)
        }
    }

    /**
     * Uses binding!!, so it must run while the view exists. onViewCreated calls it last.
     */
    private fun setupClickListeners() = with(binding!!) {
            scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // the bottom button bar is shown only while the main sell button is scrolled out of view
                    if (isViewOnScreen(binding?.sellYourCarButton)) {
                        binding?.buttonCard?.visibility = View.GONE
                    } else {
                        binding?.buttonCard?.visibility = View.VISIBLE
                    }
                }

            })
            // The top and bottom sell buttons share one handler, so both follow the same login
            // check.
            sellYourCarBottomButton.setOnClickListener { startSellFlow() }
            sellYourCarButton.setOnClickListener {
                startSellFlow()
            }
            sellAllReviewsButton.setOnClickListener {
                val bundle = Bundle()
                // Nothing happens until sellYourCarDetailsLiveData has a value. The reviews screen
                // gets the full review list, not only the featured ones shown on this page.
                val customerReview=if(viewModel.sellYourCarDetailsLiveData.value !=null) viewModel.sellYourCarDetailsLiveData.value?.lstCustomerReview else return@setOnClickListener
                bundle.putParcelableArrayList("reviews", customerReview as ArrayList<out Parcelable>)

                findNavController().navigate(R.id.customerReviewsFragment, bundle)
            }

            backIcon.setOnClickListener {
                (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
            }

            helpSellingLayout.setOnClickListener {
                findNavController().safeNavigate(R.id.howItWorksFragment)
            }

            callNowButton.setOnClickListener {
                val bundle=Bundle()
                bundle.putString("trigger","landing_sell_car")
                context?.logAnalyticsEvent("call_support",bundle)
                // Dialing is handed to AppHelper.dialPhone with the fragment's activity.
                callNumber("+15550100000")
            }

            whatsAppBottomButton.setOnClickListener {
                val bundle=Bundle()
                bundle.putString("trigger","landing_sell_car")
                context?.logAnalyticsEvent("chat_support",bundle)
                // Logs the chat_support event first, then opens the Zendesk messaging screen.
                launchZendeskChat(requireActivity())
            }

            sellMoreCarsLayout.setOnClickListener {
                val bundle=Bundle()
                bundle.putString("trigger","sell_car")
                context?.logAnalyticsEvent("dealer_join_us",bundle)
                val webArgs =
                    bundleOf("weburl" to "https://www.sellcar.example/${if (LocaleDirection.getLanguageId() == 2) "ar" else "en"}/dealer-register#registrationForm")
                findNavController().safeNavigate(R.id.emptyWebFragment, webArgs)
            }

        }

    /**
     * Opens Zendesk messaging with chat and support engines. The pre-chat form requires a name and
     * leaves email and phone optional.
     */
    private fun launchZendeskChat(activity: Context) {
            val config = ChatConfiguration.builder()
                .withPreChatFormEnabled(true)
                .withNameFieldStatus(PreChatFormFieldStatus.REQUIRED)
                .withEmailFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .withPhoneFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .build()
            // Before the chat screen opens, the app resources, LocaleManager and the JVM default
            // locale are all switched to match the app language. Language id 1 gives English, and
            // any other id gives Arabic.
            val localConfig = Configuration()
            if(LocaleDirection.getLanguageId()==1){
                localConfig.locale= Locale("en")
                (requireContext().applicationContext as AppClassApplication).getResources().updateConfiguration(localConfig,null)

                LocaleManager.setLocale(requireContext(), Locale("en"))
                Locale.setDefault(Locale("en") )
            }
            else {
                localConfig.locale= Locale("ar")
                (requireContext().applicationContext as AppClassApplication).resources.updateConfiguration(localConfig,null)

                LocaleManager.setLocale(requireContext(), Locale("ar"))
                Locale.setDefault(Locale("ar") )
            }
            MessagingActivity.builder()
                .withEngines(ChatEngine.engine(), SupportEngine.engine())
                .show(activity, config)
        }

    private fun callNumber(callNumber:String) {
        AppHelper.dialPhone(callNumber, activity)
    }

    /**
     * Logs the screen view to Facebook app events, then fetches and activates Firebase Remote
     * Config with an empty defaults map.
     */
    private fun loadRemoteConfig()
    {
        AppEventsLogger.newLogger(requireContext()).logEvent("sell_car_landing_screen")
        val remoteConfigDefaults: MutableMap<String, Any> = HashMap()
        val remoteConfig= FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(remoteConfigDefaults)
        // Because the listener is bound to the activity, it is dropped if the activity stops
        // before the fetch finishes.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            requireActivity()
        ) { task ->
                Firebase.analytics
                    .logEvent("sell_car_landing_screen",null)

                if (task.isSuccessful) {
                    // The new_variant_syc flag is copied to both the view model and the global
                    // AppHelper, so readers of either see the same value. On failure neither is
                    // changed.
                    val newVariantEnabled = remoteConfig.getBoolean("new_variant_syc")
                    viewModel.isNewVariant = newVariantEnabled
                    AppHelper.isNewSellVariant = newVariantEnabled
                } else {
                    Log.e("TAG", "Failed: ")
                }
            }

    }

    /**
     * getLocalVisibleRect returns true when any part of the view is visible on screen. A null view
     * gives false. The scroll listener uses this to toggle the bottom button card.
     */
    fun isViewOnScreen(view: View?): Boolean {
        val scrollBounds = Rect()
        binding?.scrollView?.getHitRect(scrollBounds)
        return view?.getLocalVisibleRect(scrollBounds) ?: false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // back from a successful login: continue the sell flow
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // The click goes back through startSellFlow. With the session now logged in, it
            // navigates to the make screen.
            binding?.sellYourCarButton?.performClick()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement CarMakeItemListener. Any other host fails at attach
        // time with a RuntimeException.
        if (context is CarMakeFragment.CarMakeItemListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LandingPageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped here.
        // Every later binding!! assumes a live view.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Prevents brand selections from reaching a host the fragment is no longer attached to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadRemoteConfig()
        // A parcelable "data" extra on the activity intent skips this page. The navigation pops
        // landingPageFragment inclusively, so Back does not return here.
        val data=requireActivity().intent.getParcelableExtra<OCarObject>("data")
        if(data!=null)
            findNavController().safeNavigate(R.id.sellACarHomeFragment,null,
                NavOptions.Builder().setPopUpTo(R.id.landingPageFragment,true).build())
        viewModel.isRefreshing = false
        val customerReviewsAdapter = CustomerReviewsAdapter()
        binding!!.reviewsList.adapter = customerReviewsAdapter
        val faqAdapter=FaqAdapter()
        binding!!.faqsList.adapter=faqAdapter
        // The first value of carDetailsLiveData replaces the shimmer placeholder with the scroll
        // content.
        viewModel.carDetailsLiveData.observe(viewLifecycleOwner,{
            binding!!.scrollView.visibility=View.VISIBLE
            binding!!.shimmer.visibility=View.GONE
            // resume an abandoned listing at the brand and model passed in the intent
            if(activity?.intent?.getBooleanExtra("fromAbandoned", false) == true){
                // find returns null when no brand matches the BrandID extra (a missing extra reads
                // as 0). indexOf(null) then gives -1, and the next line stops there.
                viewModel.brandIndex = viewModel.carDetailsLiveData.value!!.lstBrandModelYear.indexOf(viewModel.carDetailsLiveData.value!!.lstBrandModelYear.find {
                    if(activity?.intent != null){
                        it.brandID == activity?.intent?.getIntExtra("BrandID", 0)
                    }else false
                })
                if (viewModel.brandIndex == -1) return@observe
                val lstModels = viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].lstModels
                // modelIndex is -1 when no model matches the ModelID extra.
                viewModel.modelIndex = lstModels.indexOf(lstModels.find { it.modelID == activity?.intent?.getIntExtra("ModelID", 0) })
                // The flag is removed before navigating, so a later emission of carDetailsLiveData
                // does not redirect the user again.
                activity?.intent?.removeExtra("fromAbandoned")
                // A missing ModelID or an unmatched model sends the user to model choice. A model
                // with exactly one trim skips to year. Otherwise the user goes to cylinder choice.
                if(activity?.intent?.getIntExtra("ModelID", 0) == 0 || viewModel.modelIndex == -1) {
                    findNavController().safeNavigate(R.id.carModelFragment)
                } else if (viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].lstModels[viewModel.modelIndex].trims.size == 1) {
                    findNavController().safeNavigate(R.id.carYearFragment)
                } else {
                    findNavController().safeNavigate(R.id.carCylinderFragment)
                }
            }
        })
        // Each emission builds a new BrandAdapter and replaces the grid, price, reviews, FAQs and
        // dealer text from that value.
        viewModel.sellYourCarDetailsLiveData.observe(viewLifecycleOwner,{
            val customBrandAdapter: ListAdapter<LstBrands, BrandAdapter.BrandViewHolder> = BrandAdapter(object :
                OnItemLongClickListener {
                override fun onItemLongClick(view: View, position: Int) {
                    // the placeholder position opens the full make list
                    if(position==it.lstBrands.size){
                        startSellFlow()
                    }
                    else {
                        // The tapped brand's brandID is looked up in carDetailsLiveData. For
                        // example, if that brand sits at index 3 of lstBrandModelYear,
                        // onMakeSelected receives 3. An unmatched brand gives -1. If car details
                        // have not loaded, the value is null and the make list opens instead.
                        startSellFlow(
                            viewModel.carDetailsLiveData.value?.lstBrandModelYear
                                ?.indexOfFirst { brandYear ->
                                    brandYear.brandID == it.lstBrands[position].brandID
                                }
                        )
                    }

                }

            })

            binding!!.uspsList.setHasFixedSize(true)
            // The grid has four columns, so brand tiles fill rows of four.
            binding!!.uspsList.layoutManager = GridLayoutManager(requireContext(), 4)
            binding!!.uspsList.adapter = customBrandAdapter
            // The placeholder entry always sits at index lstBrands.size, the last grid cell, where
            // the long-click listener looks for it. Seven brands plus the placeholder make two
            // full rows of four.
            customBrandAdapter.submitList(it.lstBrands + LstBrands("NA", "NA", 1))

            // A null or empty title hides the price text. Otherwise the HTML title is rendered in
            // compact mode.
            if(it.priceSellYourCarObject.title.isNullOrEmpty())
                binding!!.priceText.visibility=View.GONE
            else
                binding!!.priceText.text = HtmlCompat.fromHtml(it.priceSellYourCarObject.title, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // A null or empty review list hides the list, the see-all button and the heading.
            // Otherwise only reviews marked isFeatured are shown.
            if (it.lstCustomerReview.isNullOrEmpty())
            {
                binding!!.reviewsList.visibility=View.GONE
                binding!!.sellAllReviewsButton.visibility=View.GONE
                binding!!.textView5.visibility=View.GONE
            }
            else
                customerReviewsAdapter.submitList(it.lstCustomerReview.filter {
                    it.isFeatured
                }.toMutableList())

            // A null or empty FAQ list hides the FAQ heading and list.
            if(it.lstFAQObject.isNullOrEmpty())
            {
                binding!!.textView6.visibility=View.GONE
                binding!!.faqsList.visibility=View.GONE
            }
            else
                faqAdapter.submitList(it.lstFAQObject.toMutableList())

            // A null dealer title or description is shown as empty text.
            binding!!.dealerTitle.text=it.dealerSellYourCarObject.title?:""
            binding!!.dealerDescription.text=it.dealerSellYourCarObject.descrption?:""

        })

        // observeOnce handles only the first error. It closes the host activity and shows a toast.
        viewModel.errorMessage.observeOnce(viewLifecycleOwner, {
            if (activity != null) activity?.finish()
            showToast()
        })


        setupClickListeners()
    }

}

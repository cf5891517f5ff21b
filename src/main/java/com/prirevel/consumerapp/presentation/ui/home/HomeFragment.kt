/*
 * Renders a home screen from one model emitted by HomeViewModel: featured and recently viewed ads,
 * sell-your-car steps, brand, budget, body-type and service lists, lifestyle tabs, a warranty card
 * and a selling-progress timeline. onViewCreated shows a shimmer and observes homeList and
 * errorMessage. Every homeList emission runs bindHomeData, which rebuilds all adapters and
 * listeners from that model. Item taps come back through OnItemLongClickListener callbacks and
 * either navigate to the R.id.navigation destination with a filter bundle, or send a favourite
 * toggle whose reply arrives on addFeatureResult. Login, sell and services screens are started
 * with request codes that onActivityResult handles, and other screens push "update" and "fav"
 * strings through this back-stack entry's saved state handle.
 */
package com.prirevel.consumerapp.presentation.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.BidiFormatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import base.ToastFragment
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.SellingProgressViewModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import com.prirevel.consumerapp.presentation.ui.services.ServicesActivity
import app.common.AppHelper
import app.common.DateUtils
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import app.databinding.HomeFragmentBinding
import extensions.animateFavourite
import extensions.logAnalyticsEvent
import extensions.observeNext
import extensions.safeNavigate
import extensions.showErrorDialog
import app.home.adapter.BrandsAdapter
import app.home.adapter.BudgetAdapter
import app.home.adapter.CarTypeAdapter
import app.home.adapter.HomeFeatureAdapter
import app.home.adapter.FeaturedCarsAdapter
import app.home.adapter.HomeViewModel
import app.home.adapter.SellYourCarAdapter
import app.home.adapter.ServicesAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : ToastFragment(),
    OnItemLongClickListener {

    /**
     * Koin supplies this view model. Its homeList keeps the last model, and several click handlers
     * read it after binding instead of the model they captured.
     */
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Index into lstLifeStyleAds. It starts at 0, so the first bind selects the first lifestyle
     * tab. It is not written to savedInstanceState, so a recreated fragment starts again at 0.
     */
    private var selectedTab = 0
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var _binding: HomeFragmentBinding? = null

    /**
     * Throws NullPointerException when read outside the view lifecycle. This is why
     * onActivityResult goes through _binding?. instead.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any string stored under "update" on this entry's saved state handle triggers a reload,
        // and its content is ignored. The request always uses the same three arguments (1, 16,
        // 16). The handle keeps its last value, so when the view is recreated and this observer
        // attaches again, a value set earlier fires it again.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("update")
            ?.observe(
                viewLifecycleOwner
            ) {
                // Any exception thrown while building or sending the request is caught and
                // dropped, so this observer cannot crash the screen.
                try {
                    viewModel.loadHomeList(
                        GetHomeLstResultRequestModel(
                            1,
                            16,
                            16
                        )
                    )
                } catch (ex: Exception) {
                }
            }

        // The shimmer stays up until either homeList or errorMessage emits, and both paths hide
        // it. contentGroup keeps its layout visibility until the first successful bind.
        binding.shimmerContainer.visibility = View.VISIBLE

        // Each emission rebuilds the screen from scratch through bindHomeData, including new
        // adapters and new tab listeners that capture this model.
        viewModel.homeList.observe(
            viewLifecycleOwner
        ) { model ->
            bindHomeData(model)
        }
        // Only the shimmer is hidden here. contentGroup is left as it is, so content from an
        // earlier successful bind stays visible behind the dialog.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.shimmerContainer.visibility = View.GONE
            showErrorDialog()
        }

        // Registered once per view. Most of these handlers do not depend on the model, but
        // onServicesClick reads homeList.value and needs it loaded.
        setupClickListeners()
    }

    /**
     * Shared callback for the brand, budget and body-type adapters, which receive this fragment as
     * their listener. The tapped view's id picks the list, pos indexes that list in the current
     * homeList value, and any other id is ignored.
     */
    override fun onItemLongClick(view: View, pos: Int) {
        when (view.id) {
            R.id.iv_image_brand -> {

                // Reads the latest model from the view model, not the one bound at adapter
                // creation, and does nothing if homeList has no value. Example: tapping the third
                // brand gives pos 2, so the bundle holds carCondition 1 and brand lstBrands[2].
                viewModel.homeList.value?.let { model ->
                    bundleOf(
                        "carCondition" to 1,
                        "brand" to model.lstBrands[pos]
                    ).also {
                        // Both navigation and analytics run only while the current destination is
                        // still homeFragment. A second quick tap after navigation has started
                        // therefore does nothing.
                        if (view.findNavController().currentDestination?.id == R.id.homeFragment) {
                            Bundle().apply {
                                putString("trigger", "home_brand")
                            }.also { params -> context?.logAnalyticsEvent("used_cars", params) }
                            // All three filters go to the same R.id.navigation destination. Only
                            // the bundle key ("brand", "bodyType" or "budget") tells them apart.
                            findNavController().safeNavigate(R.id.navigation, it)
                        }
                    }
                }
            }
            // Same flow as the brand case, keyed "bodyType" and indexing lstCarTypes.
            R.id.ll_body_type -> {
                viewModel.homeList.value?.let { model ->
                    bundleOf(
                        "carCondition" to 1,
                        "bodyType" to model.lstCarTypes[pos]
                    ).also {
                        if (view.findNavController().currentDestination?.id == R.id.homeFragment) {
                            Bundle().apply {
                                putString("trigger", "home_body_type")
                            }.also { params -> context?.logAnalyticsEvent("used_cars", params) }
                            findNavController().safeNavigate(R.id.navigation, it)
                        }
                    }
                }
            }
            // Same flow again, keyed "budget" and indexing lstBudgets.
            R.id.ll_budget_item -> {
                viewModel.homeList.value?.let { model ->
                    bundleOf(
                        "carCondition" to 1,
                        "budget" to model.lstBudgets[pos]
                    ).also {
                        if (view.findNavController().currentDestination?.id == R.id.homeFragment) {
                            Bundle().apply {
                                putString("trigger", "home_budget")
                            }.also { params -> context?.logAnalyticsEvent("used_cars", params) }
                            findNavController().safeNavigate(R.id.navigation, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the content visible, then assigns a fresh adapter to every list. The ad objects in
     * model are mutated in place when favourites change, so the adapters and later callbacks see
     * the same instances. Order matters in the lifestyle section: old tab listeners are cleared,
     * the tabs are rebuilt, the new listener is added, and only then is selectedTab re-selected so
     * the listener renders that tab.
     */
    private fun bindHomeData(model: HomeListResponseModel) {
        binding.contentGroup.visibility = View.VISIBLE
        binding.shimmerContainer.visibility = View.GONE

        binding.featuredCarsList.apply {
            // The cast needs lstFeaturedUsedAds to be an ArrayList at runtime. Any other List
            // implementation throws ClassCastException here.
            val adapter = HomeFeatureAdapter(
                (model.lstFeaturedUsedAds as ArrayList),
                object :
                    OnItemLongClickListener {
                    // pos indexes lstFeaturedUsedAds of the model captured by this bind.
                    override fun onItemLongClick(view: View, pos: Int) {
                        val ad = model.lstFeaturedUsedAds[pos]
                        // Login is checked at tap time, not at bind time, so logging in later
                        // takes effect without a rebind.
                        if (SessionChecker.isLoggedIn(requireContext())) {
                            // The "favourite" event is logged only when the ad is not yet a
                            // favourite, that is, on adding and never on removing.
                            if (!ad.isFavorite)
                                Bundle().apply {
                                    putString("trigger", "home_screen")
                                }.also { params -> this@HomeFragment.context?.logAnalyticsEvent("favourite", params) }
                            viewModel.addOrRemoveFavourite(AddOrRemoveFavouriteRequestModel(ad.adID))
                                .also {
                                    // The flag is flipped only after addFeatureResult emits, not
                                    // when the request is sent, and only if the server accepted it.
                                    // observeNext skips an earlier tap's answer, then detaches.
                                    viewModel.addFeatureResult.observeNext(
                                        viewLifecycleOwner
                                    ) {
                                        if (it.aPIStatus != 1) return@observeNext
                                        ad.isFavorite = !ad.isFavorite
                                        if (ad.isFavorite)
                                            // The heart animates only when the ad becomes a
                                            // favourite. findViewByPosition returns null for a row
                                            // scrolled off screen, which skips the animation, but
                                            // notifyItemChanged still redraws that row.
                                            this@apply.layoutManager?.findViewByPosition(pos)
                                                ?.findViewById<ImageView>(R.id.favImg)?.animateFavourite()
                                        this@apply.adapter?.notifyItemChanged(pos)
                                    }
                                }
                        } else {
                            // A logged-out user gets a toast, then LoginActivity is started with
                            // request code 990. The tapped position goes under "id" inside the
                            // "login_bundle" extra.
                            showToast(getString(R.string.Please_login_to_add_favorites))
                            startActivityForResult(Intent(
                                requireContext(),
                                LoginActivity::class.java
                            ).apply {
                                putExtra("login_bundle", Bundle().also {
                                    it.putInt("id", pos)
                                })
                            }, 990)
                        }
                    }
                })
            // The local adapter hides the RecyclerView property of the same name, so the receiver
            // is written explicitly.
            this.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        // Recently viewed section. Its header, "view all" link, divider and list are shown or
        // hidden as one group.
        binding.recentlyViewedList.apply {


            // All four views are made visible first. A bind with data therefore restores them
            // after an earlier bind had hidden them.
            binding.viewAllRecentlyText.visibility = View.VISIBLE
            binding.recentlyViewedText.visibility = View.VISIBLE
            binding.divider2.visibility = View.VISIBLE
            this.visibility = View.VISIBLE
            // A null list and an empty list are handled the same way. In that case no new adapter
            // is created, and any earlier adapter stays attached while hidden.
            if (model.lstRecentViewAds == null || model.lstRecentViewAds!!.isEmpty()) {
                binding.viewAllRecentlyText.visibility = View.GONE
                binding.recentlyViewedText.visibility = View.GONE
                binding.divider2.visibility = View.GONE
                this.visibility = View.GONE
            } else
                HomeFeatureAdapter(
                    (model.lstRecentViewAds as ArrayList),
                    object :
                        OnItemLongClickListener {
                        override fun onItemLongClick(view: View, pos: Int) {
                            // The list is read again through the model. The adapter exists only
                            // when that list was non-null and non-empty at bind time.
                            val ad = model.lstRecentViewAds?.get(pos)!!
                            if (SessionChecker.isLoggedIn(requireContext())) {
                                if (!ad.isFavorite)
                                    Bundle().apply {
                                        putString("trigger", "home_screen")
                                    }.also { params ->
                                        this@HomeFragment.context?.logAnalyticsEvent(
                                            "favourite",
                                            params
                                        )
                                    }
                                // Same toggle flow as the featured list, answered through the same
                                // addFeatureResult stream.
                                viewModel.addOrRemoveFavourite(AddOrRemoveFavouriteRequestModel(ad.adID))
                                    .also {
                                        viewModel.addFeatureResult.observeNext(
                                            viewLifecycleOwner
                                        ) {
                                            if (it.aPIStatus != 1) return@observeNext
                                            ad.isFavorite = !ad.isFavorite
                                            if (ad.isFavorite)
                                                this@apply.layoutManager?.findViewByPosition(pos)
                                                    ?.findViewById<ImageView>(R.id.favImg)?.animateFavourite()
                                            this@apply.adapter?.notifyItemChanged(pos)
                                        }
                                    }
                            } else {
                                showToast(getString(R.string.Please_login_to_add_favorites))
                                startActivityForResult(Intent(
                                    requireContext(),
                                    LoginActivity::class.java
                                ).apply {
                                    putExtra("login_bundle", Bundle().also {
                                        it.putInt("id", pos)
                                    })
                                }, 990)
                            }
                        }
                    }).apply {
                    // Inside apply, this is the adapter and adapter resolves to
                    // recentlyViewedList's property, so this line attaches it to the list.
                    adapter = this
                    adapter?.notifyDataSetChanged()
                }
        }

        // A tap on any item in this list opens howItWorksFragment, whatever pos is. Unlike
        // onHowItWorksClick, it does not check the current destination first.
        binding.sellYourCarList.apply {
            SellYourCarAdapter(
                model.lstSellYourCarHome, object :
                    OnItemLongClickListener {
                    override fun onItemLongClick(view: View, pos: Int) {
                        this@HomeFragment.findNavController().safeNavigate(R.id.howItWorksFragment)
                    }
                }).apply {
                adapter = this
                adapter?.notifyDataSetChanged()
            }

        }

        // The fragment is the listener here, so taps reach onItemLongClick above with view id
        // iv_image_brand.
        binding.brandsList.apply {
            BrandsAdapter((model.lstBrands as ArrayList), this@HomeFragment).apply {
                adapter = this
                adapter?.notifyDataSetChanged()
            }
        }

        // Taps reach onItemLongClick with view id ll_budget_item.
        binding.budgetList.apply {
            BudgetAdapter((model.lstBudgets as ArrayList), this@HomeFragment).apply {
                adapter = this
                adapter?.notifyDataSetChanged()
            }
        }

        // Taps reach onItemLongClick with view id ll_body_type.
        binding.bodyTypeList.apply {
            CarTypeAdapter((model.lstCarTypes as ArrayList), this@HomeFragment).apply {
                adapter = this
                adapter?.notifyDataSetChanged()
            }
        }

        binding.servicesList.apply {
            // openServices checks login and, if needed, starts login first, carrying pos through
            // to onActivityResult.
            ServicesAdapter((model.lstOtherServicesHome), object : OnItemLongClickListener {
                override fun onItemLongClick(view: View, pos: Int) { openServices(pos) }
            }).apply {
                adapter = this
                adapter?.notifyDataSetChanged()
            }
        }

        // The previous bind's listeners captured the old model, so they are removed before the
        // tabs are rebuilt. While no listener is attached, TabLayout.addTab selects the first tab
        // added without notifying anyone.
        binding.lifestyleTabs.clearOnTabSelectedListeners()
        binding.lifestyleTabs.removeAllTabs()
        // Tabs are added in list order, so a tab's position equals its index in lstLifeStyleAds.
        // This is what selectedTab relies on.
        model.lstLifeStyleAds.forEachIndexed { position, element ->

            binding.lifestyleTabs.newTab().also {
                binding.lifestyleTabs.addTab(
                    it.setCustomView(R.layout.item_lifestyle_tab)

                )
                // The non-null assertion requires item_lifestyle_tab to contain tv_text. The same
                // holds for iv_image below.
                it.customView?.findViewById<TextView>(R.id.tv_text)!!.text = element.lifeStyleName
                // Glide is bound to the fragment's context, so the request follows the fragment's
                // lifecycle. The concatenation turns the logo value into a String for load.
                Glide
                    .with(requireContext())
                    .load("" + element.lifeStyleLogo)
                    .into(
                        it.customView?.findViewById<ImageView>(R.id.iv_image)!!
                    )
            }


        }

        // Warranty card: its title and description are set on every bind, whether the card ends up
        // visible or not.
        binding.also { bindBinding ->
            bindBinding.viewWarrantyByPrirevelText.text = model.warrantyObjectModel.title
            bindBinding.viewBodyWarrantyText.text = model.warrantyObjectModel.description
            // When warranty is enabled, only the card is made visible and divider41 keeps its
            // layout state. When disabled, both are hidden.
            if (model.warrantyObjectModel.isWarrantyEnable)
                bindBinding.warrantyCard.visibility = View.VISIBLE
            else {
                bindBinding.divider41.visibility = View.GONE
                bindBinding.warrantyCard.visibility = View.GONE
            }

                // This listener is attached even when the card is hidden. It sends ISWARRANTED
                // true together with carCondition 1.
                bindBinding.warrantyCard.setOnClickListener {
                    context?.logAnalyticsEvent("view_warranted_cars")
                    bundleOf(
                        "carCondition" to 1,
                        "ISWARRANTED" to true
                    ).also { args ->
                        if (it.findNavController().currentDestination?.id == R.id.homeFragment)
                        // The guard covers only navigation. The "view_warranted_cars" event above
                        // is logged on every click.
                        findNavController().safeNavigate(R.id.navigation, args)
                    }
                }

            // This listener captures this bind's model. It colours the tab, updates the "show all"
            // button and rebuilds the lifestyle car list for the selected index.
            bindBinding.lifestyleTabs.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                @SuppressLint("SetTextI18n")
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // selectedTab outlives a single bind. The select() after this listener uses it
                    // to restore the same tab after the list reloads, and the "fav" observer uses it
                    // to pick which lifestyle list to sync.
                    selectedTab = tab.position
                    // The selected tab's text and logo turn easternBlue. SRC_ATOP tints every
                    // opaque pixel of the logo with that colour.
                    tab.customView?.findViewById<TextView>(R.id.tv_text)?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.easternBlue)
                    )
                    tab.customView?.findViewById<ImageView>(R.id.iv_image)
                        ?.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.easternBlue),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    binding.apply {
                        binding.lifestyleViewAllButton.let {
                            // The label is updated only when the index is in range. Example: with
                            // selectedTab 1 the text becomes the show_all string, then " - ", then
                            // lstLifeStyleAds[1].lifeStyleName.
                            if (selectedTab < model.lstLifeStyleAds.size)it.text =
                                it.context.getString(R.string.show_all) + " - " + model.lstLifeStyleAds[selectedTab].lifeStyleName
                            // Each selection replaces this listener. At click time it reads
                            // selectedTab and the latest homeList value, and does nothing if that
                            // value is missing.
                            it.setOnClickListener {
                                viewModel.homeList.value?.let { latestModel ->
                                    bundleOf(
                                        "carCondition" to 1,
                                        "lifeStyle" to latestModel.lstLifeStyleAds[selectedTab]
                                    ).also { args ->
                                        if (requireView().findNavController().currentDestination?.id == R.id.homeFragment) {
                                            Bundle().apply {
                                                putString(
                                                    "trigger",
                                                    "home_lifestyle"
                                                )
                                            }.also { params ->
                                                it.context?.logAnalyticsEvent(
                                                    "used_cars",
                                                    params
                                                )
                                            }

                                            // Navigation goes through the button's own nav
                                            // controller, after the same homeFragment destination
                                            // check as the other filters.
                                            it.findNavController().safeNavigate(R.id.navigation, args)
                                        }
                                    }
                                }
                            }
                        }

                        // The list gets a new adapter on every selection or reselection. If
                        // selectedTab is out of range, the previous adapter stays attached.
                        binding.lifestyleCarsList.apply {
                            if (model.lstLifeStyleAds.size > selectedTab) {
                                FeaturedCarsAdapter(
                                    (model.lstLifeStyleAds[selectedTab].lstAds as ArrayList),
                                    object :
                                        OnItemLongClickListener {
                                        override fun onItemLongClick(view: View, pos: Int) {
                                            // selectedTab is read at tap time. The adapter is
                                            // rebuilt on every tab change, so it matches the tab
                                            // whose ads are shown.
                                            val ad =
                                                model.lstLifeStyleAds[selectedTab].lstAds[pos]
                                            if (SessionChecker.isLoggedIn(requireContext())) {
                                                // Same server-confirmed toggle as the featured list,
                                                // but this path logs no "favourite" analytics event.
                                                viewModel.addOrRemoveFavourite(
                                                    AddOrRemoveFavouriteRequestModel(
                                                        ad.adID
                                                    )
                                                ).also {
                                                    viewModel.addFeatureResult.observeNext(
                                                        viewLifecycleOwner
                                                    ) {
                                                        if (it.aPIStatus != 1) return@observeNext
                                                        ad.isFavorite = !ad.isFavorite
                                                        if (ad.isFavorite)
                                                            this@apply.layoutManager?.findViewByPosition(pos)
                                                                ?.findViewById<ImageView>(R.id.favImg)
                                                                ?.animateFavourite()
                                                        this@apply.adapter?.notifyItemChanged(pos)
                                                    }
                                                }
                                            } else {
                                                showToast(getString(R.string.Please_login_to_add_favorites))
                                                startActivityForResult(Intent(
                                                    requireContext(),
                                                    LoginActivity::class.java
                                                ).apply {
                                                    putExtra("login_bundle", Bundle().also {
                                                        it.putInt("id", pos)
                                                    })
                                                }, 990)
                                            }
                                        }
                                    })
                                    .apply {
                                        adapter = this
                                        adapter?.notifyDataSetChanged()
                                    }
                            }
                        }
                    }
                }

                // Sets the tab's text and logo back to black, so exactly one tab is highlighted.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tv_text)?.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )
                    tab.customView?.findViewById<ImageView>(R.id.iv_image)
                        ?.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.black),
                            PorterDuff.Mode.SRC_ATOP
                        )
                }

                // Needed on the first render: the first tab was already selected silently by
                // addTab, so select() on it dispatches only a reselect.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    onTabSelected(tab)
                }
            })
            // Example: with selectedTab 0, tab 0 is already selected and this reselect renders it.
            // With selectedTab 2, tab 0 is unselected and tab 2 selected. If the new list is
            // shorter, getTabAt returns null and nothing is rendered.
            bindBinding.lifestyleTabs.getTabAt(selectedTab)?.select()
        }

        // Runs after the lists, so when there is an active sale it can hide the sell-your-car
        // views shown above.
        bindSellingProgress(model.sellingProgressViewModel)

        // Favourite changes made elsewhere arrive as "<adId>-<isFavorite>"
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("fav")
            ?.observe(viewLifecycleOwner) {
                // Example: "123-true" gives id 123 and state true. toBoolean returns true only for
                // "true", ignoring case. A missing "-", a non-numeric id or an empty lifestyle
                // list throws, and the catch drops the update.
                try {
                    val id = it.split("-")[0].toInt()
                    val state = it.split("-")[1].toBoolean()
                    // The ad is matched by adID, and only its row is redrawn. The cast holds
                    // because this bind attached a HomeFeatureAdapter to featuredCarsList.
                    model.lstFeaturedUsedAds.firstOrNull { sub -> sub.adID == id }?.apply {
                        isFavorite = state
                        (binding.featuredCarsList.adapter as HomeFeatureAdapter).notifyItemChanged(
                            model.lstFeaturedUsedAds.indexOf(this)
                        )
                    }
                    // Only the currently selected lifestyle tab's ads are searched here. The
                    // recently viewed list is not touched by this observer.
                    model.lstLifeStyleAds[selectedTab].lstAds.firstOrNull { sub -> sub.adID == id }
                        ?.apply {
                            isFavorite = state
                            (binding.lifestyleCarsList.adapter as FeaturedCarsAdapter).notifyItemChanged(
                                model.lstLifeStyleAds[selectedTab].lstAds.indexOf(this)
                            )
                        }
                } catch (ex: Exception) {
                }
            }
    }

    /**
     * Dispatches on request code. Codes other than those listed are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // On RESULT_OK this replays a tap on the header sell button. The safe call does
            // nothing if the view is already gone.
            999 -> {
                if (resultCode == Activity.RESULT_OK) {

                    _binding?.sellYourCarButton?.performClick()
                }
            }
            // 178 is the code used by both sell buttons. data is forced non-null, so an OK result
            // without an intent throws.
            178 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 2 is also the default here, so a missing "id" extra and an explicit 2 both
                    // skip navigation.
                    val id = data!!.getIntExtra("id", 2)
                    if (id != 2) {
                        bundleOf(
                            "email" to data.getStringExtra(
                                "email")
                            ,
                            "mycarid" to id
                        ).also { findNavController().safeNavigate(R.id.action_homeFragment_to_getMyCarDetailseFragment, it) }
                    }
                }
            }
            // Result of the login started by openServices. The stored position is read back and
            // openServices runs again, which checks login once more and starts login again if
            // still logged out.
            111 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.getBundleExtra("bundle")?.also {
                        openServices(it.getInt("position"))
                    }
                }
            }
        }
    }

    /**
     * position indexes lstOtherServicesHome. A logged-in user goes straight to ServicesActivity,
     * otherwise login is started with request code 111.
     */
    private fun openServices(position: Int) {
        if (SessionChecker.isLoggedIn(requireActivity().applicationContext))
            startActivity(Intent(context, ServicesActivity::class.java).apply {
                // The forced non-null means homeList must hold a value. The selected service is
                // passed whole under "item".
                putExtras(bundleOf("item" to viewModel.homeList.value!!.lstOtherServicesHome[position]))
            })
        else
            startActivityForResult(
                Intent(
                    context,
                    LoginActivity::class.java
                ).apply {
                    // The position goes out under "bundle"/"position", which are the keys
                    // onActivityResult reads back for code 111.
                    putExtra("bundle", Bundle().also {
                        it.putInt("position", position)
                    })
                }, 111
            )
    }

    /**
     * Runs once per fragment instance, not once per view, so returning from the back stack does
     * not log the screen view again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.logAnalyticsEvent("home_screen")
        AppHelper.logScreenView("Home Screen")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views while on the back stack. After this, the binding
        // accessor throws.
        _binding = null
    }

    /**
     * The formatter is used only to normalise scheduleDate. With adID 0 nothing is changed, so the
     * progress views keep their layout state and the sell-your-car views stay visible.
     */
    private fun bindSellingProgress(sellingProgressViewModel: SellingProgressViewModel) {
        // Parsing and then formatting with the same UTC pattern gives DateUtils.formatDateTime a
        // string of exactly that shape. Text after the seconds is ignored by parse, while a string
        // that does not start with the pattern throws ParseException.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            if(sellingProgressViewModel.adID!=0) {
                // The call and chat icons are shown only when an agent number is present and
                // non-empty.
                if (sellingProgressViewModel.agentMobileNumber != null && sellingProgressViewModel.agentMobileNumber!!.isNotEmpty()) {
                    binding.also {
                        it.callIcon.visibility = View.VISIBLE
                        it.verticalDivider.visibility = View.VISIBLE
                        it.chatIcon.visibility = View.VISIBLE
                        // The badge drawable is set only when unreadMessage is above zero.
                        // Otherwise the layout's icon stays.
                        if (sellingProgressViewModel.unreadMessage>0)
                        it.chatIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_chat_green_bg_red_badge))
                        it.callIcon.setOnClickListener { onCallAgentClick(sellingProgressViewModel) }
                        it.chatIcon.setOnClickListener { onChatClick(sellingProgressViewModel) }
                    }
                }
                binding.also { bindBinding ->
                    bindBinding.sellingProgressText.visibility = View.VISIBLE
                    bindBinding.sellingProgressView.visibility = View.VISIBLE
                    // Each step colours the stages up to it. Step 2 marks inspection pending in
                    // yellow. Step 3 marks inspection done in green and offer pending. Step 4
                    // marks inspection and offer done and sold pending. Any other value leaves the
                    // layout's defaults.
                    when (sellingProgressViewModel.activeStep) {
                        2 -> {
                            bindBinding.sellInspectionText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.mikadoYellow
                                )
                            )
                            bindBinding.sellInspectionIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_hourglass_yellow_32
                                )
                            )
                        }

                        3 -> {
                            bindBinding.sellInspectionIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_check_border
                                )
                            )

                            bindBinding.sellInspectionText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.greenHaze
                                )
                            )
                            bindBinding.sellDivider2.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.greenHaze
                                )
                            )
                            bindBinding.sellOfferIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_hourglass_yellow_32
                                )
                            )
                            bindBinding.sellOfferText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.mikadoYellow
                                )
                            )
                        }

                        4 -> {
                            bindBinding.sellInspectionIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_check_border
                                )
                            )

                            bindBinding.sellInspectionText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.greenHaze
                                )
                            )
                            bindBinding.sellOfferText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.greenHaze
                                )
                            )
                            bindBinding.sellDivider2.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.greenHaze
                                )
                            )
                            bindBinding.sellSoldText.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.mikadoYellow
                                )
                            )
                            bindBinding.sellOfferIcon.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_check_border
                                )
                            )
                        }
                    }

                    bindBinding.sellCarTitleText.text = sellingProgressViewModel.adTitle
                    // The sale's progress replaces the sell-your-car list, its text, the bottom
                    // button and divider8.
                    bindBinding.sellYourCarList.visibility = View.GONE
                    bindBinding.sellHassleText.visibility = View.GONE
                    bindBinding.sellYourCarBottomButton.visibility = View.GONE
                    bindBinding.divider8.visibility = View.GONE
                    // The trimmed description is shown alone when there is no schedule date.
                    // Otherwise a space and the formatted date are appended.
                    if (sellingProgressViewModel.scheduleDate.isNullOrEmpty())
                        bindBinding.sellDescriptionText.text =
                            sellingProgressViewModel.description.trim().toString()
                    else
                        bindBinding.sellDescriptionText.text =
                            sellingProgressViewModel.description.trim()
                                .toString() + " " + DateUtils.formatDateTime(
                                format(
                                    parse(
                                        sellingProgressViewModel.scheduleDate!!
                                    )!!
                                )
                            )
                    bindBinding.sellDescriptionText.setOnClickListener { onMyCarClick(sellingProgressViewModel) }
                    val btn = bindBinding.sellCarUpdatePriceButton

                    // With isUpdatePrice, the button keeps its layout text and opens the car
                    // details in update-price mode. Otherwise it is relabelled view_details and
                    // opens plain details.
                    if (sellingProgressViewModel.isUpdatePrice) {
                        btn.setOnClickListener { onUpdatePriceClick(sellingProgressViewModel, btn) }
                    } else {
                        btn.text = getString(R.string.view_details)
                        btn.setOnClickListener { onViewDetailsClick(sellingProgressViewModel, btn) }
                    }
                }
            }
        }
    }

    /**
     * Logs the trimmed description and the "timeline" trigger, then opens the car details by adID
     * through the button's nav controller.
     */
    private fun onViewDetailsClick(sellingProgressViewModel: SellingProgressViewModel, btn: AppCompatButton) {
        bundleOf("message" to sellingProgressViewModel.description.trim().toString(), "trigger" to "timeline").apply {
            btn.context?.logAnalyticsEvent("go_dashboard_timeline", this)
        }
        btn.findNavController().safeNavigate(R.id.getMyCarDetailseFragment, bundleOf(
            "mycarid" to sellingProgressViewModel.adID
        ))
    }

    /**
     * Same destination as onViewDetailsClick, with the extra updatePrice flag set to true.
     */
    private fun onUpdatePriceClick(
        sellingProgressViewModel: SellingProgressViewModel, btn: AppCompatButton
    ) {
        bundleOf("trigger" to "timeline").apply {
            btn.context?.logAnalyticsEvent("update_price", this)
        }
        btn.findNavController().safeNavigate(R.id.getMyCarDetailseFragment, bundleOf(
            "updatePrice" to true,
            "mycarid" to sellingProgressViewModel.adID
        ))
    }

    /**
     * Tapping the description opens the same details screen with only mycarid set.
     */
    private fun onMyCarClick(sellingProgressViewModel: SellingProgressViewModel) {
        findNavController().safeNavigate(R.id.getMyCarDetailseFragment, bundleOf(
            "mycarid" to sellingProgressViewModel.adID
        ))
    }

    /**
     * The unread count is zeroed on the model object shared with this bind, before chatFragment
     * opens with adid and type 2.
     */
    private fun onChatClick(sellingProgressViewModel: SellingProgressViewModel) {
        sellingProgressViewModel.unreadMessage = 0
        bundleOf("trigger" to "timeline_home").also {
            context?.logAnalyticsEvent("chat", it)
        }
        findNavController().safeNavigate(
            R.id.chatFragment,
            bundleOf("adid" to sellingProgressViewModel.adID, "type" to 2)
        )
    }

    private fun onCallAgentClick(sellingProgressViewModel: SellingProgressViewModel) {
        // The stored number gets "+965" in front of it. unicodeWrap adds direction marks where
        // needed so the number keeps its left-to-right order inside right-to-left text.
        BidiFormatter.getInstance().unicodeWrap("+965" + sellingProgressViewModel.agentMobileNumber)
            .also {
                AppHelper.dialPhone(it, activity)
            }
         bundleOf("trigger" to "timeline_home").also {
                context?.logAnalyticsEvent("call_action", it, true)
        }
    }

    /**
     * Binds the fixed header and section buttons. None of these depend on which model was bound.
     */
    private fun setupClickListeners() {
        this.binding.also {
            it.sellYourCarButton.setOnClickListener { onSellCarHeaderClick() }
            it.howItWorksText.setOnClickListener { view -> onHowItWorksClick(view) }
            it.sellYourCarBottomButton.setOnClickListener { onSellCarMiddleClick() }
            it.buyCarButton.setOnClickListener { view -> onBuyCarClick(view) }
            it.viewAllText.setOnClickListener { view -> onFeaturedClick(view) }
            it.viewAllRecentlyText.setOnClickListener { view -> onRecentlyClick(view) }
            it.viewAllServicesText.setOnClickListener { onServicesClick() }
            it.inspectedCard.setOnClickListener { view -> onInspectedClick(view) }
        }
    }

    // Click handlers
    private fun onSellCarMiddleClick() {
        // sellCarTrigger is a shared field, set before launch so the sell flow can read where it was
        // started from. The header button does the same with "home_header".
        AppHelper.sellCarTrigger = "home_middle"
        // The event carries the same trigger value stored on AppHelper.
        bundleOf("trigger" to AppHelper.sellCarTrigger).also {
            context?.logAnalyticsEvent("sell_car_start", it, true)
        }
        // Shares request code 178 with the header button, so onActivityResult handles both the
        // same way.
        startActivityForResult(Intent(context, SellACarActivity::class.java), 178)
    }

    /**
     * Logs two events on every tap, then opens the listing with only carCondition 1, guarded by
     * the homeFragment destination check.
     */
    private fun onBuyCarClick(view: View) {

        context?.logAnalyticsEvent("buy_a_car")
        bundleOf("trigger" to "home_header").also {
            context?.logAnalyticsEvent("used_cars", it)
        }
        bundleOf(
            "carCondition" to 1
        ).also {
            if (view.findNavController().currentDestination?.id == R.id.homeFragment)
            findNavController().safeNavigate(R.id.navigation, it)
        }
    }

    /**
     * Opens the listing with carCondition 1 and no other filter. The analytics event is logged
     * only when navigation happens.
     */
    private fun onFeaturedClick(view: View) {

        bundleOf(
            "carCondition" to 1
        ).also {
            if (view.findNavController().currentDestination?.id == R.id.homeFragment) {
                bundleOf("trigger" to "home_featured").also { params ->
                    context?.logAnalyticsEvent("used_cars", params)
                }
                findNavController().safeNavigate(R.id.navigation, it)
            }
        }
    }

    /**
     * The "recently" flag is added to the bundle only after the destination check passes, just
     * before navigating.
     */
    private fun onRecentlyClick(view: View) {

        bundleOf(
            "carCondition" to 1
        ).also {
            if (view.findNavController().currentDestination?.id == R.id.homeFragment) {
                it.putBoolean("recently", true)
                bundleOf("trigger" to "recently").also { params ->
                    context?.logAnalyticsEvent("used_cars", params)
                }
                findNavController().safeNavigate(R.id.navigation, it)
            }
        }
    }

    /**
     * The full services list is passed under "services", and ServicesActivity is started with
     * request code 119.
     */
    private fun onServicesClick() {
               val args = Bundle().apply {
                   // homeList must already be loaded.
                   putParcelableArrayList(
                       "services",
                       viewModel.homeList.value!!.lstOtherServicesHome
                   )
               }
            startActivityForResult(Intent(context, ServicesActivity::class.java).apply {
                putExtras(args)
            } ,119)

    }

    /**
     * Logs "inspected_car" and "used_cars" on every tap, then navigates with ISINSPECTED true if
     * still on homeFragment.
     */
    private fun onInspectedClick(view: View) {
        bundleOf("trigger" to "home_screen").also { params ->
            context?.logAnalyticsEvent("inspected_car", params)
        }
        bundleOf("trigger" to "home_inspected_cars").also { params ->
            context?.logAnalyticsEvent("used_cars", params)
        }
        bundleOf(
            "carCondition" to 1,
            "ISINSPECTED" to true
        ).also { args ->
            if (view.findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController().safeNavigate(R.id.navigation, args)
            }
        }
    }

    /**
     * Same flow as onSellCarMiddleClick, with the "home_header" trigger. onActivityResult code 999
     * replays this button.
     */
    private fun onSellCarHeaderClick() {
        AppHelper.sellCarTrigger = "home_header"
        bundleOf("trigger" to AppHelper.sellCarTrigger).also {
            context?.logAnalyticsEvent("sell_car_start", it, true)
        }
        startActivityForResult(Intent(context, SellACarActivity::class.java), 178)
    }

    /**
     * Uses the action id, which is valid only from homeFragment, so navigation runs only after the
     * destination check.
     */
    private fun onHowItWorksClick(view: View) {
        if (view.findNavController().currentDestination?.id == R.id.homeFragment)
        view.findNavController().safeNavigate(
            R.id.action_homeFragment_to_howItWorksFragment
        )
    }

    companion object

}

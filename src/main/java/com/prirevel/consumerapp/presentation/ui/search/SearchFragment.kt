/*
 * Search screen that shows recent searches, trending searches and popular brands while the query
 * is empty, and live keyword results from DealerSearchViewModel while text is typed. Each text
 * change either switches the shared SearchAdapter back to the saved history or asks the view model
 * to search, and the dealerSearchResult observer then loads the results into that same adapter.
 * Taps on result or history rows reach onItemLongClick, which stores new picks in the persisted
 * history and opens either a dealer page or the car listing graph. The showingHistory and
 * currentQuery fields tell that handler which list a tapped position belongs to.
 */
package com.prirevel.consumerapp.presentation.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFragmentBinding
import app.prefs.SharedPrefsStore
import app.search.BrandAdapter
import app.search.DealerSearchViewModel
import app.search.RecentSearchAdapter
import app.search.SearchAdapter
import app.search.TrendingSearchAdapter
import base.ToastFragment
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.SearchHistoryModel
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import app.common.AppHelper
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import org.koin.androidx.viewmodel.ext.android.getViewModel
import extensions.NavigationHelper
import extensions.UiHelpers
import extensions.ViewUtils

class SearchFragment : ToastFragment(), OnItemLongClickListener {
    private var _binding: SearchFragmentBinding? = null
    /**
     * Latest search text; empty means the model list is in history mode and late search results
     * are ignored.
     */
    private var currentQuery: String = ""
    private var keywordSearch: String? = null
    /**
     * True while the model list adapter holds the saved history rather than search results, so
     * onItemLongClick reads positions from the history.
     */
    private var showingHistory = false
    private lateinit var mComplexPrefrences: SharedPrefsStore
    /**
     * Persisted recent searches under "saveResultSearch", newest first; the same list instance
     * backs RecentSearchAdapter and is passed to SearchAdapter in history mode.
     */
    private lateinit var mSaveSearchHistory: SearchHistoryModel
    private lateinit var mPostDealerSearchVwModel: DealerSearchViewModel
    /**
     * Valid only between onCreateView and onDestroyView; callbacks that may run outside that
     * window use _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SearchFragmentBinding.inflate(inflater, container, false)
        mComplexPrefrences = SharedPrefsStore.getInstance(requireContext())
        ViewUtils.configureSearchView(binding.svItemsModel)
        // Falls back to an empty SearchHistoryModel when nothing has been saved yet, so later code
        // can always read listItemsSearch.
        mSaveSearchHistory = if (mComplexPrefrences.getObject("saveResultSearch", SearchHistoryModel::class.java) == null) {
            SearchHistoryModel()
        } else {
            mComplexPrefrences.getObject("saveResultSearch", SearchHistoryModel::class.java)!!
        }
        //Screen Analytics
        AppHelper.logScreenView("Search Suggestions Screen")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initSearchView() {
        focusSearchView(binding.svItemsModel)
    }

    /**
     * Expands the SearchView and takes focus from touch so the field is active as soon as the
     * screen opens.
     */
    private fun focusSearchView(searchView: SearchView) {
        searchView.isFocusable = true
        searchView.isIconified = false
        searchView.isIconifiedByDefault = false
        searchView.isFocusableInTouchMode = true
        searchView.requestFocusFromTouch()
    }

    private fun onFindCarClicked() {
        // Not logged in: opens LoginActivity with request code 787, and onActivityResult repeats
        // this click after a successful login.
        if (!SessionChecker.isLoggedIn(requireActivity().applicationContext)) {
            val params = Bundle()
                .apply { putString("type", "find_car") }
            context?.let { UiHelpers.logAnalyticsEvent(it, "login_signup_screen", params) }

            startActivityForResult(Intent(context, LoginActivity::class.java), 787)
        } else {
            val params = Bundle().apply {
                putString("search_name", binding.svItemsModel.query.toString())
            }
            context?.let { UiHelpers.logAnalyticsEvent(it, "find_car_search", params) }

            NavigationHelper.navigate(findNavController(), R.id.findCarMakeFragment)
        }
    }


    private fun onBackButtonClicked(searchView: SearchView) {
        searchView.clearFocus()
        requireContext()
        activity?.finish()
    }

    /**
     * Click target for both SearchAdapter and RecentSearchAdapter, which receive this fragment as
     * their listener; the keyboard is hidden first, using a throwaway View's token when nothing
     * has focus.
     */
    override fun onItemLongClick(view: View, position: Int) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow((requireActivity().currentFocus ?: View(activity)).windowToken, 0)
        // Empty query with saved history means the tapped row is a history entry, so it is opened
        // without being saved again.
        if (mSaveSearchHistory.listItemsSearch.isNotEmpty() && currentQuery.isEmpty()) {
            val keyword = mSaveSearchHistory.listItemsSearch[position]
            // Condition 3 opens the dealer's page
            if (keyword.condition == 3) {
                val bundle = Bundle().apply {
                    putInt("dealerid", keyword.dealerID)
                }
                NavigationHelper.navigate(findNavController(), R.id.dealerDetailseFragment, bundle)
            } else {
                val bundle = Bundle().apply {
                    putInt("carCondition", keyword.condition)
                    arguments?.let { putInt("comeFrmHome", it.getInt("comeFrmHome")) }
                    putString("modelItem", keyword.keyword.trim())
                }
                val params = Bundle().apply {
                    putString("trigger", "search")
                }
                context?.let { UiHelpers.logAnalyticsEvent(it, "used_cars", params) }

                NavigationHelper.navigate(Navigation.findNavController(view), R.id.navigation, bundle)
            }
        } else {
            binding.svItemsModel.clearFocus()
            // When the list still shows the saved history, or no dealer search result has arrived,
            // position is read from the saved history instead.
            val keyword = ((if (showingHistory) null else mPostDealerSearchVwModel.dealerSearchResult.value?.lstKeyword?.get(position))
                ?: mSaveSearchHistory.listItemsSearch[position])
            // A new pick goes to the front; when this makes 11 entries, index 10, the oldest, is
            // dropped, and the list is written back to preferences.
            if (!mSaveSearchHistory.listItemsSearch.contains(keyword)) {
                mSaveSearchHistory.listItemsSearch.add(0, keyword)
                // Keep at most 10 recent searches
                if (mSaveSearchHistory.listItemsSearch.size > 10) {
                    mSaveSearchHistory.listItemsSearch.removeAt(10)
                }
                mComplexPrefrences.putObject("saveResultSearch", mSaveSearchHistory)
            }
            // Analytics
            val params = Bundle().apply {
                putString("search_name", keyword.keyword.trim())
                putInt("search_length", keyword.keyword.trim().length)
            }
            context?.let { UiHelpers.logAnalyticsEvent(it, "search_bar", params) }
            if (keyword.condition == 3) {
                val bundle = Bundle().apply {
                    putInt("dealerid", keyword.dealerID)
                }
                NavigationHelper.navigate(findNavController(), R.id.dealerDetailseFragment, bundle)
            } else {
                val bundle = Bundle().apply {
                    putInt("carCondition", keyword.condition)
                    putString("modelItem", keyword.keyword.trim())
                }
                val paramsCars = Bundle().apply {
                    putString("trigger", "search")
                }
                context?.let { UiHelpers.logAnalyticsEvent(it, "used_cars", paramsCars) }
                NavigationHelper.navigate(Navigation.findNavController(view), R.id.navigation, bundle)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 787 matches the login request from onFindCarClicked; clicking the button again re-runs
        // the session check, which now takes the logged-in path if the login stuck.
        if (resultCode == Activity.RESULT_OK && requestCode == 787) {
            binding.findCarButton.performClick()
        }
    }

    private fun clearSearchView(searchView: SearchView): Boolean {
        searchView.setQuery("", false)
        // Returning false leaves the SearchView's default close handling in place after the query
        // is cleared.
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Writes an empty string under "key" into the previous destination's saved state, where
        // that destination can observe it.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("key", "")
        initSearchView()
        // View binding names fields after ids, so this is the same view as binding.svItemsModel.
        val mSearchVwItem = view.findViewById<SearchView>(R.id.sv_items_model)
        focusSearchView(mSearchVwItem)

        val modelListRecyclerView: RecyclerView = view.findViewById(R.id.rv_model_lst)
        val cancelView: TextView = view.findViewById(R.id.tv_cancel)

        mPostDealerSearchVwModel = getViewModel<DealerSearchViewModel>()

        mPostDealerSearchVwModel.errorMessage.observe(viewLifecycleOwner) { event ->
            UiHelpers.showSnackbar(this, event)
        }

        val mAdapterSearch = SearchAdapter(this, requireContext())

        // Each trending response rebuilds both adapters, handing the same response to the click
        // listeners so positions index into the lists shown.
        mPostDealerSearchVwModel.trendingSearchResult.observe(viewLifecycleOwner) { searchResult ->
            binding.trendingRecyclerView.adapter = TrendingSearchAdapter(
                TrendingSearchClickListener(this, searchResult),
                searchResult.lstTrandingSearch
            )
            binding.popularBrandsRecyclerView.adapter = BrandAdapter(
                BrandClickListener(this, searchResult),
                searchResult.lstBrands
            )
        }

        mPostDealerSearchVwModel.dealerSearchResult.observe(viewLifecycleOwner) { searchResponseModel ->
            binding.progressBar.visibility = View.GONE
            // Responses that arrive after the query was cleared are dropped so they don't replace
            // the history shown in the shared adapter.
            if (currentQuery != "") {
                showingHistory = false
                if (searchResponseModel.lstKeyword == null) {
                    mAdapterSearch.updateItems(listOf())
                    binding.emptyContainer.visibility = View.VISIBLE
                    val params = Bundle().apply {
                        putString("search_name", binding.svItemsModel.query.toString())
                    }
                    // Without a context only the analytics call is skipped, since the empty state
                    // has already been shown.
                    UiHelpers.logAnalyticsEvent(context ?: return@observe, "no_cars_results", params)
                } else {
                    mAdapterSearch.updateItems(searchResponseModel.lstKeyword)
                    binding.emptyContainer.visibility = View.GONE
                }
            }
        }

        mSearchVwItem.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Runs on every keystroke, including text set from arguments in onViewCreated, so each
            // non-empty change issues one searchDealers call.
            override fun onQueryTextChange(newText: String?): Boolean {
                currentQuery = newText!!
                _binding?.progressBar?.visibility = View.VISIBLE
                // Empty text returns to the idle layout: trending shown, results hidden, and the
                // history loaded into the model list adapter if any exists.
                if (newText.isEmpty()) {
                    _binding?.progressBar?.visibility = View.GONE
                    _binding?.emptyContainer?.visibility = View.GONE
                    _binding?.trendingGroup?.visibility = View.VISIBLE
                    currentQuery = ""
                    _binding?.modelListRecyclerView?.visibility = View.INVISIBLE
                    if (mSaveSearchHistory.listItemsSearch.size > 0) {
                        // Deferred with view.post, so the history group and adapter update on a
                        // later pass of the main thread rather than inside this callback.
                        view.post {
                            binding.recentlyGroup.visibility = View.VISIBLE
                            if (mSaveSearchHistory.listItemsSearch.size != 0) {
                                showingHistory = true
                                mAdapterSearch.updateItems(mSaveSearchHistory.listItemsSearch)
                            }
                        }
                    } else {
                        binding.recentlyGroup.visibility = View.GONE
                        _binding?.modelListRecyclerView?.visibility = View.INVISIBLE
                        mAdapterSearch.updateItems(listOf())
                    }
                } else {
                    _binding?.trendingGroup?.visibility = View.GONE
                    _binding?.modelListRecyclerView?.visibility = View.VISIBLE

                    // Results arrive asynchronously through the dealerSearchResult observer, which
                    // hides the progress bar again.
                    mPostDealerSearchVwModel.searchDealers(PostDealerSearchRequestModel(currentQuery))
                }
                // Returning false leaves the SearchView to perform its default handling as well.
                return false
            }
        })

        mSearchVwItem.setOnCloseListener { clearSearchView(mSearchVwItem) }

        cancelView.setOnClickListener { onBackButtonClicked(mSearchVwItem) }

        binding.findCarButton.setOnClickListener { onFindCarClicked() }

        // The results adapter is attached only while the fragment has an activity.
        if (activity != null) {
            modelListRecyclerView.setHasFixedSize(true)
            modelListRecyclerView.adapter = mAdapterSearch
            modelListRecyclerView.itemAnimator = DefaultItemAnimator()
        }

        // The root view must hold focus to receive key events, so BackKeyListener can turn the
        // back key into the cancel click that finishes the activity.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener(cancelView))

        focusSearchView(mSearchVwItem)

//        set old search value
        arguments?.let {
            // A passed-in keyword refills the box and submits it, which goes through
            // onQueryTextChange and starts a search.
            mSearchVwItem.setQuery(it.getString("keywordSearch"), true)
            keywordSearch = it.getString("keywordSearch")
        }

        // The recent list gets its own adapter over the same history list; its taps also reach
        // onItemLongClick, where the empty query selects the history branch.
        if (mSaveSearchHistory.listItemsSearch.size > 0) {
            _binding?.recentlyViewedRecyclerView
                ?.adapter = RecentSearchAdapter(
                this, requireContext(), mSaveSearchHistory.listItemsSearch
            )
        } else {
            _binding?.recentlyGroup?.visibility = View.GONE
        }

    }
}

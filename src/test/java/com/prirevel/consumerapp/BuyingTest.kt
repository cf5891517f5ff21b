/*
 * Exercises the buying flows against the backend stub. These are the home favourites, the used-car
 * listing with its sort, filter and paging, saved searches managed from the profile, keyword
 * search in its own activity, and the favourites list. Rows are reached through row, which scrolls
 * the list and settles so the view holder exists before it is read. List counts are awaited with
 * waitFor, because each list fills from asynchronous requests. Assertions read both the screens
 * and the backend's records, such as a customer's favorites array or the savedSearches collection.
 */
package com.prirevel.consumerapp

import android.view.View
import android.widget.TextView
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.Switch
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.featuredlist.FilterViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.domain.model.SearchHistoryModel
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying: the home favourites, the listing with its filters and pages, saved searches, keyword search and favourites. */
@RunWith(RobolectricTestRunner::class)
class BuyingTest : AppTestBase() {

    /**
     * single throws unless exactly one customer has the email.
     */
    private fun favoritesOf(email: String) =
        backend.records("customers").single { it.get("email").asString == email }.getAsJsonArray("favorites").map { it.asInt }

    private fun list(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id)

    /** The row at this position, laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        // A position that is off screen has no view holder, so the list is scrolled there and
        // settled first; the !! fails if the row is still not laid out.
        list.scrollToPosition(position)
        settle(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A nullable lookup, so that waitFor can poll a screen that is not shown yet and get null
     * instead of an exception.
     */
    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView?>(id)?.text?.toString()

    /** Home → "buy a car": the listing of used cars, its first page loaded. */
    private fun openListing(main: MainActivity = launchMain()): MainActivity {
        click(main, R.id.btn_buy_car)
        assertEquals(R.id.featuredListFragment, navController(main).currentDestination?.id)
        waitFor { (list(main, R.id.rv_car_list).adapter?.itemCount ?: 0) > 0 }
        return main
    }

    /** Home → the first brand tile (Toyota): the listing filtered by that brand. */
    private fun openBrandListing(): MainActivity {
        val main = launchMain()
        val brands = list(main, R.id.rv_brands)
        waitFor { (brands.adapter?.itemCount ?: 0) > 0 }
        // The first brand tile opens the listing already filtered by that brand.
        row(brands, 0).findViewById<View>(R.id.iv_image_brand).performClick()
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_car_list)?.adapter?.itemCount ?: 0) > 0 }
        settle(500)
        return main
    }

    private fun titles(main: MainActivity): List<String> {
        val cars = list(main, R.id.rv_car_list)
        // Walks every row the adapter has loaded, scrolling to each one; it covers only the pages
        // loaded so far, not every car found.
        return (0 until cars.adapter!!.itemCount).map { row(cars, it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun homeHeartTogglesTheFavourite() {
        logIn("omar@example.com", "Pass#4567")
        val main = launchMain()
        val featured = list(main, R.id.rv_featured_cars)
        waitFor { (featured.adapter?.itemCount ?: 0) > 0 }
        row(featured, 0).findViewById<View>(R.id.favImgContainer).performClick()
        // The first tap stores ad 103 as the account's only favourite, and the second tap below
        // empties the list again.
        waitFor { favoritesOf("omar@example.com") == listOf(103) }
        row(featured, 0).findViewById<View>(R.id.favImgContainer).performClick()
        waitFor { favoritesOf("omar@example.com").isEmpty() }
    }

    @Test
    fun listingShowsTheUsedCarsAndOpensTheFilter() {
        val main = openListing()
        // The first page holds 20 of the 26 cars found.
        assertEquals(20, list(main, R.id.rv_car_list).adapter!!.itemCount)
        assertEquals("26 Cars Found", text(main, R.id.tv_car_count))
        // A car's photos page through, the third one too.
        val cars = list(main, R.id.rv_car_list)
        // Picks the first of the 20 cars that has three photos; first() throws if none has, and
        // item 2 is the third photo.
        val photos = (0 until 20).map { row(cars, it).findViewById<ViewPager>(R.id.vp_lst_image) }.first { it.adapter!!.count == 3 }
        photos.currentItem = 2
        settle(200)

        click(main, R.id.tv_sort)
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rb_sort_price_low).performClick()
        // A new sort reloads from the first page, so the count comes back to 20.
        waitFor { cars.adapter!!.itemCount == 20 }
        settle(300)
        // Keeps only the digits of the price text, so "16,500 KWD" becomes 16500 and separators or
        // currency don't affect the order check.
        val prices = (0 until 20).map { row(cars, it).findViewById<TextView>(R.id.tv_price).text.toString().filter(Char::isDigit).toInt() }
        assertEquals(prices.sorted(), prices)

        click(main, R.id.ll_filter_btn)
        assertEquals(R.id.mainFilterFragment, navController(main).currentDestination?.id)
        // A make from the make list: the row's tap ticks its models, its name opens them, OK applies it.
        val filter = currentFragment(main) as MainFilterFragment
        click(main, R.id.btn_add_brand)
        // A lambda, so the row is looked up again at each use instead of being held.
        val nissan = { row(list(main, R.id.list), 1) }
        nissan().performClick()
        nissan().findViewById<View>(R.id.tv_item_brand_name).performClick()
        settle(300)
        assertEquals(R.id.modelFragment, navController(main).currentDestination?.id)
        click(main, R.id.btn_ok)
        // The submit button's label carries the match count, which refreshes after a request; one
        // make narrows the 26 cars to 9.
        waitFor { filter.binding.submitButton.text.toString() == "View 9" }
        assertEquals("Nissan", (filter.binding.selectedMakesChipGroup.getChildAt(0) as TextView).text.toString())
        // This year's cars are in range: leaving the field keeps the year as typed.
        val thisYear = Calendar.getInstance().get(Calendar.YEAR).toString()
        filter.binding.highYearEditText.setText(thisYear)
        // The focus-loss handler is called directly, since nothing moves focus in the test.
        filter.binding.highYearEditText.onFocusChangeListener.onFocusChange(filter.binding.highYearEditText, false)
        assertEquals(thisYear, filter.binding.highYearEditText.text.toString())
        // Using this year as the upper bound still matches 9 cars.
        waitFor { filter.binding.submitButton.text.toString() == "View 9" }
        filter.binding.submitButton.performClick()
        waitFor { text(main, R.id.tv_car_count) == "9 Cars Found" }
        assertTrue(titles(main).all { it.startsWith("Nissan") })
    }

    @Test
    fun brandFilterNarrowsTheListAndTheFilterCounts() {
        val main = openBrandListing()
        assertEquals("9 Cars Found", text(main, R.id.tv_car_count))
        // Every page asked for keeps the brand: no other make joins the list.
        assertTrue(titles(main).all { it.startsWith("Toyota") })
        // All 9 cars fit on the first page of 20, so the adapter holds every match.
        assertEquals(9, list(main, R.id.rv_car_list).adapter!!.itemCount)
        // The badge counts one active filter, the brand.
        assertEquals("1", text(main, R.id.filter_count))

        click(main, R.id.ll_filter_btn)
        val filter = currentFragment(main) as MainFilterFragment
        // Keeping only inspected cars narrows the 9 cars to 7.
        filter.binding.inspectSwitch.isChecked = true
        waitFor { filter.binding.submitButton.text.toString() == "View 7" }
        filter.binding.submitButton.performClick()
        waitFor { text(main, R.id.tv_car_count) == "7 Cars Found" }
        assertEquals(R.id.featuredListFragment, navController(main).currentDestination?.id)
        assertEquals(7, list(main, R.id.rv_car_list).adapter!!.itemCount)
    }

    @Test
    fun aLowPriceUnder100ReopensTheFilter() {
        val main = openListing()
        click(main, R.id.ll_filter_btn)
        (currentFragment(main) as MainFilterFragment).binding.apply { lowPriceEditText.setText("50"); submitButton.performClick() }
        settle(500)
        click(main, R.id.ll_filter_btn)
        settle(300)
        // Below valueFrom (0) the slider throws when it is drawn.
        assertEquals(0f, (currentFragment(main) as MainFilterFragment).binding.priceRangeSlider.values[0])
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOf20() {
        val main = openListing()
        val cars = list(main, R.id.rv_car_list)
        // Scrolling to the last loaded row and nudging it by 10 px triggers the list's end-of-list
        // load: 20 + 6 = 26 rows.
        cars.scrollToPosition(19)
        cars.scrollBy(0, 10)
        waitFor { cars.adapter!!.itemCount == 26 }
        settle(500)
        assertEquals(26, cars.adapter!!.itemCount)
        // A new sort starts again from page 1, and its later page arrives too.
        click(main, R.id.tv_sort)
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rb_sort_year_new).performClick()
        // A new sort starts again from page 1, so the count drops back to 20 before its second
        // page is loaded.
        waitFor { cars.adapter!!.itemCount == 20 }
        cars.scrollToPosition(19)
        cars.scrollBy(0, 10)
        waitFor { cars.adapter!!.itemCount == 26 }
    }

    @Test
    fun favouriteWhileLoggedOutAsksForLogin() {
        val main = openListing()
        row(list(main, R.id.rv_car_list), 0).findViewById<View>(R.id.favImgContainer).performClick()
        assertEquals(main.getString(R.string.Please_login_to_add_favorites), ShadowToast.getTextOfLatestToast())
        // The login screen is started for a result.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        // The seeded account's favourites stay as seeded, [102, 105], so the logged-out tap stored
        // nothing.
        assertTrue(favoritesOf("sara@example.com") == listOf(102, 105))
    }

    @Test
    fun savedSearchIsKeptAndManagedFromTheProfile() {
        logIn("sara@example.com", "Secret#123")
        val main = openBrandListing()
        // Saved searches already in the store, so the toggle's new record can be told apart by the
        // count.
        val seeded = backend.records("savedSearches").size
        click(main, R.id.sw_notify_toggle)
        waitFor { backend.records("savedSearches").size == seeded + 1 }
        // Reads the newest record on each call; this relies on the new saved search being last in
        // the collection.
        val saved = { backend.records("savedSearches").last() }
        // The saved filter keeps the brand tile's id, 1, under BrandID.
        assertEquals(listOf(1), saved().getAsJsonObject("filter").getAsJsonArray("BrandID").map { it.asInt })
        waitFor { main.findViewById<Switch>(R.id.sw_notify_toggle).isChecked }

        navController(main).popBackStack(R.id.homeFragment, false)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.consumerProfileFragment
        settle(300)
        click(main, R.id.tv_save_search)
        val searches = list(main, R.id.rv_save_search)
        waitFor { (searches.adapter?.itemCount ?: 0) == 2 } // the seeded one and this
        // Tapping the notification title turns notify off on the saved record.
        row(searches, 0).findViewById<View>(R.id.tv_notification_title).performClick()
        waitFor { !saved().get("notify").asBoolean }
        // Opening it reruns it in the listing.
        row(searches, 0).findViewById<View>(R.id.constraintContainer).performClick()
        // Rerunning the saved search gives the same 9 cars as the brand listing.
        waitFor { text(main, R.id.tv_car_count) == "9 Cars Found" }
        navController(main).navigateUp()
        settle(300)
        row(list(main, R.id.rv_save_search), 0).findViewById<View>(R.id.tv_delete_title).performClick()
        // Deleting keeps the record with a deleted field, while the profile list drops to the
        // seeded one.
        waitFor { saved().has("deleted") && list(main, R.id.rv_save_search).adapter!!.itemCount == 1 }
    }

    @Test
    fun keywordSearchSuggestsAndOpensTheListing() {
        val main = openListing()
        click(main, R.id.tv_search)
        val search = follow(main, SearchActivity::class.java)
        // The listing passes carCondition 1 to the search screen.
        assertEquals(1, search.intent.getIntExtra("carCondition", 0))
        val trending = search.findViewById<RecyclerView>(R.id.rv_trending)
        waitFor { (trending.adapter?.itemCount ?: 0) == 3 }
        search.findViewById<SearchView>(R.id.sv_items_model).setQuery("camry", false)
        val suggestions = search.findViewById<RecyclerView>(R.id.rv_model_lst)
        // The typed query yields two suggestions.
        waitFor { (suggestions.adapter?.itemCount ?: 0) == 2 }
        settle(200)
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle(300)
        // The listing opens inside SearchActivity's own navigation host, not MainActivity's.
        assertEquals(R.id.featuredListFragment, navController(search).currentDestination?.id)
        waitFor { search.findViewById<TextView?>(R.id.tv_car_count)?.text?.toString() == "3 Cars Found" }
        // The chosen suggestion is saved in preferences as the only recent keyword.
        val recent = prefs.getObject("saveResultSearch", SearchHistoryModel::class.java)!!
        assertEquals("Toyota Camry", recent.listItemsSearch.single().keyword)
        // The listing's keyword goes with its search bar into the search screen.
        search.findViewById<View>(R.id.tv_search).performClick()
        val again = follow(search, SearchActivity::class.java)
        assertEquals("Toyota Camry", again.findViewById<SearchView>(R.id.sv_items_model).query.toString())
    }

    @Test
    fun favouritesListRemovesOneAndHandsTheChangeBack() {
        logIn("sara@example.com", "Secret#123")
        val main = openListing()
        // The header badge shows the signed-in account's two seeded favourites.
        waitFor { text(main, R.id.tv_fav) == "2" }
        click(main, R.id.iv_fav)
        assertEquals(R.id.favoriteListFragment, navController(main).currentDestination?.id)
        val favourites = list(main, R.id.rv_favorite)
        waitFor { (favourites.adapter?.itemCount ?: 0) == 2 }
        row(favourites, 0).findViewById<View>(R.id.favImgContainer).performClick()
        waitFor { favourites.adapter!!.itemCount == 1 }
        // Removing the first row leaves only ad 102 in the customer record.
        assertEquals(listOf(102), favoritesOf("sara@example.com"))

        main.onBackPressedDispatcher.onBackPressed()
        settle(500)
        assertEquals(R.id.featuredListFragment, navController(main).currentDestination?.id)
        // The FilterViewModel is scoped to the navigation graph's back-stack entry, so this is the
        // same instance the listing uses, and its loaded ads already reflect the removal.
        val listing = ViewModelProvider(navController(main).getBackStackEntry(R.id.navigation)).get(FilterViewModel::class.java)
        assertEquals(listOf(102), listing.loadedAds.filter { it.isFavorite }.map { it.adID })
    }
}

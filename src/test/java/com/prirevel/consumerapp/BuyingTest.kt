package com.prirevel.consumerapp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.usecase.AccountUseCase
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Buying: the home favourites, the listing with its filters and pages, saved searches, keyword search and favourites. */
@RunWith(RobolectricTestRunner::class)
class BuyingTest : AppTestBase() {

    /** Logs in through the app's use case and stores the login, as the login screens do. */
    private fun logIn(email: String, password: String): LoginResponseModel {
        var answer: UseCaseResponse<LoginResponseModel>? = null
        GlobalContext.get().get<AccountUseCase>()
            .login(CompositeDisposable(), { answer = it }, LoginRequestModel("device", 1, "", email, password, true))
        waitFor { answer != null }
        val login = (answer as SuccessResponse).value
        prefs.putObject("userDataLogin", login)
        AppHelper.userAddress = login.userToken
        return login
    }

    private fun favoritesOf(email: String) =
        backend.records("customers").single { it.get("email").asString == email }.getAsJsonArray("favorites").map { it.asInt }

    private fun list(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id)

    /** The row at this position, laid out. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        settle(200)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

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
        row(brands, 0).findViewById<View>(R.id.iv_image_brand).performClick()
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_car_list)?.adapter?.itemCount ?: 0) > 0 }
        settle(500)
        return main
    }

    private fun titles(main: MainActivity): List<String> {
        val cars = list(main, R.id.rv_car_list)
        return (0 until cars.adapter!!.itemCount).map { row(cars, it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun homeHeartTogglesTheFavourite() {
        logIn("omar@example.com", "Pass#4567")
        val main = launchMain()
        val featured = list(main, R.id.rv_featured_cars)
        waitFor { (featured.adapter?.itemCount ?: 0) > 0 }
        row(featured, 0).findViewById<View>(R.id.favImgContainer).performClick()
        waitFor { favoritesOf("omar@example.com") == listOf(103) }
        row(featured, 0).findViewById<View>(R.id.favImgContainer).performClick()
        waitFor { favoritesOf("omar@example.com").isEmpty() }
    }

    @Test
    fun listingShowsTheUsedCarsAndOpensTheFilter() {
        val main = openListing()
        assertEquals(20, list(main, R.id.rv_car_list).adapter!!.itemCount)
        assertEquals("26 Cars Found", text(main, R.id.tv_car_count))
        click(main, R.id.ll_filter_btn)
        assertEquals(R.id.mainFilterFragment, navController(main).currentDestination?.id)
    }

    @Test
    fun brandFilterNarrowsTheListAndTheFilterCounts() {
        val main = openBrandListing()
        assertEquals("9 Cars Found", text(main, R.id.tv_car_count))
        // Every page asked for keeps the brand: no other make joins the list.
        assertTrue(titles(main).all { it.startsWith("Toyota") })
        assertEquals(9, list(main, R.id.rv_car_list).adapter!!.itemCount)
        assertEquals("1", text(main, R.id.filter_count))

        click(main, R.id.ll_filter_btn)
        val filter = currentFragment(main) as MainFilterFragment
        filter.binding.inspectSwitch.isChecked = true
        waitFor { filter.binding.submitButton.text.toString() == "View 7" }
        filter.binding.submitButton.performClick()
        waitFor { text(main, R.id.tv_car_count) == "7 Cars Found" }
        assertEquals(R.id.featuredListFragment, navController(main).currentDestination?.id)
        assertEquals(7, list(main, R.id.rv_car_list).adapter!!.itemCount)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOf20() {
        val main = openListing()
        val cars = list(main, R.id.rv_car_list)
        cars.scrollToPosition(19)
        cars.scrollBy(0, 10)
        waitFor { cars.adapter!!.itemCount == 26 }
        settle(500)
        assertEquals(26, cars.adapter!!.itemCount)
    }

    @Test
    fun favouriteWhileLoggedOutAsksForLogin() {
        val main = openListing()
        row(list(main, R.id.rv_car_list), 0).findViewById<View>(R.id.favImgContainer).performClick()
        assertEquals(main.getString(R.string.Please_login_to_add_favorites), ShadowToast.getTextOfLatestToast())
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertTrue(favoritesOf("sara@example.com") == listOf(102, 105))
    }
}

package com.prirevel.consumerapp

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.usecase.AccountUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Notifications, how it works, FAQs, contact us, join us and the app rating. */
@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTestBase() {

    /** Takes the fragment navigator's place: records each screen asked for, with its arguments, and opens none. */
    @Navigator.Name("fragment")
    private class ScreenRecorder : Navigator<NavDestination>() {
        val asked = mutableListOf<Pair<Int, Bundle?>>()
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
            asked += destination.id to args
            return null
        }
        override fun popBackStack() = false
    }

    private fun logInAsSara() {
        var answer: UseCaseResponse<LoginResponseModel>? = null
        GlobalContext.get().get<AccountUseCase>()
            .login(CompositeDisposable(), { answer = it }, LoginRequestModel("device", 1, "", "sara@example.com", "Secret#123", true))
        waitFor { answer != null }
        val login = (answer as SuccessResponse).value
        prefs.putObject("userDataLogin", login)
        AppHelper.userAddress = login.userToken
    }

    private fun tabs(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)

    private fun openNotifications(main: MainActivity): RecyclerView {
        tabs(main).selectedItemId = R.id.notificationFragment
        settle(300)
        val list = main.findViewById<RecyclerView>(R.id.rv_notifications)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** The row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        settle(50)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun saraNotification(id: Int) = backend.records("notifications").single { it.get("id").asInt == id }

    @Test
    fun notificationsAreListedAndMarkingAllReadDropsTheBadge() {
        logInAsSara()
        val main = launchMain()
        waitFor { tabs(main).getBadge(R.id.notificationFragment) != null }
        assertEquals(1, tabs(main).getBadge(R.id.notificationFragment)!!.number)

        val list = openNotifications(main)
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals("Price drop", row(list, 0).findViewById<TextView>(R.id.tv_title_notification).text.toString())
        click(main, R.id.more_button)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mark_all_read).performClick()
        waitFor { backend.records("notifications").none { it.get("customerId").asInt == 1 && !it.get("read").asBoolean } }

        tabs(main).selectedItemId = R.id.homeFragment
        waitFor { tabs(main).getBadge(R.id.notificationFragment) == null }
    }

    @Test
    fun eachNotificationTypeAsksForItsScreen() {
        logInAsSara()
        val main = launchMain()
        val list = openNotifications(main)
        val nav = navController(main)
        val recorder = ScreenRecorder()
        nav.navigatorProvider.addNavigator(recorder)
        // The my-car details screen belongs to the selling dashboard; until it is in the graph, a
        // recorded stand-in takes its place.
        if (nav.graph.findNode(R.id.getMyCarDetailseFragment) == null)
            nav.graph.addDestination(recorder.createDestination().apply { id = R.id.getMyCarDetailseFragment })

        fun open(position: Int): Pair<Int, Bundle> {
            row(list, position).performClick()
            settle(50)
            return recorder.asked.last().let { it.first to it.second!! }
        }

        open(0).let { (screen, args) -> // a price drop: the ad
            assertEquals(R.id.adDetailsFragment, screen)
            assertEquals(101, args.getInt("id"))
        }
        waitFor { saraNotification(1).get("read").asBoolean } // opening an unread one reads it
        open(1).let { (screen, args) -> // a viewing: the buying history on its viewings tab
            assertEquals(R.id.buyingCarsHistoryFragment, screen)
            assertEquals(105, args.getInt("adId"))
            assertEquals(0, args.getInt("index"))
        }
        open(2).let { (screen, args) -> // offers on the car being sold: its details
            assertEquals(R.id.getMyCarDetailseFragment, screen)
            assertEquals(1, args.getInt("mycarid"))
        }
        open(3).let { (screen, args) -> // the saved search's cars
            assertEquals(R.id.featuredListFragment, screen)
            assertEquals(1, args.getInt("saveSearchResultKey"))
        }
        row(list, 4).performClick() // an abandoned sale: the sell flow with its car
        val sell = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(SellACarActivity::class.java.name, sell.component?.className)
        assertTrue(sell.getBooleanExtra("fromAbandoned", false))
        assertEquals(1 to 12, sell.getIntExtra("BrandID", 0) to sell.getIntExtra("ModelID", 0))
        open(5).let { (screen, args) -> // a dealer's message: the chat
            assertEquals(R.id.chatFragment, screen)
            assertEquals(102 to 1, args.getInt("adid") to args.getInt("type"))
        }
        open(6).let { (screen, args) -> // an accepted offer: the buying history on its offers tab
            assertEquals(R.id.buyingCarsHistoryFragment, screen)
            assertEquals(1, args.getInt("index"))
        }
    }
}

/*
 * Checks the two ways the app can start. The first test clears the "onboarding" preference, so
 * MainActivity finishes and starts OnBoardingActivity. It then pages through that screen's three
 * pages with the next button, expects the last press to store 1 under "onboarding" and start
 * MainActivity again. The second test keeps the preference and expects home to list 5 featured
 * cars, the first starting with "Nissan". It then opens the inspected-cars list with a touch sent
 * through the window, not a performClick.
 */
package com.prirevel.consumerapp

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.prirevel.consumerapp.presentation.ui.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {

    @Test
    fun firstStartShowsOnboardingThenMain() {
        prefs.removeObject("onboarding")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.isFinishing)
        val toOnboarding = shadowOf(main).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, toOnboarding.component?.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.screen_viewpager)
        val next = onboarding.findViewById<Button>(R.id.btn_next)
        assertEquals(3, pager.adapter!!.itemCount)
        // ViewPager2 holds its pages in an inner RecyclerView, its child 0, so the first page's
        // view comes from that list's holder for position 0.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(page.findViewById<TextView>(R.id.intro_title).text.startsWith("The smart way to buy and sell cars"))
        // Two presses reach page three, where the button reads "Get started". A third press
        // finishes onboarding.
        next.performClick()
        next.performClick()
        assertEquals("Get started", next.text.toString())
        next.performClick()

        assertTrue(onboarding.isFinishing)
        // Onboarding stores the Integer 1 under "onboarding". The first test removed that key so
        // it would start like a first run.
        assertEquals(1, prefs.getObject("onboarding", Int::class.java))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
    }

    @Test
    fun laterStartShowsHomeWithTheBackendsCars() {
        val main = launchMain()
        assertFalse(main.isFinishing)
        assertEquals(R.id.homeFragment, navController(main).currentDestination?.id)
        val featured = main.findViewById<RecyclerView>(R.id.rv_featured_cars)
        waitFor { (featured.adapter?.itemCount ?: 0) > 0 }
        // The list is first waited for until it is non-empty, and the count is checked only after
        // that.
        assertEquals(5, featured.adapter!!.itemCount)
        settle(300)
        val first = featured.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.findViewById<TextView>(R.id.tv_title).text.startsWith("Nissan"))

        tap(main.findViewById(R.id.btn_inspected_cars))
        assertEquals(R.id.featuredListFragment, navController(main).currentDestination?.id)
        waitFor { main.findViewById<TextView?>(R.id.tv_car_count)?.text?.toString() == "18 Cars Found" }
    }

    /** A finger's tap on the middle of the view, sent through the window as the screen sends it. */
    private fun tap(view: View) {
        // Asks the view's parents to scroll it onto the screen first, so the window position read
        // next falls where a touch will actually land.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        settle(100)
        val at = IntArray(2).also(view::getLocationInWindow)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and then an up at the view's centre are sent to the root view. The touch has
            // to pass the window's hit testing, which performClick would skip.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        settle(100)
    }
}

package com.prirevel.consumerapp

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import app.prefs.SharedPrefsStore
import com.prirevel.consumerapp.presentation.ui.onboarding.OnBoardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstStartShowsOnboardingThenMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.isFinishing)
        val toOnboarding = shadowOf(main).nextStartedActivity
        assertEquals(OnBoardingActivity::class.java.name, toOnboarding.component?.className)

        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.screen_viewpager)
        val next = onboarding.findViewById<Button>(R.id.btn_next)
        assertEquals(3, pager.adapter!!.itemCount)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(page.findViewById<TextView>(R.id.intro_title).text.startsWith("The smart way to buy and sell cars"))
        next.performClick()
        next.performClick()
        assertEquals("Get started", next.text.toString())
        next.performClick()

        assertTrue(onboarding.isFinishing)
        val prefs = SharedPrefsStore.getInstance(RuntimeEnvironment.getApplication())
        assertEquals(1, prefs.getObject("onboarding", Int::class.java))
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component?.className)
    }
}

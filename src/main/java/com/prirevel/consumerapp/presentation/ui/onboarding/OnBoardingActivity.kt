/*
 * Shows three onboarding pages in a ViewPager2 with a TabLayout indicator, then hands off to
 * MainActivity. onCreate builds the page list from string and drawable resources, attaches the
 * adapter and the tab mediator, and wires Skip and Next; both buttons share one Intent and the
 * same SharedPrefsStore instance. A page-change callback relabels Next on the last page. On that
 * page Next takes the same exit as Skip: it stores 1 under "onboarding", launches MainActivity and
 * finishes.
 */
package com.prirevel.consumerapp.presentation.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import app.prefs.SharedPrefsStore
import app.ui.OnBoardingAdapter
import base.ToastActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirevel.consumerapp.MainActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.OnBoardingModel

class OnBoardingActivity : ToastActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        val viewPager = findViewById<ViewPager2>(R.id.screen_viewpager)
        val tabLayout = findViewById<TabLayout>(R.id.tab_indicator)
        val btnNext = findViewById<Button>(R.id.btn_next)
        val btnSkip = findViewById<Button>(R.id.btn_skip)
        val prefs = SharedPrefsStore.getInstance(applicationContext)
        val listItems = ArrayList<OnBoardingModel>()
        // Each title is a string resource with an emoji appended, and the adapter shows the pages
        // in the order they are added here.
        var title = resources.getString(R.string.the_smart_way_to_buy_and_sell_cars) + " 🇰🇼"
        var description = resources.getString(R.string.our_experts_will_handle_the_entire_process_for_you_until_the_deal_is_sealed)
        listItems.add(OnBoardingModel(title, description, R.drawable.ic_firstonboarding3_360))
        title = resources.getString(R.string.sell_your_car_at_the_best_price) + " 💰"
        description = resources.getString(R.string.fast_sell_hassle_free_reach_the_largest_number_of_buyers_easy_and_safe_sell_in_as_fast_as_3_days)
        listItems.add(OnBoardingModel(title, description, R.drawable.bg_seconed_boarding_white_360dp))
        title = resources.getString(R.string.buy_the_right_car_with_confidence) + " ⚡"
        description = resources.getString(R.string.wide_selection_of_quality_guaranteed_and_pre_inspected_cars)
        listItems.add(OnBoardingModel(title, description, R.drawable.bg_thired_boarding_white_360dp))
        viewPager.adapter = OnBoardingAdapter(applicationContext, listItems)

        // The mediator creates one tab per adapter item and keeps the indicator in step with the
        // pager; the lambda is its per-tab configuration callback, which moves the pager to that
        // tab's position.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            selectPageOnTabClick(viewPager, tab, position)
        }.attach()

        // Built once and reused by both exit handlers, which assign rather than add its flags, so
        // repeated use always sets the same value.
        val intent = Intent(applicationContext, MainActivity::class.java)
        btnSkip.setOnClickListener { v ->
            onSkipClicked(prefs, intent, this, v)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With three items, position 2 shows the get-started label and positions 0 and 1
                // show next.
                if (position == listItems.size - 1) {
                    btnNext.text = resources.getString(R.string.get_started)
                } else {
                    btnNext.text = resources.getString(R.string.next)
                }
            }
        })
        btnNext.setOnClickListener { v ->
            onNextClicked(viewPager, listItems, prefs, intent, this, v)
        }
    }

    private fun selectPageOnTabClick(
        viewPager: ViewPager2, tab: TabLayout.Tab, position: Int
    ) {
        viewPager.setCurrentItem(tab.position, true)
    }

    private fun onSkipClicked(
        prefs: SharedPrefsStore,
        intent: Intent,
        activity: OnBoardingActivity,
        v: View
    ) {
        prefs.putObject("onboarding", 1)
        // CLEAR_TOP removes any activities above an existing MainActivity in the task, and
        // finish() then drops onboarding so Back cannot return to it.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.startActivity(intent)
        activity.finish()
    }

    private fun onNextClicked(
        viewPager: ViewPager2,
        listItems: ArrayList<OnBoardingModel>,
        prefs: SharedPrefsStore,
        intent: Intent,
        activity: OnBoardingActivity,
        v: View
    ) {
        val position = viewPager.currentItem
        // Example with three pages: at position 2 Next leaves onboarding the same way Skip does,
        // while at position 0 it advances to page 1.
        if (position == listItems.size - 1) {
            prefs.putObject("onboarding", 1)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            activity.startActivity(intent)
            activity.finish()
        } else if (position < listItems.size) {
            viewPager.currentItem = position + 1
        }
    }
}

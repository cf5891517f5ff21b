/*
 * Drives the app under Robolectric against the backend stub from AppTestBase. It opens a car's
 * details screen and each screen reached from it, then checks both the views and the records the
 * backend stored. Before each test it notes the ids already in five collections, so records and
 * stored see only what the test's own calls added. Screen helpers search inside the fragment on
 * top of the navigation host and settle the main looper after clicks. openFromFirstCar chains
 * login, the first featured card and a button into the destination screen, and asserts that the
 * screen was reached.
 */
package com.prirevel.consumerapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.prirevel.consumerapp.presentation.ui.adDetails.AdDetailsFragment
import com.prirevel.consumerapp.presentation.ui.adDetails.videoplayer.VideoPlayer
import com.prirevel.consumerapp.presentation.ui.adDetails.zoom.FullscreenZoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A car's details from its home card, and what hangs off them: inquiry, viewing, offer, finance, price alert. */
@RunWith(RobolectricTestRunner::class)
class AdDetailsTest : AppTestBase() {

    /**
     * Ids per collection that exist before the test runs. JUnit runs noteSeededRecords before each
     * test, so this map is filled before records or stored can read it.
     */
    private lateinit var seeded: Map<String, Set<Int>>

    @Before
    fun noteSeededRecords() {
        // Only these five collections are snapshotted. For any other collection, such as adClicks
        // or customers, seeded[collection] is null, so orEmpty makes records return every record,
        // seeded ones included.
        seeded = listOf("inquiries", "viewings", "offers", "financeRequests", "priceAlerts")
            .associateWith { collection -> backend.records(collection).map { it.get("id").asInt }.toSet() }
    }

    /** The records this test's calls stored (the store is seeded with others for the dashboards). */
    private fun records(collection: String) =
        backend.records(collection).filter { it.get("id").asInt !in seeded[collection].orEmpty() }

    /** The one record of a collection that this test's call stores, once the call has stored it. */
    private fun stored(collection: String): JsonObject {
        // The wait ends at the first new record. single() then throws if more than one new record
        // is present by the time of the second read.
        waitFor { records(collection).size == 1 }
        return records(collection).single()
    }

    /** Home → the first featured car (the Nissan Patrol, ad 103), waiting for its details. */
    private fun openFirstCar(): MainActivity {
        val main = launchMain()
        val featured = main.findViewById<RecyclerView>(R.id.rv_featured_cars)
        // The home list fills asynchronously; a non-zero count means the first page arrived. The
        // settle then lets the RecyclerView lay out, so that position 0 has a view holder.
        waitFor { (featured.adapter?.itemCount ?: 0) > 0 }
        settle(300)
        featured.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_container).performClick()
        waitForDetails(main)
        return main
    }

    /**
     * Holds once the details fragment is on top and its car name is bound. Tests call this again
     * after each popBackStack before touching the screen's views.
     */
    private fun waitForDetails(main: MainActivity) = waitFor {
        (currentFragment(main) as? AdDetailsFragment)?.view?.findViewById<TextView>(R.id.tv_car_name)?.text?.isNotEmpty() == true
    }

    /** A text of the screen on top (not of the cards in its lists), without the marks that join a car's name. */
    private fun text(main: MainActivity, id: Int): String {
        // Depth-first search for the first TextView with the id. It does not descend into
        // RecyclerViews, so list items that reuse the same id are skipped; other view groups are
        // still searched.
        fun find(v: View): TextView? = when {
            v.id == id && v is TextView -> v
            v is ViewGroup && v !is RecyclerView -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(currentFragment(main)!!.requireView())!!.text.toString().replace(" \u061c", " ").trim()
    }

    /**
     * Sets the text directly, with no key events, on the field found in the top fragment.
     */
    private fun type(main: MainActivity, id: Int, value: String) =
        currentFragment(main)!!.requireView().findViewById<EditText>(id).setText(value)

    /**
     * Unlike the base click, which searches the whole activity and only idles the looper, this
     * searches the top fragment and settles for 500 ms, so a request started by the click can
     * answer.
     */
    private fun clickOnScreen(main: MainActivity, id: Int) {
        currentFragment(main)!!.requireView().findViewById<View>(id).performClick()
        settle(500)
    }

    /** The message the screen shows in its snackbar. */
    private fun snackbar(main: MainActivity) = main.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /**
     * Clicks a view in the most recently shown dialog, as tracked by ShadowDialog, then settles.
     */
    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle(500)
    }

    /** Moves the offer slider as a finger would (the form acts only on a user's moves). */
    private fun slide(main: MainActivity, progress: Int) {
        val bar = currentFragment(main)!!.requireView().findViewById<SeekBar>(R.id.sb_price)
        // SeekBar's private listener field is read by reflection, because setting progress in code
        // reports fromUser as false to the listener.
        val listener = SeekBar::class.java.getDeclaredField("mOnSeekBarChangeListener").apply { isAccessible = true }
            .get(bar) as SeekBar.OnSeekBarChangeListener
        bar.progress = progress
        // A second call, this time with fromUser true; the progress setter on the line above
        // already reported the change with false.
        listener.onProgressChanged(bar, progress, true)
    }

    /** Signed in, the first car's button that opens a screen hanging off its details. */
    private fun openFromFirstCar(button: Int, screen: Int): MainActivity {
        // Signs in first, so each form is opened as the default signed-in account, customer 1.
        logIn()
        val main = openFirstCar()
        click(main, button)
        // The destination is checked right after click's looper idle, before the 300 ms settle
        // lets the new screen load its data.
        assertEquals(screen, navController(main).currentDestination?.id)
        settle(300)
        return main
    }

    @Test
    fun carCardOpensItsDetailsWithGallerySpecificationsAndActions() {
        logIn()
        val main = openFirstCar()
        assertTrue(text(main, R.id.tv_car_name).startsWith("Nissan"))
        // The price is shown with digit grouping and the currency code; it is the 16,500 that the
        // finance and offer tests below work from.
        assertEquals("16,500 KWD", text(main, R.id.tv_price))
        assertEquals("1", text(main, R.id.tv_count)) // the chat badge: the seller's unread message on Sara's channel
        // No inspection report on this car: its tab goes, the others stay in order.
        val tabs = main.findViewById<TabLayout>(R.id.tl_sections)
        assertEquals(listOf("specifications", "features", "description"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        // The FAQ list shows every FAQ record the backend holds.
        assertEquals(backend.records("faqs").size, main.findViewById<RecyclerView>(R.id.rv_faqs).adapter!!.itemCount)
        click(main, R.id.btn_view_all_faqs)
        assertEquals(R.id.faqsFragment, navController(main).currentDestination?.id)
        navController(main).popBackStack()
        waitForDetails(main)

        click(main, R.id.iv_video)
        // nextStartedActivity hands out started intents in order, so each check reads the intent
        // that the click just before it started.
        assertEquals("http://127.0.0.1/video/103.mp4", shadowOf(main).nextStartedActivity.also {
            assertEquals(VideoPlayer::class.java.name, it.component?.className)
        }.getStringExtra("videoLink"))
        click(main, R.id.iv_share)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        click(main, R.id.iv_fav)
        settle(500)
        // The favourite is written into the customers record with id 1, the account that logIn
        // signs in by default.
        assertTrue(103 in records("customers").single { it.get("id").asInt == 1 }.getAsJsonArray("favorites").map { it.asInt })
        // For this dealer, the call button opens the inquiry form (see
        // callBackRequestGoesToTheDealer), so the pop below returns to the details screen.
        click(main, R.id.call_now_btn)
        settle(500)
        navController(main).popBackStack()
        waitForDetails(main)
        click(main, R.id.button_ws_btm)
        assertEquals(R.id.chatFragment, navController(main).currentDestination?.id)
        settle(500)
        // The call and chat buttons each log one adClicks record, in the order they were pressed.
        assertEquals(listOf("call", "chat"), records("adClicks").map { it.get("kind").asString })
        navController(main).popBackStack()
        waitForDetails(main)
        click(main, R.id.rr_dealer)
        assertEquals(R.id.dealerDetailseFragment, navController(main).currentDestination?.id)
        navController(main).popBackStack()
        waitForDetails(main)

        click(main, R.id.btn_view_all_specifications)
        assertEquals(R.id.carSpecificationListFragment, navController(main).currentDestination?.id)
        settle(300)
        val specs = currentFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertEquals("Engine", specs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textView_name).text)
        // Seven specification rows, with the engine row first.
        assertEquals(7, specs.adapter!!.itemCount)
        navController(main).popBackStack()
        waitForDetails(main)

        // The first page is the 360° view; the second opens the gallery, and its button the zoom.
        val pager = main.findViewById<ViewPager>(R.id.vp_lst_image)
        // Moving to page 1 makes the pager create the pages next to it as well, so they have views
        // to click.
        pager.currentItem = 1
        settle(300)
        val pages = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.im_vw_pager_imgs_vwpager) }
        pages.first().performClick()
        // This start is read from the application's shadow, not the activity's.
        assertEquals("http://127.0.0.1/spin/103", shadowOf(app).nextStartedActivity.getStringExtra("weburl"))
        pages.last().performClick()
        settle(300)
        assertEquals(R.id.adDetailsGalleryList, navController(main).currentDestination?.id)
        val gallery = currentFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // The fullscreen button on the gallery's first image starts the zoom activity.
        gallery.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_fullscreen).performClick()
        assertEquals(FullscreenZoomActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun detailsOpenFromTheIdAndGotoThatOtherScreensHandOver() {
        logIn()
        val main = launchMain()
        settle(300)
        // The details screen takes the ad id as the id argument; ad 101 has an inspection report,
        // unlike ad 103.
        navController(main).navigate(R.id.adDetailsFragment, Bundle().apply { putInt("id", 101) })
        waitForDetails(main)
        assertTrue(text(main, R.id.tv_car_name).startsWith("Toyota Camry"))
        assertEquals("19 July, 2026", text(main, R.id.inspection_date))
        // Its inspection report's defects category opens the defects list.
        val report = currentFragment(main)!!.requireView().findViewById<RecyclerView>(R.id.rv_expendable)
        report.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ib_plus_minus).performClick()
        settle(300)
        assertEquals(R.id.scratchesAndDefectsList, navController(main).currentDestination?.id)
        navController(main).navigate(R.id.adDetailsFragment, Bundle().apply { putInt("id", 103); putString("goto", "viewing") })
        // With goto set to viewing, the screen forwards itself to the booking form. The test waits
        // because the forward happens only after the ad has loaded.
        waitFor { navController(main).currentDestination?.id == R.id.bookCarReviewFragment }
    }

    @Test
    fun callBackRequestGoesToTheDealer() {
        // This dealer takes call-back requests: the call button opens the form.
        val main = openFromFirstCar(R.id.call_now_btn, R.id.generalInquiryFragment)
        // The mobile field is prefilled from the signed-in account.
        assertEquals("51234567", text(main, R.id.et_mobile))
        clickOnScreen(main, R.id.btn_submit)
        val inquiry = stored("inquiries")
        // The inquiry links customer 1 to ad 103.
        assertEquals(listOf(1, 103), listOf(inquiry.get("customerId").asInt, inquiry.get("adId").asInt))
        assertEquals("Sara Ahmed", inquiry.get("name").asString)
        assertEquals(app.getString(R.string.thank_you), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun viewingIsBookedForThePickedDate() {
        val main = openFromFirstCar(R.id.btn_test_drive, R.id.bookCarReviewFragment)
        // The picker's second day, confirmed, becomes the preferred date.
        val proposed = text(main, R.id.tv_preferred_date_input)
        clickOnScreen(main, R.id.tv_preferred_date_input)
        val days = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.lv_date_list)
        // The sheet is never laid out here: the second day's card is bound as the list would bind it.
        val adapter = days.adapter!!
        // createViewHolder plus bindViewHolder gives the card the same data and click handling
        // that position 1 would get in a laid-out list.
        val secondDay = adapter.createViewHolder(days, adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        secondDay.itemView.findViewById<View>(R.id.date_item).performClick()
        // set_time confirms the pick and writes it into the form's date field.
        clickInDialog(R.id.set_time)
        val picked = text(main, R.id.tv_preferred_date_input)
        assertNotEquals(proposed, picked)
        clickOnScreen(main, R.id.btn_send_item_request)
        val viewing = stored("viewings")
        assertEquals("booked", viewing.get("status").asString)
        // Sent as UTC: the stored day is the picked one there.
        val local = SimpleDateFormat("EEE MMM dd yyyy hh:mm a", Locale.getDefault())
            .parse("$picked ${text(main, R.id.tv_preferred_time_input)}")!!
        val utcDay = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(utcDay.format(local), viewing.get("date").asString)
        // The booking also records exactly one car_viewing_success analytics event.
        assertEquals(1, records("events").count { it.get("event").asString == "car_viewing_success" })

        // Booked: the car, opened again, sends its viewing button to the dashboard instead.
        ShadowDialog.getLatestDialog().dismiss()
        settle(300)
        // Opened this time with the adId argument; in these tests both the id and the adId keys
        // lead to ad 103.
        navController(main).navigate(R.id.adDetailsFragment, Bundle().apply { putInt("adId", 103) })
        settle(300)
        waitForDetails(main)
        click(main, R.id.btn_test_drive)
        settle(300)
        assertEquals(app.getString(R.string.you_have_already_scheduled_a_car_viewing_for_this_car),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text)
    }

    @Test
    fun offerIsSentFromTheSlider() {
        val main = openFromFirstCar(R.id.btn_make_offer, R.id.makeOfferFragment)
        // By these assertions, the shown offer is 11,500 plus the slider's progress. Here 3,000
        // gives 14,500; offerStaysAboveZeroAndAtMostThePrice shows 0 giving 11,500.
        slide(main, 3000)
        assertEquals("14,500 KWD", text(main, R.id.tv_price_value))
        clickOnScreen(main, R.id.btn_send)
        val offer = stored("offers")
        // The stored amount is the value shown on the form, as a whole number.
        assertEquals(listOf(103, 14500), listOf(offer.get("adId").asInt, offer.get("amount").asInt))
        assertEquals("pending", offer.get("status").asString)
    }

    @Test
    fun financeQuotesTheInstalmentAndApplies() {
        val main = openFromFirstCar(R.id.btn_finance, R.id.premiumMainFragment)
        val screen = currentFragment(main)!!.requireView()
        // Set directly without a fromUser call; unlike the offer form, the finance screen takes up
        // this change.
        screen.findViewById<SeekBar>(R.id.sb_down_payment).progress = 4500
        // Three years at the bank's 3.75%: 12,000 + 1,350 over 36 months.
        val years = screen.findViewById<RadioGroup>(R.id.chipGroup_years)
        // The third chip, at index 2, is the three-year term.
        years.getChildAt(2).performClick()
        // Worked example: 16,500 − 4,500 = 12,000 financed; 12,000 × 3.75% × 3 = 1,350; 13,350 /
        // 36 = 370.83, which is shown rounded to 371.
        assertEquals("371 KWD", text(main, R.id.monthly_installment))
        assertEquals("13,350 KWD", text(main, R.id.tv_total_amount))
        clickOnScreen(main, R.id.btn_submit)
        // The bank's answer: eligible, with its figures; continuing applies and ends back on the car.
        waitFor { navController(main).currentDestination?.id == R.id.eligibilityPassedFragment }
        settle(300)
        // The bank's screen shows the same instalment to three decimals, 370.833, where the form
        // rounded it to 371.
        assertEquals("370.833 KWD", text(main, R.id.tv_monthly_inst))
        clickOnScreen(main, R.id.btn_continue)
        waitFor { navController(main).currentDestination?.id == R.id.adDetailsFragment }
        val request = stored("financeRequests")
        // The request stores the ad, the term in years and the down payment from the form.
        assertEquals(listOf(103, 3, 4500), listOf(request.get("adId").asInt, request.get("years").asInt, request.get("downPayment").asInt))
    }

    @Test
    fun financeOfNothingLeftToPayIsDeclinedWithTheBanksSuggestion() {
        val main = openFromFirstCar(R.id.btn_finance, R.id.premiumMainFragment)
        // A down payment of 16,500 equals the price, so nothing is left to finance.
        currentFragment(main)!!.requireView().findViewById<SeekBar>(R.id.sb_down_payment).progress = 16500
        clickOnScreen(main, R.id.btn_submit)
        waitFor { navController(main).currentDestination?.id == R.id.eligibilityFailedFragment }
        settle(300)
        assertTrue(text(main, R.id.tv_suggestion).startsWith("Choose a down payment below the price"))
        clickOnScreen(main, R.id.btn_continue)
        // Continuing from the refusal returns to the finance form, and no request is stored.
        assertEquals(R.id.premiumMainFragment, navController(main).currentDestination?.id)
        assertTrue(records("financeRequests").isEmpty())
    }

    @Test
    fun priceDropAlertIsTurnedOnAndOff() {
        logIn()
        val main = openFirstCar()
        click(main, R.id.view_shade)
        click(main, R.id.ib_track_price)
        // Confirming the dialog stores one priceAlerts record with isNotify true.
        clickInDialog(R.id.btn_notify)
        val alert = stored("priceAlerts")
        assertTrue(alert.get("isNotify").asBoolean)
        // Once on, the bell turns it off at once.
        click(main, R.id.ib_track_price)
        // stored still requires exactly one new record, so turning the alert off must update that
        // same record rather than add a second one.
        waitFor { !stored("priceAlerts").get("isNotify").asBoolean }
    }

    // The forms' own checks

    @Test
    fun inquiryWithoutANameIsNotSent() {
        val main = openFromFirstCar(R.id.call_now_btn, R.id.generalInquiryFragment)
        // Clears the name that the form prefilled from the account.
        type(main, R.id.et_user_name, "")
        clickOnScreen(main, R.id.btn_submit)
        // The form puts an error on the name field instead of sending the inquiry.
        assertTrue(currentFragment(main)!!.requireView().findViewById<EditText>(R.id.et_user_name).error != null)
        assertTrue(records("inquiries").isEmpty())
    }

    @Test
    fun viewingWithoutADateIsRefused() {
        val main = openFromFirstCar(R.id.btn_test_drive, R.id.bookCarReviewFragment)
        // Clears the proposed date, so the form has no date to send.
        currentFragment(main)!!.requireView().findViewById<TextView>(R.id.tv_preferred_date_input).text = ""
        clickOnScreen(main, R.id.btn_send_item_request)
        assertEquals("Please choose a date and time for the viewing", snackbar(main))
        assertTrue(records("viewings").isEmpty())
    }

    @Test
    fun offerStaysAboveZeroAndAtMostThePrice() {
        val main = openFromFirstCar(R.id.btn_make_offer, R.id.makeOfferFragment)
        // Progress 0 gives the floor of 11,500.
        slide(main, 0)
        assertEquals("11,500 KWD", text(main, R.id.tv_price_value))
        // Progress past the top is capped at the price, 16,500, and the capped value is the one
        // that is stored.
        slide(main, 100_000)
        assertEquals("16,500 KWD", text(main, R.id.tv_price_value))
        clickOnScreen(main, R.id.btn_send)
        assertEquals(16500, stored("offers").get("amount").asInt)
    }
}

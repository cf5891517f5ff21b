/*
 * Drives MainActivity's info screens under Robolectric and checks what they show, which screens
 * they ask for and which records reach the backend. Notifications are opened from the bottom tab;
 * for the routing test the fragment navigator is replaced by ScreenRecorder, so each row click is
 * recorded as a destination id with its arguments while the list stays on screen. The rating tests
 * wait for the dialog holding rg_rating, then launch MainActivity again and count the dialogs
 * shown. How it works, FAQs, contact us and join us are reached from the profile tab through
 * openProfile, and are checked by the NavController's current destination.
 */
package com.prirevel.consumerapp

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.common.AppHelper
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import zendesk.messaging.MessagingActivity

/** Notifications, how it works, FAQs, contact us, join us and the app rating. */
@RunWith(RobolectricTestRunner::class)
class InfoTest : AppTestBase() {

    /** Takes the fragment navigator's place: records each screen asked for, with its arguments, and opens none. */
    @Navigator.Name("fragment")
    private class ScreenRecorder : Navigator<NavDestination>() {
        /**
         * One pair per navigate call, in click order, so the last entry is the latest request.
         */
        val asked = mutableListOf<Pair<Int, Bundle?>>()
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
            asked += destination.id to args
            // Returning null reports that no destination was added, so the back stack and the
            // notifications list on screen stay as they were.
            return null
        }
        /**
         * Nothing is ever pushed, so there is nothing to pop.
         */
        override fun popBackStack() = false
    }

    private fun tabs(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)

    private fun openNotifications(main: MainActivity): RecyclerView {
        // Selecting the tab item opens the notifications screen; its list fills only after the
        // reply, hence the wait for at least one row.
        tabs(main).selectedItemId = R.id.notificationFragment
        settle(300)
        val list = main.findViewById<RecyclerView>(R.id.rv_notifications)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** The row at [position], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row is
        // scrolled to and given time to lay out before the !! lookup.
        list.scrollToPosition(position)
        settle(50)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * single fails the test unless exactly one notification record has this id.
     */
    private fun saraNotification(id: Int) = backend.records("notifications").single { it.get("id").asInt == id }

    @Test
    fun notificationsAreListedAndMarkingAllReadDropsTheBadge() {
        logIn()
        val main = launchMain()
        // The badge appears only once the unread count has loaded; with one unread notification it
        // reads 1.
        waitFor { tabs(main).getBadge(R.id.notificationFragment) != null }
        assertEquals(1, tabs(main).getBadge(R.id.notificationFragment)!!.number)

        val list = openNotifications(main)
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals("Price drop", row(list, 0).findViewById<TextView>(R.id.tv_title_notification).text.toString())
        click(main, R.id.more_button)
        // more_button opens a dialog whose mark_all_read item is clicked; afterwards no record for
        // customer 1 may be unread, and the badge must go away.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mark_all_read).performClick()
        waitFor { backend.records("notifications").none { it.get("customerId").asInt == 1 && !it.get("read").asBoolean } }
        waitFor { tabs(main).getBadge(R.id.notificationFragment) == null }
    }

    @Test
    fun eachNotificationTypeAsksForItsScreen() {
        logIn()
        val main = launchMain()
        val list = openNotifications(main)
        val nav = navController(main)
        val recorder = ScreenRecorder()
        // The recorder is added only after the list is open, so the real navigator has already
        // shown the notifications and every later request is caught without leaving them.
        nav.navigatorProvider.addNavigator(recorder)

        // Clicks the row and returns the last recorded request; the !! requires the request to
        // carry arguments, which every type checked through open does.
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
        // This type starts SellACarActivity for a result instead of navigating, so open is not
        // used: recorder.asked.last() would still hold the previous row's request.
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

    private fun openProfile(): MainActivity {
        val main = launchMain()
        tabs(main).selectedItemId = R.id.consumerProfileFragment
        settle(300)
        return main
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** The rating dialog MainActivity shows at its start, once the server asks for a rating. */
    private fun ratingDialog(): Dialog {
        // Another dialog can be the latest one, so the wait is for a dialog that contains the
        // rating group.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rg_rating) != null }
        return ShadowDialog.getLatestDialog()
    }

    /** A new start of the app, which asks the server again whether to ask for a rating. */
    private fun assertNotAskedOnNextStart() {
        // Counts the dialogs shown so far; the new launch must add none.
        val shown = ShadowDialog.getShownDialogs().size
        val again = launchMain()
        // The badge wait and the settle give the new start time to get its replies, the rating
        // question among them; the badge needs a logged-in customer with an unread notification,
        // as in both tests that call this.
        waitFor { tabs(again).getBadge(R.id.notificationFragment) != null }
        settle(300)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun appRatingIsSentOnceAndNotAskedForAgain() {
        logIn()
        launchMain()
        val rating = ratingDialog()
        // rb_9 gives 9 stars, and the first service row is stored as service id 1, as the review
        // record checked below shows.
        rating.findViewById<View>(R.id.rb_9).performClick()
        rating.findViewById<LinearLayout>(R.id.ll_services).getChildAt(0).performClick() // Car inspection
        rating.findViewById<EditText>(R.id.et_comment).setText("Quick and friendly")
        rating.findViewById<View>(R.id.btn_submit).performClick()
        // The dialog closes only once the submit is answered; by then the thanks toast and exactly
        // one review record must exist.
        waitFor { !rating.isShowing }
        assertEquals(app.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast())
        val review = backend.records("reviews").single()
        assertEquals(9, review.get("stars").asInt)
        assertEquals(listOf(1), review.getAsJsonArray("services").map { it.asInt })
        assertEquals("Quick and friendly", review.get("description").asString)
        assertNotAskedOnNextStart()
    }

    @Test
    fun ratingLaterIsStoredAndHoldsTheQuestionBack() {
        logIn()
        launchMain()
        ratingDialog().findViewById<View>(R.id.btn_later).performClick()
        // Later stores no review, only a reviewsLater record for customer 1, and that record keeps
        // the next start from asking.
        waitFor { backend.records("reviewsLater").isNotEmpty() }
        assertEquals(1, backend.records("reviewsLater").single().get("customerId").asInt)
        assertTrue(backend.records("reviews").isEmpty())
        assertNotAskedOnNextStart()
    }

    @Test
    fun howItWorksShowsTheSellerAndBuyerTabsFromTheStore() {
        val main = openProfile()
        click(main, R.id.tv_how_it_works)
        settle(300)
        // Moves the pager to position and takes that page from the how-it-works fragment's child
        // FragmentManager under the f<position> tag ViewPager2's fragment adapter gives its pages;
        // each tab must list 3 steps and 2 FAQs.
        fun tab(position: Int): View {
            main.findViewById<ViewPager2>(R.id.vp_fragment_pager).currentItem = position
            settle(300)
            val page = currentFragment(main)!!.childFragmentManager.findFragmentByTag("f$position")!!.requireView()
            val steps = page.findViewById<RecyclerView>(R.id.rv_list_how_prirevel_work)
            waitFor { (steps.adapter?.itemCount ?: 0) > 0 }
            assertEquals(3, steps.adapter!!.itemCount)
            assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_list_faq).adapter!!.itemCount)
            return page
        }
        // The buyer tab at position 1 is checked first, then the seller tab at 0, whose buttons
        // are used below.
        assertEquals("Find your car", text(row(tab(1).findViewById(R.id.rv_list_how_prirevel_work), 0), R.id.tv_title_item))
        val seller = tab(0)
        assertEquals("Tell us about your car", text(row(seller.findViewById(R.id.rv_list_how_prirevel_work), 0), R.id.tv_title_item))

        // The seller tab's own buttons: sell, need help, all FAQs.
        seller.findViewById<View>(R.id.btn_sell_or_discover_all_cars).performClick()
        // Sell starts SellACarActivity; need help and all FAQs navigate inside MainActivity.
        assertEquals(SellACarActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        seller.findViewById<View>(R.id.rl_need_help_container).performClick()
        settle(300)
        assertEquals(R.id.contactUsFragment, navController(main).currentDestination?.id)
        navController(main).navigateUp()
        settle(300)
        // tab(0) is looked up again because coming back up from contact us rebuilds the pager's
        // pages, which leaves the earlier seller view stale.
        tab(0).findViewById<View>(R.id.tv_view_all_faq).performClick()
        settle(300)
        assertEquals(R.id.faqsFragment, navController(main).currentDestination?.id)
    }

    @Test
    fun faqsListTheStoresQuestions() {
        val main = openProfile()
        click(main, R.id.tv_faq)
        settle(300)
        val list = main.findViewById<RecyclerView>(R.id.rv_faq_items)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Once the reply is in, the list holds 4 questions; the first and the last are checked.
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("How are cars inspected?", text(row(list, 0), R.id.tv_question))
        assertEquals("When do I get paid?", text(row(list, 3), R.id.tv_question))
    }

    @Test
    fun contactUsCallsChatsAndSendsAMessageOnceTheFormIsRight() {
        val main = openProfile()
        click(main, R.id.tv_contact_us)
        settle(300)
        click(main, R.id.cl_btn_call_container)
        val dial = shadowOf(main).nextStartedActivity
        // Call hands the number to the dialer through ACTION_DIAL; chat opens MessagingActivity.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15555550100", dial.data.toString())
        click(main, R.id.cl_btn_chat_container)
        assertEquals(MessagingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        click(main, R.id.cl_btn_send_message_container)
        settle(300)
        assertEquals(R.id.sendMessageFragment2, navController(main).currentDestination?.id)
        fun field(id: Int) = main.findViewById<EditText>(id)
        // Each field is wrong in one way: a name with no last name, an email with no domain ending
        // and a number starting with 3; with the inquiry left empty too, four errors show and
        // nothing is sent.
        field(R.id.et_full_name).setText("Huda")
        field(R.id.et_email).setText("huda@example")
        field(R.id.et_phone_number).setText("31234567")
        click(main, R.id.btn_send)
        assertEquals(app.getString(R.string.please_enter_inquiry_details), field(R.id.et_txt_meg).error)
        assertEquals(app.getString(R.string.please_enter_a_valid_email_address), field(R.id.et_email).error)
        assertEquals(app.getString(R.string.please_enter_full_name), field(R.id.et_full_name).error)
        assertTrue(field(R.id.et_phone_number).error != null)
        assertTrue(backend.records("contactMessages").isEmpty())

        field(R.id.et_full_name).setText("Huda Nasser")
        field(R.id.et_email).setText("huda@example.com")
        field(R.id.et_phone_number).setText("51234567")
        field(R.id.et_txt_meg).setText("Can you inspect a car at my home?")
        click(main, R.id.btn_send)
        // A sent message closes the form and returns to contact us.
        waitFor { navController(main).currentDestination?.id == R.id.contactUsFragment }
        assertEquals(app.getString(R.string.your_message_has_been_sent), ShadowToast.getTextOfLatestToast())
        val message = backend.records("contactMessages").single()
        // The full name is split at the space into first and last name, and the stored phone is
        // the typed 51234567 with 965 in front: 96551234567.
        assertEquals("Huda" to "Nasser", message.get("firstName").asString to message.get("lastName").asString)
        assertEquals("huda@example.com", message.get("email").asString)
        assertEquals("96551234567", message.get("phone").asString)
        assertEquals("Can you inspect a car at my home?", message.get("message").asString)

        // A retry after a refused request: the old error is not shown again, and the answer closes
        // the form once, back to contact us.
        click(main, R.id.cl_btn_send_message_container)
        settle(300)
        field(R.id.et_full_name).setText("Huda Nasser")
        field(R.id.et_email).setText("huda@example.com")
        field(R.id.et_phone_number).setText("51234567")
        field(R.id.et_txt_meg).setText("And a second car?")
        // pg_load_items shows while a send is running; its return to GONE marks the refused
        // request as finished.
        val progress = main.findViewById<View>(R.id.pg_load_items)
        AppHelper.userToken = "expired" // the backend answers 401
        click(main, R.id.btn_send)
        waitFor { progress.visibility == View.GONE }
        AppHelper.userToken = ""
        // Checked right after the click, before any reply: the retry shows the progress again
        // instead of staying idle after the earlier refusal.
        main.findViewById<View>(R.id.btn_send).performClick()
        assertEquals(View.VISIBLE, progress.visibility)
        waitFor { navController(main).currentDestination?.id != R.id.sendMessageFragment2 }
        // The extra settle gives a second close time to happen; had the form closed twice, the
        // destination would no longer be contact us.
        settle(500)
        assertEquals(R.id.contactUsFragment, navController(main).currentDestination?.id)
    }

    @Test
    fun loggedInProfileNoLongerOffersSignIn() {
        logIn()
        val main = openProfile()
        // Once logged in, the profile shows the username in place of the sign-in button.
        assertFalse(main.findViewById<View>(R.id.btn_sign_in_or_sign_up_action).isShown)
        assertTrue(main.findViewById<View>(R.id.tv_username).isShown)
    }

    @Test
    fun joinUsOpensTheDealerRegistrationPage() {
        val main = openProfile()
        click(main, R.id.btn_join_us)
        settle(300)
        // Join us opens the web fragment, whose WebView must have loaded the dealer registration
        // form.
        assertEquals(R.id.emptyWebFragment, navController(main).currentDestination?.id)
        val page = main.findViewById<WebView>(R.id.wb_browser)
        assertEquals("https://www.autoportal.example/en/dealer-register#registrationForm", shadowOf(page).lastLoadedUrl)
    }
}

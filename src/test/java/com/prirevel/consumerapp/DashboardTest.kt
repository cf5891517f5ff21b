/*
 * Covers booking a car service, the buying and selling dashboards under the profile's my-car
 * screen, paying an invoice through the payment web page, and updating a car's asking price.
 * Booking is tested with a login detour, either by email or by a social login followed by a phone
 * step. Helpers click through the UI and then wait on list contents, navigation destinations or
 * backend records. When a guarded step needs a login, the test builds each next activity itself
 * from the intent the previous one started. It then hands that activity's result code and intent
 * back with receiveResult, doing the system's job of delivering results. Several checks rebind a
 * recycled step row to another position to confirm that the adapter resets the views the new step
 * lacks.
 */
package com.prirevel.consumerapp

import android.app.Activity
import android.content.Intent
import adapters.StepAdapter
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.login.LoginEmailActivity
import com.prirevel.consumerapp.presentation.ui.services.ServicesActivity
import com.prirevel.consumerapp.presentation.ui.signup.UpdateUserPhoneNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Booking a car service, the buying dashboard and the selling dashboard (my car, its steps, invoices). */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTestBase() {

    /**
     * Replaces the field's text; an empty string clears it.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps the row at this position of the current screen's list (by id). */
    private fun tapRow(activity: Activity, listId: Int, position: Int, viewId: Int = View.NO_ID) {
        val list = activity.findViewById<RecyclerView>(listId)
        // First waits until the adapter holds the position, then pauses so the row gets laid out.
        // A viewId taps a button inside the row; NO_ID taps the row itself.
        waitFor { (list.adapter?.itemCount ?: 0) > position }
        settle(200)
        // The !! fails the test if the row has data but is still not laid out after the pause.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == View.NO_ID) row else row.findViewById(viewId)).performClick()
        settle(300)
    }

    private fun destination(activity: FragmentActivity) = navController(activity).currentDestination?.id

    /** Home → all services → "book now" on the registration service, logged out: the login screen opens for a result. */
    private fun bookNowLoggedOut(): Triple<ServicesActivity, Intent, LoginActivity> {
        // Started logged out, with no logIn call, so the guarded book-now opens the login screen.
        val main = launchMain()
        // Home's services are loaded (the "view all" link hands them on).
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_services)?.adapter?.itemCount ?: 0) > 0 }
        click(main, R.id.tv_view_all_services)
        val services = follow(main, ServicesActivity::class.java)
        // Row 1 of the services list, tapping its book-now button rather than the row.
        tapRow(services, R.id.list, 1, R.id.btn_book_now)
        val toLogin = shadowOf(services).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, toLogin.intent.component?.className)
        // LoginActivity is built and set up from the started intent so the test can drive it,
        // while the services screen stays the caller waiting for the result.
        return Triple(services, toLogin.intent, Robolectric.buildActivity(LoginActivity::class.java, toLogin.intent).setup().get())
    }

    /** The login screen's result reaches the services screen, which retries the guarded step. */
    private fun returnLogin(services: ServicesActivity, toLogin: Intent, login: Activity) {
        // The result code and intent come from whichever activity finished last, paired with the
        // original request intent so that the services screen matches the result to its request.
        shadowOf(services).receiveResult(toLogin, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        settle(500)
    }

    /** The app started, with Sara logged in as the login screens leave it. */
    private fun signedIn(launchFirst: Boolean = true): MainActivity {
        // With launchFirst: launch, log in, then return the earlier activity. Without it, main is
        // null, so the elvis launches the app after the login.
        val main = if (launchFirst) launchMain() else null
        logIn()
        return main ?: launchMain()
    }

    /** Sara, logged in as the login screens leave it, opens profile → "my car" (the dashboard) at this tab. */
    private fun openMyCars(tab: Int, main: MainActivity = signedIn()): MainActivity {
        // Selecting the bottom item switches to the profile tab as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.consumerProfileFragment
        settle(300)
        click(main, R.id.tv_my_car)
        // Tab 0 is the selling list and tab 1 the buying list, as the tests use them.
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        settle(500)
        return main
    }

    @Test
    fun buyingDashboardOpensACarsActivityCancelsTheViewingAndRatesAPurchase() {
        val main = openMyCars(1)
        assertEquals(R.id.dashBoardFragment, destination(main))
        tapRow(main, R.id.rv_all_buying_car, 0) // the viewing booked on ad 105, the latest activity
        assertEquals(R.id.dashBoardAllActivityFragment, destination(main))
        val viewing = main.findViewById<View>(R.id.viewing_details_include)
        // isShown needs the view and all its parents visible, so this waits until the details
        // section has actually appeared.
        waitFor { viewing.isShown }
        assertEquals("Hyundai Tucson", screen<TextView>(main, R.id.tv_name).text.toString())
        viewing.findViewById<View>(R.id.btn_cancel).performClick()
        // The only viewing in the store turns cancelled.
        waitFor { backend.records("viewings").single().get("status").asString == "cancelled" }
        // The cancel button hides once the cancellation has gone through.
        waitFor { !viewing.findViewById<View>(R.id.btn_cancel).isShown }

        // Back to the list of buying activities.
        navController(main).popBackStack()
        settle(500)
        // Ad 106, bought by Sara: the card offers to rate the services, which MainActivity asks.
        tapRow(main, R.id.rv_all_buying_car, 3, R.id.btn_action)
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        // Two services are listed for rating.
        assertEquals(2, rating.findViewById<LinearLayout>(R.id.ll_services).childCount)
        rating.findViewById<View>(R.id.rb_9).performClick()
        rating.findViewById<View>(R.id.btn_submit).performClick()
        // The dialog closes once the rating is submitted.
        waitFor { !rating.isShowing }
        // Ad 102, which Sara asked about, was sold to Omar: she may ask to hear of similar cars.
        tapRow(main, R.id.rv_all_buying_car, 2, R.id.btn_action_notify)
        // A notifyMe record for ad 102 shows the request reached the store.
        waitFor { backend.records("notifyMe").any { it.get("adId").asInt == 102 } }
        // A plain tap on the same row, position 3, opens its history instead of the rating.
        tapRow(main, R.id.rv_all_buying_car, 3)
        assertEquals(R.id.buyingCarsHistoryFragment, destination(main))
        // Its history, reloaded from the store, shows the purchase and no longer offers the rating.
        val sold = screen<View>(main, R.id.sold_include)
        // The price is shown with a thousands separator, so 3100 appears as "3,100 KWD".
        waitFor { sold.findViewById<TextView>(R.id.tv_sub_msg).text.contains("3,100 KWD") }
        assertEquals(View.GONE, sold.findViewById<View>(R.id.btn_action).visibility)
    }

    /** On the booking screen: "book now", then make, model and year, back to the form. */
    private fun chooseCamry2021(services: ServicesActivity) {
        // The booking screen's button must be enabled before the tap that opens the pickers.
        waitFor { services.findViewById<View>(R.id.btn_book_now)?.isEnabled == true }
        click(services, R.id.btn_book_now)
        tapRow(services, R.id.list, 0) // Toyota
        tapRow(services, R.id.list, 0) // Camry
        tapRow(services, R.id.list, 1) // 2021 (newest first)
        // The last pick returns to the booking form.
        assertEquals(R.id.bookServiceFragment, destination(services))
    }

    @Test
    fun bookingFormChecksTheMobileAndEmailBeforeBooking() {
        // Logged in, so book-now goes straight to the booking screen with no login detour.
        val main = signedIn()
        // Home's services are loaded (the "view all" link hands them on).
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_services)?.adapter?.itemCount ?: 0) > 0 }
        click(main, R.id.tv_view_all_services)
        val services = follow(main, ServicesActivity::class.java)
        tapRow(services, R.id.list, 0, R.id.btn_book_now)
        chooseCamry2021(services)
        // An empty mobile is refused with an error on the field itself.
        type(services, R.id.etMobile, "")
        click(services, R.id.btn_submit)
        assertEquals("Please enter your mobile", services.findViewById<EditText>(R.id.etMobile).error?.toString())
        type(services, R.id.etMobile, "51234567")
        // An address with nothing after the @ fails the email check.
        type(services, R.id.etEmail, "sara@")
        click(services, R.id.btn_submit)
        assertEquals("Please enter a valid email address", services.findViewById<EditText>(R.id.etEmail).error?.toString())
        // The pause gives any request from the refused submits time to reach the store before it
        // is checked.
        settle(300)
        assertTrue(backend.records("bookings").isEmpty())
    }

    @Test
    fun serviceIsBookedAfterAnEmailLoginWithTheChosenCar() {
        // Unpacks the waiting services screen, the login request's intent and the built
        // LoginActivity.
        val (services, toLogin, login) = bookNowLoggedOut()
        click(login, R.id.btn_email)
        // The email login is started for a result by the login screen, one level below the
        // services screen.
        val toEmail = shadowOf(login).nextStartedActivityForResult
        val email = Robolectric.buildActivity(LoginEmailActivity::class.java, toEmail.intent).setup().get()
        type(email, R.id.ed_email_address_sign_up, "sara@example.com")
        type(email, R.id.ed_password, "Secret#123")
        click(email, R.id.btn_login_user_email)
        // The email screen finishes once the backend accepts the credentials; its result then goes
        // to the login screen, which finishes in turn.
        waitFor { email.isFinishing }
        shadowOf(login).receiveResult(toEmail.intent, shadowOf(email).resultCode, shadowOf(email).resultIntent)
        assertTrue(login.isFinishing)
        // The login screen's result then reaches the services screen, which shows the booking
        // form.
        returnLogin(services, toLogin, login)
        assertEquals(R.id.bookServiceFragment, destination(services))

        chooseCamry2021(services)
        // The trim picker opens separately after the year; row 1 is taken.
        click(services, R.id.rl_trim)
        tapRow(services, R.id.list, 1) // Grande
        click(services, R.id.btn_submit)
        // A dialog on show is taken as the sign that the booking went through.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val booking = backend.records("bookings").single()
        assertEquals(1, booking.get("customerId").asInt)
        // The booking keeps the picked brand 1, model 11, trim 112 and year 2021.
        assertEquals(listOf(1, 11, 112, 2021), listOf("brandId", "modelId", "trimId", "year").map { booking.get(it).asInt })
        assertEquals(2, booking.getAsJsonArray("services")[0].asInt)
        // No mobile was typed in this flow, yet 51234567 reached the booking.
        assertEquals("51234567", booking.get("mobile").asString)
    }

    @Test
    fun aNewSocialLoginWithItsPhoneStepAlsoReturnsToTheBooking() {
        val (services, toLogin, login) = bookNowLoggedOut()
        click(login, R.id.btn_google)
        // The sign-in activity itself is never run; the test returns RESULT_OK with an account
        // under the googleSignInAccount extra.
        val signIn = shadowOf(login).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("g-9", "google-huda", "", "", "", "", null, Long.MAX_VALUE / 2000, "g-9", emptySet<Scope>())
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor { login.isFinishing }
        // A new account goes on to the phone step, read with nextStartedActivity because it was
        // not started for a result.
        val toPhone = shadowOf(login).nextStartedActivity
        // The flag hands the login screen's pending result over to the phone step, so the phone
        // step's result reaches the services screen.
        assertTrue(toPhone.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        val phone = Robolectric.buildActivity(UpdateUserPhoneNumberActivity::class.java, toPhone).setup().get()
        type(phone, R.id.ed_name_sign_up, "Huda Nasser")
        type(phone, R.id.ed_email_sign_up, "huda@example.com")
        type(phone, R.id.ed_ph_number, "99887766")
        // Creating the account finishes the phone step.
        click(phone, R.id.btn_create_account_action)
        waitFor { phone.isFinishing }
        // The system hands the phone step's result to the services screen (FLAG_ACTIVITY_FORWARD_RESULT).
        returnLogin(services, toLogin, phone)
        assertEquals(R.id.bookServiceFragment, destination(services))
    }

    /**
     * single fails the test if the car id is missing or repeated in the store.
     */
    private fun sellCar(id: Int) = backend.records("sellCars").single { it.get("id").asInt == id }

    /** The views of the screen on show (earlier screens' views may still hold the same ids). */
    private fun <T : View> screen(main: MainActivity, id: Int): T = currentFragment(main)!!.requireView().findViewById(id)

    /** The my-car dashboard of Sara's car, as the selling tab opens it. */
    private fun openMyCar(carId: Int): MainActivity {
        val main = openMyCars(0)
        // Navigates straight to the car's dashboard with the mycarid argument, skipping the list
        // tap.
        navController(main).navigate(R.id.getMyCarDetailseFragment, bundleOf("mycarid" to carId))
        // Ready once all five steps are bound; the pause that follows lets their rows lay out.
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_steps)?.adapter?.itemCount ?: 0) == 5 }
        settle(300)
        return main
    }

    /** The row on show at [from] bound to the step at [to], as the list rebinds a recycled holder while scrolling. */
    private fun rebound(main: MainActivity, from: Int, to: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rv_steps)
        val holder = list.findViewHolderForAdapterPosition(from) as StepAdapter.StepViewHolder
        (list.adapter as StepAdapter).onBindViewHolder(holder, to)
        return holder.itemView
    }

    /**
     * Asserts that each id in the row is GONE; an id missing from the row fails with a null
     * pointer.
     */
    private fun gone(row: View, vararg ids: Int) = ids.forEach { assertEquals(View.GONE, row.findViewById<View>(it).visibility) }

    /**
     * The step index is zero-based, so 3 is the fourth step.
     */
    private fun stepText(main: MainActivity, step: Int) =
        main.findViewById<RecyclerView>(R.id.rv_steps).findViewHolderForAdapterPosition(step)!!.itemView.findViewById<TextView>(R.id.tv_desc).text.toString()

    @Test
    fun sellingDashboardOpensMyCarAndAcceptingThePriceSellsIt() {
        // Logs in before launching, so the home screen starts with the user's selling panel.
        val main = signedIn(launchFirst = false)
        // Home's selling panel shows Sara's latest car on sale.
        waitFor { main.findViewById<TextView>(R.id.tv_sell_car_title).text.toString() == "Nissan Patrol 2021" }
        openMyCars(0, main)
        tapRow(main, R.id.rv_my_car_list, 1, R.id.ll_container) // the Camry, at the price offer
        assertEquals(R.id.getMyCarDetailseFragment, destination(main))
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_steps)?.adapter?.itemCount ?: 0) == 5 }
        // Step numbers are shown one-based: the car is at step 4, whose row is position 3.
        assertEquals("4", screen<TextView>(main, R.id.tv_step_number).text.toString())
        assertEquals("We offer 4200 KWD for your car", stepText(main, 3))
        tapRow(main, R.id.rv_steps, 3, R.id.btn_positive)
        // Accepting the offer on step 4 moves the car to step 5 in the store.
        waitFor { sellCar(1).get("step").asInt == 5 }
        waitFor { screen<TextView>(main, R.id.tv_step_number).text.toString() == "5" }
        assertEquals("accepted", sellCar(1).get("status").asString)
        assertEquals("Prirevel bought your car for 4200 KWD", stepText(main, 4))
        // Back on the selling tab, the list shows the car's new state.
        main.onBackPressedDispatcher.onBackPressed()
        // Row 1 is the car tapped earlier, now showing its sold state.
        waitFor { main.findViewById<RecyclerView>(R.id.rv_my_car_list)?.findViewHolderForAdapterPosition(1)?.itemView
            ?.findViewById<TextView>(R.id.tv_status)?.text?.toString() == "Sold to Prirevel" }
    }

    @Test
    fun rejectingThePriceListsTheCarAndCancellingNeedsAReason() {
        val main = openMyCar(1)
        // Rejecting the offer also moves the car to step 5, this time with status rejected.
        tapRow(main, R.id.rv_steps, 3, R.id.btn_negative)
        waitFor { sellCar(1).get("step").asInt == 5 }
        assertEquals("rejected", sellCar(1).get("status").asString)
        waitFor { stepText(main, 4) == "Your car is listed at 4500 KWD" }
        // Recycled rows show only what their new step has: no inspection button, no listing stats.
        gone(rebound(main, 1, 0), R.id.btn_inspection)
        gone(rebound(main, 4, 3), R.id.rr_stats, R.id.tv_reason)

        click(main, R.id.ib_cancel)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val reasons = dialog.findViewById<LinearLayout>(R.id.ll_reasons)
        // Three reasons, each a CheckBox child of the container.
        assertEquals(3, reasons.childCount)
        // Confirming with no box checked is refused with a toast, and the dialog stays open.
        dialog.findViewById<View>(R.id.btn_confirm_cancel).performClick()
        assertEquals("Please choose a reason", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        (reasons.getChildAt(1) as CheckBox).isChecked = true
        dialog.findViewById<EditText>(R.id.et_reason).setText("Too low for a 2020 car")
        dialog.findViewById<View>(R.id.btn_confirm_cancel).performClick()
        waitFor { sellCar(1).get("status").asString == "cancelled" }
        assertEquals(2, sellCar(1).getAsJsonArray("cancelReasons")[0].asInt)
        assertEquals("Too low for a 2020 car", sellCar(1).get("cancelMessage").asString)
    }

    @Test
    fun confirmingTheViewingOfTheThirdStepBringsThePriceOffer() {
        val main = openMyCar(3) // the Tucson, its viewing booked
        // Position 2 is the third step, the viewing; confirming it moves the car from step 3 to
        // step 4.
        tapRow(main, R.id.rv_steps, 2, R.id.btn_positive)
        waitFor { sellCar(3).get("step").asInt == 4 }
        assertEquals("confirmed", sellCar(3).getAsJsonObject("viewing").get("status").asString)
        // Step 4's row then shows the new offer.
        waitFor { stepText(main, 3) == "We offer 3500 KWD for your car" }
    }

    @Test
    fun theInspectionReportOpensInTheDocumentViewerOnce() {
        val main = openMyCar(3) // inspected: its report is ready
        // Position 1 is the inspection step, with its report button.
        tapRow(main, R.id.rv_steps, 1, R.id.btn_inspection)
        assertEquals(R.id.emptyWebFragment, destination(main))
        // The report's file URL is wrapped in an embedded document viewer's URL and loaded in the
        // web screen.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=http://127.0.0.1/files/sell/3-inspection.pdf",
            shadowOf(screen<WebView>(main, R.id.wb_browser)).lastLoadedUrl)
    }

    @Test
    fun invoicesArePaidOnThePaymentPageThatReturnsToTheDashboard() {
        val main = openMyCar(2) // at the inspection, with the car wash invoice unpaid
        // The invoice's row recycled for the first step keeps none of its fees or buttons.
        gone(rebound(main, 1, 0), R.id.rl_service_fees, R.id.rl_service_fees_top, R.id.btn_action_main, R.id.btn_view_all_invoices)
        // Rebinds the holder to its own step before the tap, so the row shows its buttons again.
        rebound(main, 1, 1)
        tapRow(main, R.id.rv_steps, 1, R.id.btn_action_main)
        assertEquals(R.id.checkoutFragment, destination(main))
        // The invoice number line carries id 3, set off by spaces and a dash.
        assertTrue(screen<TextView>(main, R.id.invoice_number).text.contains(" 3 - "))
        click(main, R.id.pay_button)
        assertEquals(R.id.paymentWebFragment, destination(main))
        val web = screen<WebView>(main, R.id.wb_browser)
        // The payment page is loaded from the backend with the reference invoice-3.
        assertEquals(backend.baseUrl() + "payment?ref=invoice-3", shadowOf(web).lastLoadedUrl)
        // After the payment helper acts on the page, the backend lists invoice-3 as paid.
        payment(web, "pay")
        assertEquals(listOf("invoice-3" to "paid"), payments())
        // The bottom bar with the dashboard button shows after paying.
        assertTrue(screen<View>(main, R.id.ll_btm).isShown)
        click(main, R.id.btn_dashboard)
        assertEquals(R.id.getMyCarDetailseFragment, destination(main))
        // The activity is still running, so the return to the dashboard stayed inside it.
        assertTrue(!main.isFinishing)

        waitFor { (main.findViewById<RecyclerView>(R.id.rv_steps)?.adapter?.itemCount ?: 0) == 5 }
        // The same step's row also opens the full invoice list.
        tapRow(main, R.id.rv_steps, 1, R.id.btn_view_all_invoices)
        assertEquals(R.id.invoiceListFragment, destination(main))
        // Row 1's arrow reopens the payment page for invoice 3.
        tapRow(main, R.id.rv_invoices, 1, R.id.iv_arrow)
        assertEquals(R.id.paymentWebFragment, destination(main))
        assertEquals(backend.baseUrl() + "payment?ref=invoice-3", shadowOf(screen<WebView>(main, R.id.wb_browser)).lastLoadedUrl)
    }

    @Test
    fun updatePriceRefusesNoPriceAndOneOutOfRangeThenLowersIt() {
        val main = openMyCar(1)
        click(main, R.id.btn_update_price)
        assertEquals(R.id.updateCarPriceFragment, destination(main))
        val price = screen<EditText>(main, R.id.et_price)
        // Empty input is refused with a toast.
        price.setText("")
        screen<View>(main, R.id.btn_update_price).performClick()
        assertEquals("Please enter valid price", ShadowToast.getTextOfLatestToast())
        price.setText("9000 KWD") // above the asking price
        screen<View>(main, R.id.btn_update_price).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Error, please try again" }
        // The refused price leaves the stored price at 4500.
        assertEquals(4500, sellCar(1).get("price").asInt)
        // The text keeps the currency suffix, yet the stored price becomes the bare number 4000.
        price.setText("4000 KWD")
        screen<View>(main, R.id.btn_update_price).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(4000, sellCar(1).get("price").asInt)
        // Dismissing the success dialog returns to the car's dashboard.
        ShadowDialog.getLatestDialog().dismiss()
        settle(300)
        assertEquals(R.id.getMyCarDetailseFragment, destination(main))
    }

    @Test
    fun updatePriceSliderStartsAtTheCarsPrice() {
        val main = openMyCar(1)
        click(main, R.id.btn_update_price)
        // 4500 KWD, in a range starting at 3100 (70% of it, in hundreds).
        assertEquals(4500 - 3100, screen<SeekBar>(main, R.id.sb_price).progress)
    }
}

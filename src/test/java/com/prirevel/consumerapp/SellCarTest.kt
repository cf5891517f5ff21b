/*
 * Drives the sell-a-car screen the way a user would and checks what the backend has stored
 * afterwards. Each test gets a SellACarActivity from openSellFlow or openVariantA, then moves it
 * through its navigation steps. The helpers tap list rows that have first been laid out by hand,
 * type into fields, and answer the photo and file pickers with results built here. Before each
 * test, noteSeededCars records the ids of cars already in "sellCars", so sellCars() returns only
 * the cars the test itself posted. The helpers rely on order: a step's views are looked up only
 * after at() has seen its destination, and answerPicker needs a picker started by the click just
 * before it.
 */
package com.prirevel.consumerapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.sellACar.SellACarActivity
import android.webkit.WebView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Selling a car (variant B, variant A with the KNET payment page), editing a listed car, the form's checks. */
@RunWith(RobolectricTestRunner::class)
class SellCarTest : AppTestBase() {

    /** The sell tab opens the sell flow (logged in, unless told otherwise); its landing page waits for the catalogue and its own content. */
    private fun openSellFlow(loggedIn: Boolean = true): SellACarActivity {
        // A main screen is launched before logging in and launched again afterwards, so the screen
        // whose sell tab gets tapped was started after the login. Logged-out runs also launch it
        // twice.
        launchMain()
        if (loggedIn) logIn()
        val main = launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.sell
        val sell = follow(main, SellACarActivity::class.java)
        // Waits for both the details flag and the live data before returning, so tests can read
        // the landing page's lists straight away. The settle then gives the views time to bind
        // that data.
        waitFor { sell.viewModel.isDetailsLoaded && sell.viewModel.sellYourCarDetailsLiveData.value != null }
        settle(200)
        return sell
    }

    /**
     * A null current destination never matches, so this keeps waiting until the given step is
     * really showing.
     */
    private fun at(sell: SellACarActivity, destination: Int) = waitFor { navController(sell).currentDestination?.id == destination }

    /** On this step, taps the item at this position of its list. */
    private fun pick(sell: SellACarActivity, step: Int, position: Int) {
        // Waiting first matters: without it, currentFragment could still be the previous step, and
        // its R.id.list would get the tap.
        at(sell, step)
        tap(currentFragment(sell)!!.requireView().findViewById(R.id.list), position)
    }

    /** Taps the item at this position of a list (or the view of it that takes the taps). */
    private fun tap(list: RecyclerView, position: Int, part: Int = View.NO_ID) {
        // Rows have no view holders until the list is measured and laid out. It gets a fixed 1080
        // px width and up to 4000 px of height. A row that falls outside that height has no
        // holder, and the !! on the next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // With part left at NO_ID the row itself is clicked. Otherwise the child with that id is
        // clicked, such as ll_items_container on the brand grid.
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (part == View.NO_ID) item else item.findViewById(part)).performClick()
        settle(100)
    }

    /**
     * Sets the text directly, so no key events or selection changes happen as they would with a
     * keyboard.
     */
    private fun type(sell: Activity, id: Int, text: String) = sell.findViewById<EditText>(id).setText(text)

    /** Nissan (on the landing's brand grid or the make list), Patrol LE Platinum, its first year, 42,000 km, then (variant B) its options and 6,500 KWD. */
    private fun chooseCar(sell: SellACarActivity, fromBrandGrid: Boolean = false) {
        // Both paths reach the model step. The first taps the brand grid's item 1 on its inner
        // container. The second presses the sell button and taps row 1 of the make list.
        if (fromBrandGrid) {
            tap(sell.findViewById(R.id.rv_usps), 1, R.id.ll_items_container)
        } else {
            click(sell, R.id.btn_sell_your_car)
            pick(sell, R.id.carMakeFragment, 1)
        }
        pick(sell, R.id.carModelFragment, 0)
        pick(sell, R.id.carCylinderFragment, 1)
        pick(sell, R.id.carYearFragment, 0)
        at(sell, R.id.carKilometerFragment)
        // The kilometre step's field also has the id et_price. Typing 42000 here is what the tests
        // later read back as "mileage" 42000.
        type(sell, R.id.et_price, "42000")
        click(sell, R.id.btn_continue)
        // The specification (row 2), paint (row 0) and Gulf-spec (row 0) steps are only walked
        // when the view model's isNewVariant is false. openVariantA sets that flag to true.
        if (!sell.viewModel.isNewVariant) {
            pick(sell, R.id.carSpecificationFragment, 2)
            pick(sell, R.id.carPaintFragment, 0)
            pick(sell, R.id.carGulfSpecificationFragment, 0)
        }
        at(sell, R.id.carPriceFragment)
        // Typed as a keyboard does over the prefilled "0 KWD": each key replaces the selection.
        val price = sell.findViewById<EditText>(R.id.et_price).apply { requestFocus() }
        "6500".forEach { price.text.replace(price.selectionStart, price.selectionEnd, it.toString()) }
        click(sell, R.id.btn_continue)
    }

    /** A small picture file, as the photo picker would hand back. */
    private fun photo(): Uri {
        // Writes an 8×8 ARGB PNG to the app's cache as car.png and returns its file URI. Each call
        // writes over the same file.
        val file = File(app.cacheDir, "car.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The photo picker (Matisse) and the file picker answer as the system pickers would. */
    private fun addPhotoAndReport(sell: SellACarActivity, report: Uri? = null) {
        // Both permissions are granted on the shadow application before the add-photo tap, so
        // permission checks made after that tap succeed.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
        click(sell, R.id.iv_add_photo)
        // The add-photo click must have started an activity for result, because answerPicker
        // answers the next such request.
        answerPicker(sell, Intent().setData(photo()))
        click(sell, R.id.rl_inspection)
        // The inspection row opens a dialog, and btn_files is looked up in the latest dialog
        // shown.
        click(latestSheet(), R.id.btn_files)
        val file = File(app.cacheDir, "inspection.pdf").apply { writeText("%PDF-1.4 report") }
        // With no report given, a file named inspection.pdf is written and its file URI is sent. A
        // given URI, such as a content one, is sent as it is.
        answerPicker(sell, Intent().setData(report ?: Uri.fromFile(file)))
        settle(300)
    }

    /**
     * Throws if no dialog has been shown yet.
     */
    private fun latestSheet() = ShadowDialog.getLatestDialog()!!

    private fun click(dialog: android.app.Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        settle(100)
    }

    private fun answerPicker(sell: SellACarActivity, data: Intent) {
        // Takes the next activity started for result and delivers RESULT_OK with the given data
        // back to the activity for that request. If nothing was started, request is null and the
        // next line throws.
        val request = shadowOf(sell).nextStartedActivityForResult
        shadowOf(sell).receiveResult(request.intent, Activity.RESULT_OK, data)
        settle(300)
    }

    private lateinit var seededCars: Set<Int>

    @Before
    fun noteSeededCars() {
        // Runs before every test, so the set matches whatever the store holds when that test
        // starts.
        seededCars = backend.records("sellCars").map { it.get("id").asInt }.toSet()
    }

    /** The cars this test's sell flow posted (the store is seeded with others for the dashboard). */
    private fun sellCars(): List<JsonObject> = backend.records("sellCars").filter { it.get("id").asInt !in seededCars }

    /** Variant A, as the server's new_variant_syc would turn it on (the code sets these from it). */
    private fun openVariantA(): SellACarActivity {
        val sell = openSellFlow()
        // Both flags are set only after openSellFlow has loaded the landing page. chooseCar reads
        // the view model's flag to pick variant A's steps.
        sell.viewModel.isNewVariant = true
        AppHelper.isNewSellVariant = true
        return sell
    }

    /** Variant A up to the KNET page: the car, a home inspection in Hawalli / Salmiya at the first free slot, review, checkout. */
    private fun bookInspection(sell: SellACarActivity): WebView {
        // Going in from the brand grid leads to the inspection step. Its list rows only exist once
        // the inspection dates have arrived, so the test waits for them first.
        chooseCar(sell, fromBrandGrid = true)
        at(sell, R.id.carInspectionFragment)
        waitFor { sell.viewModel.inspectionDates.value != null }
        settle(200)
        // Location row 1, then city 1 and area 0 in the area sheet. The variant-A test expects
        // these choices to be stored as cityId 2 and areaId 21.
        tap(sell.findViewById(R.id.rv_locations), 1)
        click(sell, R.id.tv_area)
        // The area sheet is the dialog opened by the tv_area click just before.
        val sheet = ShadowDialog.getLatestDialog()!!
        tap(sheet.findViewById(R.id.rv_cities), 1)
        tap(sheet.findViewById(R.id.rv_areas), 0)
        click(sell, R.id.btn_continue)
        at(sell, R.id.carDetailsFragment)
        click(sell, R.id.btn_continue)
        at(sell, R.id.carCheckoutFragment)
        click(sell, R.id.btn_continue)
        at(sell, R.id.paymentWebFragment)
        // The payment step's WebView is returned for the tests to hand to payment().
        return currentFragment(sell)!!.requireView().findViewById(R.id.wb_browser)
    }

    @Test
    fun variantBSellsACarThroughTheSummaryForm() {
        val sell = openSellFlow()
        // The landing page: the featured reviews, then all of them on their own page.
        assertEquals(2, sell.findViewById<RecyclerView>(R.id.rv_reviews).adapter!!.itemCount)
        click(sell, R.id.btn_sell_all_reviews)
        at(sell, R.id.customerReviewsFragment)
        assertEquals(3, currentFragment(sell)!!.requireView().findViewById<RecyclerView>(R.id.rv_reviews).adapter!!.itemCount)
        click(sell, R.id.iv_back)
        at(sell, R.id.landingPageFragment)
        settle(200)
        chooseCar(sell)
        at(sell, R.id.sellACarHomeFragment)
        // The car is only completed after an abandoned request has been stored. The test later
        // checks that this request's EstimatedPrice is 6500, the price typed in chooseCar.
        waitFor { backend.records("abandonedRequests").isNotEmpty() }
        addPhotoAndReport(sell)
        click(sell, R.id.btn_submit)
        at(sell, R.id.successFragmentOptionB)

        val car = sellCars().single()
        // The mileage 42000 and price 6500 were typed in chooseCar. Year 2022 comes from the first
        // row of the year list, and customerId 1 is the logged-in user.
        assertEquals(listOf(1, 2, 21, 212, 2022, 42000, 6500), listOf("customerId", "brandId", "modelId", "trimId", "year", "mileage", "price").map { car.get(it).asInt })
        assertEquals("B", car.get("variant").asString)
        assertEquals(6500, backend.records("abandonedRequests").single().get("EstimatedPrice").asInt)
        assertEquals(1, car.get("step").asInt)
        assertEquals("51234567", car.get("mobile").asString)
        assertEquals(1, car.getAsJsonArray("photos").size())
        assertEquals("inspection.pdf", car.getAsJsonArray("files")[0].asString)
        // The dashboard button hands the new car to the screen that started the flow (request code 178).
        click(sell, R.id.btn_submit_dashboard)
        // The result intent carries the stored car's id under "id". getIntExtra falls back to 0,
        // so a missing extra fails the comparison.
        assertEquals(Activity.RESULT_OK, shadowOf(sell).resultCode)
        assertEquals(car.get("id").asInt, shadowOf(sell).resultIntent.getIntExtra("id", 0))
    }

    @Test
    fun aReportFromTheDocumentPickerIsCopiedAndSent() {
        val sell = openSellFlow()
        chooseCar(sell)
        at(sell, R.id.sellACarHomeFragment)
        // A content URI whose bytes come from the shadow resolver, unlike the file URI used by
        // default. The test still expects the name "inspection.pdf" on screen and in the stored
        // "files", even though the URI ends in document/7.
        val report = Uri.parse("content://com.android.providers.downloads.documents/document/7")
        shadowOf(app.contentResolver).registerInputStream(report, "%PDF-1.4 report".byteInputStream())
        addPhotoAndReport(sell, report)
        assertEquals("inspection.pdf", sell.findViewById<TextView>(R.id.textView_exterior_color).text.toString())
        click(sell, R.id.btn_submit)
        at(sell, R.id.successFragmentOptionB)
        assertEquals("inspection.pdf", sellCars().single().getAsJsonArray("files")[0].asString)
    }

    @Test
    fun theLandingPageHasALoggedOutUserLogInFirst() {
        val sell = openSellFlow(loggedIn = false)
        click(sell, R.id.btn_sell_your_car)
        // When logged out, the sell button starts LoginActivity for result, and navigation stays
        // on the landing page until that result comes back.
        val login = shadowOf(sell).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        assertEquals(R.id.landingPageFragment, navController(sell).currentDestination?.id)
        logIn()
        // Delivering RESULT_OK after logIn moves the flow on to the make step.
        shadowOf(sell).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        at(sell, R.id.carMakeFragment)
    }

    @Test
    fun summaryFormChecksTheMobileAndTheServerWantsAPhoto() {
        val sell = openSellFlow()
        chooseCar(sell)
        at(sell, R.id.sellACarHomeFragment)
        // An empty mobile number is rejected on the form itself, as an error on the field.
        type(sell, R.id.etMobile, "")
        click(sell, R.id.btn_submit)
        assertTrue(sell.findViewById<EditText>(R.id.etMobile).error != null)

        // With a valid mobile but no photo, the toast comes from the reply to the submit. The form
        // stays showing with its submit button visible, and no car is stored.
        type(sell, R.id.etMobile, "51234567")
        click(sell, R.id.btn_submit)
        waitFor { ShadowToast.getTextOfLatestToast() == "Please add photos of your car" }
        assertEquals(R.id.sellACarHomeFragment, navController(sell).currentDestination?.id)
        assertEquals(View.VISIBLE, sell.findViewById<Button>(R.id.btn_submit).visibility)
        assertTrue(sellCars().isEmpty())
    }

    @Test
    fun removingTheMainPhotoWhenItIsTheLastSendsAMainPhotoThatIsThere() {
        val sell = openSellFlow()
        chooseCar(sell)
        at(sell, R.id.sellACarHomeFragment)
        addPhotoAndReport(sell)
        // A second photo is added. It is made the main photo at position 1 and then removed. With
        // one photo left, the only valid main index is 0, which is what the test expects.
        click(sell, R.id.iv_add_photo)
        answerPicker(sell, Intent().setData(photo()))
        val photos = sell.findViewById<RecyclerView>(R.id.rv_car_photos)
        tap(photos, 1)
        click(latestSheet(), R.id.btn_set_as_main)
        tap(photos, 1)
        click(latestSheet(), R.id.btn_remove_photo)
        click(sell, R.id.btn_submit)
        at(sell, R.id.successFragmentOptionB)
        assertEquals(0, sellCars().single().get("mainImage").asInt)
    }

    @Test
    fun variantABooksTheInspectionAndPaysOnTheKnetPage() {
        val sell = openVariantA()
        val web = bookInspection(sell)
        val car = sellCars().single()
        // The first six values match the variant-B test. cityId 2 and areaId 21 come from the rows
        // chosen in bookInspection. The inspection slot must also be set.
        assertEquals(listOf(1, 2, 21, 212, 42000, 6500, 2, 21, 2), listOf("customerId", "brandId", "modelId", "trimId", "mileage", "price", "cityId", "areaId", "packageId").map { car.get(it).asInt })
        assertEquals("A", car.get("variant").asString)
        assertTrue(car.get("slot").asString.isNotEmpty())
        // The payment reference is "syc-" plus the stored car's id; a car with id 7 gives "syc-7".
        val ref = "syc-" + car.get("id").asInt

        // One payment is expected, with this reference and the status "paid". The bottom bar shows
        // only after it succeeds.
        payment(web, "pay")
        assertEquals(listOf(ref to "paid"), payments())
        assertEquals(View.VISIBLE, sell.findViewById<View>(R.id.ll_btm).visibility)
        click(sell, R.id.btn_dashboard)
        assertTrue(sell.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sell).resultCode)
        assertEquals(car.get("id").asInt, shadowOf(sell).resultIntent.getIntExtra("id", 0))
    }

    @Test
    fun aFailedPaymentStaysOnThePageAndClosingItReleasesTheSlot() {
        val sell = openVariantA()
        val web = bookInspection(sell)
        // A cancelled payment is stored as "failed", the bottom bar stays hidden, and the flow
        // stays on the payment step.
        payment(web, "cancel")
        assertEquals(listOf("syc-" + sellCars().single().get("id").asInt to "failed"), payments())
        assertEquals(View.GONE, sell.findViewById<View>(R.id.ll_btm).visibility)
        assertEquals(R.id.paymentWebFragment, navController(sell).currentDestination?.id)

        // Closing the page goes back to checkout, and the test waits until the stored car's slot
        // is empty again.
        click(sell, R.id.iv_close)
        at(sell, R.id.carCheckoutFragment)
        waitFor { sellCars().single().get("slot").asString.isEmpty() }
    }

    @Test
    fun editingAListedCarStartsOnTheFilledFormAndUpdatesTheCar() {
        logIn()
        // Profile → my car → Sara's Camry (seeded car 1) → its edit button (UPDATE_CAR_DETAILS).
        val main = openProfileTab()
        click(main, R.id.tv_my_car)
        val cars = { main.findViewById<RecyclerView>(R.id.rv_my_car_list) }
        // Row 1 is only tapped after the list holds more than one item. The details screen's steps
        // list is waited for before pressing edit.
        waitFor { (cars()?.adapter?.itemCount ?: 0) > 1 }
        settle(200)
        cars().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ll_container).performClick()
        waitFor { (main.findViewById<RecyclerView>(R.id.rv_steps)?.adapter?.itemCount ?: 0) > 0 }
        click(main, R.id.btn_edit)
        val sell = follow(main, SellACarActivity::class.java)
        at(sell, R.id.sellACarHomeFragment)
        waitFor { sell.viewModel.isRefreshing }
        settle(200)
        // In edit mode the submit button reads the update_now string.
        assertEquals(app.getString(R.string.update_now), sell.findViewById<Button>(R.id.btn_submit).text.toString())
        type(sell, R.id.etMobile, "59876543")
        click(sell, R.id.btn_submit)
        val edited = { backend.records("sellCars").single { it.get("id").asInt == 1 } }
        waitFor { edited().get("mobile").asString == "59876543" }
        // Every field except the mobile number keeps its seeded value. This shows the form was
        // filled from the listed car and sent back unchanged.
        assertEquals(listOf(1, 11, 111, 2020, 64000, 4500, 1, 3, 1),
            listOf("brandId", "modelId", "trimId", "year", "mileage", "price", "paintId", "optionId", "specificationId").map { edited().get(it).asInt })
        assertEquals("https://127.0.0.1/img/sell/1-1.jpg", edited().getAsJsonArray("photos").single().asString)
        settle(300)
        // Dismissing the dialog shown after the update ends with the sell activity finishing.
        ShadowDialog.getLatestDialog()!!.dismiss()
        settle(100)
        assertTrue(sell.isFinishing)
    }
}

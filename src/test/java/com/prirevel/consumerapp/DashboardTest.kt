package com.prirevel.consumerapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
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

/** Booking a car service, the buying dashboard and the selling dashboard (my car, its steps, invoices). */
@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTestBase() {

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Taps the row at this position of the current screen's list (by id). */
    private fun tapRow(activity: Activity, listId: Int, position: Int, viewId: Int = View.NO_ID) {
        val list = activity.findViewById<RecyclerView>(listId)
        waitFor { (list.adapter?.itemCount ?: 0) > position }
        settle(200)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (viewId == View.NO_ID) row else row.findViewById(viewId)).performClick()
        settle(300)
    }

    private fun destination(activity: FragmentActivity) = navController(activity).currentDestination?.id

    /** Home → all services → "book now" on the registration service, logged out: the login screen opens for a result. */
    private fun bookNowLoggedOut(): Triple<ServicesActivity, Intent, LoginActivity> {
        val main = launchMain()
        waitFor { main.findViewById<View>(R.id.tv_view_all_services)?.isShown == true }
        click(main, R.id.tv_view_all_services)
        val services = follow(main, ServicesActivity::class.java)
        tapRow(services, R.id.list, 1, R.id.btn_book_now)
        val toLogin = shadowOf(services).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, toLogin.intent.component?.className)
        return Triple(services, toLogin.intent, Robolectric.buildActivity(LoginActivity::class.java, toLogin.intent).setup().get())
    }

    /** The login screen's result reaches the services screen, which retries the guarded step. */
    private fun returnLogin(services: ServicesActivity, toLogin: Intent, login: Activity) {
        shadowOf(services).receiveResult(toLogin, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        settle(500)
    }

    @Test
    fun serviceIsBookedAfterAnEmailLoginWithTheChosenCar() {
        val (services, toLogin, login) = bookNowLoggedOut()
        click(login, R.id.btn_email)
        val toEmail = shadowOf(login).nextStartedActivityForResult
        val email = Robolectric.buildActivity(LoginEmailActivity::class.java, toEmail.intent).setup().get()
        type(email, R.id.ed_email_address_sign_up, "sara@example.com")
        type(email, R.id.ed_password, "Secret#123")
        click(email, R.id.btn_login_user_email)
        waitFor { email.isFinishing }
        shadowOf(login).receiveResult(toEmail.intent, shadowOf(email).resultCode, shadowOf(email).resultIntent)
        assertTrue(login.isFinishing)
        returnLogin(services, toLogin, login)
        assertEquals(R.id.bookServiceFragment, destination(services))

        waitFor { services.findViewById<View>(R.id.btn_book_now)?.isEnabled == true }
        click(services, R.id.btn_book_now)
        tapRow(services, R.id.list, 0) // Toyota
        tapRow(services, R.id.list, 0) // Camry
        tapRow(services, R.id.list, 1) // 2021 (newest first)
        assertEquals(R.id.bookServiceFragment, destination(services))
        click(services, R.id.rl_trim)
        tapRow(services, R.id.list, 1) // Grande
        click(services, R.id.btn_submit)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val booking = backend.records("bookings").single()
        assertEquals(1, booking.get("customerId").asInt)
        assertEquals(listOf(1, 11, 112, 2021), listOf("brandId", "modelId", "trimId", "year").map { booking.get(it).asInt })
        assertEquals(2, booking.getAsJsonArray("services")[0].asInt)
        assertEquals("51234567", booking.get("mobile").asString)
    }

    @Test
    fun aNewSocialLoginWithItsPhoneStepAlsoReturnsToTheBooking() {
        val (services, toLogin, login) = bookNowLoggedOut()
        click(login, R.id.btn_google)
        val signIn = shadowOf(login).nextStartedActivityForResult
        val account = GoogleSignInAccount.zaa("g-9", "google-huda", "", "", "", "", null, Long.MAX_VALUE / 2000, "g-9", emptySet<Scope>())
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor { login.isFinishing }
        val toPhone = shadowOf(login).nextStartedActivity
        assertTrue(toPhone.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        val phone = Robolectric.buildActivity(UpdateUserPhoneNumberActivity::class.java, toPhone).setup().get()
        type(phone, R.id.ed_name_sign_up, "Huda Nasser")
        type(phone, R.id.ed_email_sign_up, "huda@example.com")
        type(phone, R.id.ed_ph_number, "99887766")
        click(phone, R.id.btn_create_account_action)
        waitFor { phone.isFinishing }
        // The system hands the phone step's result to the services screen (FLAG_ACTIVITY_FORWARD_RESULT).
        returnLogin(services, toLogin, phone)
        assertEquals(R.id.bookServiceFragment, destination(services))
    }
}

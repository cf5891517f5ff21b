/*
 * Covers customer accounts under Robolectric: a Google sign-in that must collect a mobile number,
 * editing the profile and the password, logging out, and switching to Arabic. logIn calls
 * AccountUseCase directly and, unless store is false, puts the login into prefs and
 * AppHelper.userToken the way the login screens do, so the app starts as that customer.
 * signInWithGoogle goes from the profile tab through the login screen's Google button, answers the
 * sign-in request with a built account and returns the phone-step screen. Each test then checks
 * on-screen errors and toasts against the backend's customers records and the stored login.
 */
package com.prirevel.consumerapp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.AppHelper
import app.usecase.AccountUseCase
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.signup.UpdateUserPhoneNumberActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Social login with the mobile-number step, the profile (edit, password, logout) and the language switch. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTestBase() {

    /** Logs in through the app's use case and stores the login, as the login screens do. */
    private fun logIn(email: String, password: String, store: Boolean = true): LoginResponseModel {
        // The callback fills answer; a fresh CompositeDisposable is used and never cleared.
        var answer: UseCaseResponse<LoginResponseModel>? = null
        GlobalContext.get().get<AccountUseCase>()
            .login(CompositeDisposable(), { answer = it }, LoginRequestModel("device", 1, "", email, password, true))
        waitFor { answer != null }
        // Only a success is expected; a refused login fails the cast and with it the test.
        val login = (answer as SuccessResponse).value
        // With store = false a password can be checked without replacing the login the app is
        // running on.
        if (store) {
            prefs.putObject("userDataLogin", login)
            AppHelper.userToken = login.userToken
        }
        return login
    }

    /** Profile tab → login → Google, handing in the account Google Sign-In would return; the phone step opens. */
    private fun signInWithGoogle(idToken: String): UpdateUserPhoneNumberActivity {
        val main = openProfileTab()
        click(main, R.id.btn_sign_in_or_sign_up_action)
        val login = follow(main, LoginActivity::class.java)
        click(login, R.id.btn_google)
        val signIn = shadowOf(login).nextStartedActivityForResult
        // Builds the account Google Sign-In would return, with idToken as its token; the backend
        // keeps that value as the new customer's socialAuthID.
        val account = GoogleSignInAccount.zaa("g-1", idToken, "", "", "", "", null, Long.MAX_VALUE / 2000, "g-1", emptySet<Scope>())
        // Answers the sign-in request with RESULT_OK and the account, as the sign-in screen would.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // The login screen finishes once it has taken the account, and the phone step it started
        // is returned.
        waitFor { login.isFinishing }
        return follow(login, UpdateUserPhoneNumberActivity::class.java)
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Null when the field shows no error.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<EditText>(id).error?.toString()

    /**
     * single fails unless exactly one customer record has this id.
     */
    private fun customer(id: Int) = backend.records("customers").single { it.get("id").asInt == id }

    private fun mobileOf(id: Int) = customer(id).get("mobile").asString

    @Test
    fun googleLoginOfANewCustomerAsksForTheMobileNumber() {
        val phone = signInWithGoogle("google-nadia")
        type(phone, R.id.ed_name_sign_up, "Nadia Saleh")
        type(phone, R.id.ed_email_sign_up, "nadia@example.com")
        type(phone, R.id.ed_ph_number, "98765432")
        click(phone, R.id.btn_create_account_action)
        // A free number finishes the phone step with RESULT_OK, and the stored login then carries
        // that number and is active.
        waitFor { phone.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(phone).resultCode)
        val stored = prefs.getObject("userDataLogin", LoginResponseModel::class.java)!!
        assertEquals("98765432", stored.mobileNumber)
        assertTrue(stored.isActive)
        // The new customer is found by the value given as idToken; socialType 3 is what the
        // backend stored for this Google sign-in.
        val nadia = backend.records("customers").single { it.get("socialAuthID")?.asString == "google-nadia" }
        assertEquals(3, nadia.get("socialType").asInt)
        assertEquals("98765432", nadia.get("mobile").asString)
        assertEquals("Nadia Saleh", nadia.get("name").asString)
    }

    @Test
    fun phoneStepRefusesMalformedAndTakenNumbers() {
        val phone = signInWithGoogle("google-rami")
        type(phone, R.id.ed_email_sign_up, "rami@example.com")
        type(phone, R.id.ed_name_sign_up, "Rami")
        click(phone, R.id.btn_create_account_action)
        // The first click, with no number and a one-word name, shows both required-field errors.
        assertEquals("Please enter your mobile", error(phone, R.id.ed_ph_number))
        assertEquals("Please enter full name", error(phone, R.id.ed_name_sign_up))
        type(phone, R.id.ed_name_sign_up, "Rami Aziz")
        // From here the errors show while the number is typed, with no click: a leading 3 is
        // refused, then seven digits are too few.
        type(phone, R.id.ed_ph_number, "31234567")
        assertEquals("Phone number should start with 2 5 6 or 9", error(phone, R.id.ed_ph_number))
        type(phone, R.id.ed_ph_number, "5123456")
        assertEquals("Phone number must be 8 digits", error(phone, R.id.ed_ph_number))

        // Omar's number: the server refuses it and the screen says why.
        type(phone, R.id.ed_ph_number, mobileOf(2))
        click(phone, R.id.btn_create_account_action)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast())
        // The screen stays open, and the stored login keeps the empty mobile number the Google
        // sign-in left before the phone step.
        assertFalse(phone.isFinishing)
        assertEquals("", prefs.getObject("userDataLogin", LoginResponseModel::class.java)!!.mobileNumber)
    }

    @Test
    fun phoneStepTakesAFreeNumberAfterATakenOne() {
        val phone = signInWithGoogle("google-lina")
        type(phone, R.id.ed_name_sign_up, "Lina Haddad")
        type(phone, R.id.ed_email_sign_up, "lina@example.com")
        type(phone, R.id.ed_ph_number, mobileOf(2))
        click(phone, R.id.btn_create_account_action)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The refusal leaves the form usable, and a free number then completes it.
        type(phone, R.id.ed_ph_number, "98765433")
        click(phone, R.id.btn_create_account_action)
        waitFor { phone.isFinishing }
        assertEquals("98765433", prefs.getObject("userDataLogin", LoginResponseModel::class.java)!!.mobileNumber)
    }

    @Test
    fun profileIsEditedPasswordChangedAndTheUserLogsOut() {
        // The login is kept so that its token can be checked against the backend's sessions after
        // logout.
        val login = logIn("sara@example.com", "Secret#123")
        val main = openProfileTab()
        assertEquals("Sara Ahmed", text(main, R.id.tv_username))
        click(main, R.id.rr_user)
        assertEquals(R.id.newProfileDetailsFragment, navController(main).currentDestination?.id)
        // The details show the mobile number the backend holds for customer 1.
        assertEquals(mobileOf(1), text(main, R.id.phone))

        click(main, R.id.edit_profile)
        type(main, R.id.et_user_name, "Sara Ahmed Ali")
        type(main, R.id.et_user_phone, "97654321")
        click(main, R.id.btn_save_update_action)
        // Saving returns to the details screen; both the screen and the customer record must show
        // the new name and number.
        waitFor { navController(main).currentDestination?.id == R.id.newProfileDetailsFragment }
        assertEquals("Sara Ahmed Ali", text(main, R.id.user_name))
        assertEquals("97654321", text(main, R.id.phone))
        assertEquals("Sara Ahmed Ali", customer(1).get("name").asString)
        assertEquals("97654321", mobileOf(1))

        click(main, R.id.change_password)
        type(main, R.id.et_current_password, "Wrong#123")
        type(main, R.id.et_new_password, "Newer#789")
        click(main, R.id.btn_change_password_action)
        // A wrong current password is refused by the server, so its error appears only after the
        // reply.
        waitFor { error(main, R.id.et_current_password) != null }
        assertEquals("Current password is incorrect", error(main, R.id.et_current_password))
        type(main, R.id.et_current_password, "Secret#123")
        click(main, R.id.btn_change_password_action)
        waitFor { navController(main).currentDestination?.id == R.id.newProfileDetailsFragment }
        // The new password logs in; store = false keeps the app on the session from the first
        // login, which logout must end.
        assertEquals(1, logIn("sara@example.com", "Newer#789", store = false).aPIStatus)

        click(main, R.id.logout_button)
        // The wait ends when the old MainActivity is destroyed, and by then the session, the
        // stored login and the toast must all be gone or shown.
        waitFor { main.isDestroyed } // MainActivity recreated
        assertFalse(backend.hasSession(login.userToken))
        assertEquals(null, prefs.getObject("userDataLogin", LoginResponseModel::class.java))
        assertEquals("You have successfully logged out", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileFormsRefuseBadInputAndShowTheServersRefusal() {
        val saras = logIn("sara@example.com", "Secret#123").mobileNumber
        val main = openProfileTab()
        click(main, R.id.rr_user)
        click(main, R.id.change_password)
        type(main, R.id.et_new_password, "Newer#789")
        click(main, R.id.btn_change_password_action)
        // These checks need no reply, so the errors are there right after the click with no wait.
        assertEquals("Please enter your password", error(main, R.id.et_current_password))
        type(main, R.id.et_current_password, "Secret#123")
        // abc12 has 5 characters, one short of the 6 the rule asks for.
        type(main, R.id.et_new_password, "abc12")
        click(main, R.id.btn_change_password_action)
        assertEquals("Password should be at least 6 characters in length", error(main, R.id.et_new_password))
        // A refused form keeps the change-password screen open.
        assertEquals(R.id.newChangePasswordFragment, navController(main).currentDestination?.id)

        click(main, R.id.iv_back_arrow)
        click(main, R.id.edit_profile)
        type(main, R.id.et_user_email, "sara@")
        type(main, R.id.et_user_name, "Sara")
        click(main, R.id.btn_save_update_action)
        assertEquals("Please enter a valid email address", error(main, R.id.et_user_email))
        assertEquals("Please enter full name", error(main, R.id.et_user_name))

        // Omar's number: the server refuses it, the screen says why and nothing is changed.
        type(main, R.id.et_user_email, "sara@example.com")
        type(main, R.id.et_user_name, "Sara Ahmed")
        type(main, R.id.et_user_phone, mobileOf(2))
        click(main, R.id.btn_save_update_action)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.newUpdateCustomerInfoFragment, navController(main).currentDestination?.id)
        assertEquals(saras, mobileOf(1))
        // Both are compared with the number logIn returned at the start.
        assertEquals(saras, prefs.getObject("userDataLogin", LoginResponseModel::class.java)!!.mobileNumber)
    }

    @Test
    fun profileTakesAFreeNumberAfterATakenOne() {
        logIn("sara@example.com", "Secret#123")
        val main = openProfileTab()
        click(main, R.id.rr_user)
        click(main, R.id.edit_profile)
        type(main, R.id.et_user_phone, mobileOf(2))
        click(main, R.id.btn_save_update_action)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // After the refusal a free number is saved, and the details then show it.
        type(main, R.id.et_user_phone, "97654322")
        click(main, R.id.btn_save_update_action)
        waitFor { navController(main).currentDestination?.id == R.id.newProfileDetailsFragment }
        assertEquals("97654322", text(main, R.id.phone))
    }

    @Test
    fun arabicFromTheLanguageSheetIsStoredAndApplied() {
        logIn("sara@example.com", "Secret#123")
        val main = openProfileTab()
        click(main, R.id.rl_container_language)
        // Opening the language row shows a sheet; tv_delete is the item that picks Arabic, and
        // MainActivity then finishes.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        waitFor { main.isFinishing }

        // The choice is stored on the customer record and set as the default Locale.
        assertEquals("ar", customer(1).get("language").asString)
        assertEquals("ar", Locale.getDefault().language)
        val restarted = follow(main, MainActivity::class.java)
        // The restarted MainActivity lays out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.window.decorView.layoutDirection)
    }
}

/*
 * Drives the account screens end to end under Robolectric, starting from MainActivity and moving
 * between activities with the base class's click, follow and waitFor helpers. It then checks the
 * stored login, field errors, toasts and the records the test backend kept. The helpers chain:
 * openLogin leads to openEmailLogin, which leads to openSignUp, and each returns the screens on
 * its path. Tests then hand results back step by step with returnResult, because Robolectric does
 * not pass one activity's result to another by itself.
 */
package com.prirevel.consumerapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.presentation.WebPageActivityPotrait
import com.prirevel.consumerapp.presentation.ui.consumerprofile.aboutus.AboutUsItemResult
import com.prirevel.consumerapp.presentation.ui.consumerprofile.forgetpassword.ForgetPasswordActivity
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.login.LoginEmailActivity
import com.prirevel.consumerapp.presentation.ui.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** E-mail login, sign-up, forgotten password, terms and privacy pages. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTestBase() {
    /**
     * Created and set up on first use only, so a test that starts from its own MainActivity, such
     * as the web-link one, does not create this one as well.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    /** MainActivity (unless given), the profile tab, then its login entry. */
    private fun openLogin(from: Activity = main.get()): LoginActivity {
        // The sign-in button lives on the profile tab's screen, so that tab is opened first.
        click(from, R.id.consumerProfileFragment)
        click(from, R.id.btn_sign_in_or_sign_up_action)
        return follow(from, LoginActivity::class.java)
    }

    /**
     * Also returns the login screen, because the e-mail screen's result must later be handed back
     * to it.
     */
    private fun openEmailLogin(from: Activity = main.get()): Pair<LoginActivity, LoginEmailActivity> {
        val login = openLogin(from)
        click(login, R.id.btn_email)
        return login to follow(login, LoginEmailActivity::class.java)
    }

    /** The e-mail login screen's "create account": the login, e-mail login and sign-up screens. */
    private fun openSignUp(from: Activity = main.get()): Triple<LoginActivity, LoginEmailActivity, SignUpActivity> {
        val (login, email) = openEmailLogin(from)
        click(email, R.id.btn_create_account)
        return Triple(login, email, follow(email, SignUpActivity::class.java))
    }

    /**
     * Each pair is a view id and the text to type, and every id must be an EditText in the given
     * activity.
     */
    private fun fill(activity: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }

    /**
     * Null while the field shows no error, which lets a test poll until an error from the server
     * appears.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<EditText>(id).error?.toString()

    /** Hands the finished activity's result to the one that started it for a result. */
    private fun returnResult(from: Activity, to: Activity) {
        // The sender must already be finishing. Its result code and intent are then delivered to
        // the starter as the system would deliver them.
        assertTrue(from.isFinishing)
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
    }

    /**
     * Null means no login has been saved under this key.
     */
    private fun storedLogin() = prefs.getObject("userDataLogin", LoginResponseModel::class.java)

    @Test
    fun emailLoginIsStoredAndItsTokenServesLaterRequests() {
        val (login, email) = openEmailLogin()
        fill(email, R.id.ed_email_address_sign_up to "sara@example.com", R.id.ed_password to "Secret#123")
        click(email, R.id.btn_login_user_email)
        // Waits for the e-mail screen to finish before reading the stored login, whose name comes
        // from the test backend's reply.
        waitFor { email.isFinishing }

        assertEquals("Sara Ahmed", storedLogin()!!.fullName)
        // The login screen finishes with RESULT_OK only after the e-mail screen's result reaches
        // it.
        returnResult(email, login)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Back on the profile tab: Sara's name, and her unread count, asked for with her token.
        main.pause().resume()
        assertEquals("Sara Ahmed", main.get().findViewById<TextView>(R.id.tv_username).text.toString())
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The badge appears asynchronously, so the test polls for it before reading its number.
        waitFor { tabs.getBadge(R.id.notificationFragment) != null }
        assertEquals(1, tabs.getBadge(R.id.notificationFragment)!!.number)
    }

    @Test
    fun emailLoginChecksTheFieldsAndShowsTheServersRefusal() {
        val email = openEmailLogin().second
        // First pass, with both fields empty: each field shows its own required-field error.
        click(email, R.id.btn_login_user_email)
        assertEquals(email.getString(R.string.please_enter_your_email_address), error(email, R.id.ed_email_address_sign_up))
        assertEquals(email.getString(R.string.please_enter_your_password), error(email, R.id.ed_password))

        fill(email, R.id.ed_email_address_sign_up to "sara.example.com", R.id.ed_password to "Sec#1")
        click(email, R.id.btn_login_user_email)
        assertEquals(email.getString(R.string.please_enter_a_valid_email_address), error(email, R.id.ed_email_address_sign_up))
        assertEquals(email.getString(R.string.password_should_be_at_least_6_characters_in_length), error(email, R.id.ed_password))
        assertEquals(View.VISIBLE, email.findViewById<View>(R.id.btn_login_user_email).visibility) // nothing sent

        // The format is valid but the password is wrong. The server's refusal arrives as a toast,
        // the screen stays open and no login is stored.
        fill(email, R.id.ed_email_address_sign_up to "sara@example.com", R.id.ed_password to "Wrong#123")
        click(email, R.id.btn_login_user_email)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast())
        assertFalse(email.isFinishing)
        assertNull(storedLogin())
    }

    @Test
    fun signUpCreatesTheCustomerAndLogsIn() {
        val (login, email, signUp) = openSignUp()
        fill(signUp, R.id.ed_name_sign_up to "Huda Saleh", R.id.ed_email_sign_up to "huda@example.com",
            R.id.ed_password_sign_up to "Huda#2024", R.id.ed_ph_number to "65000010")
        click(signUp, R.id.btn_create_account_action)
        waitFor { signUp.isFinishing }

        // Takes the new customer as the last record, so sign-up must append to the backend's
        // customers.
        val customer = backend.records("customers").last()
        assertEquals("Huda Saleh", customer["name"].asString)
        assertEquals("huda@example.com", customer["email"].asString)
        assertEquals("huda@example.com", storedLogin()!!.email)
        // The toast is checked only after the signup_success event has reached the backend.
        waitFor { backend.records("events").any { it["event"].asString == "signup_success" } }
        assertEquals(signUp.getString(R.string.you_have_successfully_signed_up_welcome_to_prirevel), ShadowToast.getTextOfLatestToast())
        // Results go back in reverse order of opening: sign-up to e-mail login, then e-mail login
        // to login. Each receiver then finishes.
        returnResult(signUp, email)
        assertTrue(email.isFinishing)
        returnResult(email, login)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWebLinkOpensTheListingAndItsCampaignGoesWithTheSignUp() {
        // The link's three utm values are expected later, in the same order, in the campaign event
        // sent with the sign-up.
        val link = Uri.parse("https://www.carsite.example/used-cars?utm_campaign=spring&utm_medium=email&utm_source=auto_world")
        val linked = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        assertEquals(R.id.featuredListFragment, navController(linked).currentDestination?.id)
        val used = backend.records("ads").count { it["condition"].asString == "used" }
        // The count text must equal the number of used ads the backend holds.
        waitFor { linked.findViewById<TextView?>(R.id.tv_car_count)?.text?.toString() == "$used Cars Found" }

        // The sign-up path starts from the linked activity instead of the shared main one.
        val signUp = openSignUp(linked).third
        fill(signUp, R.id.ed_name_sign_up to "Huda Saleh", R.id.ed_email_sign_up to "huda@example.com",
            R.id.ed_password_sign_up to "Huda#2024", R.id.ed_ph_number to "65000010")
        click(signUp, R.id.btn_create_account_action)
        waitFor { backend.records("events").any { it["kind"].asString == "campaign" } }
        val campaign = backend.records("events").single { it["kind"].asString == "campaign" }["body"].asJsonObject
        // Keys arrive capitalised, so Utm_campaign should hold spring, Utm_medium email and
        // Utm_source auto_world.
        assertEquals(listOf("spring", "email", "auto_world"), listOf("Utm_campaign", "Utm_medium", "Utm_source").map { campaign[it].asString })
        // After this sign-up, the next activity started is the portrait web page.
        assertEquals(WebPageActivityPotrait::class.java.name, shadowOf(signUp).nextStartedActivity.component?.className)
    }

    @Test
    fun signUpChecksTheFieldsAndShowsATakenEmail() {
        val signUp = openSignUp().third
        // Each value breaks one rule: a one-word name, an e-mail with no domain, a four-character
        // password and a phone number starting with 1.
        fill(signUp, R.id.ed_name_sign_up to "Huda", R.id.ed_email_sign_up to "huda@",
            R.id.ed_password_sign_up to "Hu#1", R.id.ed_ph_number to "12345678")
        click(signUp, R.id.btn_create_account_action)
        assertEquals(signUp.getString(R.string.please_enter_full_name), error(signUp, R.id.ed_name_sign_up))
        assertEquals(signUp.getString(R.string.please_enter_a_valid_email_address), error(signUp, R.id.ed_email_sign_up))
        assertEquals(signUp.getString(R.string.password_should_be_at_least_6_characters_in_length), error(signUp, R.id.ed_password_sign_up))
        assertEquals(signUp.getString(R.string.Phone_number_should_start_with_2_5_6_or_9), error(signUp, R.id.ed_ph_number))

        fill(signUp, R.id.ed_name_sign_up to "Huda Saleh", R.id.ed_email_sign_up to "omar@example.com",
            R.id.ed_password_sign_up to "Huda#2024", R.id.ed_ph_number to "65000010")
        click(signUp, R.id.btn_create_account_action)
        waitFor { error(signUp, R.id.ed_email_sign_up) != null }
        assertEquals("Email already registered", error(signUp, R.id.ed_email_sign_up))
        assertFalse(signUp.isFinishing)
        // The customer count is unchanged at 3, so the refused sign-up added no record.
        assertEquals(3, backend.records("customers").size)
    }

    @Test
    fun forgottenPasswordIsResetForARegisteredEmailOnly() {
        val email = openEmailLogin().second
        click(email, R.id.tv_forget_password)
        val forget = follow(email, ForgetPasswordActivity::class.java)
        // An unknown address is refused with an error on the field instead of a toast.
        fill(forget, R.id.et_email to "nobody@example.com")
        click(forget, R.id.btn_submit_change)
        waitFor { error(forget, R.id.et_email) != null }
        assertEquals(forget.getString(R.string.Please_enter_a_registered_email_address), error(forget, R.id.et_email))

        fill(forget, R.id.et_email to "sara@example.com")
        click(forget, R.id.btn_submit_change)
        waitFor { forget.isFinishing }
        assertEquals(forget.getString(R.string.A_password_reset_link_has_been_sent_to_your_email_Please_check_your_email),
            ShadowToast.getTextOfLatestToast())
        // Exactly one reset was recorded, for customer id 1, so the refused address produced none.
        assertEquals(listOf(1), backend.records("passwordResets").map { it["customerId"].asInt })
    }

    /** Clicks the link on [text] in the terms line of a login or sign-up screen. */
    private fun clickLink(view: TextView, text: String) {
        // The text must be a Spanned with exactly one ClickableSpan over the first match of the
        // given text. Otherwise the cast or single() throws.
        val spanned = view.text as Spanned
        val at = spanned.indexOf(text)
        spanned.getSpans(at, at + text.length, ClickableSpan::class.java).single().onClick(view)
    }

    @Test
    fun termsAndPrivacyPagesShowTheBackendsText() {
        val login = openLogin()
        // The link is found through the same string resource the screen uses, so the test works in
        // whatever language is active.
        clickLink(login.findViewById(R.id.tv_terms_and_condition), login.getString(R.string.terms_condition))
        val terms = follow(login, AboutUsItemResult::class.java)
        // The title is filled from the backend, so the test waits until it is not empty.
        waitFor { terms.findViewById<TextView>(R.id.txtVwTitle).text.isNotEmpty() }
        assertEquals("Terms & Conditions", terms.findViewById<TextView>(R.id.txtVwTitle).text.toString())
        assertTrue(terms.findViewById<TextView>(R.id.txtVwContent).text.startsWith("By using Prirevel you agree"))

        // The privacy page is reached from the main activity's about-us entry, not from the login
        // screen.
        click(main.get(), R.id.tv_about_us)
        click(main.get(), R.id.rl_privacy_policy)
        val privacy = follow(main.get(), AboutUsItemResult::class.java)
        waitFor { privacy.findViewById<TextView>(R.id.txtVwTitle).text.isNotEmpty() }
        assertEquals("Privacy Policy", privacy.findViewById<TextView>(R.id.txtVwTitle).text.toString())
        assertTrue(privacy.findViewById<TextView>(R.id.txtVwContent).text.startsWith("We use your name, e-mail"))
    }
}

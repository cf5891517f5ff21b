package com.prirevel.consumerapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.common.AppHelper
import app.di.NetworkModule
import app.prefs.SharedPrefsStore
import app.usecase.AccountUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.URL

/**
 * What the tests share: the backend stand-in on 127.0.0.1 with the app pointed at it, the
 * onboarding already seen, and a fresh Koin and Firebase after each test.
 */
abstract class AppTestBase {
    protected lateinit var backend: Backend
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = SharedPrefsStore.getInstance(app)

    companion object {
        init {
            // Crashlytics' handler ends the JVM (System.exit) when an uncaught exception finds no
            // default handler behind it, as AppsFlyer's event thread throws here once a second
            // test has sent an event (ExceptionInInitializerError in its obfuscated classes).
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}")
            }
        }
    }

    @Before
    fun startBackend() {
        backend = Backend.start()
        NetworkModule.baseUrl = backend.baseUrl()
        NetworkModule.chatListSocketUrl = backend.chatSocketUrl("chatlist")
        NetworkModule.chatSocketUrl = backend.chatSocketUrl("chat")
        prefs.putObject("onboarding", 1)
    }

    @After
    fun stopApp() {
        backend.stop()
        AppHelper.userToken = ""
        AppHelper.isNewSellVariant = false
        AppHelper.utmCampaign = "none"
        AppHelper.utmMedium = "none"
        AppHelper.utmSource = "none"
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        // SharedPrefsStore keeps the first test's preferences for good; the next test's app, like
        // a new process, must start from its own (empty) ones.
        SharedPrefsStore::class.java.getDeclaredField("mPreferences").apply { isAccessible = true }.set(null, null)
    }

    /** Lets background requests answer and the main looper run what they posted. */
    protected fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits until the condition holds (or fails after the timeout). */
    protected fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Logs in through the app's use case and stores the login, as the login screens leave it. */
    protected fun logIn(email: String = "sara@example.com", password: String = "Secret#123"): LoginResponseModel {
        var answer: UseCaseResponse<LoginResponseModel>? = null
        GlobalContext.get().get<AccountUseCase>()
            .login(CompositeDisposable(), { answer = it }, LoginRequestModel("device", 1, "", email, password, true))
        waitFor { answer != null }
        val login = (answer as SuccessResponse).value
        prefs.putObject("userDataLogin", login)
        AppHelper.userToken = login.userToken
        return login
    }

    /**
     * Plays the browser on the stand-in's KNET page that the web view was asked to load (Robolectric's
     * WebView fetches nothing): follows its "pay" or "cancel" link and hands the URL it ends on to
     * the screen's WebView client.
     */
    protected fun payment(web: WebView, button: String) {
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val link = Regex("id=\"$button\" href=\"([^\"]+)\"").find(page)!!.groupValues[1]
        URL(link).readText()
        shadowOf(web).webViewClient.onPageFinished(web, link)
        settle(300)
    }

    protected fun payments() = backend.records("payments").map { it.get("ref").asString to it.get("status").asString }

    protected fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The app (started unless given) on its profile tab. */
    protected fun openProfileTab(main: MainActivity = launchMain()): MainActivity {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.consumerProfileFragment
        settle(300)
        return main
    }

    /** Starts the activity that the given one asked to start, as the system would. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    protected fun navController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    protected fun currentFragment(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    protected fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Drives the app's use cases as the global Koin context resolves them and checks how their replies
 * become UseCaseResponse values: a token read back from the stored login, a 401 that clears that
 * login, refused connections and empty replies, and disposing single calls. Each call goes through
 * await, which hands the use case a callback and waits until it has fired. All calls share one
 * CompositeDisposable, which is cleared after every test. Two tests set NetworkModule.baseUrl
 * before calling, so the request goes to the address they chose.
 */
package com.prirevel.consumerapp

import androidx.lifecycle.SavedStateHandle
import app.chat.ChatDetailViewModel
import app.common.AppHelper
import app.di.NetworkModule
import app.featuredlist.FilterViewModel
import dealer.DealerDetailsViewModel
import org.koin.core.parameter.parametersOf
import org.koin.test.check.checkModules
import sellcar.SellCarViewModel
import app.usecase.AccountUseCase
import app.usecase.HomeListUseCase
import app.usecase.NotificationUseCase
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import java.net.ServerSocket
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The data layer as the app's Koin graph joins it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : AppTestBase() {
    /**
     * Every call in a test is added here; clear() in clearCalls disposes those calls but leaves
     * the container usable for the next test.
     */
    private val disposables = CompositeDisposable()

    @After
    fun clearCalls() = disposables.clear()

    /**
     * Looks the definition up by its reified type in the Koin graph the app started.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs a use-case call and waits on the main looper, where the use cases answer. */
    private fun <T> await(call: ((UseCaseResponse<T>) -> Unit) -> Unit): UseCaseResponse<T> {
        // Only the use case's callback sets this; the !! after waitFor relies on that callback
        // having fired.
        var result: UseCaseResponse<T>? = null
        call { result = it }
        waitFor { result != null }
        return result!!
    }

    private fun login(email: String, password: String) = await<LoginResponseModel> {
        koin<AccountUseCase>().login(disposables, it, LoginRequestModel("device", 1, "", email, password, true))
    }

    private fun homeList() = await {
        koin<HomeListUseCase>().getHomeList(disposables, it, GetHomeLstResultRequestModel(1, 10, 10))
    }

    @Test
    fun disposingOneCallLeavesTheSharedContainerAndItsOtherCalls() {
        // This call's Disposable is kept; disposing the login and notification calls must reach
        // neither it nor the CompositeDisposable all three were added to.
        val other = koin<HomeListUseCase>().getHomeList(disposables, {}, GetHomeLstResultRequestModel(1, 10, 10))
        koin<AccountUseCase>().login(disposables, {}, LoginRequestModel("device", 1, "", "sara@example.com", "Secret#123", true)).dispose()
        koin<NotificationUseCase>().changeAllNotificationsRead(disposables) {}.dispose()
        assertFalse(disposables.isDisposed)
        assertFalse(other.isDisposed)
    }

    @Test
    fun tokenIsRestoredFromTheStoredLogin() {
        // A real login supplies the stored object, then the in-memory token is emptied, so the
        // home list call can only get its token from the login stored under userDataLogin.
        val stored = (login("sara@example.com", "Secret#123") as SuccessResponse).value
        prefs.putObject("userDataLogin", stored)
        AppHelper.userToken = ""

        val home = (homeList() as SuccessResponse).value
        assertEquals(stored.userToken, AppHelper.userToken)
        assertTrue(home.lstFeaturedUsedAds.any { it.isFavorite })
    }

    @Test
    fun unauthorizedMapsToBadResponseAndClearsTheLogin() {
        val stored = (login("sara@example.com", "Secret#123") as SuccessResponse).value
        // The same stored login with a token the server refuses, so the home list call gets a 401.
        prefs.putObject("userDataLogin", stored.copy(userToken = "stale"))
        AppHelper.userToken = ""

        val error = (homeList() as ErrorResponse).error
        assertEquals(401, error.code)
        assertEquals("Unauthorized", error.message) // the server's status line
        assertEquals(ErrorStatus.BAD_RESPONSE, error.errorStatus)
        // After the 401 the stored login is gone and the in-memory token stays empty.
        assertNull(prefs.getObject("userDataLogin", LoginResponseModel::class.java))
        assertEquals("", AppHelper.userToken)
    }

    @Test
    fun everyKoinDefinitionResolves() {
        // checkModules creates every definition; the four view models below take constructor
        // parameters, so each gets a value here or its creation fails.
        GlobalContext.get().checkModules {
            withParameter<FilterViewModel> { SavedStateHandle() }
            withParameter<DealerDetailsViewModel> { 1 }
            withParameters<ChatDetailViewModel> { parametersOf(1, 1) }
            withParameter<SellCarViewModel> { 1 }
        }
    }

    @Test
    fun lostConnectionMapsToNoConnection() {
        // ServerSocket(0) takes a free local port and use closes it again, so nothing listens
        // there and the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        NetworkModule.baseUrl = "http://127.0.0.1:$closedPort/"

        val error = (homeList() as ErrorResponse).error
        assertEquals(ErrorStatus.NO_CONNECTION, error.errorStatus)
        assertEquals(12004, error.code)
    }

    @Test
    fun anEmptyReplyStillAnswers() {
        // Retrofit fails on a reply without a body with an exception that has no message.
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(204)); start() }
        // The server holds one 204 reply with no body, and pointing the base URL at it makes the
        // home list call read that reply.
        NetworkModule.baseUrl = server.url("/").toString()

        val error = (homeList() as ErrorResponse).error
        assertEquals(ErrorStatus.NO_CONNECTION, error.errorStatus)
        server.shutdown()
    }
}

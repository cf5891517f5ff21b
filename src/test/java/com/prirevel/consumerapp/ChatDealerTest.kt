package com.prirevel.consumerapp

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.usecase.AccountUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Chat over the socket, find me a car, and the dealers with their cars and contact counters. */
@RunWith(RobolectricTestRunner::class)
class ChatDealerTest : AppTestBase() {

    /** Logs Sara in through the app's use case and stores the login, as the login screens do. */
    private fun logIn(): LoginResponseModel {
        var answer: UseCaseResponse<LoginResponseModel>? = null
        GlobalContext.get().get<AccountUseCase>()
            .login(CompositeDisposable(), { answer = it }, LoginRequestModel("device", 1, "", "sara@example.com", "Secret#123", true))
        waitFor { answer != null }
        val login = (answer as SuccessResponse).value
        prefs.putObject("userDataLogin", login)
        AppHelper.userAddress = login.userToken
        return login
    }

    private fun openProfileTab(): MainActivity {
        val main = launchMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.consumerProfileFragment
        settle(300)
        return main
    }

    private fun rows(main: MainActivity, id: Int) = main.findViewById<RecyclerView>(id)

    private fun row(main: MainActivity, id: Int, position: Int) = rows(main, id).findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun dealer(id: Int) = backend.records("dealers").single { it.get("id").asInt == id }

    private fun clicks(id: Int, counter: String) = dealer(id).get(counter)?.asInt ?: 0

    private fun dialogClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle(300)
    }

    @Test
    fun dealersListOpensADealerWithItsCarsAndCountsEachContact() {
        logIn()
        val main = openProfileTab()
        click(main, R.id.tv_browse_dealer)
        waitFor { rows(main, R.id.rv_dealers_list_used)?.adapter?.itemCount == 2 }
        main.findViewById<SwitchMaterial>(R.id.sm_certified).isChecked = true
        settle(300)
        assertEquals(1, rows(main, R.id.rv_dealers_list_used).adapter!!.itemCount)

        row(main, R.id.rv_dealers_list_used, 0).findViewById<View>(R.id.containerItems).performClick()
        waitFor { rows(main, R.id.ads_recycler)?.adapter?.itemCount == 3 }
        assertEquals(R.id.dealerDetailseFragment, navController(main).currentDestination?.id)
        assertEquals("Gulf Motors", text(main, R.id.company_name))
        assertEquals("Kuwait City, Shuwaikh", text(main, R.id.location))

        click(main, R.id.call_icon)
        dialogClick(R.id.cl_btn_call_container)
        click(main, R.id.whatsapp_button)
        click(main, R.id.info_icon)
        dialogClick(R.id.btn_email)
        dialogClick(R.id.btn_website)
        waitFor { clicks(1, "websiteClicks") == 1 }
        assertEquals(R.id.emptyWebFragment, navController(main).currentDestination?.id)
        assertEquals(listOf(1, 1, 1), listOf("phoneClicks", "chatClicks", "emailClicks").map { clicks(1, it) })

        navController(main).navigateUp()
        waitFor { rows(main, R.id.ads_recycler)?.findViewHolderForAdapterPosition(0) != null }
        row(main, R.id.ads_recycler, 0).findViewById<View>(R.id.favImgContainer).performClick()
        waitFor { backend.records("customers").single { it.get("id").asInt == 1 }.getAsJsonArray("favorites").any { it.asInt == 101 } }
    }

    @Test
    fun aDealerTheStoreDoesNotKnowIsNotShown() {
        val main = launchMain()
        navController(main).navigate(R.id.dealerDetailseFragment, android.os.Bundle().apply { putInt("dealerid", 99) })
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.this_page_is_not_available_right_now), ShadowToast.getTextOfLatestToast())
        waitFor { navController(main).currentDestination?.id == R.id.homeFragment }
    }
}

/*
 * Drives the app under Robolectric against a test backend to cover three areas: chat, dealer pages
 * reached from the dealer list or from saved search history, and the find-a-car flow through login
 * and the make, model and year pickers. In chat, the chat list and a conversation are fed by
 * sockets opened here from the seller's side. The dealer page's contact counters are checked along
 * the way. Each test reaches its screen by clicking through the UI, then waits on adapter contents
 * or backend records rather than only on fixed pauses. The view helpers search the current
 * fragment's view, because earlier screens can still hold the same ids. Assertions read both the
 * lists' adapters and the backend's stored records, so each check covers what the screen shows and
 * what the server kept.
 */
package com.prirevel.consumerapp

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.EditText
import android.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.prirevel.consumerapp.domain.model.LstKeyword
import com.prirevel.consumerapp.domain.model.SearchHistoryModel
import com.prirevel.consumerapp.domain.model.LstChatChannel
import com.prirevel.consumerapp.domain.model.LstMessage
import com.prirevel.consumerapp.domain.model.LstSimilarAd
import com.prirevel.consumerapp.domain.model.MessageModel
import com.prirevel.consumerapp.presentation.ui.adDetails.chat.ChatFragment
import com.prirevel.consumerapp.presentation.ui.adDetails.chat.ChatListFragment
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import com.prirevel.consumerapp.presentation.ui.search.findcar.FindCarFragment
import com.prirevel.consumerapp.presentation.ui.search.findcar.SimilarCarsFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Chat over the socket, find me a car, and the dealers with their cars and contact counters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // the screens' placeholder layouts stack every view: room for the lists' rows
class ChatDealerTest : AppTestBase() {

    /** A view of the screen now shown (the chat list and a conversation share their view ids). */
    private fun <T : View> view(main: MainActivity, id: Int): T? = currentFragment(main)?.view?.findViewById(id)

    /**
     * Searches the whole activity, not the current fragment, so it suits ids carried by only one
     * screen on show; callers use ?. because the list is null until its screen is laid out.
     */
    private fun rows(main: FragmentActivity, id: Int) = main.findViewById<RecyclerView>(id)

    /**
     * The cast is unchecked because T is erased at runtime, so a wrong T fails only when an
     * element is read. No list, or a list without a ListAdapter, gives an empty list, which lets
     * waitFor conditions compare sizes before the screen is ready.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> items(main: MainActivity) = (view<RecyclerView>(main, R.id.rv_list)?.adapter as? ListAdapter<T, *>)?.currentList.orEmpty()

    /**
     * True only when the no-connection banner exists and is GONE; a missing banner gives null and
     * so false, so waiting on it never passes before the screen is built.
     */
    private fun connected(main: MainActivity) = view<View>(main, R.id.cv_no_connection)?.visibility == View.GONE

    /** The seller's side of a channel: its own socket, as the seller's app would open it. */
    private fun sellerSocket(channelId: Int, sellerId: Int): WebSocket {
        // Set on OkHttp's listener thread when the handshake completes; waiting on it means the
        // seller has joined the channel before the test sends anything.
        var open = false
        // Channel and sender go in the query string: channel 2 and seller 1003 give
        // "?ChannelId=2&SenderId=1003" after the backend's chat socket URL.
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url(backend.chatSocketUrl("chat") + "?ChannelId=$channelId&SenderId=$sellerId").build(),
            object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) { open = true }
            })
        waitFor { open }
        return socket
    }

    /**
     * Serializes a MessageModel with Gson and sends it as one text frame; the channel name is
     * built from the id, so channel 1 gives "channel-1".
     */
    private fun WebSocket.say(channelId: Int, sellerId: Int, text: String) =
        send(Gson().toJson(MessageModel(channelId, "channel-$channelId", "", text, 1, "", "", sellerId, 2)))

    /**
     * Every stored chat message whose text matches exactly, read back from the backend, so a test
     * can check which sender the server recorded.
     */
    private fun stored(text: String) = backend.records("chatMessages").filter { it.get("message").asString == text }

    /** A list's row, once the list has laid it out. */
    private fun row(main: FragmentActivity, id: Int, position: Int): View {
        // A row only has a view holder once it is laid out; waiting for the holder avoids a null
        // from a list whose adapter already holds the data.
        waitFor { rows(main, id)?.findViewHolderForAdapterPosition(position) != null }
        return rows(main, id).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Looks up across the whole activity, so the id must be unique among the views on show.
     */
    private fun text(main: FragmentActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Profile → buy a used car → the listing's search bar: the search screen (SearchActivity). */
    private fun openSearch(): SearchActivity {
        // The search screen is reached only through these taps; the pause lets the used-car
        // listing show its search bar before the second click.
        val main = openProfileTab()
        click(main, R.id.tv_buy_a_used_car)
        settle(300)
        click(main, R.id.tv_search)
        // Returns the SearchActivity started by that tap, which is the activity the tests drive
        // from here on.
        return follow(main, SearchActivity::class.java)
    }

    /** Logs in and opens the profile's chat list once both channels show. */
    private fun openChats(): MainActivity {
        // Logging in comes first so the chat list loads with a user; waiting for two channels
        // means rows 0 and 1 exist for the tests that tap them.
        logIn()
        val main = openProfileTab()
        click(main, R.id.rl_chats)
        waitFor { currentFragment(main) is ChatListFragment && items<LstChatChannel>(main).size == 2 }
        return main
    }

    /** Taps a picker's row once its list shows the expected number of rows. */
    private fun pick(search: SearchActivity, rowCount: Int, position: Int) {
        // A lambda rather than a value: each pick replaces the picker fragment, so the list is
        // looked up again on every call.
        val list = { currentFragment(search)?.view?.findViewById<RecyclerView>(R.id.list) }
        // Waiting on the row count tells one picker from the next, for example the brands, then 2
        // models, then 4 years, so the tap does not land on the previous picker still on show.
        waitFor { list()?.adapter?.itemCount == rowCount && list()?.findViewHolderForAdapterPosition(position) != null }
        list()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle(300)
    }

    /**
     * single fails the test if the dealer id is missing or repeated in the store.
     */
    private fun dealer(id: Int) = backend.records("dealers").single { it.get("id").asInt == id }

    private fun adsOfDealer(id: Int) = backend.records("ads").count { it.get("dealerId").asInt == id }

    /**
     * A counter the backend has not written yet reads as 0, so a first click is expected to take
     * it to 1.
     */
    private fun clicks(id: Int, counter: String) = dealer(id).get(counter)?.asInt ?: 0

    private fun dialogClick(id: Int) {
        // Uses the most recent dialog, so this must come right after the click that opened it.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle(300)
    }

    @Test
    fun aMessageIsSentAndTheSellersAnswersArriveOverTheSockets() {
        val main = openChats()
        waitFor { connected(main) }
        // Before any new message, channels come in id order, 1 then 2.
        assertEquals(listOf(1, 2), items<LstChatChannel>(main).map { it.channelID })
        // "unread" keeps only the Patrol's channel, whose seller's message is unread; "all" shows both again.
        click(main, R.id.chip_unread)
        waitFor { items<LstChatChannel>(main).map { it.channelID } == listOf(1) }
        // Restores the unfiltered list before the seller's message arrives.
        click(main, R.id.chip_all)

        // Al Rai Auto answers on the older channel: the list moves it to the top, unread.
        val tucsonSeller = sellerSocket(2, 1003)
        tucsonSeller.say(2, 1003, "We can hold it for you until Friday.")
        waitFor { items<LstChatChannel>(main).firstOrNull()?.channelID == 2 }
        // Checks the new text and a message count of 1 together, as one pair.
        items<LstChatChannel>(main)[0].let { assertEquals("We can hold it for you until Friday." to 1, it.lastMessage to it.messageCount) }
        // 1000 is the normal WebSocket closure code.
        tucsonSeller.close(1000, null)

        // The Patrol's conversation: its messages, then one sent and the seller's answer.
        row(main, R.id.rv_list, 1).performClick()
        // Waiting on connected as well as on two messages keeps the send below from going out
        // before the conversation's socket is up.
        waitFor { currentFragment(main) is ChatFragment && items<LstMessage>(main).size == 2 && connected(main) }
        assertEquals("Chatting with City Cars", view<TextView>(main, R.id.tv_title)!!.text.toString())
        view<EditText>(main, R.id.message)!!.setText("Can I see it tomorrow?")
        view<View>(main, R.id.send)!!.performClick()
        waitFor { items<LstMessage>(main).size == 3 }
        // The stored record's senderId is 1, the logged-in customer, unlike seller ids such as
        // 1002.
        assertEquals(1, stored("Can I see it tomorrow?").single().get("senderId").asInt)

        val patrolSeller = sellerSocket(1, 1002)
        patrolSeller.say(1, 1002, "Yes, any time after 4 pm.")
        // The newest message is expected at index 0, so the seller's answer is read from there.
        waitFor { items<LstMessage>(main).firstOrNull()?.message == "Yes, any time after 4 pm." }
        assertEquals(1002, items<LstMessage>(main)[0].senderID)
        patrolSeller.close(1000, null)

        // Back in the list, the conversation's last message leads.
        view<View>(main, R.id.iv_back)!!.performClick()
        waitFor { currentFragment(main) is ChatListFragment && items<LstChatChannel>(main).isNotEmpty() }
        // Channel 1 now leads the list because it holds the newest message, the seller's answer.
        assertEquals(1 to "Yes, any time after 4 pm.", items<LstChatChannel>(main)[0].let { it.channelID to it.lastMessage })
    }

    @Test
    fun aSearchedChatOpensTheChannelItShows() {
        val main = openChats()
        // Passing false filters as typed without submitting the query; only channel 2 is left.
        view<SearchView>(main, R.id.sv_chat)!!.setQuery("Tucson", false)
        waitFor { items<LstChatChannel>(main).map { it.channelID } == listOf(2) }
        row(main, R.id.rv_list, 0).performClick()
        waitFor { currentFragment(main) is ChatFragment }
        assertEquals("Chatting with Al Rai Auto", view<TextView>(main, R.id.tv_title)!!.text.toString())
    }

    @Test
    fun anEmptyMessageIsNotSent() {
        val main = openChats()
        row(main, R.id.rv_list, 0).performClick()
        waitFor { currentFragment(main) is ChatFragment && items<LstMessage>(main).size == 2 && connected(main) }
        // Text of spaces only, to check that it is treated like empty text.
        view<EditText>(main, R.id.message)!!.setText("   ")
        view<View>(main, R.id.send)!!.performClick()
        // No change is expected, so a fixed pause gives a wrongful send time to show up before the
        // counts are checked.
        settle(500)
        assertEquals(2, items<LstMessage>(main).size)
        // Five is the store's message count before this test sends anything; a sixth would mean
        // the blank text went out.
        assertEquals(5, backend.records("chatMessages").size)
    }

    @Test
    fun dealersListOpensADealerWithItsCarsAndCountsEachContact() {
        logIn()
        val main = openProfileTab()
        click(main, R.id.tv_browse_dealer)
        // Two dealers are in the used list before any filter.
        waitFor { rows(main, R.id.rv_dealers_list_used)?.adapter?.itemCount == 2 }
        // Setting isChecked fires the switch's change listener as a user toggle would, leaving
        // only one dealer in the list.
        main.findViewById<SwitchMaterial>(R.id.sm_certified).isChecked = true
        settle(300)
        assertEquals(1, rows(main, R.id.rv_dealers_list_used).adapter!!.itemCount)

        row(main, R.id.rv_dealers_list_used, 0).findViewById<View>(R.id.containerItems).performClick()
        // The page is ready when its ads list holds as many items as the store has ads for dealer
        // 1.
        waitFor { rows(main, R.id.ads_recycler)?.adapter?.itemCount == adsOfDealer(1) }
        assertEquals(R.id.dealerDetailseFragment, navController(main).currentDestination?.id)
        assertEquals("Gulf Motors", text(main, R.id.company_name))
        assertEquals("Kuwait City, Shuwaikh", text(main, R.id.location))

        // Each contact path is used once: the call dialog's button, WhatsApp, then the info
        // dialog's email and website buttons. The website button is last because it navigates away
        // to the web screen.
        click(main, R.id.call_icon)
        dialogClick(R.id.cl_btn_call_container)
        click(main, R.id.whatsapp_button)
        click(main, R.id.info_icon)
        dialogClick(R.id.btn_email)
        dialogClick(R.id.btn_website)
        // The website counter is waited on because its click came last.
        waitFor { clicks(1, "websiteClicks") == 1 }
        assertEquals(R.id.emptyWebFragment, navController(main).currentDestination?.id)
        // The WhatsApp button is counted under chatClicks; each counter went from 0 to 1.
        assertEquals(listOf(1, 1, 1), listOf("phoneClicks", "chatClicks", "emailClicks").map { clicks(1, it) })

        // Leaves the web screen for the dealer page, so its ads list is on show again.
        navController(main).navigateUp()
        row(main, R.id.ads_recycler, 0).findViewById<View>(R.id.favImgContainer).performClick()
        // Ad 101 in customer 1's favorites shows that the heart tap on the first ad row was saved.
        waitFor { backend.records("customers").single { it.get("id").asInt == 1 }.getAsJsonArray("favorites").any { it.asInt == 101 } }
    }

    @Test
    fun aDealerHitInSearchOpensItsPageAndOneTheStoreDoesNotKnowIsNot() {
        // Saved to prefs before the search screen opens, so the recently-viewed list shows these
        // two entries. The last value is the dealer id: 2 exists in the store, 99 does not.
        prefs.putObject("saveResultSearch", SearchHistoryModel().apply {
            listItemsSearch.addAll(listOf(LstKeyword(3, "City Cars", 2), LstKeyword(3, "Closed Motors", 99)))
        })
        val search = openSearch()
        row(search, R.id.rv_recently_viewed, 0).performClick()
        // Ready when the dealer page lists as many ads as dealer 2 has in the store.
        waitFor { rows(search, R.id.ads_recycler)?.adapter?.itemCount == adsOfDealer(2) }
        assertEquals("City Cars", text(search, R.id.company_name))

        search.onBackPressed() // the system Back
        settle(300)
        // Back lands on the featured search screen that holds the history list.
        assertEquals(R.id.searchFeaturedFragment, navController(search).currentDestination?.id)
        row(search, R.id.rv_recently_viewed, 1).performClick()
        // Dealer 99 is unknown to the store, so a toast is expected instead of a page.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(search.getString(R.string.this_page_is_not_available_right_now), ShadowToast.getTextOfLatestToast())
        // The destination stays on the featured screen after the refusal.
        waitFor { navController(search).currentDestination?.id == R.id.searchFeaturedFragment }
    }

    @Test
    fun findMeACarAsksForLoginThenPicksMakeModelYearAndPriceAndShowsSimilarCars() {
        val search = openSearch()
        click(search, R.id.btn_find_car)
        // Logged out, the button starts LoginActivity for a result instead of opening the form.
        val login = shadowOf(search).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        logIn()
        // The test logs in on its own, then hands RESULT_OK back as if LoginActivity had finished,
        // which lets the flow go on to the pickers.
        shadowOf(search).receiveResult(login.intent, Activity.RESULT_OK, null)
        // The make picker shows one row per brand in the store; the first row is taken.
        pick(search, backend.records("brands").size, 0) // Toyota
        pick(search, 2, 0) // Camry
        pick(search, 4, 1) // 2021
        // A bare number; the summary is expected to show it with the currency appended.
        search.findViewById<EditText>(R.id.et_price).setText("6000")
        click(search, R.id.btn_continue)
        waitFor { currentFragment(search) is FindCarFragment }
        assertEquals(listOf("Toyota", "Camry", "2021", "6000 KWD"),
            listOf(R.id.textView_make, R.id.textView_model, R.id.textView_year, R.id.textView_price).map { text(search, it) })

        search.findViewById<EditText>(R.id.et_txt_meg).setText("White, low mileage please")
        click(search, R.id.btn_submit)
        waitFor { currentFragment(search) is SimilarCarsFragment }
        val request = backend.records("findCarRequests").single()
        // The stored request holds customer 1, brand 1, model 11, year 2021 and price 6000, all
        // read as ints.
        assertEquals(listOf(1, 1, 11, 2021, 6000), listOf("customerId", "brandId", "modelId", "year", "price").map { request.get(it).asInt })
        assertEquals("White, low mileage please", request.get("details").asString)
        // The similar cars expected are the store's used ads of brand 1, the make that was picked.
        val usedToyotas = backend.records("ads").count { it.get("brandId").asInt == 1 && it.get("condition").asString == "used" }
        assertEquals(usedToyotas, rows(search, R.id.rv_car_list).adapter!!.itemCount)

        row(search, R.id.rv_car_list, 0).findViewById<View>(R.id.favImgContainer).performClick()
        waitFor { backend.records("customers").single { it.get("id").asInt == 1 }.getAsJsonArray("favorites").any { it.asInt == 101 } }
        // A second car's flag waits for its own answer, not the first car's that the screen still holds.
        val ads = currentFragment(search)!!.requireArguments().getParcelableArrayList<LstSimilarAd>("ads")!!
        waitFor { ads[0].isFavorite }
        // The second car's flag before its tap, kept for comparison.
        val second = ads[1].isFavorite
        row(search, R.id.rv_car_list, 1).findViewById<View>(R.id.favImgContainer).performClick()
        // Right after the tap the flag is unchanged, because it is expected to flip only once the
        // backend answers.
        assertEquals(second, ads[1].isFavorite)
        waitFor { ads[1].isFavorite != second }
    }
}

/*
 * Sends timed network request results, labelled "ok" or "error", to the current session handler as
 * NetworkEvent objects. Events are sent only while the SDK's current configuration has network
 * recording switched on. The session handler is fetched from ServiceLocator once, on first use,
 * and the same instance is reused after that.
 */
package network

import app.smartlook.di.ServiceLocator
import com.smartlook.sdk.smartlook.analytics.SessionHandler
import com.smartlook.sdk.smartlook.analytics.event.TrackingHandler
import event.NetworkEvent
import parser.RequestParser
import sdk.Logger
import sdk.SdkState

internal class NetworkInterceptor {

    /**
     * The handler is looked up when it is first read, not when the interceptor is created, and is
     * then cached by lazy.
     */
    private val sessionHandler by lazy(SessionHandlerProvider)
    private val tracker by lazy(TrackerProvider)

    /******************** helpers methods ********************/

    private fun sendEvent(
        requestStartTime: Long,
        requestEndTime: Long,
        type: String,
        requestParser: RequestParser
    ) {
        // The bound reference takes the handler from currentSessionHandler() on each call and
        // passes the new event to its track method.
        NetworkEvent(
            requestStartTime,
            requestEndTime,
            type,
            requestParser
        ).let(currentSessionHandler()::track)
    }

    /******************** methods ********************/

    fun recordError(
        requestStartTime: Long,
        requestEndTime: Long,
        requestParser: RequestParser
    ) {
        // A null config fails this check the same way as a false flag, so the event is dropped and
        // only a log line is written.
        if (SdkState.currentConfig()?.isRecordNetwork == true) {
            sendEvent(
                requestStartTime,
                requestEndTime,
                "error",
                requestParser
            )
        } else {
            Logger.log(10, logTag, "Cannot intercept because recordNetwork != true")
        }
    }

    fun recordOk(requestStartTime: Long, requestEndTime: Long, requestParser: RequestParser) {
        if (SdkState.currentConfig()?.isRecordNetwork == true) {
            sendEvent(
                requestStartTime,
                requestEndTime,
                "ok",
                requestParser
            )
        } else {
            Logger.log(10, logTag, "Cannot intercept because recordNetwork != true")
        }
    }

    /**
     * The first call to this method triggers the ServiceLocator lookup through the lazy delegate.
     */
    fun currentSessionHandler(): SessionHandler {
        return sessionHandler
    }

    /******************** static ********************/

    private object SessionHandlerProvider : Function0<SessionHandler> {
        /**
         * These are named objects implementing Function0 so they can be passed directly to lazy()
         * as initializers.
         */
        override fun invoke() = ServiceLocator.provideSessionHandler()
    }

    private object TrackerProvider : Function0<TrackingHandler> {
        override fun invoke() = ServiceLocator.provideTracker()
    }

    /******************** static  ********************/

    companion object {
        @JvmField
        val logTag: String = NetworkInterceptor::class.java.simpleName
    }
}

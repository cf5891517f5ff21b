/*
 * Sends a named custom event to Smartlook, with one property whose key and value are both the
 * event name. If building that property fails, the event is still sent.
 */
package extensions

import com.smartlook.sdk.smartlook.Smartlook
import org.json.JSONException
import org.json.JSONObject

object SmartlookEvents {
fun trackEvent(eventItem: String) {
    val properties = JSONObject()
    try {
        properties.put(eventItem, eventItem)

    } catch (e: JSONException) {
        e.printStackTrace()
    }
    Smartlook.trackCustomEvent(eventItem, properties)
}
}

// Stand-in for the Smartlook SDK, which no package registry serves here: session recording is
// left out; the user properties and custom events the app hands over are kept in memory.
package com.smartlook.sdk.smartlook

import com.smartlook.sdk.smartlook.analytics.identify.UserProperties
import org.json.JSONObject

object Smartlook {

    /** The properties of the last setUserProperties call, or null before the first one. */
    @JvmStatic
    var userProperties: UserProperties? = null
        private set

    private val events = mutableListOf<Pair<String, JSONObject>>()

    /** Every trackCustomEvent call so far: event name and a copy of its properties, in order. */
    @JvmStatic
    val trackedEvents: List<Pair<String, JSONObject>>
        get() = synchronized(events) { events.toList() }

    @JvmStatic
    fun setUserProperties(properties: UserProperties) {
        userProperties = properties
    }

    @JvmStatic
    fun trackCustomEvent(name: String, properties: JSONObject) {
        synchronized(events) { events += name to JSONObject(properties.toString()) }
    }
}

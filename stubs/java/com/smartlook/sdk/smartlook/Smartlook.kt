// Stand-in for the Smartlook SDK, which no package registry serves here: session recording and
// its analytics are left out, so the user properties and custom events the app hands over go
// nowhere.
package com.smartlook.sdk.smartlook

import com.smartlook.sdk.smartlook.analytics.identify.UserProperties
import org.json.JSONObject

object Smartlook {

    @JvmStatic
    fun setUserProperties(properties: UserProperties) {
    }

    @JvmStatic
    fun trackCustomEvent(name: String, properties: JSONObject) {
    }
}

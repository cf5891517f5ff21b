// Stand-in for the Smartlook SDK, which no package registry serves here: the user properties
// handed to Smartlook.setUserProperties, which records nothing (see Smartlook).
package com.smartlook.sdk.smartlook.analytics.identify

class UserProperties {

    fun put(key: String, value: String): UserProperties = this

    fun putEmail(email: String): UserProperties = put("email", email)

    fun putName(name: String): UserProperties = put("name", name)

    fun putPhone(phone: String): UserProperties = put("phone", phone)
}

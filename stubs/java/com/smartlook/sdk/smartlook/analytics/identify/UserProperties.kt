// Stand-in for the Smartlook SDK, which no package registry serves here: the user properties
// are a plain ordered map of names to values.
package com.smartlook.sdk.smartlook.analytics.identify

class UserProperties {

    private val values = LinkedHashMap<String, String>()

    fun put(key: String, value: String): UserProperties = apply { values[key] = value }

    fun putEmail(email: String): UserProperties = put("email", email)

    fun putName(name: String): UserProperties = put("name", name)

    fun putPhone(phone: String): UserProperties = put("phone", phone)

    operator fun get(key: String): String? = values[key]

    fun toMap(): Map<String, String> = LinkedHashMap(values)
}

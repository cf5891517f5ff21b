/*
 * Returns language id 2 when the default locale's language is Arabic, otherwise 1.
 */
package app.common

import java.util.Locale

object LocaleDirection {

    private val isRTL: Boolean
        get() = Locale.getDefault().language == "ar"


    fun getLanguageId(): Int {
        return if (isRTL)
            2
        else
            1
    }
}

package locale

import android.content.Context
import android.content.res.Configuration
import app.prefs.SharedPrefsStore
import java.util.Locale

/**
 * Keeps the app's language: setLocale stores the chosen locale and applies it; applyLocale sets
 * it on the resources and as the JVM default, which LocaleDirection reads for the requests.
 */
object LocaleManager {
    private const val KEY_LANGUAGE = "appLanguage"

    fun setLocale(context: Context, locale: Locale) {
        SharedPrefsStore.getInstance(context).putObject(KEY_LANGUAGE, locale.language)
        applyLocale(context, locale)
    }

    fun applyLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        for (resources in setOf(context.resources, context.applicationContext.resources)) {
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }

    /** Applies the stored language again when the app starts. */
    fun restore(context: Context) {
        SharedPrefsStore.getInstance(context).getObject(KEY_LANGUAGE, String::class.java)
            ?.let { applyLocale(context, Locale(it)) }
    }
}

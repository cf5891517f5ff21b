package applink

import android.content.Intent
import android.os.Bundle

/**
 * Utility class to read the AppLink data Bundle from an Intent.
 * The AppLink data is stored as a nested Bundle under the "al_applink_data" extra.
 */
object AppLinkExtras {
    
    /**
     * Extracts the AppLink data Bundle from an Intent.
     *
     * @param intent The intent containing AppLink data
     * @return Bundle containing the AppLink data, or null if not found
     */
    @JvmStatic
    fun getAppLinkData(intent: Intent): Bundle? {
        // AppLink data is stored in a bundle with key "al_applink_data"
        return intent.getBundleExtra("al_applink_data")
    }
}

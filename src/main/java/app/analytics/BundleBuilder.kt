package app.analytics

import android.os.Bundle

/**
 * Builder class for creating Android Bundles such as analytics parameters.
 */
class BundleBuilder {

    // Internal Android Bundle instance
    private val bundle = Bundle()

    /**
     * Returns the built Android Bundle.
     */
    fun getBundle(): Bundle {
        // Returns the live instance, so putString calls made after this still change the bundle
        // already handed out.
        return bundle
    }

    /**
     * Helper to put String values into the bundle.
     */
    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }
}

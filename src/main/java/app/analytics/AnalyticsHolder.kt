/*
 * Provides one shared FirebaseAnalytics instance. It is created on the first call through
 * double-checked locking on a file-private lock, and every later call reuses it.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

@Volatile private var analyticsInstance: FirebaseAnalytics? = null
private val lock = Any()

/**
 * Thread-safe lazily created Firebase Analytics instance.
 */
fun Firebase.getAnalytics(): FirebaseAnalytics {
    // The volatile read lets calls skip the lock once the instance exists.
    if (analyticsInstance == null) {
        synchronized(lock) {
            if (analyticsInstance == null) {
                analyticsInstance = FirebaseAnalytics.getInstance(
                    Firebase.app.applicationContext
                )
            }
        }
    }
    return analyticsInstance!!
}

package startup

import androidx.annotation.RestrictTo

/**
 * Helper that keeps track of the initialized state of the library.
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object LibraryInitializer {

    private val logTag: String = LibraryInitializer::class.java.getCanonicalName()
    private var initialized = false

    @JvmStatic
    fun markInitialized() {
        // The flag only ever moves to true; no call here resets it.
        initialized = true
    }
}

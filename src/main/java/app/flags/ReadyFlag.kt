package app.flags

import java.util.Collections
import java.util.WeakHashMap

// Singleton object that holds a one-way initialization flag
object ReadyFlag {
    private val weakRefs = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * Once set to true it stays true; nothing in this object clears it.
     */
    private var initialized = false

    /**
     * Marks the object as initialized.
     */
    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}

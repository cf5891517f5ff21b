/*
 * Provides built-ins named DefaultBuiltIns that set up their module on construction unless setUp
 * is false, plus one shared static instance.
 */
package builtins

import storage.StringName

class DefaultBuiltIns(setUp: Boolean = true) : BuiltInsBase(StringName("DefaultBuiltIns")) {
    companion object {
        @JvmStatic
        val instance: DefaultBuiltIns = DefaultBuiltIns()
    }

    init {
        if (setUp) {
            setUpModule(false)
        }
    }
}

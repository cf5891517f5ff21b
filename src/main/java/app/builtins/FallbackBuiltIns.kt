/*
 * Keeps one shared instance, built in the companion through the private constructor and returned
 * by a().
 */
package app.builtins

private class FallbackBuiltIns private constructor() : oh.h_2(gj.f_2("FallbackBuiltIns")) {
    init {
        f(true)
    }

    override fun M(): th.c_2.a_2 {
        return th.c_2.a_2.a
    }

    companion object {
        private val i: oh.h_2 = FallbackBuiltIns()

        fun a(): oh.h_2 = i
    }
}

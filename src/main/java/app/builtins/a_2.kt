/*
 * Supplies a class scope's member list: i() creates one function descriptor under the companion's
 * cached name, sets its signature through N0 using the containing class from l(), and returns it
 * wrapped by s_2.e.
 */
package app.builtins

import rh.d0_2
import rh.t_2
import rh.y_2
import rh.z0_2
import sg.s_2
import uh.g0_2

/**
 * Member scope that contributes a single open, parameterless `clone` function to the containing class.
 */
class a_2(storageManager: gj.n_2, containingClass: rh.e_2) : aj.e_2(storageManager, containingClass) {

    companion object {
        /**
         * The name is created once when the companion loads and is shared by every scope instance
         * and by a().
         */
        private val f: qi.f_2 = qi.f_2.o("clone")

        fun a(): qi.f_2 = f
    }

    override fun i(): List<y_2> {
        val cloneFunctionDescriptor = g0_2.h1(
                l(),
                sh.g_2.m.b(),
                f,
                rh.b_2.a_2.DECLARATION,
                z0_2.a)

        // The signature is marked d0_2.OPEN, and its type comes from xi.a_2.f applied to the same
        // containing class that owns the descriptor.
        cloneFunctionDescriptor.N0(null,
                l().F0(),
                s_2.j(),
                s_2.j(),
                s_2.j(),
                xi.a_2.f(l()).i(),
                d0_2.OPEN,
                t_2.c)

        return s_2.e(cloneFunctionDescriptor)
    }
}

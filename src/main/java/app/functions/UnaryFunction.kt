/*
 * A one-argument function returning R, called with plain call syntax through invoke.
 */
package app.functions

import callable.Function

interface UnaryFunction<P1, R> : Function<R> {
    operator fun invoke(p1: P1): R
}

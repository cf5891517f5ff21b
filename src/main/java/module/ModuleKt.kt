/*
 * Creates a Module from the two flags and then runs the declaration block with that Module as
 * receiver.
 */
package module

import di.Module

internal fun module(
    enabled: Boolean = false,
    verbose: Boolean = false,
    moduleDeclaration: Module.() -> Unit
): Module {
    return Module(enabled, verbose).apply {
        moduleDeclaration()
    }
}

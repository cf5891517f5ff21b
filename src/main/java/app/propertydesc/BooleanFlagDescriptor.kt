/*
 * An annotated element that exposes a single enabled-or-disabled boolean flag.
 */
package app.propertydesc

import annotations.Annotated

interface BooleanFlagDescriptor : Annotated {
    val isEnabled: Boolean
}

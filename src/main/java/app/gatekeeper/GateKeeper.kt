/*
 * Pairs a flag name with its on or off value.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)

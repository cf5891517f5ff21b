/*
 * A name and value query pair; the secondary constructor turns a Long into its decimal string.
 */
package http

data class Query(val name: String, val value: String) {
    constructor(name: String, value: Long) : this(
        name,
        value.toString()
    )
}

/*
 * Immutable name and value pair used as the base type for HTTP headers.
 */
package http

open class Header(val name: String, val value: String)

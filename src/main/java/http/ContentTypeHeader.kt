/*
 * A Header whose name is fixed to Content-Type and whose value comes from the caller.
 */
package http

class ContentTypeHeader(value: String) : Header("Content-Type", value)

/*
 * Sorts errors into two kinds: no connection, or a bad response.
 */
package com.prirevel.consumerapp.domain.model.responseapimodel

enum class ErrorStatus{
    NO_CONNECTION,
    BAD_RESPONSE
}

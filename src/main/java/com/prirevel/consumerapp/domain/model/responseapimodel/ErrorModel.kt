/*
 * Error with an optional message and code; the transient errorStatus field is left out of JVM
 * serialization.
 */
package com.prirevel.consumerapp.domain.model.responseapimodel

data class ErrorModel(
    val message: String?,
    val code: Int?,
    @Transient
    var errorStatus: ErrorStatus
) {
    constructor(errorStatus: ErrorStatus) : this(null, null, errorStatus)
}

/*
 * Failure case of UseCaseResponse, wrapping an ErrorModel for any result type.
 */
package com.prirevel.consumerapp.domain.model.responseapimodel

data class ErrorResponse<T>(val error: ErrorModel) : UseCaseResponse<T>()

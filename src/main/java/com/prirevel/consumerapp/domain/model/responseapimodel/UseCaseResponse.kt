/*
 * Sealed, covariant base that SuccessResponse and ErrorResponse extend, so callers can branch on
 * the subclass with when.
 */
package com.prirevel.consumerapp.domain.model.responseapimodel

sealed class UseCaseResponse<out T>

/*
 * Success case of UseCaseResponse; because T is covariant, a subtype result can be upcast.
 */
package com.prirevel.consumerapp.domain.model.responseapimodel

data class SuccessResponse<out T>(val value: T) : UseCaseResponse<T>()

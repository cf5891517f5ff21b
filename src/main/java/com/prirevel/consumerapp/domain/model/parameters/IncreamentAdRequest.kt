/*
 * Wraps a single ad id as a BaseRequest parameter object.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class IncreamentAdRequest(val adID:Int) : BaseRequest()

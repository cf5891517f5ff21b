/*
 * Holds one mutable dealer id as a BaseRequest parameter object.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class IncreasingRequestModel(var dealerID:Int):BaseRequest()

/*
 * Holds an API message and status code, both reassignable.
 */
package com.prirevel.consumerapp.domain.model

data class ConversionResponseModel(var aPIMessage: String,
                                   var aPIStatus: Int)

/*
 * User configuration reply; the service list is nullable, so callers must handle its absence.
 */
package com.prirevel.consumerapp.domain.model

data class UserConfigResponseModel(
    var aPIMessage: String,
    val isRate: Boolean,
    val lstService: List<LstService>?,
    val npsType: Int,
    val urlType: Int
)

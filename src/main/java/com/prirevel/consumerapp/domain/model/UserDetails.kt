package com.prirevel.consumerapp.domain.model

/**
 * The seller of an ad as AdDetailsFragment shows it. The flags are nullable: the screen hides
 * the dealer views only on an explicit false.
 */
data class UserDetails(
    val dealerID: Int?,
    val dealerClassification: Int,
    val userName: String?,
    val userImage: String?,
    val prefixContactNumber: String?,
    val contactNumber: String?,
    val isDealerLogoEnable: Boolean?,
    val isDealerProfileEnable: Boolean?,
    val isCallBackRequest: Boolean?
)

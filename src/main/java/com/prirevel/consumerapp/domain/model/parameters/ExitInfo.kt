/*
 * Holds device and app details with every value typed as a String, even numeric ones such as core
 * counts, storage sizes and screen dimensions, and it does not extend BaseRequest.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class ExitInfo(
    val apppackagename: String,
    val carrier: String,
    val cpUcores: String,
    val devicemodelname: String,
    val devicetimezone: String,
    val external_storage_size_in_GB: String,
    val extinfo_version: String,
    val free_external_space_in_GB: String,
    val locale: String,
    val longversion: String,
    val oSversion: String,
    val screendensity: String,
    val screenheight: String,
    val screenwidth: String,
    val shortversion: String,
    val timezone_abbreviation: String
)

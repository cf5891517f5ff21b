package com.prirevel.consumerapp.domain.model

/**
 * The warranty card on the home screen; Gson's UPPER_CAMEL_CASE reads Title, Description and
 * IsWarrantyEnable.
 */
data class WarrantyObjectModel(
    val title: String,
    val description: String,
    val isWarrantyEnable: Boolean
)

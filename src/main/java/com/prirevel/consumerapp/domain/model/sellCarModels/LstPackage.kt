/*
 * Holds one package with its two prices, feature list, gold flag and return-policy text as
 * read-only properties.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstPackage(
    val discountPrice: Double,
    val isGold: Boolean,
    val isReturnPolicyEnabled: Boolean,
    val packageFeatures: List<PackageFeature>,
    val packageId: Int,
    val packageName: String,
    val packageSubtitle: String,
    val price: Double,
    val returnPolicy: String
)

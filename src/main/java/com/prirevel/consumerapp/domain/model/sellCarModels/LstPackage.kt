package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Without SerializedName, Gson uses each property name as the JSON key, so renaming a property
 * changes which key it reads.
 */
data class LstPackage(
    val DiscountPrice: Double,
    val IsGold: Boolean,
    val IsReturnPolicyEnabled: Boolean,
    val PackageFeatures: List<PackageFeature>,
    val PackageId: Int,
    val PackageName: String,
    val PackageSubtitle: String,
    val Price: Double,
    val ReturnPolicy: String
)

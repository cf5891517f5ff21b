package com.prirevel.consumerapp.domain.model.sellCarModels

data class PackageFeature(
    val FeatureId: Int,
    val FeatureName: String,
    val IsEnabled: Boolean
){
    /**
     * Declared in the body, so equals, hashCode and toString ignore it, and copy() resets it to
     * false.
     */
    var isExpanded: Boolean = false
}

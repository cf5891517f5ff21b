/*
 * Describes one package feature and whether it is enabled.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class PackageFeature(
    val featureId: Int,
    val featureName: String,
    val isEnabled: Boolean
){
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var isExpanded: Boolean = false
}

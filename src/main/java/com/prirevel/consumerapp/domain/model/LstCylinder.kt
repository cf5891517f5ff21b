package com.prirevel.consumerapp.domain.model

/**
 * Selected is a constructor property, so toggling it changes equals and hashCode.
 */
data class LstCylinder (
    val CylinderID : Int,
    val CylinderName : String,
    var Selected : Boolean = false)

/*
 * Holds a cylinder's ID and name, plus a mutable selected flag that defaults to false.
 */
package com.prirevel.consumerapp.domain.model

data class LstCylinder (
    val cylinderID : Int,
    val cylinderName : String,
    var selected : Boolean = false)

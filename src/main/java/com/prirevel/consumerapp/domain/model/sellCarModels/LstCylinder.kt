/*
 * Room entity that pairs a cylinder ID with its name, mapped from capitalized JSON keys.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import androidx.room.Entity
import com.google.gson.annotations.SerializedName

@Entity
data class LstCylinder(
    @SerializedName("CylinderID")
    val cylinderID: Int,
    @SerializedName("CylinderName")
    val cylinderName: Int
)

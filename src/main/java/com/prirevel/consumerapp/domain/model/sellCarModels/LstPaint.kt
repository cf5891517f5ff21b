/*
 * Pairs a paint ID with its name, read from capitalised JSON keys.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class LstPaint(
    @SerializedName("PaintID")
    val paintID: Int,
    @SerializedName("PaintName")
    val paintName: String
)

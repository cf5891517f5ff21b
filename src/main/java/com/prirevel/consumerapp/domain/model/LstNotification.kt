package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only Date carries the SerializedName("DDateTime") annotation; the other properties have none.
 */
data class LstNotification(
    @field:SerializedName("DDateTime")
    var Date: String,
    var ID: Int,
    var Message: String,
    var Title: String,
    var Type: Int,
    var ObjectID: Int,
    var AdID: Int,
    var BRead: Boolean,
    var BrandID: Int,
    var ModelID: Int
)

package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only Date carries the SerializedName("DDateTime") annotation; the other properties have none.
 */
data class LstNotification(
    @field:SerializedName("DDateTime")
    var date: String,
    var iD: Int,
    var message: String,
    var title: String,
    var type: Int,
    var objectID: Int,
    var adID: Int,
    var bRead: Boolean,
    var brandID: Int,
    var modelID: Int
)

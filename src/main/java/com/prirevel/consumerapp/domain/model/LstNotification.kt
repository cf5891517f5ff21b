package com.prirevel.consumerapp.domain.model

import ta.c_2

/**
 * Only Date carries the c_2("DDateTime") annotation; the other properties have none.
 */
data class LstNotification(
    @field:c_2("DDateTime")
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

/*
 * Wraps a single mutable notify flag.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class ChangeSaveSearchNotifyResponse(
    @SerializedName("BNotify")
    var bNotify: Boolean
)

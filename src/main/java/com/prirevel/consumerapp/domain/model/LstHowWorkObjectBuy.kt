/*
 * Holds a title, descrption and icon string, all three reassignable after construction.
 */
package com.prirevel.consumerapp.domain.model

data class LstHowWorkObjectBuy(
    var descrption: String,
    var icon: String,
    var title: String
)

/*
 * Has the same three mutable strings as LstHowWorkObjectBuy, but as a separate type.
 */
package com.prirevel.consumerapp.domain.model

data class LstHowWorkObjectSell(
    var descrption: String,
    var icon: String,
    var title: String
)

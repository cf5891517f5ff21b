package com.prirevel.consumerapp.domain.model

/**
 * Same shape as LstHowWorkObjectSell but a separate type, so lists never mix.
 */
data class LstHowWorkObjectBuy(
    var Descrption: String,
    var Icon: String,
    var Title: String
)

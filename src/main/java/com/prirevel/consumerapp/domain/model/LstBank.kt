package com.prirevel.consumerapp.domain.model

/**
 * All fields are var, so changing one alters equals and hashCode.
 */
data class LstBank(
    var BankName: String,
    var BankID: Int,
    var Logo: String,
    var LstYears: List<Int>
)

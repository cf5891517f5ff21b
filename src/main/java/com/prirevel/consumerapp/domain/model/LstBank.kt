/*
 * Bank entry with a mutable name, id, logo and list of years.
 */
package com.prirevel.consumerapp.domain.model

data class LstBank(
    var bankName: String,
    var bankID: Int,
    var logo: String,
    var lstYears: List<Int>
)

/*
 * A name and value string pair whose fields can both be reassigned.
 */
package com.prirevel.consumerapp.domain.model

data class LstDetailsValue(
    var name: String,
    var value: String
)

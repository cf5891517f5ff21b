/*
 * Holds a title and its descrption text, both reassignable after construction.
 */
package com.prirevel.consumerapp.domain.model

data class LstHowWorkObject(
    var descrption: String,
    var title: String
)

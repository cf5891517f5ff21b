/*
 * Plain value class carrying an integer status and a message string.
 */
package com.prirevel.consumerapp.domain.model

data class PostAdMessageResponse (
    val aPIStatus: Int,
    val aPIMessage: String)

/*
 * Pairs a media file name with the name of its thumbnail.
 */
package com.prirevel.consumerapp.domain.model

data class LstImageVideo(
    val fileName: String,
    val thumbnailName: String
)

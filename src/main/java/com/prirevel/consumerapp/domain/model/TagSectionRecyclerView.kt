/*
 * Open for subclassing; pairs a row position with a mutable list of image URL strings.
 */
package com.prirevel.consumerapp.domain.model

open class TagSectionRecyclerView(
    var rowPosition: Int,
    var listImgUrl: ArrayList<String>
)

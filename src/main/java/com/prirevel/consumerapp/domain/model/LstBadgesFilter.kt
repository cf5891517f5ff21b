/*
 * Badge filter option with a mutable selection flag.
 */
package com.prirevel.consumerapp.domain.model

data class LstBadgesFilter(

    val hexCode: String,
    val iD: Int,
    val icon: String,
    val iconFill: String,
    val title: String

) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}

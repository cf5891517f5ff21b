/*
 * A plain class, not a data class, so equality is by reference; it pairs a group name with its
 * options.
 */
package com.prirevel.consumerapp.domain.model

class LstExtraOptionGroup (
    var groupName : String,
    var lstExtraOptions : List<LstExtraOptions>
)

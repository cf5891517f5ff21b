/*
 * Pairs a header string with a mutable ArrayList of item strings.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

data class ScratchesAndDefectsDataModel(
    var titleHeader: String,
    var itemsList: ArrayList<String>
)

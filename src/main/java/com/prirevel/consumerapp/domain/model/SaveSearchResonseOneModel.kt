/*
 * Wraps a LstMySaveSearche ArrayList in a property that can be reassigned.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

data class SaveSearchResonseOneModel(
    var lstMySaveSearches: ArrayList<LstMySaveSearche>
)

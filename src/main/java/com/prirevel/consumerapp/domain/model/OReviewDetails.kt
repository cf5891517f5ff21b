/*
 * Pairs a mutable rating flag with a language ID and an optional service list.
 */
package com.prirevel.consumerapp.domain.model

data class OReviewDetails(
        var isRate:Boolean,
        val languageID:Int,
        val lstService:List<LstService>?
)

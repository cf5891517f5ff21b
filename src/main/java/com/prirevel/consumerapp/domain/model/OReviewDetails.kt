package com.prirevel.consumerapp.domain.model

/**
 * IsRate is var so it can change after construction.
 */
data class OReviewDetails(
        var IsRate:Boolean,
        val LanguageID:Int,
        val LstService:List<LstService>?
)

package com.prirevel.consumerapp.domain.model

import ta.c_2

/**
 * lstKeyword is nullable, so callers must handle a missing list as well as an empty one.
 */
data class PostSearchDealerResponseModel (
        val APIMessage: String,
        @c_2("LstKeyword")
        val lstKeyword: List<LstKeyword>?
)

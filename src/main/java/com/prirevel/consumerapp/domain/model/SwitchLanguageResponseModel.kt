package com.prirevel.consumerapp.domain.model

/**
 * Carries only key and message, with no APIStatus unlike neighbouring responses.
 */
data class SwitchLanguageResponseModel(
    var APIKey: String,
    var APIMessage: String
)

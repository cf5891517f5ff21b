/*
 * Carries a language switch reply as just an API key and message.
 */
package com.prirevel.consumerapp.domain.model

data class SwitchLanguageResponseModel(
    var aPIKey: String,
    var aPIMessage: String
)

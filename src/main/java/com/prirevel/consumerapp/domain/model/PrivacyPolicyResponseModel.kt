package com.prirevel.consumerapp.domain.model

import ta.c_2

/**
 * The content object is non-null, so an instance cannot exist without it.
 */
data class PrivacyPolicyResponseModel(
        @c_2("oContentPageObject")
        var oContentPageObject: OContentPageObject
)

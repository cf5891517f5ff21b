/*
 * Wraps a single content page object that Gson reads from the JSON key oContentPageObject.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class PrivacyPolicyResponseModel(
        @SerializedName("oContentPageObject")
        var oContentPageObject: OContentPageObject
)

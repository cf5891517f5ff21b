/*
 * Request carrying a single search keyword, kept intact when code is shrunk.
 */
package com.prirevel.consumerapp.domain.model.parameters

import androidx.annotation.Keep

@Keep
data class PostDealerSearchRequestModel(
    val keyword: String,
) : BaseRequest()

/*
 * Request carrying only a mutable condition value for filter details.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class GetFilterDetailsRequestModel(var condition: Int) : BaseRequest()

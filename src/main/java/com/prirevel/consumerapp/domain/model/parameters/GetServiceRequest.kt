/*
 * Wraps a single integer, addedServicesID, as a BaseRequest parameter object.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class GetServiceRequest(val addedServicesID:Int): BaseRequest()

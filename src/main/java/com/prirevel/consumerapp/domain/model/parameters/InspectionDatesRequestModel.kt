/*
 * Pairs a start date string with an inspection location id for a request.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class InspectionDatesRequestModel(val startDate:String,val inspectionLocationId:Int):BaseRequest()

/*
 * One inspection date with its weekday and a fully-booked flag.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstInspectionDate(
    val date: String,
    val dayOfWeek: String,
    val isFullyBooked: Boolean
)

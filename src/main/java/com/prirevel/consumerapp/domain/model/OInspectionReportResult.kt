package com.prirevel.consumerapp.domain.model

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class OInspectionReportResult(
    val Statement: String?,
    val SubmittedDate: String?,
    val lstInspectionReport: List<LstCat>?,
    val ExternalState:String?,
    val MechanicalState:String?,
    val HotSpotUrl: String?
)

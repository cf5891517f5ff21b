/*
 * Holds an inspection report's text fields, submission date, LstCat entries and a URL, all
 * nullable.
 */
package com.prirevel.consumerapp.domain.model

data class OInspectionReportResult(
    val statement: String?,
    val submittedDate: String?,
    val lstInspectionReport: List<LstCat>?,
    val externalState:String?,
    val mechanicalState:String?,
    val hotSpotUrl: String?
)

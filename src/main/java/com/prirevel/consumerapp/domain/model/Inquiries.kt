package com.prirevel.consumerapp.domain.model

/**
 * Only the history is declared nullable, so callers must handle it being absent.
 */
data class Inquiries(
   val LastInquiry: LastInquiry,
   val LstInquiryHistory: List<LastInquiry>?
)

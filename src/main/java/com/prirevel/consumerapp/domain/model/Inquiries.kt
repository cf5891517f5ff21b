/*
 * Pairs the latest inquiry with a history list that may be null.
 */
package com.prirevel.consumerapp.domain.model

data class Inquiries(
   val lastInquiry: LastInquiry,
   val lstInquiryHistory: List<LastInquiry>?
)

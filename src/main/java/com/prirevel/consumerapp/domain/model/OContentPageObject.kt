package com.prirevel.consumerapp.domain.model

/**
 * Fields are mutable, so reassigning one changes equals and hashCode.
 */
data class OContentPageObject( var PageContent: String, var PageTitle: String)

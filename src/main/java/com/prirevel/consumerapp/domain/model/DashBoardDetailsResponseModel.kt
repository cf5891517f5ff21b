package com.prirevel.consumerapp.domain.model

/**
 * The four Has flags are separate values; nothing here ties each flag to its Last field.
 */
data class DashBoardDetailsResponseModel(
    val AdId: Int,
    val HasCarViewing: Boolean,
    val HasFinance: Boolean,
    val HasInquiry: Boolean,
    val HasMakeOffer: Boolean,
    val LastCarViewing: LastCarViewing,
    val LastFinance: LastFinance,
    val LastInquiry: LastInquiry,
    val LastMakeOffer: LastMakeOffer,
    val OAdCarModelLink: OAdCarModelLink,
    val ActivityType: Int
)

package com.prirevel.consumerapp.domain.model

/**
 * LastFinance is required, but callers must handle a null history.
 */
data class Finances(
    val LastFinance: LastFinance,
    val LstFinanceHistory: List<LastFinance>?
)

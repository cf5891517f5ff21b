/*
 * Pairs the latest finance record with a history of the same type, which may be null.
 */
package com.prirevel.consumerapp.domain.model

data class Finances(
    val lastFinance: LastFinance,
    val lstFinanceHistory: List<LastFinance>?
)

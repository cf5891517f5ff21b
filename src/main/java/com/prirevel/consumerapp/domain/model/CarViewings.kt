/*
 * Pairs the last car viewing with a history list that may be null.
 */
package com.prirevel.consumerapp.domain.model

data class CarViewings(
    val lastCarViewing: LastCarViewing,
    val lstCarViewingHistory: List<LastCarViewing>?
)

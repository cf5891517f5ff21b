/*
 * Holds one ad's ID and title, with the title given both with and without the year, and the year
 * kept as text.
 */
package com.prirevel.consumerapp.domain.model

data class AdObject(
    val adID: Int,
    val adTitileWithoutYear: String,
    val adTitle: String,
    val year: String
)

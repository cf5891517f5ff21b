/*
 * Mutable holder for the chosen year; 0 means any year.
 */
package filter

data class YearModel(
    var year: Int

)

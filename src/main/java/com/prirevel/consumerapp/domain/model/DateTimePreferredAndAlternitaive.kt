/*
 * Holds a preferred and an alternative date-time, each as a label string and a value string; all
 * four start empty and each setter overwrites one field.
 */
package com.prirevel.consumerapp.domain.model

class DateTimePreferredAndAlternitaive {
    /**
     * The fields are private and the class has no getters, so stored values cannot be read from
     * outside it.
     */
    private var mDateTimePrefferedLabel: String = ""
    private var mDateTimePrefferedValue: String = ""
    private var mDateTimeAlternativeLabel: String = ""
    private var mDateTimeAlternativeValue: String = ""


    fun setDateTimeAlternativeLable(dateTimeLable: String) {

        mDateTimeAlternativeLabel = dateTimeLable
    }

    fun setDateTimeAlternativeValue(dateTimeValue: String) {
        mDateTimeAlternativeValue = dateTimeValue
    }

    fun setDateTimePerrefedLable(dateTimeLableValue: String) {
        mDateTimePrefferedLabel = dateTimeLableValue
    }

    fun setDateTimePerrefedValue(dateTimeValue: String) {
        mDateTimePrefferedValue = dateTimeValue
    }
}

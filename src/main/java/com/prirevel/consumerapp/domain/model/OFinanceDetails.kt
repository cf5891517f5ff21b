/*
 * Carries four finance amounts and a year count, with Parcelable written by hand: writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OFinanceDetails(
    val dDownPayment: Double,
    val dFinalValue: Double,
    val dFinanceCost: Double,
    val dMonthlyPayment: Double,
    val numberOfYears: Int
) : Parcelable {
    /**
     * The reads must match writeToParcel's order exactly, because swapping two reads silently puts
     * doubles into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(dDownPayment)
        parcel.writeDouble(dFinalValue)
        parcel.writeDouble(dFinanceCost)
        parcel.writeDouble(dMonthlyPayment)
        parcel.writeInt(numberOfYears)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android looks up a Parcelable's factory by that static field
     * name.
     */
    companion object CREATOR : Parcelable.Creator<OFinanceDetails> {
        override fun createFromParcel(parcel: Parcel): OFinanceDetails {
            return OFinanceDetails(parcel)
        }

        override fun newArray(size: Int): Array<OFinanceDetails?> {
            return arrayOfNulls(size)
        }
    }


}

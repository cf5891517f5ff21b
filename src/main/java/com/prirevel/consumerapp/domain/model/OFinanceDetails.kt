package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OFinanceDetails(
    val DDownPayment: Double,
    val DFinalValue: Double,
    val DFinanceCost: Double,
    val DMonthlyPayment: Double,
    val NumberOfYears: Int
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: four doubles, then NumberOfYears as an int.
     * Change both together or fields shift.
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
        parcel.writeDouble(DDownPayment)
        parcel.writeDouble(DFinalValue)
        parcel.writeDouble(DFinanceCost)
        parcel.writeDouble(DMonthlyPayment)
        parcel.writeInt(NumberOfYears)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when
     * unparcelling.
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

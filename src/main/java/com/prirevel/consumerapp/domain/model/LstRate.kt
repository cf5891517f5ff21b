/*
 * Holds a rate for a given year and passes it between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must agree on field order.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstRate(
    val rate: Double,
    val year: Int
):Parcelable{
    /**
     * Reads rate then year, matching writeToParcel; swapping them would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(rate)
        parcel.writeInt(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstRate>{
        override fun createFromParcel(parcel: Parcel): LstRate {
            return LstRate(parcel)
        }

        override fun newArray(size: Int): Array<LstRate?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps a list of LstRate entries and implements Parcelable, so the list can be written to an
 * Android Parcel and rebuilt from one.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OBankObj(val lstRates: List<LstRate>) : Parcelable {
    /**
     * Reads the list in the same typed-list format that writeToParcel writes, so the two must stay
     * in step; the !! throws if the parcel yields null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(LstRate)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(lstRates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OBankObj> {
        override fun createFromParcel(parcel: Parcel): OBankObj {
            return OBankObj(parcel)
        }

        override fun newArray(size: Int): Array<OBankObj?> {
            return arrayOfNulls(size)
        }
    }

}

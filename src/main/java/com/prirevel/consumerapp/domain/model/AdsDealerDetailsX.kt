/*
 * Wraps a dealer classification integer and makes it Parcelable, so Android can pass it inside a
 * Parcel. The single Int is written and read back by one matching call, and CREATOR rebuilds each
 * instance through the Parcel constructor.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdsDealerDetailsX(
        val dealerClassification: Int
) : Parcelable {
    /**
     * The field is read with readInt, the same call type that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dealerClassification)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsDealerDetailsX> {
        override fun createFromParcel(parcel: Parcel): AdsDealerDetailsX {
            return AdsDealerDetailsX(parcel)
        }

        override fun newArray(size: Int): Array<AdsDealerDetailsX?> {
            return arrayOfNulls(size)
        }
    }
}

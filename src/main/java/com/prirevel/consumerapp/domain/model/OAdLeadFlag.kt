/*
 * Holds four lead flags for an ad and makes them Parcelable so they can pass between Android
 * components. The reader and writer must keep the same field order.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OAdLeadFlag(
    var hasCarViewing: Boolean,
    val hasFinance: Boolean,
    val hasSubmittedOffer: Boolean,
    val submittedOffer: Double
) : Parcelable {
    /**
     * Reads three bytes as booleans, with any nonzero byte meaning true, then the double, matching
     * the order writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hasCarViewing) 1 else 0)
        parcel.writeByte(if (hasFinance) 1 else 0)
        parcel.writeByte(if (hasSubmittedOffer) 1 else 0)
        parcel.writeDouble(submittedOffer)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, which naming the companion
     * this way provides.
     */
    companion object CREATOR : Parcelable.Creator<OAdLeadFlag> {
        override fun createFromParcel(parcel: Parcel): OAdLeadFlag {
            return OAdLeadFlag(parcel)
        }

        /**
         * Returns an all-null array of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<OAdLeadFlag?> {
            return arrayOfNulls(size)
        }
    }
}

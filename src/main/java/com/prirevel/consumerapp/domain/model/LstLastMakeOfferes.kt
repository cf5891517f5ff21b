/*
 * Holds one offer with its price, messages, status and dates, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the ten fields in declaration order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstLastMakeOfferes(
    var adId: Int,
    var createdDate: String?,
    var customMessage: String?,
    var id: Int,
    var lastUpdatedDate: String?,
    var prirevelMessage: String?,
    var offerPrice: Double,
    var predefinedID: Int,
    var status: String?,
    var statusId: Int
) : Parcelable {
    /**
     * Reads must mirror writeToParcel one for one; a change to either order shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adId)
        parcel.writeString(createdDate)
        parcel.writeString(customMessage)
        parcel.writeInt(id)
        parcel.writeString(lastUpdatedDate)
        parcel.writeString(prirevelMessage)
        parcel.writeDouble(offerPrice)
        parcel.writeInt(predefinedID)
        parcel.writeString(status)
        parcel.writeInt(statusId)
    }

    /**
     * 0 means no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstLastMakeOfferes> {
        override fun createFromParcel(parcel: Parcel): LstLastMakeOfferes {
            return LstLastMakeOfferes(parcel)
        }

        override fun newArray(size: Int): Array<LstLastMakeOfferes?> {
            return arrayOfNulls(size)
        }
    }
}

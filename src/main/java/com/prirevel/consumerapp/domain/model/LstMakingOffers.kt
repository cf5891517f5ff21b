/*
 * Holds a message with an icon and a price range, and parcels the five fields in declaration order
 * so the Parcel constructor can read them back the same way.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstMakingOffers(
    var icon: String?,
    var message: String?,
    var messageID: Int,
    var endPrice: Double,
    var startPrice: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    /**
     * endPrice is written before startPrice, matching the read order in the constructor;
     * reordering only one side would swap the two prices.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(message)
        parcel.writeInt(messageID)
        parcel.writeDouble(endPrice)
        parcel.writeDouble(startPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstMakingOffers> {
        override fun createFromParcel(parcel: Parcel): LstMakingOffers {
            return LstMakingOffers(parcel)
        }

        override fun newArray(size: Int): Array<LstMakingOffers?> {
            return arrayOfNulls(size)
        }
    }
}

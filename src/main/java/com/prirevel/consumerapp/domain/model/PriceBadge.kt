/*
 * Lets a badge of icon, title and type cross Android component boundaries as a Parcel:
 * writeToParcel flattens it, and CREATOR rebuilds it through the Parcel constructor.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PriceBadge (
        val badgeIcon: String?,
        val badgeTitle: String?,
        val badgeType: Int): Parcelable {
    /**
     * Reads string, string, int in exactly the order writeToParcel writes them; changing one order
     * without the other mixes up fields.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeIcon)
        parcel.writeString(badgeTitle)
        parcel.writeInt(badgeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceBadge> {
        override fun createFromParcel(parcel: Parcel): PriceBadge {
            return PriceBadge(parcel)
        }

        override fun newArray(size: Int): Array<PriceBadge?> {
            return arrayOfNulls(size)
        }
    }
}

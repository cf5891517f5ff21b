/*
 * Holds one badge's icon, title and type, and makes it Parcelable so LstAd can carry a typed list
 * of them. The constructor reads the two strings and then the int, in writeToParcel's order.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstBadges(
    val badgeIcon: String?,
    val badgeTitle: String?,
    val badgeType: Int
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(badgeIcon)
        parcel.writeString(badgeTitle)
        parcel.writeInt(badgeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * LstAd passes this CREATOR to createTypedArrayList to rebuild its badge list.
     */
    companion object CREATOR : Parcelable.Creator<LstBadges> {
        override fun createFromParcel(parcel: Parcel): LstBadges {
            return LstBadges(parcel)
        }

        override fun newArray(size: Int): Array<LstBadges?> {
            return arrayOfNulls(size)
        }
    }
}

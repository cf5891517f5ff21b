/*
 * Groups a lifestyle's ID, logo, name and ads with a mutable selected flag, and parcels them in a
 * fixed order that the Parcel constructor reads back.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstLifeStyleAd(
    val lifeStyleId: Int,
    val lifeStyleLogo: String?,
    val lifeStyleName: String?,
    var selected:Boolean=false,
    val lstAds: List<LstAd>
):Parcelable {
    /**
     * The !! throws if the ad list was written as null, which writeToParcel never does since
     * lstAds is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(LstAd.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(lifeStyleId)
        parcel.writeString(lifeStyleLogo)
        parcel.writeString(lifeStyleName)
        // selected travels as one byte; reading treats any nonzero byte as true.
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeTypedList(lstAds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstLifeStyleAd> {
        override fun createFromParcel(parcel: Parcel): LstLifeStyleAd {
            return LstLifeStyleAd(parcel)
        }

        override fun newArray(size: Int): Array<LstLifeStyleAd?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one similar-ad listing and makes it Parcelable so it can travel between Android
 * components. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an instance
 * through the Parcel constructor, which reads them back in that same order. Booleans travel as
 * single bytes, and the nullable strings, price badge and badge list come back as null when they
 * were written as null.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstSimilarAd(
    val adID: Int,
    var isFavorite: Boolean,
    val isInspected: Boolean,
    val isPremium: Boolean,
    val mainPicture: String?,
    val mileage: Int,
    val price: String?,
    val sBrand: String?,
    val sModel: String?,
    val sTrim: String?,
    val year: Int,
    val monthPrice: Int,
    val dealerClassification: Int,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>?,
    val oldPrice: Double
) : Parcelable {
    /**
     * Each read must match writeToParcel one for one, because a Parcel has no field names; adding
     * or reordering a field on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(PriceBadge::class.java.classLoader),
        parcel.createTypedArrayList(LstBadges),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adID)
        // Booleans are written as 1 or 0, and the constructor treats any non-zero byte as true.
        parcel.writeByte(if (isFavorite) 1 else 0)
        parcel.writeByte(if (isInspected) 1 else 0)
        parcel.writeByte(if (isPremium) 1 else 0)
        parcel.writeString(mainPicture)
        parcel.writeInt(mileage)
        parcel.writeString(price)
        parcel.writeString(sBrand)
        parcel.writeString(sModel)
        parcel.writeString(sTrim)
        parcel.writeInt(year)
        parcel.writeInt(monthPrice)
        parcel.writeInt(dealerClassification)
        parcel.writeParcelable(priceBadge, flags)
        // The typed list is read back with the LstBadges creator via createTypedArrayList.
        parcel.writeTypedList(lstBadges)
        parcel.writeDouble(oldPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels an instance.
     */
    companion object CREATOR : Parcelable.Creator<LstSimilarAd> {
        override fun createFromParcel(parcel: Parcel): LstSimilarAd {
            return LstSimilarAd(parcel)
        }

        override fun newArray(size: Int): Array<LstSimilarAd?> {
            return arrayOfNulls(size)
        }
    }
}

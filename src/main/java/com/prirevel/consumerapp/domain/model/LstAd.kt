/*
 * Holds one ad listing's fields and flattens them to and from an Android Parcel so instances can
 * pass between components. The secondary constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR connects that constructor to Parcelable.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstAd(
    val adID: Int,
    val adsDealerDetails: AdsDealerDetailsX?,
    var isFavorite: Boolean,
    val isInspected: Boolean,
    val mainPicture: String?,
    val mileage: Int,
    val postedDate: String?,
    val price: String?,
    val priceType: Int,
    val sBrand: String?,
    val sModel: String?,
    val trimName: String?,
    val sortNumber: Int,
    val year: Int,
    val monthPrice: Int,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>?,
    val isPremium: Boolean,
    val oldPrice: Double
) : Parcelable {
    /**
     * Each read must match writeToParcel's write order field by field; reordering or adding a
     * field on only one side shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(AdsDealerDetailsX::class.java.classLoader),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(PriceBadge::class.java.classLoader),
        parcel.createTypedArrayList(LstBadges.CREATOR),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adID)
        parcel.writeParcelable(adsDealerDetails, flags)
        // Booleans travel as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte(if (isFavorite) 1 else 0)
        parcel.writeByte(if (isInspected) 1 else 0)
        parcel.writeString(mainPicture)
        parcel.writeInt(mileage)
        parcel.writeString(postedDate)
        parcel.writeString(price)
        parcel.writeInt(priceType)
        parcel.writeString(sBrand)
        parcel.writeString(sModel)
        parcel.writeString(trimName)
        parcel.writeInt(sortNumber)
        parcel.writeInt(year)
        parcel.writeInt(monthPrice)
        parcel.writeParcelable(priceBadge, flags)
        // A null lstBadges is written as a -1 length, which createTypedArrayList reads back as
        // null.
        parcel.writeTypedList(lstBadges)
        parcel.writeByte(if (isPremium) 1 else 0)
        parcel.writeDouble(oldPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild LstAd instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LstAd> {
        override fun createFromParcel(parcel: Parcel): LstAd {
            return LstAd(parcel)
        }

        override fun newArray(size: Int): Array<LstAd?> {
            return arrayOfNulls(size)
        }
    }
}

package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstAd(
    val AdID: Int,
    val AdsDealerDetails: AdsDealerDetailsX?,
    var IsFavorite: Boolean,
    val IsInspected: Boolean,
    val MainPicture: String?,
    val Mileage: Int,
    val PostedDate: String?,
    val Price: String?,
    val PriceType: Int,
    val SBrand: String?,
    val SModel: String?,
    val TrimName: String?,
    val SortNumber: Int,
    val Year: Int,
    val MonthPrice: Int,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>?,
    val IsPremium: Boolean,
    val OldPrice: Double
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * means changing both, or every later value is read from the wrong position.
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
        parcel.writeInt(AdID)
        parcel.writeParcelable(AdsDealerDetails, flags)
        // Booleans are written as one byte, 1 or 0, and read back as true for any non-zero byte.
        parcel.writeByte(if (IsFavorite) 1 else 0)
        parcel.writeByte(if (IsInspected) 1 else 0)
        parcel.writeString(MainPicture)
        parcel.writeInt(Mileage)
        parcel.writeString(PostedDate)
        parcel.writeString(Price)
        parcel.writeInt(PriceType)
        parcel.writeString(SBrand)
        parcel.writeString(SModel)
        parcel.writeString(TrimName)
        parcel.writeInt(SortNumber)
        parcel.writeInt(Year)
        parcel.writeInt(MonthPrice)
        parcel.writeParcelable(priceBadge, flags)
        // A null lstBadges is written as a -1 length and read back as null, not as an empty list.
        parcel.writeTypedList(lstBadges)
        parcel.writeByte(if (IsPremium) 1 else 0)
        parcel.writeDouble(OldPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform finds the static CREATOR field when rebuilding an LstAd from a
     * Parcel.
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

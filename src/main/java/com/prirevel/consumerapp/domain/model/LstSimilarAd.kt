package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstSimilarAd(
    val AdID: Int,
    var IsFavorite: Boolean,
    val IsInspected: Boolean,
    val IsPremium: Boolean,
    val MainPicture: String?,
    val Mileage: Int,
    val Price: String?,
    val SBrand: String?,
    val SModel: String?,
    val STrim: String?,
    val Year: Int,
    val MonthPrice: Int,
    val DealerClassification: Int,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>?,
    val OldPrice: Double
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a field added or moved in one must match in
     * the other, or every later value is misread.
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
        parcel.writeInt(AdID)
        parcel.writeByte(if (IsFavorite) 1 else 0)
        parcel.writeByte(if (IsInspected) 1 else 0)
        parcel.writeByte(if (IsPremium) 1 else 0)
        parcel.writeString(MainPicture)
        parcel.writeInt(Mileage)
        parcel.writeString(Price)
        parcel.writeString(SBrand)
        parcel.writeString(SModel)
        parcel.writeString(STrim)
        parcel.writeInt(Year)
        parcel.writeInt(MonthPrice)
        parcel.writeInt(DealerClassification)
        parcel.writeParcelable(priceBadge, flags)
        parcel.writeTypedList(lstBadges)
        parcel.writeDouble(OldPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static field it uses to rebuild this
     * class.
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

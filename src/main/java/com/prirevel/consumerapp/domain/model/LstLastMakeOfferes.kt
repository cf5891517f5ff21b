package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstLastMakeOfferes(
    var AdId: Int,
    var CreatedDate: String?,
    var CustomMessage: String?,
    var Id: Int,
    var LastUpdatedDate: String?,
    var PrirevelMessage: String?,
    var OfferPrice: Double,
    var PredefinedID: Int,
    var Status: String?,
    var StatusId: Int
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. Reordering either side silently
     * shifts every later value into the wrong field.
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

    /**
     * Nullable strings round-trip as null. The Int and Double fields always carry a value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(AdId)
        parcel.writeString(CreatedDate)
        parcel.writeString(CustomMessage)
        parcel.writeInt(Id)
        parcel.writeString(LastUpdatedDate)
        parcel.writeString(PrirevelMessage)
        parcel.writeDouble(OfferPrice)
        parcel.writeInt(PredefinedID)
        parcel.writeString(Status)
        parcel.writeInt(StatusId)
    }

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

/*
 * The seller's car, sent between screens as a Parcelable. writeToParcel emits 21 values in
 * declaration order: Ints, nullable Strings, two Doubles, a Boolean packed into a byte and a
 * string list. The Parcel constructor reads the same sequence, so any change to the fields must be
 * made identically in both places.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The customer's car in MyCarDetailseResponseModel. It travels as the "data" extra of
 * SellACarActivity (editing a listing) and as the "car" argument of the price update and
 * checkout screens.
 */
data class OCarObject(
    val iD: Int,
    val brandID: Int,
    val brandName: String?,
    val modelID: Int,
    val modelName: String?,
    val trimID: Int,
    val trimName: String?,
    val titleWithoutYear: String?,
    val year: Int,
    val mileageName: String?,
    val paintID: Int,
    val hasGCC: Int,
    val optionID: Int,
    val price: Double,
    val expectdPrice: Double,
    val isShowText: Boolean,
    val mainPicture: String?,
    val lstImages: List<String>?,
    val technicalInspection: String?,
    val email: String?,
    val mobileNumber: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order is strict: a value written out of step with the constructor shifts every read
     * after it, which can put a String into an Int slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iD)
        parcel.writeInt(brandID)
        parcel.writeString(brandName)
        parcel.writeInt(modelID)
        parcel.writeString(modelName)
        parcel.writeInt(trimID)
        parcel.writeString(trimName)
        parcel.writeString(titleWithoutYear)
        parcel.writeInt(year)
        parcel.writeString(mileageName)
        parcel.writeInt(paintID)
        parcel.writeInt(hasGCC)
        parcel.writeInt(optionID)
        // Both prices are non-null Doubles, so they use writeDouble with no null marker.
        parcel.writeDouble(price)
        parcel.writeDouble(expectdPrice)
        // Parcel has no plain Boolean writer used here, so the flag is stored as 1 or 0. The
        // constructor turns any non-zero byte back into true.
        parcel.writeByte(if (isShowText) 1 else 0)
        parcel.writeString(mainPicture)
        // A null list is written so that createStringArrayList in the constructor returns null,
        // not an empty list.
        parcel.writeStringList(lstImages)
        parcel.writeString(technicalInspection)
        parcel.writeString(email)
        parcel.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The static CREATOR field that Android requires for unparcelling, supplied by the named
     * companion.
     */
    companion object CREATOR : Parcelable.Creator<OCarObject> {
        override fun createFromParcel(parcel: Parcel): OCarObject {
            return OCarObject(parcel)
        }

        override fun newArray(size: Int): Array<OCarObject?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * The header car as a Parcelable. The id and year are Ints, the title, image and mileage are
 * Strings, and the price may be null. The Parcel constructor must read the fields in the same
 * order writeToParcel writes them.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The car an ad-details action screen shows in its header, passed as the "carDetails" argument.
 */
data class CarDetails(
    val adID: Int,
    val title: String,
    val image: String?,
    val year: Int,
    val price: Double?,
    val mileage: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readInt(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    )

    /**
     * Same order as the Parcel constructor. A null title comes back as "".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adID)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeInt(year)
        // writeValue writes a type tag before the value, so a null price is written as null. The
        // constructor's readValue with as? Double then returns that null.
        parcel.writeValue(price)
        parcel.writeString(mileage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarDetails> {
        override fun createFromParcel(parcel: Parcel): CarDetails {
            return CarDetails(parcel)
        }

        override fun newArray(size: Int): Array<CarDetails?> {
            return arrayOfNulls(size)
        }
    }
}

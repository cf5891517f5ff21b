/*
 * Carries one customer review, including a mutable isExpanded flag, and lets Android move it
 * through a Parcel; CREATOR gives the framework the constructor that rebuilds it.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import android.os.Parcel
import android.os.Parcelable

data class LstCustomerReview(
    val createdDate: String?,
    val description: String?,
    val iD: Int,
    val name: String?,
    val stars: Int,
    val isFeatured: Boolean,
    var isExpanded: Boolean = false
) : Parcelable
{
    // Reads values in the same order that writeToParcel writes them; if two steps were swapped,
    // every later field would get the wrong bytes.
    constructor(parcel: Parcel): this (
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        parcel.writeString(description)
        parcel.writeInt(iD)
        parcel.writeString(name)
        parcel.writeInt(stars)
        // Booleans travel as one byte, 1 or 0; the constructor reads any nonzero byte as true.
        parcel.writeByte(if (isFeatured) 1 else 0)
        parcel.writeByte(if (isExpanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstCustomerReview> {
        override fun createFromParcel(parcel: Parcel): LstCustomerReview {
            return LstCustomerReview(parcel)
        }

        override fun newArray(size: Int): Array<LstCustomerReview?> {
            return arrayOfNulls(size)
        }
    }

}

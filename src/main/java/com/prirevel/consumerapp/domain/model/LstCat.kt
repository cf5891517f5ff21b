/*
 * Category with an optional list of subcategories, written into and read from a Parcel as a single
 * unit.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstCat(
    val categoryName: String?,
    val icon: String?,
    val type: Int,
    val lstSubCat: List<LstSubCat>?
) : Parcelable {
    /**
     * createTypedArrayList rebuilds each entry through LstSubCat.CREATOR, and a null list written
     * by writeTypedList comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createTypedArrayList(LstSubCat.CREATOR)
    ) {
    }

    /**
     * The subcategory list goes last, matching the read order in the Parcel constructor; each
     * element writes itself through its own writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(icon)
        parcel.writeInt(type)
        parcel.writeTypedList(lstSubCat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstCat> {
        override fun createFromParcel(parcel: Parcel): LstCat {
            return LstCat(parcel)
        }

        override fun newArray(size: Int): Array<LstCat?> {
            return arrayOfNulls(size)
        }
    }
}

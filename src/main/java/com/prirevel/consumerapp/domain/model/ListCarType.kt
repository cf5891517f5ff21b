/*
 * Carries a car type's id, logo and name, and is Parcelable so Android can write it to a Parcel
 * and rebuild it through CREATOR.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ListCarType (

    val iD: Int,
    val logo: String?,
    val name: String?,

    ): Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side would
     * silently swap logo and name.
     */
    constructor(parcel: Parcel) : this(
       parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iD)
        parcel.writeString(logo)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListCarType> {
        override fun createFromParcel(parcel: Parcel): ListCarType {
            return ListCarType(parcel)
        }

        override fun newArray(size: Int): Array<ListCarType?> {
            return arrayOfNulls(size)
        }
    }
}

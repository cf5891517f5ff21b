/*
 * A name and value string pair, both nullable, made Parcelable so Android can write it to a Parcel
 * and rebuild it.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstDetailsValues(
    val name: String?,
    var value: String?
): Parcelable {
    /**
     * Reads name and then value, the same order writeToParcel writes them; a different order would
     * swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override
    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {

        return 0
    }

    /**
     * Rebuilds instances and allocates arrays for Parcel reads.
     */
    companion object CREATOR : Parcelable.Creator<LstDetailsValues> {
        override
        fun createFromParcel(parcel: Parcel): LstDetailsValues {
            return LstDetailsValues(parcel)
        }

        override
        fun newArray(size: Int): Array<LstDetailsValues?> {
            return arrayOfNulls(size)
        }
    }
}

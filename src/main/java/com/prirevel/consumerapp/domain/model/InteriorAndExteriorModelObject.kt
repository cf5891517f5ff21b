/*
 * Wraps a flag, an optional panorama string and an optional list of exterior strings as a
 * Parcelable, so Android can pass it inside an Intent or Bundle. writeToParcel writes the fields
 * in one fixed order, the Parcel constructor reads them back in that order, and CREATOR rebuilds
 * instances from a parcel.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

open class InteriorAndExteriorModelObject :Parcelable {

    val flg: Int
    val panorama: String?
    val lstExterior: List<String>?

    constructor(flg: Int, panorama: String?, lstExterior: List<String>?) {
        this.flg = flg
        this.panorama = panorama
        this.lstExterior = lstExterior
    }

    /**
     * The reads must follow the int, string, string-list order used in writeToParcel, or later
     * fields are read from the wrong place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flg)
        parcel.writeString(panorama)
        parcel.writeStringList(lstExterior)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<InteriorAndExteriorModelObject> {
        override fun createFromParcel(parcel: Parcel): InteriorAndExteriorModelObject {
            return InteriorAndExteriorModelObject(parcel)
        }

        override fun newArray(size: Int): Array<InteriorAndExteriorModelObject?> {
            return arrayOfNulls(size)
        }
    }
}

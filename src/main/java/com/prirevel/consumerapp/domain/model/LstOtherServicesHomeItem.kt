/*
 * Holds one entry of the other-services home list, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The annotation binds isStartsFrom to the JSON key IsStartsFrom whatever the property is named.
 */
data class LstOtherServicesHomeItem(val description: String?, val fees: Int,
                                    val iD: Int, val icon: String?,
                                    val title: String?,  @SerializedName("IsStartsFrom")
                                    val isStartsFrom: Boolean):
    Parcelable {
    // The screens read the id under this name.
    val id: Int get() = iD

    /**
     * Order is description, fees, iD, icon, title, flag; any mismatch with writeToParcel shifts
     * every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(fees)
        parcel.writeInt(iD)
        parcel.writeString(icon)
        parcel.writeString(title)
        // The boolean travels as a byte: true writes 1, false writes 0, and reading treats any
        // non-zero byte as true.
        parcel.writeByte(if (isStartsFrom) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstOtherServicesHomeItem> {
        override fun createFromParcel(parcel: Parcel): LstOtherServicesHomeItem {
            return LstOtherServicesHomeItem(parcel)
        }

        override fun newArray(size: Int): Array<LstOtherServicesHomeItem?> {
            return arrayOfNulls(size)
        }
    }

}

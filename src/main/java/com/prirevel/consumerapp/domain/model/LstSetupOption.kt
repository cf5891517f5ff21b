/*
 * Describes one setup option with its button text, icon, description and id, and passes it between
 * Android components as a Parcelable. The Parcel constructor reads the four nullable strings and
 * then the id, in the same order writeToParcel writes them.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * All properties are var, so changing one after storing an instance in a hash-based collection
 * changes its hashCode.
 */
data class LstSetupOption(
    var buttonText: String?,
    var icon: String?,
    var setupDescription: String?,
    var setupOption: String?,
    var setupOptionID: Int
) : Parcelable {
    /**
     * A different read order would assign strings to the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonText)
        parcel.writeString(icon)
        parcel.writeString(setupDescription)
        parcel.writeString(setupOption)
        parcel.writeInt(setupOptionID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstSetupOption> {
        override fun createFromParcel(parcel: Parcel): LstSetupOption {
            return LstSetupOption(parcel)
        }

        override fun newArray(size: Int): Array<LstSetupOption?> {
            return arrayOfNulls(size)
        }
    }

}

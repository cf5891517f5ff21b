package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Properties are var, so changing one after adding to a hash-based set changes its hashCode.
 */
data class LstSetupOption(
    var ButtonText: String?,
    var Icon: String?,
    var SetupDescription: String?,
    var SetupOption: String?,
    var SetupOptionID: Int
) : Parcelable {
    /**
     * Four strings, then the Int, in writeToParcel's order; null strings round-trip into the
     * nullable fields.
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
        parcel.writeString(ButtonText)
        parcel.writeString(Icon)
        parcel.writeString(SetupDescription)
        parcel.writeString(SetupOption)
        parcel.writeInt(SetupOptionID)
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

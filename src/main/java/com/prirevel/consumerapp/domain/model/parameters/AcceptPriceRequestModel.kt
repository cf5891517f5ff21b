/*
 * Wraps a single instantCashID in a request that can also cross an Android Parcel, written and
 * read back as one Int.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class AcceptPriceRequestModel(
    var instantCashID: Int
) : BaseRequest(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    /**
     * The write order here must match the read order in the Parcel constructor, so adding a field
     * means updating both in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(instantCashID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcceptPriceRequestModel> {
        override fun createFromParcel(parcel: Parcel): AcceptPriceRequestModel {
            return AcceptPriceRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AcceptPriceRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries one adID as a request and as a Parcelable, where the Parcel constructor and
 * writeToParcel form a round trip over that single Int.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class AddOrRemoveFavouriteRequestModel(
    var adID: Int
):BaseRequest(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this Creator to rebuild instances from a Parcel and to size arrays, and
     * newArray returns slots filled with null.
     */
    companion object CREATOR : Parcelable.Creator<AddOrRemoveFavouriteRequestModel> {
        override fun createFromParcel(parcel: Parcel): AddOrRemoveFavouriteRequestModel {
            return AddOrRemoveFavouriteRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<AddOrRemoveFavouriteRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}

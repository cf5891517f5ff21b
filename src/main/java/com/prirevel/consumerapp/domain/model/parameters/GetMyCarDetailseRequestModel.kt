/*
 * Wraps a car ID and makes it Parcelable by writing and reading that one Int.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class GetMyCarDetailseRequestModel(var carID: Int):
    BaseRequest(),
    Parcelable {
    /**
     * Reads back exactly one Int, matching the single write in writeToParcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carID)
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMyCarDetailseRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetMyCarDetailseRequestModel {
            return GetMyCarDetailseRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetMyCarDetailseRequestModel?> {
            // Every slot of the new array starts as null.
            return arrayOfNulls(size)
        }
    }
}

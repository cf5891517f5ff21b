/*
 * Carries a page number and page size for a paged request, defaulting to ten items per page, and
 * round-trips both ints through an Android Parcel.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class GetMyCarRequestModel(var pageID: Int,
                                var pageSize: Int = 10) :
    BaseRequest(), Parcelable {
    /**
     * Reads in the same order writeToParcel writes, pageID then pageSize; swapping the reads would
     * silently exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageID)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetMyCarRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetMyCarRequestModel {
            return GetMyCarRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetMyCarRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

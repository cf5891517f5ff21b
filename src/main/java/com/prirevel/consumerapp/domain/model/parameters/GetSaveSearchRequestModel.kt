/*
 * Holds the page number and page size for a paged request, with no default size, and passes both
 * ints through an Android Parcel.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class GetSaveSearchRequestModel(var pageID: Int,
                                     var pageSize: Int) :
    BaseRequest(), Parcelable {
    /**
     * The read order must mirror writeToParcel, pageID first and then pageSize.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    /**
     * No markers are written, so the reader relies on position alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageID)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetSaveSearchRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetSaveSearchRequestModel {
            return GetSaveSearchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetSaveSearchRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Identifies one saved search and the page of its results to fetch, and can be passed through an
 * Android Parcel as three ints.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class GetSavedSearchedResultRequestModel(var savedSearchID: Int,
                                              var pageID: Int,
                                              var pageSize: Int) :
    BaseRequest(), Parcelable {
    /**
     * Reads savedSearchID, pageID and pageSize in that order; because all three are ints, a
     * mismatched order would not fail but would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savedSearchID)
        parcel.writeInt(pageID)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetSavedSearchedResultRequestModel> {
        override fun createFromParcel(parcel: Parcel): GetSavedSearchedResultRequestModel {
            return GetSavedSearchedResultRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<GetSavedSearchedResultRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one saved-search id as a BaseRequest that can also pass through an Android Parcel, where
 * writeToParcel and the Parcel constructor must handle fields in the same order.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class DeleteSaveSearchRequestModel (

    var savedSearchID:Int

): BaseRequest() ,Parcelable{
    /**
     * Reads back the single int in the same order writeToParcel wrote it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(savedSearchID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteSaveSearchRequestModel> {
        override fun createFromParcel(parcel: Parcel): DeleteSaveSearchRequestModel {
            return DeleteSaveSearchRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<DeleteSaveSearchRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds a page number and page size for a paged request, with the size defaulting to twenty, and
 * round-trips both ints through an Android Parcel.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class NotificationRequestModel(var pageID:Int,var pageSize:Int = 20): BaseRequest(),Parcelable {
    /**
     * Reads the two ints in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageID)
        parcel.writeInt(pageSize)
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR provides the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<NotificationRequestModel> {
        override fun createFromParcel(parcel: Parcel): NotificationRequestModel {
            return NotificationRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<NotificationRequestModel?> {
            return arrayOfNulls(size)
        }
    }
}

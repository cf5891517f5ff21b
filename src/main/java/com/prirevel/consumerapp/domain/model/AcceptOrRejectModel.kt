/*
 * Carries an item id and status pair that can be passed between Android components as a
 * Parcelable.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AcceptOrRejectModel( var mItemId : Int , var mItemStatus : Int ): Parcelable {
    companion object CREATOR : Parcelable.Creator<AcceptOrRejectModel> {
        override fun createFromParcel(parcel: Parcel): AcceptOrRejectModel {
            return AcceptOrRejectModel(parcel)
        }

        override fun newArray(size: Int): Array<AcceptOrRejectModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the two ints in the same order writeToParcel writes them, mItemId then mItemStatus.
     * Changing the order on only one side would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mItemId)
        parcel.writeInt(mItemStatus)
    }

    override fun describeContents(): Int {
        return 0
    }
}

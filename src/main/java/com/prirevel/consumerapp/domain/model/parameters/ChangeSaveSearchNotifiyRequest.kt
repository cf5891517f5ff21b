/*
 * Carries a saved-search ID and its notify flag as a Parcelable BaseRequest; the Int is written
 * first and then the Boolean as one byte, and the Parcel constructor reads them back in that same
 * order.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class ChangeSaveSearchNotifiyRequest(
    var saveSearchID: Int,
    var bNotify: Boolean
) : BaseRequest(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(saveSearchID)
        parcel.writeByte(if (bNotify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeSaveSearchNotifiyRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeSaveSearchNotifiyRequest {
            return ChangeSaveSearchNotifiyRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeSaveSearchNotifiyRequest?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Wraps a notification ID as a BaseRequest that is also Parcelable: writeToParcel stores only the
 * Int, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.prirevel.consumerapp.domain.model.parameters

import android.os.Parcel
import android.os.Parcelable

data class ChangeNotificationRequestModel(
    var notificationID: Int
) : BaseRequest(), Parcelable {
    /**
     * Must read values in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notificationID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeNotificationRequestModel> {
        override fun createFromParcel(parcel: Parcel): ChangeNotificationRequestModel {
            return ChangeNotificationRequestModel(parcel)
        }

        override fun newArray(size: Int): Array<ChangeNotificationRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}

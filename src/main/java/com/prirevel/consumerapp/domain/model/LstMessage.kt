/*
 * Holds one chat message with its sender, type and channel ids, and lets Android pass it between
 * components by flattening it into a Parcel and rebuilding it from one.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstMessage(
    val sendDate: String?,
    val message: String?,
    val messageID: Int,
    val messageType: Int,
    val senderID: Int,
    val senderType: Int,

    var channelID: Int,
    var predeifnedMessageId: Int,
    var predeifnedActionType: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sendDate)
        parcel.writeString(message)
        parcel.writeInt(messageID)
        parcel.writeInt(messageType)
        parcel.writeInt(senderID)
        parcel.writeInt(senderType)
        parcel.writeInt(channelID)
        parcel.writeInt(predeifnedMessageId)
        parcel.writeInt(predeifnedActionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when unparcelling; newArray returns slots
     * that are all null.
     */
    companion object CREATOR : Parcelable.Creator<LstMessage> {
        override fun createFromParcel(parcel: Parcel): LstMessage {
            return LstMessage(parcel)
        }

        override fun newArray(size: Int): Array<LstMessage?> {
            return arrayOfNulls(size)
        }
    }
}

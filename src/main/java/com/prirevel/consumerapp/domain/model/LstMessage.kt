package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstMessage(
    val SendDate: String?,
    val Message: String?,
    val MessageID: Int,
    val MessageType: Int,
    val SenderID: Int,
    val SenderType: Int,

    var ChannelID: Int,
    var PredeifnedMessageId: Int,
    var PredeifnedActionType: Int
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them; reordering one side without
     * the other shifts every value.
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
        parcel.writeString(SendDate)
        parcel.writeString(Message)
        parcel.writeInt(MessageID)
        parcel.writeInt(MessageType)
        parcel.writeInt(SenderID)
        parcel.writeInt(SenderType)
        parcel.writeInt(ChannelID)
        parcel.writeInt(PredeifnedMessageId)
        parcel.writeInt(PredeifnedActionType)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when rebuilding instances.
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

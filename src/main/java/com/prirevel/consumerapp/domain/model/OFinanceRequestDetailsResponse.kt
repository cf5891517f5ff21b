package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OFinanceRequestDetailsResponse(
    val IsEligibile: Boolean,
    val IsForward: Boolean,
    val LstSuggestion: List<String>,
    val OFinanceDetails: OFinanceDetails?,
    val OFinanceRequestDetails: OFinanceRequestDetails?,
    val PageTitle: String?,
    val PageType: Int,
    val ShowRecommendation: Boolean
):Parcelable {
/**
 * Field order must mirror writeToParcel exactly.
 */
constructor(parcel: Parcel) : this(
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.createStringArrayList()!!,
    parcel.readParcelable(com.prirevel.consumerapp.domain.model.OFinanceDetails::class.java.classLoader),
    parcel.readParcelable(com.prirevel.consumerapp.domain.model.OFinanceRequestDetails::class.java.classLoader),
    parcel.readString(),
    parcel.readInt(),
    parcel.readByte() != 0.toByte()
) {
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeByte(if (IsEligibile) 1 else 0)
    parcel.writeByte(if (IsForward) 1 else 0)
    parcel.writeStringList(LstSuggestion)
    parcel.writeParcelable(OFinanceDetails, flags)
    parcel.writeParcelable(OFinanceRequestDetails, flags)
    parcel.writeString(PageTitle)
    parcel.writeInt(PageType)
    parcel.writeByte(if (ShowRecommendation) 1 else 0)
}

override fun describeContents(): Int {
    return 0
}

companion object CREATOR : Parcelable.Creator<OFinanceRequestDetailsResponse> {
    override fun createFromParcel(parcel: Parcel): OFinanceRequestDetailsResponse {
        return OFinanceRequestDetailsResponse(parcel)
    }

    override fun newArray(size: Int): Array<OFinanceRequestDetailsResponse?> {
        return arrayOfNulls(size)
    }
}
}

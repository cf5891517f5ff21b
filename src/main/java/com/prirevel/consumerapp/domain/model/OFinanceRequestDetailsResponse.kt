/*
 * Holds the result shown on a finance page: eligibility and navigation flags, suggestion strings,
 * optional nested finance objects and page metadata. It is Parcelable, writing and reading its
 * fields in one shared order, and the nested objects are stored through their own Parcelable code.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OFinanceRequestDetailsResponse(
    val isEligibile: Boolean,
    val isForward: Boolean,
    val lstSuggestion: List<String>,
    val oFinanceDetails: OFinanceDetails?,
    val oFinanceRequestDetails: OFinanceRequestDetails?,
    val pageTitle: String?,
    val pageType: Int,
    val showRecommendation: Boolean
):Parcelable {
constructor(parcel: Parcel) : this(
    parcel.readByte() != 0.toByte(),
    parcel.readByte() != 0.toByte(),
    parcel.createStringArrayList()!!,
    parcel.readParcelable(OFinanceDetails::class.java.classLoader),
    parcel.readParcelable(OFinanceRequestDetails::class.java.classLoader),
    parcel.readString(),
    parcel.readInt(),
    parcel.readByte() != 0.toByte()
) {
}

override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeByte(if (isEligibile) 1 else 0)
    parcel.writeByte(if (isForward) 1 else 0)
    parcel.writeStringList(lstSuggestion)
    parcel.writeParcelable(oFinanceDetails, flags)
    parcel.writeParcelable(oFinanceRequestDetails, flags)
    parcel.writeString(pageTitle)
    parcel.writeInt(pageType)
    parcel.writeByte(if (showRecommendation) 1 else 0)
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

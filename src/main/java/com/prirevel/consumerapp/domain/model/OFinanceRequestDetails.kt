/*
 * Carries the inputs and computed figures of a finance or loan request, and flattens them into an
 * Android Parcel so the object can be passed between components. The Parcel constructor and
 * writeToParcel must handle all eighteen properties in the same order and with the same types,
 * because a Parcel stores no field names.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OFinanceRequestDetails(
    val adID: Int,
    val dDownPayment: Double,
    val dFinalValue: Double,
    val dFinanceCost: Double,
    val dMonthlyPayment: Double,
    val deviceID: Int,
    val deviceName: String?,
    val isLoan: Boolean,
    val isSelfEmployee: Boolean,
    val languageID: Int,
    val loanAmount: Double,
    val monthlySalary: Double,
    val numberOfYears: Int,
    val platform: Int,
    val step: Int,
    val type: Int,
    val userID: Int,
    val userTypeID: Int
):Parcelable{
    /**
     * Reads values back in exactly the order writeToParcel wrote them; swapping two reads of the
     * same type, such as two Doubles, would silently mix up fields without an error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adID)
        parcel.writeDouble(dDownPayment)
        parcel.writeDouble(dFinalValue)
        parcel.writeDouble(dFinanceCost)
        parcel.writeDouble(dMonthlyPayment)
        parcel.writeInt(deviceID)
        // writeString accepts null, so a missing deviceName reads back as null rather than an
        // empty string.
        parcel.writeString(deviceName)
        // Each Boolean is sent as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        parcel.writeByte(if (isLoan) 1 else 0)
        parcel.writeByte(if (isSelfEmployee) 1 else 0)
        parcel.writeInt(languageID)
        parcel.writeDouble(loanAmount)
        parcel.writeDouble(monthlySalary)
        parcel.writeInt(numberOfYears)
        parcel.writeInt(platform)
        parcel.writeInt(step)
        parcel.writeInt(type)
        parcel.writeInt(userID)
        parcel.writeInt(userTypeID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR when rebuilding the object, for example through
     * readParcelable in the response class.
     */
    companion object CREATOR : Parcelable.Creator<OFinanceRequestDetails> {
        override fun createFromParcel(parcel: Parcel): OFinanceRequestDetails {
            return OFinanceRequestDetails(parcel)
        }

        override fun newArray(size: Int): Array<OFinanceRequestDetails?> {
            return arrayOfNulls(size)
        }
    }
}

package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OFinanceRequestDetails(
    val AdID: Int,
    val DDownPayment: Double,
    val DFinalValue: Double,
    val DFinanceCost: Double,
    val DMonthlyPayment: Double,
    val DeviceID: Int,
    val DeviceName: String?,
    val IsLoan: Boolean,
    val IsSelfEmployee: Boolean,
    val LanguageID: Int,
    val LoanAmount: Double,
    val MonthlySalary: Double,
    val NumberOfYears: Int,
    val Platform: Int,
    val Step: Int,
    val Type: Int,
    val UserID: Int,
    val UserTypeID: Int
):Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side silently
     * shifts every later value.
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

    /**
     * Keep this order in step with the Parcel constructor; adding a field means adding it at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(AdID)
        parcel.writeDouble(DDownPayment)
        parcel.writeDouble(DFinalValue)
        parcel.writeDouble(DFinanceCost)
        parcel.writeDouble(DMonthlyPayment)
        parcel.writeInt(DeviceID)
        // DeviceName may be null; writeString records null and readString returns it.
        parcel.writeString(DeviceName)
        parcel.writeByte(if (IsLoan) 1 else 0)
        parcel.writeByte(if (IsSelfEmployee) 1 else 0)
        parcel.writeInt(LanguageID)
        parcel.writeDouble(LoanAmount)
        parcel.writeDouble(MonthlySalary)
        parcel.writeInt(NumberOfYears)
        parcel.writeInt(Platform)
        parcel.writeInt(Step)
        parcel.writeInt(Type)
        parcel.writeInt(UserID)
        parcel.writeInt(UserTypeID)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild the object from a Parcel.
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

package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstInvoices(
    val AddonHomeService: Boolean,
    val AddonHomeServiceAmount: Double,
    val Amount: Double,
    val CarPickDrop: Boolean,
    val CarPickDropAmount: Double,
    val Carinspection: Boolean,
    val CarinspectionAmount: Double,
    val Discount: Double,
    val InvoiceDate: String?,
    val InvoiceID: Int,
    val InvoiceType: Int,
    val PayBy: Int,
    val PaymentLink: String?,
    val PaymentTitle: String?,
    val PaymentType: String?,
    val Status: Int
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reorder or add fields on both
     * sides together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go as one byte, 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte(if (AddonHomeService) 1 else 0)
        parcel.writeDouble(AddonHomeServiceAmount)
        parcel.writeDouble(Amount)
        parcel.writeByte(if (CarPickDrop) 1 else 0)
        parcel.writeDouble(CarPickDropAmount)
        parcel.writeByte(if (Carinspection) 1 else 0)
        parcel.writeDouble(CarinspectionAmount)
        parcel.writeDouble(Discount)
        // writeString accepts null, matching the nullable fields read back with readString.
        parcel.writeString(InvoiceDate)
        parcel.writeInt(InvoiceID)
        parcel.writeInt(InvoiceType)
        parcel.writeInt(PayBy)
        parcel.writeString(PaymentLink)
        parcel.writeString(PaymentTitle)
        parcel.writeString(PaymentType)
        parcel.writeInt(Status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<LstInvoices> {
        override fun createFromParcel(parcel: Parcel): LstInvoices {
            return LstInvoices(parcel)
        }

        override fun newArray(size: Int): Array<LstInvoices?> {
            return arrayOfNulls(size)
        }
    }
}

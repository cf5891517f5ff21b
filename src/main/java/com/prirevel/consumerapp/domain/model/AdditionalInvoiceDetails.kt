package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInvoiceDetails(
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
        val Status: Int,
        val CheckOutDescription: String?,
        val PaymentTitleBillSummary: String?,
        val IsCarWashService:Boolean,
        val DCarWashAmount:Double

) : Parcelable{
    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field on one
     * side only shifts every later value.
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
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as one byte, 1 or 0. The constructor reads any non-zero byte as true.
        parcel.writeByte(if (AddonHomeService) 1 else 0)
        parcel.writeDouble(AddonHomeServiceAmount)
        parcel.writeDouble(Amount)
        parcel.writeByte(if (CarPickDrop) 1 else 0)
        parcel.writeDouble(CarPickDropAmount)
        parcel.writeByte(if (Carinspection) 1 else 0)
        parcel.writeDouble(CarinspectionAmount)
        parcel.writeDouble(Discount)
        // Nullable strings are written as they are, so a null comes back as null.
        parcel.writeString(InvoiceDate)
        parcel.writeInt(InvoiceID)
        parcel.writeInt(InvoiceType)
        parcel.writeInt(PayBy)
        parcel.writeString(PaymentLink)
        parcel.writeString(PaymentTitle)
        parcel.writeString(PaymentType)
        parcel.writeInt(Status)
        parcel.writeString(CheckOutDescription)
        parcel.writeString(PaymentTitleBillSummary)
        parcel.writeByte(if (IsCarWashService) 1 else 0)
        parcel.writeDouble(DCarWashAmount)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInvoiceDetails> {
        override fun createFromParcel(parcel: Parcel): AdditionalInvoiceDetails {
            return AdditionalInvoiceDetails(parcel)
        }

        /**
         * Slots start null until the platform fills them.
         */
        override fun newArray(size: Int): Array<AdditionalInvoiceDetails?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one invoice's add-on service flags and amounts, discount, payment fields and status as an
 * immutable value that Android can pass through a Parcel. The Parcel constructor reads fields in
 * the same order writeToParcel writes them, and CREATOR calls that constructor to rebuild
 * instances, so the two sequences must stay aligned.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInvoiceDetails(
        val addonHomeService: Boolean,
        val addonHomeServiceAmount: Double,
        val amount: Double,
        val carPickDrop: Boolean,
        val carPickDropAmount: Double,
        val carinspection: Boolean,
        val carinspectionAmount: Double,
        val discount: Double,
        val invoiceDate: String?,
        val invoiceID: Int,
        val invoiceType: Int,
        val payBy: Int,
        val paymentLink: String?,
        val paymentTitle: String?,
        val paymentType: String?,
        val status: Int,
        val checkOutDescription: String?,
        val paymentTitleBillSummary: String?,
        val isCarWashService:Boolean,
        val dCarWashAmount:Double

) : Parcelable{
    /**
     * Each boolean comes back from one byte, where any nonzero value means true. Inserting,
     * removing or reordering a read shifts every later field, for example reading a double where a
     * byte was written. The String fields are nullable because readString can return null.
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

    /**
     * Each boolean is written as a single byte, 1 for true and 0 for false. The order of these
     * writes is the contract the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (addonHomeService) 1 else 0)
        parcel.writeDouble(addonHomeServiceAmount)
        parcel.writeDouble(amount)
        parcel.writeByte(if (carPickDrop) 1 else 0)
        parcel.writeDouble(carPickDropAmount)
        parcel.writeByte(if (carinspection) 1 else 0)
        parcel.writeDouble(carinspectionAmount)
        parcel.writeDouble(discount)
        parcel.writeString(invoiceDate)
        parcel.writeInt(invoiceID)
        parcel.writeInt(invoiceType)
        parcel.writeInt(payBy)
        parcel.writeString(paymentLink)
        parcel.writeString(paymentTitle)
        parcel.writeString(paymentType)
        parcel.writeInt(status)
        parcel.writeString(checkOutDescription)
        parcel.writeString(paymentTitleBillSummary)
        parcel.writeByte(if (isCarWashService) 1 else 0)
        parcel.writeDouble(dCarWashAmount)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it unmarshals the type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalInvoiceDetails> {
        override fun createFromParcel(parcel: Parcel): AdditionalInvoiceDetails {
            return AdditionalInvoiceDetails(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the framework then fills
         * with unmarshalled instances.
         */
        override fun newArray(size: Int): Array<AdditionalInvoiceDetails?> {
            return arrayOfNulls(size)
        }
    }
}

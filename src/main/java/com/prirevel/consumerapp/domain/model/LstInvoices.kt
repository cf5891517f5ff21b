/*
 * Carries one invoice's amounts, add-on flags, payment details and status, and implements
 * Parcelable so it can be written into and rebuilt from an Android Parcel. writeToParcel writes
 * all sixteen properties in declaration order, and the secondary constructor reads them back in
 * that same order. The two lists must change together: a field that is added or moved on only one
 * side shifts every value after it. CREATOR, the companion object, rebuilds instances from a
 * Parcel.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstInvoices(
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
    val status: Int
) : Parcelable {
    /**
     * Reads each Boolean back as a byte and compares it with zero, so a stored 1 yields true.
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
        // Each Boolean is written as byte 1 or 0 to match the constructor's != 0 check.
        parcel.writeByte(if (addonHomeService) 1 else 0)
        parcel.writeDouble(addonHomeServiceAmount)
        parcel.writeDouble(amount)
        parcel.writeByte(if (carPickDrop) 1 else 0)
        parcel.writeDouble(carPickDropAmount)
        parcel.writeByte(if (carinspection) 1 else 0)
        parcel.writeDouble(carinspectionAmount)
        parcel.writeDouble(discount)
        // The nullable strings go through writeString, which also writes null, so null values come
        // back as null.
        parcel.writeString(invoiceDate)
        parcel.writeInt(invoiceID)
        parcel.writeInt(invoiceType)
        parcel.writeInt(payBy)
        parcel.writeString(paymentLink)
        parcel.writeString(paymentTitle)
        parcel.writeString(paymentType)
        parcel.writeInt(status)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstInvoices> {
        override fun createFromParcel(parcel: Parcel): LstInvoices {
            return LstInvoices(parcel)
        }

        override fun newArray(size: Int): Array<LstInvoices?> {
            // Every slot starts as null, hence the nullable element type.
            return arrayOfNulls(size)
        }
    }
}

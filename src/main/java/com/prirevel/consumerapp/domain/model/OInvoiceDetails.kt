/*
 * Carries an invoice's add-on flags and amounts, discount, date, description list, payment link
 * and status between Android components via Parcel. The parcel constructor reads fields in exactly
 * the order writeToParcel writes them. CREATOR passes each parcel to that constructor, so both
 * sequences must change together.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OInvoiceDetails (
            val addonHomeService:Boolean,
            val addonHomeServiceAmount:Double,
            val amount:Double,
            val carPickDrop:Boolean,
            val carPickDropAmount:Double,
            val carinspection:Boolean,
            val carinspectionAmount:Double,
            val discount:Double,
            val invoiceDate:String?,
            val invoiceID:Int,
            val lstDiscription:List<String>?,
            val paymentLink:String?,
            val status:Int,
            val isCarWashService:Boolean,
            val dCarWashAmount:Double,
            val checkOutDescription:String?,
            val paymentTitle:String?
            ):Parcelable {
      /**
       * Rebuilds an instance from a parcel. Each Boolean comes back from a byte, so a written 1
       * gives true and 0 gives false. A null string or list that was written reads back as null.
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
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()) {
      }
      
      /**
       * Writes all seventeen fields in constructor order. A Parcel stores no field names, so
       * swapping any two writes shifts every later read.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Flags travel as one byte, 1 or 0, matching the != 0 check on read.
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
            // Pairs with createStringArrayList in the constructor, which returns a new ArrayList
            // or null.
            parcel.writeStringList(lstDiscription)
            parcel.writeString(paymentLink)
            parcel.writeInt(status)
            parcel.writeByte(if (isCarWashService) 1 else 0)
            parcel.writeDouble(dCarWashAmount)
            parcel.writeString(checkOutDescription)
            parcel.writeString(paymentTitle)
      }
      
      /**
       * Returns 0 because no field holds a file descriptor.
       */
      override fun describeContents(): Int {
            return 0
      }
      
      /**
       * Android looks up this CREATOR to rebuild instances, and newArray supplies null slots for
       * typed arrays.
       */
      companion object CREATOR : Parcelable.Creator<OInvoiceDetails> {
            override fun createFromParcel(parcel: Parcel): OInvoiceDetails {
                  return OInvoiceDetails(parcel)
            }
            
            override fun newArray(size: Int): Array<OInvoiceDetails?> {
                  return arrayOfNulls(size)
            }
      }
}

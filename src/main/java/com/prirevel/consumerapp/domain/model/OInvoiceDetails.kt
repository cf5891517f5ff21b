package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OInvoiceDetails (
            val AddonHomeService:Boolean,
            val AddonHomeServiceAmount:Double,
            val Amount:Double,
            val CarPickDrop:Boolean,
            val CarPickDropAmount:Double,
            val Carinspection:Boolean,
            val CarinspectionAmount:Double,
            val Discount:Double,
            val InvoiceDate:String?,
            val InvoiceID:Int,
            val LstDiscription:List<String>?,
            val PaymentLink:String?,
            val Status:Int,
            val IsCarWashService:Boolean,
            val DCarWashAmount:Double,
            val CheckOutDescription:String?,
            val PaymentTitle:String?
            ):Parcelable {
      /**
       * Reads fields in exactly the order writeToParcel writes them; any reorder, insertion or
       * removal must be made in both places or later fields come back shifted.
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
       * Three flag/amount pairs, then Discount, date, ID, descriptions, link, status, car-wash
       * pair and the two texts; the constructor mirrors this order.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (AddonHomeService) 1 else 0)
            parcel.writeDouble(AddonHomeServiceAmount)
            parcel.writeDouble(Amount)
            parcel.writeByte(if (CarPickDrop) 1 else 0)
            parcel.writeDouble(CarPickDropAmount)
            parcel.writeByte(if (Carinspection) 1 else 0)
            parcel.writeDouble(CarinspectionAmount)
            parcel.writeDouble(Discount)
            parcel.writeString(InvoiceDate)
            parcel.writeInt(InvoiceID)
            parcel.writeStringList(LstDiscription)
            parcel.writeString(PaymentLink)
            parcel.writeInt(Status)
            parcel.writeByte(if (IsCarWashService) 1 else 0)
            parcel.writeDouble(DCarWashAmount)
            parcel.writeString(CheckOutDescription)
            parcel.writeString(PaymentTitle)
      }
      
      /**
       * Zero means no file descriptors are carried.
       */
      override fun describeContents(): Int {
            return 0
      }
      
      /**
       * Android finds the creator through the static field named CREATOR, so the companion object
       * must keep that name.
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

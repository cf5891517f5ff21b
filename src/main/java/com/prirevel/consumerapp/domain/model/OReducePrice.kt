package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OReducePrice(
        val StartPrice:Int,
         val EndPrice:Int,
         val IncreasingAmount:Int,
         var LastSendPrice:Int,
         val PricePredicationFirstRange:String?,
         val PricePredicationSecondRange:String?,
         val PricePredicationThirdRange:String?,
         val LstReducePriceRange:List<LstReducePriceRange>):Parcelable {
      constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            TODO("LstReducePriceRange")) {
      }
      
      /**
       * StartPrice, EndPrice, IncreasingAmount and LastSendPrice go as ints, then the three
       * prediction strings, which may be null.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(StartPrice)
            parcel.writeInt(EndPrice)
            parcel.writeInt(IncreasingAmount)
            parcel.writeInt(LastSendPrice)
            parcel.writeString(PricePredicationFirstRange)
            parcel.writeString(PricePredicationSecondRange)
            parcel.writeString(PricePredicationThirdRange)
      }
      
      override fun describeContents(): Int {
            return 0
      }
      
      /**
       * The name CREATOR is the one Android looks up when unparcelling.
       */
      companion object CREATOR : Parcelable.Creator<OReducePrice> {
            override fun createFromParcel(parcel: Parcel): OReducePrice {
                  return OReducePrice(parcel)
            }
            
            override fun newArray(size: Int): Array<OReducePrice?> {
                  return arrayOfNulls(size)
            }
      }
}

/*
 * Holds a start and end price, a step amount, the last price sent, three nullable prediction range
 * strings and a list of LstReducePriceRange entries. The class is Parcelable so instances can be
 * passed between Android components.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OReducePrice(
        val startPrice:Int,
         val endPrice:Int,
         val increasingAmount:Int,
         var lastSendPrice:Int,
         val pricePredicationFirstRange:String?,
         val pricePredicationSecondRange:String?,
         val pricePredicationThirdRange:String?,
         val lstReducePriceRange:List<LstReducePriceRange>):Parcelable {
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
       * Writes the four Int fields and then the three nullable strings, in the order the parcel
       * constructor reads them.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(startPrice)
            parcel.writeInt(endPrice)
            parcel.writeInt(increasingAmount)
            parcel.writeInt(lastSendPrice)
            parcel.writeString(pricePredicationFirstRange)
            parcel.writeString(pricePredicationSecondRange)
            parcel.writeString(pricePredicationThirdRange)
      }
      
      override fun describeContents(): Int {
            return 0
      }
      
      companion object CREATOR : Parcelable.Creator<OReducePrice> {
            override fun createFromParcel(parcel: Parcel): OReducePrice {
                  return OReducePrice(parcel)
            }
            
            override fun newArray(size: Int): Array<OReducePrice?> {
                  return arrayOfNulls(size)
            }
      }
}

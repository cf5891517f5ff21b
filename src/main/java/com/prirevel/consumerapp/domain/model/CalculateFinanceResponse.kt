/*
 * A finance result that travels in a Bundle as a Parcelable. Its Parcel constructor and
 * writeToParcel form a matched pair: three Ints followed by five Doubles, read back in exactly the
 * order they were written.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A finance calculation for one bank and number of years; PremiumMainFragment passes it to
 * PremiumApplyFragment as the "response" argument.
 */
data class CalculateFinanceResponse(
    val aPIStatus: Int,
    val bankID: Int,
    val numberOfYears: Int,
    val dMonthlyPayment: Double,
    val dDownPayment: Double,
    val dFinalValue: Double,
    val dMotorPrice: Double,
    val dFinanceCost: Double
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * The write order must match the Parcel constructor field for field. If a property is added,
     * removed or moved on only one side, every later value is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aPIStatus)
        parcel.writeInt(bankID)
        parcel.writeInt(numberOfYears)
        parcel.writeDouble(dMonthlyPayment)
        parcel.writeDouble(dDownPayment)
        parcel.writeDouble(dFinalValue)
        parcel.writeDouble(dMotorPrice)
        parcel.writeDouble(dFinanceCost)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild the object. Naming the companion object
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<CalculateFinanceResponse> {
        override fun createFromParcel(parcel: Parcel): CalculateFinanceResponse {
            return CalculateFinanceResponse(parcel)
        }

        /**
         * The framework fills these null slots as it unparcels each element.
         */
        override fun newArray(size: Int): Array<CalculateFinanceResponse?> {
            return arrayOfNulls(size)
        }
    }
}

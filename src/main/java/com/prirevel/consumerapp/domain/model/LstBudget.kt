/*
 * Budget range with start and end prices and display strings, able to travel through an Android
 * Parcel.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstBudget(
	val endPrice: Int,
	val price: String?,
	val startPrice: Int,
	val title: String?
):Parcelable {
	/**
	 * Reads Int, String, Int, String to mirror writeToParcel (endPrice, price, startPrice, title),
	 * so the order on both sides must match exactly.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(endPrice)
		parcel.writeString(price)
		parcel.writeInt(startPrice)
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LstBudget> {
		override fun createFromParcel(parcel: Parcel): LstBudget {
			return LstBudget(parcel)
		}

		/**
		 * Returns an array of nulls of the requested size for the framework to fill.
		 */
		override fun newArray(size: Int): Array<LstBudget?> {
			return arrayOfNulls(size)
		}
	}
}

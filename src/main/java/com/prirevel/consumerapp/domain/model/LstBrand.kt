/*
 * Brand with an id, an optional logo and an optional name that Android can pass between components
 * through a Parcel.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LstBrand(
	val iD: Int,
	val logo: String?,
	val name: String?
):Parcelable {
	/**
	 * Reads id, logo and name in the order writeToParcel writes them; swapping either side mixes
	 * up the two strings.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(iD)
		parcel.writeString(logo)
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so the Parcelable machinery finds this factory.
	 */
	companion object CREATOR : Parcelable.Creator<LstBrand> {
		override fun createFromParcel(parcel: Parcel): LstBrand {
			return LstBrand(parcel)
		}

		override fun newArray(size: Int): Array<LstBrand?> {
			return arrayOfNulls(size)
		}
	}
}

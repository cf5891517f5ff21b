/*
 * Holds one sub-category's ID, name, reasons and image URLs (JSON key LstImageurl maps to
 * lstImages via Gson) and implements Parcelable so it can be passed between Android components.
 */
package com.prirevel.consumerapp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LstSubCat(
    val optionID: Int,
    val subCategoryName: String?,
    val lstReasons: List<String>?,
    @SerializedName("LstImageurl")
    val lstImages: List<String>?
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them (int, string, two string lists);
     * any mismatch would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionID)
        parcel.writeString(subCategoryName)
        parcel.writeStringList(lstReasons)
        parcel.writeStringList(lstImages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LstSubCat> {
        override fun createFromParcel(parcel: Parcel): LstSubCat {
            return LstSubCat(parcel)
        }

        override fun newArray(size: Int): Array<LstSubCat?> {
            return arrayOfNulls(size)
        }
    }
}

package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default naming, unannotated properties like BrandName are read by their exact
 * spelling, so renaming them stops parsing; annotated ones read the quoted key.
 */
data class MyCar(
    var BrandName: String,
    var CustomerStatus: Int,
    var CylinderName: String,
    var HighestPrice: Double,
    var ID: Int,
    var MileageName: String,
    var ModelName: String,
    var OptionName: String,
    var PaintName: String,
    var Status: String,
    var StatusTitle: String,
    var TechnicalInspection: String,
    var Year: Int,
    @SerializedName("LstImages")
    var lstImages: ArrayList<String>,
    @SerializedName("NStatus")
    var nStatus: Int,
    @SerializedName("SHasGCC")
    var sHasGCC: String,
    val ProgressImage:String,
    var TrimName: String
)

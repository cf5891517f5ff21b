/*
 * Holds one car record as a Gson-mapped data class; three fields carry explicit JSON names, and
 * the rest follow the field naming of whichever Gson instance parses it.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * progressImage is the only read-only property, so every other field can be reassigned after
 * parsing, and the generated equals and hashCode compare all constructor fields.
 */
data class MyCar(
    var brandName: String,
    var customerStatus: Int,
    var cylinderName: String,
    var highestPrice: Double,
    var iD: Int,
    var mileageName: String,
    var modelName: String,
    var optionName: String,
    var paintName: String,
    var status: String,
    var statusTitle: String,
    var technicalInspection: String,
    var year: Int,
    @SerializedName("LstImages")
    var lstImages: ArrayList<String>,
    @SerializedName("NStatus")
    var nStatus: Int,
    @SerializedName("SHasGCC")
    var sHasGCC: String,
    val progressImage:String,
    var trimName: String
)

/*
 * Models a Gson-mapped JSON payload holding lists of brand entries, cylinders, options, paints,
 * mileages and specifications, together with a type code, paging values and the API status,
 * message, language and user fields.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class CarDetailsModel(
    @SerializedName("Type")
    val type: Int,
    @SerializedName("LstBrandModelYear")
    val lstBrandModelYear: ArrayList<LstBrandModelYear>,
    @SerializedName("PageID")
    val pageID: Int,
    @SerializedName("PageSize")
    val pageSize: Int,
    @SerializedName("LstCylinder")
    val lstCylinder: ArrayList<LstCylinder>,
    @SerializedName("LstOption")
    val lstOption: ArrayList<LstOption>,
    @SerializedName("LstPaint")
    val lstPaint: ArrayList<LstPaint>,
    @SerializedName("LstMileage")
    val lstMileage: ArrayList<LstMileage>,
    @SerializedName("LstSpecification")
    val lstSpecification: ArrayList<LstSpecification>,
    @SerializedName("APIStatus")
    val aPIStatus: Int,
    @SerializedName("APIMessage")
    val aPIMessage: String,
    @SerializedName("LanguageID")
    val languageID: Int,
    @SerializedName("UserID")
    val userID: Int
) {
    /**
     * The empty companion object lets extension functions be declared on it and called through the
     * class name.
     */
    companion object
}

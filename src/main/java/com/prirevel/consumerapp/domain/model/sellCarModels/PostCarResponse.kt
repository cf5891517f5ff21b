package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches its property name except for case. IsGuest is the only property without
 * one. Every property is non-null and has no default, so each must be supplied at construction.
 */
data class PostCarResponse(
    @SerializedName("AdIID")
    val adIID: Int,
    @SerializedName("BrandID")
    val brandID: Int,
    @SerializedName("ModelID")
    val modelID: Int,
    @SerializedName("Year")
    val year: Int,
    @SerializedName("CylinderID")
    val cylinderID: Int,
    @SerializedName("MileageID")
    val mileageID: Int,
    @SerializedName("PaintID")
    val paintID: Int,
    @SerializedName("OptionID")
    val optionID: Int,
    @SerializedName("SpecificationID")
    val specificationID: Int,
    @SerializedName("Email")
    val email: String,
    @SerializedName("MobileNumber")
    val mobileNumber: String,
    @SerializedName("AttachedFile")
    val attachedFile: String,
    @SerializedName("MainImage")
    val mainImage: Int,
    @SerializedName("LstImages")
    val lstImages: List<String>,
    @SerializedName("APIKey")
    val aPIKey: Int,
    @SerializedName("APIStatus")
    val aPIStatus: Int,
    @SerializedName("APIMessage")
    val aPIMessage: String,
    @SerializedName("LanguageID")
    val languageID: Int,
    @SerializedName("UserID")
    val userID: Int,
    @SerializedName("UserTypeID")
    val userTypeID: Int,
    @SerializedName("FullName")
    val fullName: String,
    val isGuest: Boolean
)

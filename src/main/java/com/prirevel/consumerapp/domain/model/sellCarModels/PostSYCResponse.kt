package com.prirevel.consumerapp.domain.model.sellCarModels

import ta.c_2

/**
 * Has the same properties and keys as PostCarResponse, plus PaymentLink. Data class equality and
 * hashCode cover every listed property, including PaymentLink, so two results differing only in
 * the link are unequal.
 */
data class PostSYCResponse(
    @c_2("AdIID")
    val AdIID: Int,
    @c_2("BrandID")
    val brandID: Int,
    @c_2("ModelID")
    val modelID: Int,
    @c_2("Year")
    val year: Int,
    @c_2("CylinderID")
    val cylinderID: Int,
    @c_2("MileageID")
    val mileageID: Int,
    @c_2("PaintID")
    val paintID: Int,
    @c_2("OptionID")
    val optionID: Int,
    @c_2("SpecificationID")
    val specificationID: Int,
    @c_2("Email")
    val email: String,
    @c_2("MobileNumber")
    val mobileNumber: String,
    @c_2("AttachedFile")
    val attachedFile: String,
    @c_2("MainImage")
    val mainImage: Int,
    @c_2("LstImages")
    val lstImages: List<String>,
    @c_2("APIKey")
    val aPIKey: Int,
    @c_2("APIStatus")
    val aPIStatus: Int,
    @c_2("APIMessage")
    val aPIMessage: String,
    @c_2("LanguageID")
    val languageID: Int,
    @c_2("UserID")
    val userID: Int,
    @c_2("UserTypeID")
    val userTypeID: Int,
    @c_2("FullName")
    val fullName: String,
    @c_2("PaymentLink")
    val PaymentLink: String,
    val IsGuest: Boolean
)

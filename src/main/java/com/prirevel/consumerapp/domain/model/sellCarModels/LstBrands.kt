package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Every field is nullable and equality is by identity, not by value.
 */
class LstBrands(
    val BrandLogo:String?,
    val BrandName:String?,
    val BrandID:Int?
)

/*
 * Holds a brand's logo, name and ID, each allowed to be null.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

class LstBrands(
    val brandLogo:String?,
    val brandName:String?,
    val brandID:Int?
)

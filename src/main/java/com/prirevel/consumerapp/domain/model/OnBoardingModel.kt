/*
 * Holds one onboarding item's title, description and mImgItem, which default to empty strings and
 * zero.
 */
package com.prirevel.consumerapp.domain.model

data class OnBoardingModel(
    var titleItem : String = "",
    var descriptionItem: String = "",
    var mImgItem: Int = 0,

)

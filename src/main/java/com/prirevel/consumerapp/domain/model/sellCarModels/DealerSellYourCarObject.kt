/*
 * Holds an optional title and description; either may be null.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

class DealerSellYourCarObject(
        val descrption:String?,
        val title:String?
)

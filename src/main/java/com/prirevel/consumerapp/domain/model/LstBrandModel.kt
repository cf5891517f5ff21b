package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

/**
 * equals and hashCode include the current contents of the mutable LstModels list.
 */
data class LstBrandModel(
	val BrandID: Int,
	val BrandLogo: String,
	val BrandName: String,
	 var LstModels: ArrayList<LstModel>,
	val CarNumber: Int,
	val InspectedCarCount: Int

)

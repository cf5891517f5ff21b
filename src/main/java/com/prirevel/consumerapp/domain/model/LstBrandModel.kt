/*
 * Brand with its car models, whose list can be replaced after construction, plus car counts.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

data class LstBrandModel(
	val brandID: Int,
	val brandLogo: String,
	val brandName: String,
	 var lstModels: ArrayList<LstModel>,
	val carNumber: Int,
	val inspectedCarCount: Int

)

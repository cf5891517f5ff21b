/*
 * Converts an ad-details model into the smaller CarDetails used for display. All fields come from
 * the nested oAdDetailsObj.
 */
package offers

import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.CarDetails
import extensions.BidiTextJoiner

/** Maps [AdDetailsModel] to [CarDetails] via its AdDetailsObj */
fun AdDetailsModel.toCarDetails(): CarDetails = this.buildCarDetails()

private fun AdDetailsModel.buildCarDetails(): CarDetails {
    val adDetails = this.oAdDetailsObj

    return CarDetails(
        adID = adDetails.adID,
        title = BidiTextJoiner.join(adDetails.sBrand, adDetails.sModel, adDetails.trimName),
        image = adDetails.mainPicture,
        year = adDetails.year,
        price = adDetails.price,
        mileage = adDetails.mileage
    )
}

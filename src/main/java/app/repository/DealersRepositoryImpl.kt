/*
 * Passes a dealer-list request to ConsumerApiService.getDealers and returns the resulting Single
 * without mapping, caching or catching errors.
 */
package app.repository

import app.api.DealersApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import io.reactivex.Single

class DealersRepositoryImpl(
    private val api: ConsumerApiService
) : DealersApi {
    override fun getDealers(itemObjectParameter: GetDealersLstRequestModel): Single<LstDealersModel> {
        return api.getDealers(itemObjectParameter)
    }
}

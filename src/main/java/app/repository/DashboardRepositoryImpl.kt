/*
 * Fetches the buyer dashboard summary, history and details. Each request model goes straight to
 * the matching buyer-activity call on ConsumerApiService, and its Single comes back unchanged.
 */
package app.repository

import app.api.DashBoardApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import io.reactivex.Single

class DashboardRepositoryImpl(
    private val api: ConsumerApiService
) : DashBoardApi {
    /**
     * The dashboard summary is served by getBuyerActivity.
     */
    override fun getDashBoard(itemParameterObject: DashBoardRequest): Single<DashBoardResponseModel> {
        return api.getBuyerActivity(itemParameterObject)
    }

    /**
     * History and details both take DashBoardDetailsRequest, but they reach different service
     * calls and return different response types.
     */
    override fun getDashBoardHistory(itemObject: DashBoardDetailsRequest): Single<DashBoardHistoryResponseModel> {
        return api.getBuyerActivityHistoryDetails(itemObject)
    }

    override fun getDashBoardDetails(itemParameterObject: DashBoardDetailsRequest): Single<DashBoardDetailsResponseModel> {
        return api.getBuyerActivityDetails(itemParameterObject)
    }
}

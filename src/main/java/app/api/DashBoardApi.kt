/*
 * Declares the dashboard calls: an overview plus its history and details. Each returns one Single
 * typed by its own response model.
 */
package app.api

import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import io.reactivex.Single

interface DashBoardApi {
    fun getDashBoard(itemParameterObject : DashBoardRequest): Single<DashBoardResponseModel>
    /**
     * History and details take the same DashBoardDetailsRequest but return different models; only
     * getDashBoard uses DashBoardRequest.
     */
    fun getDashBoardHistory(itemObject : DashBoardDetailsRequest): Single<DashBoardHistoryResponseModel>
    fun getDashBoardDetails(itemParameterObject : DashBoardDetailsRequest): Single<DashBoardDetailsResponseModel>

}

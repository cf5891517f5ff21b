package app.api

import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import uf.p_2

interface DashBoardApi {
    fun getDashBoard(itemParameterObject : DashBoardRequest): p_2<DashBoardResponseModel>
    /**
     * History and details take the same DashBoardDetailsRequest but return different models, so
     * one request object can serve both calls.
     */
    fun getDashBoardHistory(itemObject : DashBoardDetailsRequest): p_2<DashBoardHistoryResponseModel>
    fun getDashBoardDetails(itemParameterObject : DashBoardDetailsRequest): p_2<DashBoardDetailsResponseModel>

}

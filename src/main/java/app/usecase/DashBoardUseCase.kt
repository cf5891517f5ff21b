package app.usecase

import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

//Interface for dashboard
interface DashBoardUseCase {

    /**
     * The result comes back through onResponse, not the return value. The returned c_2 lets the
     * caller cancel the request.
     */
    fun getDashBoard(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<DashBoardResponseModel>) -> Unit,
        request: DashBoardRequest
    ): c_2

    fun getDashBoardDetails(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<DashBoardDetailsResponseModel>) -> Unit,
        request: DashBoardDetailsRequest
    ): c_2

    /**
     * History uses the same request type as getDashBoardDetails.
     */
    fun getDashBoardHistory(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<DashBoardHistoryResponseModel>) -> Unit,
        request: DashBoardDetailsRequest
    ): c_2
}

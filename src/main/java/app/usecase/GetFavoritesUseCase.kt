package app.usecase

import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

interface GetFavoritesUseCase {

    /**
     * Takes only a BaseRequest; the favorites list arrives through the callback in a
     * UseCaseResponse.
     */
    fun fetchFavorites(disposable: b_2, callback : (UseCaseResponse<GetFavoritesListResponseModel>) -> Unit, baseRequest: BaseRequest): c_2
}

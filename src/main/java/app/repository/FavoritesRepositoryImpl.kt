package app.repository

import app.api.FavoritesApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import uf.p_2

class FavoritesRepositoryImpl(
    private val api: ConsumerApiService
) : FavoritesApi {
    /**
     * Forwards the base request unchanged to getFavorites and returns its result without mapping.
     */
    override fun getFavorites(itemParameterObject: BaseRequest): p_2<GetFavoritesListResponseModel> {
        return api.getFavorites(itemParameterObject)
    }
}

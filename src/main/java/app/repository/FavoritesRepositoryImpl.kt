/*
 * Fetches the favorites list by handing the BaseRequest to ConsumerApiService.getFavorites and
 * returning that Single unchanged. Adding or removing a favorite goes through
 * FeatureAdsRepositoryImpl instead.
 */
package app.repository

import app.api.FavoritesApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

class FavoritesRepositoryImpl(
    private val api: ConsumerApiService
) : FavoritesApi {
    override fun getFavorites(itemParameterObject: BaseRequest): Single<GetFavoritesListResponseModel> {
        return api.getFavorites(itemParameterObject)
    }
}

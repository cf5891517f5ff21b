/*
 * Declares one call that takes the shared BaseRequest and returns the favorites list model in a
 * Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

interface FavoritesApi {
       fun getFavorites(itemParameterObject: BaseRequest): Single<GetFavoritesListResponseModel>
}

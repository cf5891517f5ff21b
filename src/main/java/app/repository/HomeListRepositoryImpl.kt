/*
 * Loads the home screen list by forwarding a GetHomeLstResultRequestModel to
 * ConsumerApiService.getHomeList and returning that Single without mapping or error handling.
 */
package app.repository

import app.api.HomeApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import io.reactivex.Single

class HomeListRepositoryImpl(
    private val api: ConsumerApiService
) : HomeApi {
    override fun getHomeList(itemObject: GetHomeLstResultRequestModel): Single<HomeListResponseModel> {
        return api.getHomeList(itemObject)
    }
}

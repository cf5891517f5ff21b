package app.repository

import app.api.HomeApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import uf.p_2

class HomeListRepositoryImpl(
    private val api: ConsumerApiService
) : HomeApi {
    /**
     * Forwards the request unchanged to getHomeList and returns its result without mapping.
     */
    override fun getHomeList(itemObject: GetHomeLstResultRequestModel): p_2<HomeListResponseModel> {
        return api.getHomeList(itemObject)
    }
}

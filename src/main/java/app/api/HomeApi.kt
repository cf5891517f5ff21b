package app.api

import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import io.reactivex.Single

interface HomeApi {
    /**
     * Returns the home list model wrapped in Single for the given request.
     */
    fun getHomeList(itemObject: GetHomeLstResultRequestModel): Single<HomeListResponseModel>
}

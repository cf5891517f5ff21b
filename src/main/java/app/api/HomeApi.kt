package app.api

import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import uf.p_2

interface HomeApi {
    /**
     * Returns the home list model wrapped in p_2 for the given request.
     */
    fun getHomeList(itemObject: GetHomeLstResultRequestModel): p_2<HomeListResponseModel>
}

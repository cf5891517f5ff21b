package app.repository

import app.api.SaveSearchApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import uf.p_2

/**
 * Thin SaveSearchApi adapter over ConsumerApiService. Requests pass through untouched.
 */
class SaveSearchApiImpl(private val api: ConsumerApiService) : SaveSearchApi {


    /**
     * Nothing here checks the request, so an unknown or repeated search reaches the service
     * exactly as sent.
     */
    override fun changeSaveSearchNotify(itemParameter: ChangeSaveSearchNotifiyRequest): p_2<ChangeSaveSearchNotifyResponse> {
        return this.api.changeSaveSearchNotify(itemParameter)
    }

    override fun getSaveSearch(itemSaveSearch: GetSaveSearchRequestModel): p_2<SaveSearchResonseOneModel> {
        return this.api.getSavedSearch(itemSaveSearch)
    }

    override fun deleteSaveSearch(itemParameter: DeleteSaveSearchRequestModel): p_2<DeleteSaveSearchResponseModel> {
        return this.api.deleteSavedSearch(itemParameter)
    }


}

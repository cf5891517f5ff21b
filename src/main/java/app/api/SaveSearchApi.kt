/*
 * Declares the saved-search calls: loading saved searches, switching their notifications and
 * deleting one. Each has its own request and response pair.
 */
package app.api

import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import io.reactivex.Single

interface SaveSearchApi {
    /**
     * Changing notifications has its own request and response types, so it sits apart from the
     * delete call.
     */
    fun changeSaveSearchNotify(itemParameter : ChangeSaveSearchNotifiyRequest): Single<ChangeSaveSearchNotifyResponse>
    /**
     * The response type is SaveSearchResonseOneModel, which differs from the SaveSearchResponse
     * that FilterApi.saveSearchFilter returns.
     */
    fun getSaveSearch(itemSaveSearch : GetSaveSearchRequestModel): Single<SaveSearchResonseOneModel>
    fun deleteSaveSearch(itemParameter : DeleteSaveSearchRequestModel): Single<DeleteSaveSearchResponseModel>
}

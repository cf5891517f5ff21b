/*
 * Implements SaveSearchApi as a pass-through to ConsumerApiService for changing a saved search's
 * notification setting, reading saved searches and deleting one. Every method forwards its request
 * model unchanged and returns the service's Single.
 */
package app.repository

import app.api.SaveSearchApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import io.reactivex.Single

class SaveSearchApiImpl(private val api: ConsumerApiService) : SaveSearchApi {


    /**
     * Only this method shares its name with its service call; the read and delete calls map to
     * getSavedSearch and deleteSavedSearch instead.
     */
    override fun changeSaveSearchNotify(itemParameter: ChangeSaveSearchNotifiyRequest): Single<ChangeSaveSearchNotifyResponse> {
        return this.api.changeSaveSearchNotify(itemParameter)
    }

    override fun getSaveSearch(itemSaveSearch: GetSaveSearchRequestModel): Single<SaveSearchResonseOneModel> {
        return this.api.getSavedSearch(itemSaveSearch)
    }

    override fun deleteSaveSearch(itemParameter: DeleteSaveSearchRequestModel): Single<DeleteSaveSearchResponseModel> {
        return this.api.deleteSavedSearch(itemParameter)
    }


}

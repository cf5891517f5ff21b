/*
 * Loads, deletes and toggles notifications for saved searches through the use case, and publishes
 * the outcomes as observable values. Each request passes the shared disposables and a private
 * callback. That callback splits the UseCaseResponse into success, which posts the result, or
 * error, which posts the error's message through postError. Loaded pages accumulate in
 * savedSearches, and only the loading of searches drives the loading flag.
 */
package savesearch

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.SaveSearchUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.LstMySaveSearche
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class SaveSearchViewModel(private val useCase: SaveSearchUseCase) : BaseViewModel() {
    val searchResult = MutableLiveData<SaveSearchResonseOneModel>()
    val deleteResult = SingleLiveEvent<DeleteSaveSearchResponseModel>()
    val changeNotifyResult = SingleLiveEvent<ChangeSaveSearchNotifyResponse>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Holds every search received so far across pages; it is never cleared, so each new page
     * extends it.
     */
    private val savedSearches = ArrayList<LstMySaveSearche>()

    /**
     * The first request runs at construction with arguments 1 and 20, so observers see loading as
     * true before any result arrives.
     */
    init {
        loading.value = true
        getSaveSearch(GetSaveSearchRequestModel(1, 20))
    }

    /**
     * Neither this nor deleteSaveSearch touches loading; their outcome comes only through
     * changeNotifyResult, deleteResult or postError.
     */
    fun changeSaveSearchNotify(itemParameter: ChangeSaveSearchNotifiyRequest) {
        useCase.changeSaveSearchNotify(disposables, ::changeSaveSearchNotifyResponse, itemParameter)
    }

    fun deleteSaveSearch(request: DeleteSaveSearchRequestModel) {
        useCase.deleteSaveSearch(disposables, ::deleteSaveSearchResponse, request)
    }

    fun getSaveSearch(itemParameterObject: GetSaveSearchRequestModel) {
        loading.value = true
        useCase.getSaveSearch(disposables, ::getSaveSearchResponse, itemParameterObject)
    }

    private fun changeSaveSearchNotifyResponse(response: UseCaseResponse<ChangeSaveSearchNotifyResponse>) {
        when (response) {
            is SuccessResponse ->
                postChangeNotifyResult(response.value)
            is ErrorResponse -> {
                // A null error message posts nothing, and no other field changes.
                response.error.message?.let { postError(it) }
            }
        }
    }

    private fun deleteSaveSearchResponse(response: UseCaseResponse<DeleteSaveSearchResponseModel>) {
        when (response) {
            is SuccessResponse ->
                postDeleteResult(response.value)
            is ErrorResponse -> {
                response.error.message?.let { postError(it) }
            }
        }
    }

    /**
     * loading and searchResult are set with .value, which LiveData allows only on the main thread,
     * so this callback must arrive there.
     */
    private fun getSaveSearchResponse(response: UseCaseResponse<SaveSearchResonseOneModel>) {
        when (response) {
            is SuccessResponse ->
                appendSavedSearches(response.value)
            is ErrorResponse -> {
                // An error without a message posts nothing. Loading is cleared either way.
                loading.value = false
                response.error.message?.let {
                    postError(it)
                }
            }
        }
    }

    private fun postChangeNotifyResult(response: ChangeSaveSearchNotifyResponse) {
        changeNotifyResult.value = response;
    }

    fun postDeleteResult(itemModel: DeleteSaveSearchResponseModel) {
        deleteResult.setValue(itemModel)
    }

    // Each loaded page is appended to the searches already received
    fun appendSavedSearches(itemModel: SaveSearchResonseOneModel) {
        // After a page of 20 and then a page of 5, the published model carries all 25. It holds
        // the savedSearches list itself, so a list already published grows when later pages are
        // appended.
        loading.value = false
        savedSearches.addAll(itemModel.lstMySaveSearches)
        itemModel.lstMySaveSearches = savedSearches
        searchResult.value = itemModel
    }
}

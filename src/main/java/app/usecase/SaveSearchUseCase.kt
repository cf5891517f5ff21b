/*
 * Declares the saved-search operations: reading saved searches, deleting one and changing its
 * notification setting. Every method takes the caller's CompositeDisposable, a callback for the
 * UseCaseResponse and a typed request, and returns a Disposable.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface SaveSearchUseCase {
    /**
     * Results arrive only through onResponse as a UseCaseResponse of SaveSearchResonseOneModel.
     * The returned Disposable is the caller's handle on this call.
     */
    fun getSaveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SaveSearchResonseOneModel>) -> Unit,
        itemObject: GetSaveSearchRequestModel
    ): Disposable

    fun deleteSaveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DeleteSaveSearchResponseModel>) -> Unit,
        itemObject: DeleteSaveSearchRequestModel
    ): Disposable

    fun changeSaveSearchNotify(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChangeSaveSearchNotifyResponse>) -> Unit,
        itemObject: ChangeSaveSearchNotifiyRequest
    ): Disposable

}

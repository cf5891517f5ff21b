/*
 * Declares how a dealers list is requested: the request joins the caller's CompositeDisposable,
 * its outcome arrives through onResponse, and its Disposable is returned.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface DealersListUseCase {
    fun getDealersList(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<LstDealersModel>) -> Unit, itemObject: GetDealersLstRequestModel):Disposable
}

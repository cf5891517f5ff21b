/*
 * Declares a favorites fetch built from a BaseRequest; the list reaches the caller only through
 * the callback as a UseCaseResponse, and the returned Disposable can be disposed.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface GetFavoritesUseCase {

    fun fetchFavorites(disposable: CompositeDisposable, callback : (UseCaseResponse<GetFavoritesListResponseModel>) -> Unit, baseRequest: BaseRequest): Disposable
}

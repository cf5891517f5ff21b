/*
 * Declares a FAQ fetch built from a BaseRequest that returns a Disposable and hands its
 * GetFaqResponseModel result to the callback wrapped in a UseCaseResponse.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface GetFaqUseCase {

    fun fetchFaq(disposable: CompositeDisposable, callback: (UseCaseResponse<GetFaqResponseModel>) -> Unit,baseRequest: BaseRequest): Disposable

}

/*
 * Declares one fetch operation. It takes a BaseRequest and delivers a UseCaseResponse of
 * HowPrirevelWorksSellBuyResponseModel to the callback. It also takes a CompositeDisposable and
 * returns a Disposable.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface HowPrirevelWorksUseCase {

    fun fetchHowPrirevelWorks(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<HowPrirevelWorksSellBuyResponseModel>) -> Unit, itemObject: BaseRequest): Disposable

}

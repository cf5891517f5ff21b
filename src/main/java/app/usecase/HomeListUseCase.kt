/*
 * Declares one call that takes a GetHomeLstResultRequestModel and delivers a HomeListResponseModel
 * through a UseCaseResponse callback, using the same container and returned-Disposable contract as
 * the other use cases.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface HomeListUseCase {
    fun getHomeList(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<HomeListResponseModel>) -> Unit,
        itemObject: GetHomeLstResultRequestModel
    ): Disposable
}

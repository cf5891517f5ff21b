/*
 * Declares two service operations, loading service data and booking a service. Each takes the
 * caller's CompositeDisposable, a result callback and a request, and returns a Disposable.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface ServiceUseCase {
    fun getServiceData(compositeDisposable: CompositeDisposable, onResponse:
    (UseCaseResponse<ServiceDataResponse>) -> Unit, itemObject: GetServiceRequest): Disposable

    /**
     * Reports the booking outcome through onResponse as a UseCaseResponse of BookServiceResponse.
     */
    fun bookService(compositeDisposable: CompositeDisposable, onResponse:
    (UseCaseResponse<BookServiceResponse>) -> Unit, itemObject: BookServiceRequest): Disposable

}

/*
 * Declares the find-car contract: start a request for a FindCarRequest, report its outcome through
 * onResponse, and return the Disposable that cancels it.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface FindCarUseCase {

    fun findCar(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<FindCarModel>) -> Unit, itemObject: FindCarRequest): Disposable

}

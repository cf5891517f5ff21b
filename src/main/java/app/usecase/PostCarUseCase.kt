/*
 * Declares two car-posting operations with identical signatures. Both take a MultipartBody.Builder
 * as the request and report a PostCarResponse through the callback.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import okhttp3.MultipartBody
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface PostCarUseCase {


    fun postCar(compositeDisposable: CompositeDisposable,
                onResponse: (UseCaseResponse<PostCarResponse>) -> Unit,
                itemObject: MultipartBody.Builder): Disposable


    /**
     * This method has the same parameters and result type as postCar, so callers can switch
     * between the two without changing their arguments.
     */
    fun postCarAlt(compositeDisposable: CompositeDisposable,
                onResponse: (UseCaseResponse<PostCarResponse>) -> Unit,
                itemObject: MultipartBody.Builder): Disposable
}

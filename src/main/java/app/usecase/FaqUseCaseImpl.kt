package app.usecase

import app.api.FaqApi
import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Reports FAQ results through onResponse. Success and failure use the same callback.
 */
class FaqUseCaseImpl(private val itemRepositery: FaqApi) : GetFaqUseCase {
    override fun fetchFaq(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<GetFaqResponseModel>) -> Unit, itemObject: BaseRequest): Disposable {
        val disposable = itemRepositery.getFaq(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ (e.message ?: e.toString()).let {
                    // A failure with a null message falls back to the throwable's description.
                    if (e is HttpException) {
                        // HTTP failures keep the server's status code. Every other failure is
                        // reported as NO_CONNECTION.
                        onResponse(
                            ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE))
                        )
                    } else
                        // errors without an HTTP response are reported with code 12004
                        onResponse(
                            ErrorResponse(ErrorModel(it, 12004, ErrorStatus.NO_CONNECTION))
                        )

                }
            })
        compositeDisposable.add(disposable)
        // Returns this fetch's own disposable. It is also kept in the container the caller passed
        // in, so callers can keep one container across several fetches.
        return disposable
    }
}

package app.usecase

import app.api.ServiceApi
import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Turns ServiceApi calls into callback results. A success is wrapped in SuccessResponse and a
 * failure in ErrorResponse.
 */
internal class ServiceUseCaseImpl(private val servicesRepo: ServiceApi) : ServiceUseCase {

    /**
     * An HttpException is reported as BAD_RESPONSE with its HTTP status message and code. Any
     * other failure keeps its own message and is reported as NO_CONNECTION with the fixed code
     * 12004. A failure whose message is null is reported with the failure's own description.
     */
    override fun bookService(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<BookServiceResponse>) -> Unit, itemObject: BookServiceRequest): Disposable {
        // run the request on a worker scheduler and deliver the result on the main thread
        val disposable = servicesRepo.bookService(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    onResponse(SuccessResponse(response))
                }) { error ->
                    (error.message ?: error.toString()).let { errorMessage ->
                        when (error) {
                            is HttpException -> onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                            else -> onResponse(ErrorResponse(ErrorModel(errorMessage, 12004, ErrorStatus.NO_CONNECTION)))
                        }
                    }
                }
        compositeDisposable.add(disposable)

        // Returns this request's own disposable, after it has been added to the
        // compositeDisposable that was passed in.
        return disposable
    }

    /**
     * Uses the same error mapping as bookService, including the failure's own description for an
     * error with a null message.
     */
    override fun getServiceData(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<ServiceDataResponse>) -> Unit, itemObject: GetServiceRequest): Disposable {
        // run the request on a worker scheduler and deliver the result on the main thread
        val disposable = servicesRepo.getService(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    onResponse(SuccessResponse(response))
                }) { error ->
                    (error.message ?: error.toString()).let { errorMessage ->
                        when (error) {
                            is HttpException -> onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                            else -> onResponse(ErrorResponse(ErrorModel(errorMessage, 12004, ErrorStatus.NO_CONNECTION)))
                        }
                    }
                }
        compositeDisposable.add(disposable)
        return disposable
    }
}

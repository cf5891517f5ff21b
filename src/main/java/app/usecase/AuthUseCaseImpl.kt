package app.usecase

import app.api.RegistrationApi
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adapts RegistrationApi calls to AuthUseCase. Each outcome goes to onResponse as a
 * SuccessResponse or an ErrorResponse.
 */
class AuthUseCaseImpl (private val registerationRepositery: RegistrationApi):
    AuthUseCase {
    override fun registerConsumer(compositeDisposable: CompositeDisposable,
                                  onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
                                  itemObject: RegisterConsumerRequestModel
    ): Disposable {

        val single: Single<LoginResponseModel> = (registerationRepositery.registerConsumer(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))

        // A failure whose message is null is reported as NO_CONNECTION with the fixed code 12004. Any other failure that is not
        // an HttpException becomes NO_CONNECTION with the fixed code 12004, whatever its real
        // cause. The !! there cannot throw because message was already checked to be non-null.
        val disposable = single.subscribe({ response -> onResponse.invoke(SuccessResponse(response)) },
            { error ->

                if (error.message != null) {

                    // HTTP error response from the server
                    if (error is HttpException) {
                        val throwable: HttpException = error
                        // An HttpException is reported as BAD_RESPONSE whether or not response()
                        // and its errorBody() are non-null.
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    throwable.message(),
                                    throwable.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        // No connection error handler
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    error.message!!, 12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                } else {
                    onResponse.invoke(
                        ErrorResponse(
                            ErrorModel(
                                error.toString(), 12004,
                                ErrorStatus.NO_CONNECTION
                            )
                        )
                    )
                }
            })

        // The new handle is added to the caller's container, and the new handle is returned.
        // No container is created per call.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Uses the same pipeline and error mapping as registerConsumer.
     */
    override fun updatePhoneNumber(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: UpdatePhoneNumberRequestModel
    ): Disposable {

        val single: Single<LoginResponseModel> = (registerationRepositery.updatePhoneNumber(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))

        val disposable = single.subscribe({ response -> onResponse.invoke(SuccessResponse(response)) },
            { error ->

                if (error.message != null) {

                    // HTTP error response from the server
                    if (error is HttpException) {
                        val throwable: HttpException = error
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    throwable.message(),
                                    throwable.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        // No connection error handler
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    error.message!!, 12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                } else {
                    onResponse.invoke(
                        ErrorResponse(
                            ErrorModel(
                                error.toString(), 12004,
                                ErrorStatus.NO_CONNECTION
                            )
                        )
                    )
                }
            })

        compositeDisposable.add(disposable)
        return disposable
    }


}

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
import uf.p_2
import xf.b_2
import xf.c_2

/**
 * Adapts RegistrationApi calls to AuthUseCase. Each outcome goes to onResponse as a
 * SuccessResponse or an ErrorResponse, and some failures produce no callback at all.
 */
class ConsumerAccountUseCaseImpl (private val registerationRepositery: RegistrationApi):
    AuthUseCase {
    override fun registerConsumer(compositeDisposable: b_2,
                                  onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
                                  itemObject: RegisterConsumerRequestModel
    ): c_2 {

        val single: p_2<LoginResponseModel> = (registerationRepositery.registerConsumer(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a()))

        // A failure whose message is null never reaches onResponse. Any other failure that is not
        // an HttpException becomes NO_CONNECTION with the fixed code 12004, whatever its real
        // cause. The !! there cannot throw because message was already checked to be non-null.
        val disposable = single.d({ response -> onResponse.invoke(SuccessResponse(response)) },
            { error ->

                if (error.message != null) {

                    // HTTP error response from the server
                    if (error is HttpException) {
                        val throwable: HttpException = error
                        // An HttpException is reported only when response() is non-null and its
                        // d() is non-null. Otherwise the failure is dropped and the caller gets no
                        // callback.
                        if (throwable.response()?.d() != null) {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        throwable.message(),
                                        throwable.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        }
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
                }
            })

        // The new handle is added to the caller's container, and that same container is returned.
        // No container is created per call.
        compositeDisposable.a(disposable)
        return compositeDisposable
    }

    /**
     * Uses the same pipeline and error mapping as registerConsumer, including the d() condition on
     * HTTP errors.
     */
    override fun updatePhoneNumber(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: UpdatePhoneNumberRequestModel
    ): c_2 {

        val single: p_2<LoginResponseModel> = (registerationRepositery.updatePhoneNumber(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a()))

        val disposable = single.d({ response -> onResponse.invoke(SuccessResponse(response)) },
            { error ->

                if (error.message != null) {

                    // HTTP error response from the server
                    if (error is HttpException) {
                        val throwable: HttpException = error
                        if (throwable.response()?.d() != null) {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        throwable.message(),
                                        throwable.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        }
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
                }
            })

        compositeDisposable.a(disposable)
        return compositeDisposable
    }


}

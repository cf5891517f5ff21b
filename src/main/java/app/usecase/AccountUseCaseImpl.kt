/*
 * Runs AuthApi's social login, account conversion, login and logout requests as RxJava
 * subscriptions and passes each outcome to the caller's callback as a UseCaseResponse. Every
 * method takes the same path: call the API, do the work on the IO scheduler, deliver on the
 * Android main thread, wrap a result in SuccessResponse or map the failure to an ErrorResponse,
 * then register the subscription in the caller's CompositeDisposable and return it. The class
 * keeps only the repository; the caller's container owns the request lifetimes.
 */
package app.usecase

import app.api.AuthApi
import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Each override is the same pipeline with only the API call and the model types changed, so a
 * change to the error mapping has to be repeated in all four methods.
 */
class AccountUseCaseImpl(loginRepositery:AuthApi) :AccountUseCase{

    /**
     * The AuthApi given to the constructor; every method builds its request from it, and nothing
     * else is stored between calls.
     */
    private val repository =loginRepositery
    override fun socialLogin(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: RegistrationAndLoginSocialMediaRequestModel
    ): Disposable {

        // The network call runs on the IO scheduler, and observeOn moves both callbacks to the
        // main thread, so onResponse may touch views but must not block.
        val disposable = repository.loginWithSocialMedia(itemObject).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           // The result is wrapped as it is; no field of the model is checked
                           // here, so the caller sees it unchanged.
                           onResponse.invoke(SuccessResponse(it))
            },
                { error ->
                    error.let {
                        // This runs for every failure. A throwable with a null message is
                        // reported with its own text instead. Every non-HTTP
                        // throwable, not only a lost connection, is reported as NO_CONNECTION.
                        when (error) {
                            is HttpException -> {
                                // If the HTTP response or its errorBody() is null, the error is still
                                // reported from the status line, which needs no body.
                                if (error.response() == null || error.response()?.errorBody() == null) {
                                    // message() and code() come from the HTTP status line, so a
                                    // 401 reply yields ErrorModel(status text, 401, BAD_RESPONSE).
                                    onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                                    // return@let leaves only the let lambda, so the invoke below
                                    // is skipped and onResponse runs once for this failure.
                                    return@let
                                }

                                // With a body present the model is still built from the status
                                // line; the body's content is not read into it.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(), ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            }
                            else -> onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message ?: error.toString(),
                                        // error code used when there is no connection
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                })
        // If the container was already disposed, CompositeDisposable disposes this subscription at
        // once, so the request is cancelled and onResponse may never run.
        compositeDisposable.add(disposable)

        // Returns this one subscription, which is also kept in the shared CompositeDisposable.
        // Disposing it cancels only this call, not the others added to the container.
        return disposable

    }

    /**
     * Same flow as socialLogin, applied to convertAccount.
     */
    override fun convert(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ConversionResponseModel>) -> Unit,
        itemObject: ConversionRequestModel
    ): Disposable {

        // Only the API method and the ConversionResponseModel type differ from socialLogin; the
        // threading and error mapping are the same.
        val disposable = repository.convertAccount(itemObject).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
                },
                { error ->
                    error.let {
                        when (error) {
                            is HttpException -> {
                                // A conversion that fails with HTTP 500 and no body, for example,
                                // yields ErrorModel(status text, 500, BAD_RESPONSE) and then
                                // returns from let.
                                if (error.response() == null || error.response()?.errorBody() == null) {
                                    onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                                    return@let
                                }

                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(), ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            }
                            else -> onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message ?: error.toString(),
                                        // error code used when there is no connection
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                })
        // Registering here lets the caller cancel this conversion together with its other requests
        // by clearing or disposing the container.
        compositeDisposable.add(disposable)

        return disposable
    }

    /**
     * Sends a LoginRequestModel and reports the LoginResponseModel through onResponse, with the
     * same threading and error mapping as socialLogin.
     */
    override fun login(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: LoginRequestModel
    ): Disposable {

        // Nothing is sent until subscribe runs at the end of this chain; subscribing on the IO
        // scheduler keeps the login request off the main thread.
        val disposable = repository.login(itemObject).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
                },
                { error ->
                    error.let {
                        // A timeout, for example, is not an HttpException, so it lands in the else
                        // branch with status NO_CONNECTION.
                        when (error) {
                            is HttpException -> {
                                if (error.response() == null || error.response()?.errorBody() == null) {
                                    onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                                    // Without this return the model below would be sent as well,
                                    // giving the caller two error callbacks for one failure.
                                    return@let
                                }

                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(), ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            }
                            else -> onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message ?: error.toString(),
                                        // error code used when there is no connection
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                })
        compositeDisposable.add(disposable)

        return disposable
    }

    /**
     * Same flow as socialLogin, applied to logout.
     */
    override fun logout(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LogoutResponseModel>) -> Unit,
        itemObject: LogoutRequestModel
    ): Disposable {

        // Logout passes the LogoutRequestModel to AuthApi, and on success the caller gets a
        // LogoutResponseModel.
        val disposable = repository.logout(itemObject).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
                },
                { error ->
                    error.let {
                        // An IOException from a dropped connection, for example, reaches the else
                        // branch and becomes ErrorModel(its message, 12004, NO_CONNECTION).
                        when (error) {
                            is HttpException -> {
                                if (error.response() == null || error.response()?.errorBody() == null) {
                                    onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                                    return@let
                                }

                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(), ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            }
                            else -> onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message ?: error.toString(),
                                        // error code used when there is no connection
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                })
        // If the caller's container is already disposed, this add cancels the logout request at
        // once.
        compositeDisposable.add(disposable)

        return disposable
    }

}

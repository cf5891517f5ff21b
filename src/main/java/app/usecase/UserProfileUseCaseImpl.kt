/*
 * Runs UserApi's profile calls, updating the customer's info and changing the password, on the io
 * scheduler and reports each outcome through the caller's onResponse on the Android main thread.
 * Both methods take the same path: they subscribe, wrap a success in SuccessResponse or map the
 * failure to an ErrorResponse, add the subscription to the caller's CompositeDisposable and return
 * it. Errors become an ErrorModel of a message, a code and an ErrorStatus.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ChangePasswordResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ChangePasswordRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdateCustomerInfoRequestModel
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
import app.api.UserApi

/**
 * itemRepositery is the only state, so one instance can serve any number of overlapping calls, and
 * each call keeps its own subscription.
 */
class UserProfileUseCaseImpl(private val itemRepositery: UserApi) : UserProfileUseCase {

    /**
     * The updated profile comes back as a LoginResponseModel and is passed to onResponse unchanged
     * inside SuccessResponse.
     */
    override fun updateCustomerInfo(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: UpdateCustomerInfoRequestModel
    ): Disposable {
        // subscribeOn runs the request on the io scheduler, and observeOn moves both callbacks to
        // the main thread, so onResponse may update views.
        val disposable = itemRepositery.updateCustomerInfo(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: LoginResponseModel ->
                onResponse.invoke(SuccessResponse(model))
            },
                {
                    // A failure whose message is null is reported as NO_CONNECTION with its
                    // description.
                    if (it.message != null) {
                        // An HTTP response with status 404, for example, gives ErrorModel(its
                        // status message, 404, BAD_RESPONSE), and the response body is not read.
                        if (it is HttpException) {
                            // Every HTTP failure, with or without an error body, is reported
                            // from the status line.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        it.message(), it.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // Any other failure with a message, such as a socket timeout, becomes
                            // ErrorModel(that message, 12004, NO_CONNECTION), whatever its real
                            // cause.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(it.message!!, 12004, ErrorStatus.NO_CONNECTION)
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // Adding it to the caller's container lets the caller cancel every pending request at
        // once, for instance when its screen closes, and after that onResponse is not called.
        compositeDisposable.add(disposable)
        // This returns this one subscription, not the whole container, which also holds it.
        // Disposing the result cancels only this request.
        return disposable
    }

    /**
     * This takes the same path as updateCustomerInfo, and only the request model and the success
     * type, ChangePasswordResponseModel, differ.
     */
    override fun changePassword(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChangePasswordResponseModel>) -> Unit,
        itemObject: ChangePasswordRequestModel
    ): Disposable {
        val disposable = itemRepositery.changePassword(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: ChangePasswordResponseModel ->
                onResponse.invoke(SuccessResponse(model))
            },
                {
                    // This uses the same mapping as updateCustomerInfo: failures with a null
                    // message, and HTTP failures without an error body, are reported too.
                    if (it.message != null) {
                        if (it is HttpException) {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        it.message(), it.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(it.message!!, 12004, ErrorStatus.NO_CONNECTION)
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // It is registered too, so clearing the caller's container also cancels a password change
        // still in flight.
        compositeDisposable.add(disposable)
        return disposable
    }
}

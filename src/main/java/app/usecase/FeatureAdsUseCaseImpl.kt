package app.usecase

import app.api.FeatureAdsApi
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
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
 * Adapts FeatureAdsApi calls to FeatureAdsUseCase. All three methods share one error mapping,
 * which is looser than the one in AuthUseCaseImpl.
 */
class FeatureAdsUseCaseImpl (private val getAllFeatureRepositery: FeatureAdsApi):
    FeatureAdsUseCase {

    override fun getFeatureAds(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LstFeatureAdModel>) -> Unit,
        itemObject: GetFeatureAdsLstRequestModel
    ): Disposable {

        val single: Single<LstFeatureAdModel> = (getAllFeatureRepositery.getFeatureAds(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))

        // A failure with a null message is reported as NO_CONNECTION. Every HttpException becomes
        // BAD_RESPONSE with its own message() and code(). Unlike AuthUseCaseImpl, there
        // is no check on response() here, so HTTP failures are never dropped. Any other throwable
        // is reported as NO_CONNECTION with the fixed code 12004, even if the cause is not a
        // connection problem. The !! cannot throw because the enclosing check already required a
        // message.
        val disposable =
            single.subscribe({ response -> onResponse.invoke(SuccessResponse(response)) },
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

        // Returns this request's own handle, which the caller's container now also holds.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Same flow and error mapping as getFeatureAds. It calls getFeatureAdsFilter and yields
     * LstFeatureAdModelFilter, taking the same GetFeatureAdsLstRequestModel type.
     */
    override fun getFeatureAdsFiltered(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LstFeatureAdModelFilter>) -> Unit,
        itemObject: GetFeatureAdsLstRequestModel
    ): Disposable {

        val single: Single<LstFeatureAdModelFilter> = (getAllFeatureRepositery.getFeatureAdsFilter(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()))

        val disposable =
            single.subscribe({ response -> onResponse.invoke(SuccessResponse(response)) },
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

    /**
     * itemObject is passed straight to addOrRemoveFavourite, and nothing here chooses between
     * adding and removing. Errors follow the same mapping as getFeatureAds, including the
     * NO_CONNECTION report when the message is null.
     */
    override fun addOrRemoveFavourite(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) -> Unit,
        itemObject: AddOrRemoveFavouriteRequestModel
    ): Disposable  {

        val single: Single<AddOrRemoveFeatureRespoinseModel> = (getAllFeatureRepositery.addOrRemoveFavourite(itemObject)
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

        // Returns this request's handle, which is also added to the container that was passed in.
        compositeDisposable.add(disposable)
        return disposable
    }



}

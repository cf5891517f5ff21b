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
import uf.p_2
import xf.b_2
import xf.c_2

/**
 * Adapts FeatureAdsApi calls to FeatureAdsUseCase. All three methods share one error mapping,
 * which is looser than the one in ConsumerAccountUseCaseImpl.
 */
class FeatureAdsUseCaseImpl (private val getAllFeatureRepositery: FeatureAdsApi):
    FeatureAdsUseCase {

    override fun getFeatureAds(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<LstFeatureAdModel>) -> Unit,
        itemObject: GetFeatureAdsLstRequestModel
    ): c_2 {

        val single: p_2<LstFeatureAdModel> = (getAllFeatureRepositery.getFeatureAds(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a()))

        // A failure with a null message produces no callback. Every HttpException becomes
        // BAD_RESPONSE with its own message() and code(). Unlike ConsumerAccountUseCaseImpl, there
        // is no check on response() here, so HTTP failures are never dropped. Any other throwable
        // is reported as NO_CONNECTION with the fixed code 12004, even if the cause is not a
        // connection problem. The !! cannot throw because the enclosing check already required a
        // message.
        val disposable =
            single.d({ response -> onResponse.invoke(SuccessResponse(response)) },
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
                    }
                })

        // Returns the caller's own container, which now also holds this request's handle.
        compositeDisposable.a(disposable)
        return compositeDisposable
    }

    /**
     * Same flow and error mapping as getFeatureAds. It calls getFeatureAdsFilter and yields
     * LstFeatureAdModelFilter, taking the same GetFeatureAdsLstRequestModel type.
     */
    override fun getFeatureAdsFiltered(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<LstFeatureAdModelFilter>) -> Unit,
        itemObject: GetFeatureAdsLstRequestModel
    ): c_2 {

        val single: p_2<LstFeatureAdModelFilter> = (getAllFeatureRepositery.getFeatureAdsFilter(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a()))

        val disposable =
            single.d({ response -> onResponse.invoke(SuccessResponse(response)) },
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
                    }
                })

        compositeDisposable.a(disposable)
        return compositeDisposable
    }

    /**
     * itemObject is passed straight to addOrRemoveFavourite, and nothing here chooses between
     * adding and removing. Errors follow the same mapping as getFeatureAds, including the silent
     * drop when the message is null.
     */
    override fun addOrRemoveFavourite(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) -> Unit,
        itemObject: AddOrRemoveFavouriteRequestModel
    ): c_2  {

        val single: p_2<AddOrRemoveFeatureRespoinseModel> = (getAllFeatureRepositery.addOrRemoveFavourite(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a()))

        val disposable = single.d({ response -> onResponse.invoke(SuccessResponse(response)) },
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
                }
            })

        // Returns the same container that was passed in, with this request's handle added.
        compositeDisposable.a(disposable)
        return compositeDisposable
    }



}

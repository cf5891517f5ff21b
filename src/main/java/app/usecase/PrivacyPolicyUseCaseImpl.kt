package app.usecase

import app.api.PrivacyPolicyApi
import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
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
 * Both fetches below share the same response model and error mapping. They differ only in which
 * API method they call.
 */
class PrivacyPolicyUseCaseImpl(private val aboutUsItemRepositery: PrivacyPolicyApi) : PrivacyPolicyUseCase {

    /**
     * Calls getPrivacyPolicy, while fetchTermsConditions calls getTermsConditions.
     */
    override fun fetchPrivacyPolicy(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, itemObject: BaseRequest): Disposable {

        val disposable = aboutUsItemRepositery.getPrivacyPolicy(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ (e.message ?: e.toString()).let {
                    // Runs for every failure. Without a message, the failure's description
                    // is used instead.
                    if (e is HttpException) {
                        // Reports the HTTP status code and message as BAD_RESPONSE.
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
        // Returns the subscription itself as the result.
        return disposable
    }

    /**
     * Calls getTermsConditions but yields the same PrivacyPolicyResponseModel as fetchPrivacyPolicy.
     */
    override fun fetchTermsConditions(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, itemObject: BaseRequest): Disposable {

        val disposable = aboutUsItemRepositery.getTermsConditions(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ (e.message ?: e.toString()).let {
                    // Behaves the same as in fetchPrivacyPolicy: a failure with no message
                    // still produces a callback.
                    if (e is HttpException) {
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
        // The return value is the subscription itself.
        return disposable
    }

}

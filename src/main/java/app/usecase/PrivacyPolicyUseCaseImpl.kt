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
import xf.b_2
import xf.c_2

/**
 * Both fetches below share the same response model and error mapping. They differ only in which
 * API method they call.
 */
class PrivacyPolicyUseCaseImpl(private val aboutUsItemRepositery: PrivacyPolicyApi) : PrivacyPolicyUseCase {

    /**
     * Calls getPrivacyPolicyPage, while fetchPrivacyPolicyDetails calls getPrivacyPolicy.
     */
    override fun fetchPrivacyPolicy(compositeDisposable: b_2, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, itemObject: BaseRequest): c_2 {

        val disposable = aboutUsItemRepositery.getPrivacyPolicyPage(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a())
            .d({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ e.message?.let {
                    // Runs only when the failure has a non-null message. Without one, onResponse
                    // is never invoked.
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
        compositeDisposable.a(disposable)
        // Returns the caller's container unchanged as the result.
        return compositeDisposable
    }

    /**
     * Calls getPrivacyPolicy but yields the same PrivacyPolicyResponseModel as fetchPrivacyPolicy.
     */
    override fun fetchPrivacyPolicyDetails(compositeDisposable: b_2, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, itemObject: BaseRequest): c_2 {

        val disposable = aboutUsItemRepositery.getPrivacyPolicy(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a())
            .d({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ e.message?.let {
                    // Behaves the same as in fetchPrivacyPolicy: a failure with no message
                    // produces no callback.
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
        compositeDisposable.a(disposable)
        // The return value is the container passed in.
        return compositeDisposable
    }

}

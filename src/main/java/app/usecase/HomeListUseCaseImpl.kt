package app.usecase

import app.api.HomeApi
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import xf.b_2
import xf.c_2

/**
 * Reports the home list result only through onResponse, either as a SuccessResponse or as an
 * ErrorResponse.
 */
class HomeListUseCaseImpl(private val getAllHomeRepositery: HomeApi) : HomeListUseCase {
    override fun getHomeList(compositeDisposable: b_2, onResponse: (UseCaseResponse<HomeListResponseModel>) -> Unit, itemObject: GetHomeLstResultRequestModel): c_2 {

        val disposable = getAllHomeRepositery.getHomeList(itemObject)
            .f(ng.a_2.b())
            .c(wf.a_2.a())
            .d({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ e.message?.let {
                    // This check runs only when the failure has a non-null message. A failure
                    // without a message never reaches onResponse.
                    if (e is HttpException) {
                        // HttpException supplies the server's status code and message, which are
                        // reported as BAD_RESPONSE.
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
        // Returns the same container that was passed in, not the value built above.
        return compositeDisposable

    }


}

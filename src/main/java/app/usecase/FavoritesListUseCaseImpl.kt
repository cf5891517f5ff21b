package app.usecase

import app.api.FavoritesApi
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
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

class FavoritesListUseCaseImpl(private val itemRepositery: FavoritesApi):GetFavoritesUseCase {

    /**
     * Runs the request on the IO scheduler and calls onResponse on the Android main thread. It
     * returns this request's own subscription, which the composite also holds, so disposing the
     * result cancels only this one, not every subscription the composite holds.
     */
    override fun fetchFavorites(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<GetFavoritesListResponseModel>) -> Unit, itemObject: BaseRequest): Disposable {


        val disposable = itemRepositery.getFavorites(itemObject).subscribeOn(
            Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
            }, {
                // A throwable with a null message is reported as NO_CONNECTION with its class
                // description in place of the message.
                if (it.message != null) {
                    // HTTP errors keep the server status code. Any other throwable is reported as
                    // NO_CONNECTION with the fixed code 12004.
                    if (it is HttpException)
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(),
                                    it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    else
                        onResponse.invoke(
                            ErrorResponse(ErrorModel(it.message!!, 12004, ErrorStatus.NO_CONNECTION))
                        )
                } else {
                    onResponse.invoke(
                        ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION))
                    )
                }
            })

        compositeDisposable.add(disposable)
        return disposable

    }

}

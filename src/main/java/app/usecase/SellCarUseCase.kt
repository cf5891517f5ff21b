package app.usecase

import android.util.Log
import app.api.SellCarApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import io.reactivex.observers.DisposableObserver
import okhttp3.MultipartBody
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each call adds its subscription to the caller's CompositeDisposable and returns that
 * subscription, so the caller can cancel one upload alone or dispose pending uploads with the rest
 * of its work.
 */
class SellCarUseCase(private val getAllCarDetailsRepository: SellCarApi) : PostCarUseCase {
    override fun postCar(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<PostCarResponse>) -> Unit,
        itemObject: MultipartBody.Builder
    ): Disposable {
        // Results from postCar are handled by PostCarObserver.
        val disposable = getAllCarDetailsRepository.postCar(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeWith(PostCarObserver(onResponse));
        compositeDisposable.add(disposable);
        return disposable;
    }

    override fun postCarAlt(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<PostCarResponse>) -> Unit,
        itemObject: MultipartBody.Builder
    ): Disposable {
        // Results from postCarAlt are handled by PostCarAltObserver.
        val disposable =
            getAllCarDetailsRepository.postCarMedia(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(PostCarAltObserver(onResponse))
        compositeDisposable.add(disposable);
        return disposable;
    }


    /*
    This observer is used when posting car info.
    * */
    internal class PostCarAltObserver(//Depending on the response it will either call
        //success response or error response
        private val onResponse: (UseCaseResponse<PostCarResponse>) -> Unit
    ) : DisposableObserver<PostCarResponse>() {
        override fun onComplete() {

        }

        override fun onNext(t: PostCarResponse) {
            onResponse(
                SuccessResponse(
                    t
                )
            )
        }


        /**
         * Logging runs first, for every error, before any of the checks below.
         */
        override fun onError(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)

            e.printStackTrace()
            Log.e("TAG", "onError: " + e)

            FirebaseCrashlytics.getInstance().log(e.toString())
            // Errors without a message are reported as NO_CONNECTION with code 12004.
            if (e.message != null) {
                if (e is HttpException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("str_key", e.response()?.errorBody()?.string().toString())
                    // HTTP failures become BAD_RESPONSE whether or not both e.response() and its errorBody()
                    // are non-null.
                    if (e.response() != null && e.response()!!.errorBody() != null) {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    e.message,
                                    e.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                } else {
                    // Any failure other than HttpException is reported as NO_CONNECTION with code
                    // 12004.
                    onResponse(
                        ErrorResponse(
                            ErrorModel(
                                e.message!!, 12004, ErrorStatus.NO_CONNECTION
                            )
                        )
                    )
                }
            } else {
                onResponse(
                    ErrorResponse(
                        ErrorModel(
                            e.toString(), 12004, ErrorStatus.NO_CONNECTION
                        )
                    )
                )
            }

        }

    }

    /*
    This observer is used when posting car info.
    * */
    internal class PostCarObserver(//Depending on the response it will either call
        //success response or error response
        private val onResponse: (UseCaseResponse<PostCarResponse>) -> Unit
    ) : DisposableObserver<PostCarResponse>() {
        override fun onComplete() {

        }

        override fun onNext(t: PostCarResponse) {
            onResponse(
                SuccessResponse(
                    t
                )
            )
        }


        /**
         * Same handling as PostCarAltObserver.onError: log first, then map HTTP failures to
         * BAD_RESPONSE and the rest to NO_CONNECTION.
         */
        override fun onError(e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)

            e.printStackTrace()
            Log.e("TAG", "onError: " + e)

            FirebaseCrashlytics.getInstance().log(e.toString())
            if (e.message != null) {
                if (e is HttpException) {
                    FirebaseCrashlytics.getInstance().setCustomKey("str_key", e.response()?.errorBody()?.string().toString())
                    // onResponse is called whether or not both e.response() and its errorBody() are non-null.
                    if (e.response() != null && e.response()!!.errorBody() != null) {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    e.message,
                                    e.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                } else {
                    onResponse(
                        ErrorResponse(
                            ErrorModel(
                                e.message!!, 12004, ErrorStatus.NO_CONNECTION
                            )
                        )
                    )
                }
            } else {
                onResponse(
                    ErrorResponse(
                        ErrorModel(
                            e.toString(), 12004, ErrorStatus.NO_CONNECTION
                        )
                    )
                )
            }

        }

    }

}

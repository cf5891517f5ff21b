package app.usecase

import app.api.ChatApi
import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Wraps ChatApi calls so each result reaches the caller through one callback, as either
 * SuccessResponse or ErrorResponse.
 */
class ChatUseCaseImpl(itemRepositery: ChatApi) : ChatUseCase {

    private val itemRepository = itemRepositery


    /**
     * Every failure produces an ErrorResponse, including one whose message is null or an HTTP
     * failure with no error body.
     */
    override fun getChats(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChatsResponseModel>) -> Unit,
        itemObject: GetChatsRequest
    ): Disposable {

        val disposable = itemRepository.getChats(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseObject ->
                    onResponse(
                        SuccessResponse(responseObject)
                    )
                },
                { onError ->
                    // HTTP failures are reported whether or not an error body is present
                    run {
                        if (onError is HttpException) {
                            // The error body is never read. The
                            // model takes its status code and message from the exception.
                            run {
                                onResponse(
                                        ErrorResponse(
                                                ErrorModel(
                                                        onError.message(),
                                                        onError.code(),
                                                        ErrorStatus.BAD_RESPONSE
                                                )
                                        )
                                )
                            }

                        } else {
                            // Every non-HTTP failure is reported as NO_CONNECTION with the fixed
                            // code 12004, whatever its real cause. A missing message falls back to
                            // the exception's string form.
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message ?: onError.toString(),
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                            )
                                    )
                            )

                        }
                    }

                }
            )

        // The handle from the chain goes into the caller's container before that handle is
        // returned.
        compositeDisposable.add(disposable)

        // The handle for this request is returned, not the caller's container.
        return disposable

    }

    /**
     * Same flow as getChats, for a single chat. Every failure reaches the callback.
     */
    override fun getChatById(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChatResponseModel>) -> Unit,
        itemObject: GetChatByIdRequestModel
    ): Disposable {

        val disposable = itemRepository.getChatById(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseObject ->
                    onResponse(
                        SuccessResponse(responseObject)
                    )
                },
                { onError ->
                    // HTTP failures are reported whether or not an error body is present
                    run {
                        if (onError is HttpException) {
                            run {
                                // Only the code and message from the exception reach the caller;
                                // the body content does not.
                                onResponse(
                                        ErrorResponse(
                                                ErrorModel(
                                                        onError.message(),
                                                        onError.code(),
                                                        ErrorStatus.BAD_RESPONSE
                                                )
                                        )
                                )
                            }

                        } else {
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message ?: onError.toString(),
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                            )
                                    )
                            )

                        }
                    }

                }
            )

        compositeDisposable.add(disposable)

        return disposable

    }




}

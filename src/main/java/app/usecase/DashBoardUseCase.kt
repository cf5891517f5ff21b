/*
 * Declares three dashboard requests that share one calling pattern: each takes the caller's
 * CompositeDisposable, a callback receiving a UseCaseResponse, and a request model, and returns a
 * Disposable.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

//Interface for dashboard
interface DashBoardUseCase {

    /**
     * The result comes back through onResponse, not the return value. The returned Disposable lets the
     * caller cancel the request.
     */
    fun getDashBoard(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DashBoardResponseModel>) -> Unit,
        request: DashBoardRequest
    ): Disposable

    /**
     * Delivers a details model to onResponse, driven by a DashBoardDetailsRequest.
     */
    fun getDashBoardDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DashBoardDetailsResponseModel>) -> Unit,
        request: DashBoardDetailsRequest
    ): Disposable

    /**
     * Takes the same DashBoardDetailsRequest type as getDashBoardDetails but delivers a history
     * model.
     */
    fun getDashBoardHistory(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DashBoardHistoryResponseModel>) -> Unit,
        request: DashBoardDetailsRequest
    ): Disposable
}

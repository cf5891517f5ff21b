/*
 * Loads the dealer list through the use case and exposes it as LiveData. fetchDealers passes the
 * base class's disposables and getFeatureResponse as the result callback. A success posts the
 * model to dealersLiveData. An error reaches postError only when its message is non-null.
 */
package app.dealers

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import app.usecase.DealersListUseCase

class DealersViewModel(allDealersListUseCase: DealersListUseCase):BaseViewModel() {

    val allDealersUseCase=allDealersListUseCase
    private var dealersLiveData:MutableLiveData<LstDealersModel> = MutableLiveData()

    private fun getFeatureResponse(response: UseCaseResponse<LstDealersModel>) {
        when(response){
            is SuccessResponse<LstDealersModel> -> {
                this.publishDealers(response.value)
            }
            is ErrorResponse -> {
                response.error.message?.let { this.postError(it) }
            }
        }
    }

     /**
      * Each call starts a new request with the same callback, so whichever result posts last is
      * what observers end up holding.
      */
     fun fetchDealers(itemObject:GetDealersLstRequestModel){
        allDealersUseCase.getDealersList(this.disposables,this::getFeatureResponse,itemObject)
    }

    fun getDealersLiveData():MutableLiveData<LstDealersModel>{
        return this.dealersLiveData
    }

    /**
     * postValue can be called from a background thread. If several values are posted before the
     * main thread runs, observers see only the latest.
     */
    fun  publishDealers(itemLstDealers:LstDealersModel){
        this.dealersLiveData.postValue(itemLstDealers)
    }

}

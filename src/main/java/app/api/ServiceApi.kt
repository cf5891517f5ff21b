package app.api

import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse
import uf.p_2

/**
 * Both response types come from the sellCarModels package, even though neither call is in
 * SellCarApi.
 */
interface ServiceApi {
    fun getService(itemObject : GetServiceRequest): p_2<ServiceDataResponse>
    fun bookService(itemObject : BookServiceRequest): p_2<BookServiceResponse>

}

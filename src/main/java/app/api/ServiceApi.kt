/*
 * Declares two service calls: loading service data and booking a service. Each takes its own
 * request model.
 */
package app.api

import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse
import io.reactivex.Single

interface ServiceApi {
    fun getService(itemObject : GetServiceRequest): Single<ServiceDataResponse>
    /**
     * Booking returns BookServiceResponse, which comes from the same sellCarModels package as
     * ServiceDataResponse.
     */
    fun bookService(itemObject : BookServiceRequest): Single<BookServiceResponse>

}

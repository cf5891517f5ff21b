/*
 * Connects ServiceApi to ConsumerApiService for reading service details and booking a service.
 * Each request is passed through and the service's Single is returned with no added logic.
 */
package app.repository

import app.api.ServiceApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse
import io.reactivex.Single

class ServiceApiImpl(private val api: ConsumerApiService) : ServiceApi {
    override fun getService(itemObject: GetServiceRequest): Single<ServiceDataResponse> {
        // Service details come from the getOtherServicesDetails endpoint.
        return api.getOtherServicesDetails(itemObject)
    }

    override fun bookService(itemObject: BookServiceRequest): Single<BookServiceResponse> {
        return api.bookService(itemObject)
    }
}

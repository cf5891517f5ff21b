/*
 * Declares one call that takes the shared BaseRequest and returns the FAQ model in a Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

interface FaqApi {
       fun getFaq(itemParameter: BaseRequest): Single<GetFaqResponseModel>
}

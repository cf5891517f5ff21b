package app.api

import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

interface HowItWorksApi {
       /**
        * Takes the shared BaseRequest and returns the sell/buy model wrapped in Single.
        */
       fun getHowPrirevelWorks(itemParameter: BaseRequest): Single<HowPrirevelWorksSellBuyResponseModel>
}

package app.api

import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import uf.p_2

interface HowItWorksApi {
       /**
        * Takes the shared BaseRequest and returns the sell/buy model wrapped in p_2.
        */
       fun getHowPrirevelWorks(itemParameter: BaseRequest): p_2<HowPrirevelWorksSellBuyResponseModel>
}

package app.api

import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import uf.p_2

interface FaqApi {
       /**
        * Takes only the shared BaseRequest. No FAQ-specific parameters are passed.
        */
       fun getFaq(itemParameter: BaseRequest): p_2<GetFaqResponseModel>
}

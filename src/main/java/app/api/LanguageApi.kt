package app.api

import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import uf.p_2

interface LanguageApi {
       /**
        * Takes SwitchLanguageRequestModel and returns its response wrapped in p_2.
        */
       fun switchLanguage(itmParameter: SwitchLanguageRequestModel): p_2<SwitchLanguageResponseModel>
}

package app.api

import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import io.reactivex.Single

interface LanguageApi {
       /**
        * Takes SwitchLanguageRequestModel and returns its response wrapped in Single.
        */
       fun switchLanguage(itmParameter: SwitchLanguageRequestModel): Single<SwitchLanguageResponseModel>
}

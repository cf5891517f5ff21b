package app.repository

import app.api.LanguageApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import uf.p_2

/**
 * Forwards a language switch to ConsumerApiService. The result is returned without local changes.
 */
class LanguageApiImpl(private val api: ConsumerApiService) : LanguageApi {

    override fun switchLanguage(itmParameter: SwitchLanguageRequestModel): p_2<SwitchLanguageResponseModel> {
            return  api.switchLanguage(itmParameter);
    }
}

/*
 * Implements LanguageApi by handing the language-switch request to ConsumerApiService and
 * returning its Single as is; no state or transformation lives here.
 */
package app.repository

import app.api.LanguageApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import io.reactivex.Single

class LanguageApiImpl(private val api: ConsumerApiService) : LanguageApi {

    override fun switchLanguage(itmParameter: SwitchLanguageRequestModel): Single<SwitchLanguageResponseModel> {
            return  api.switchLanguage(itmParameter);
    }
}

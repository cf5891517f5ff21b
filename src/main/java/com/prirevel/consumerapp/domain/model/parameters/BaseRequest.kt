package com.prirevel.consumerapp.domain.model.parameters

import app.common.LocaleDirection

/**
 * Superclass of the request models; sent alone where a call needs no parameters of its own.
 * APIKey and LanguageID (1 = English, 2 = Arabic) are the fields every request carries, as in the
 * multipart sell-a-car post. DeviceID and UserID are left to the subclasses that declare them:
 * Gson refuses two fields with one JSON name.
 */
open class BaseRequest {
    var aPIKey: String = "123456"
    var languageID: Int = LocaleDirection.getLanguageId()
}

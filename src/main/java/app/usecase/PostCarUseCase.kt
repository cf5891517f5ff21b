package app.usecase

import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import okhttp3.MultipartBody
import xf.b_2
import xf.c_2

interface PostCarUseCase {


    /**
     * Takes the MultipartBody.Builder itself rather than a finished body.
     */
    fun postCar(compositeDisposable: b_2,
                onResponse: (UseCaseResponse<PostCarResponse>) -> Unit,
                itemObject: MultipartBody.Builder): c_2


    /**
     * Has the same signature and response type as postCar.
     */
    fun postCarAlt(compositeDisposable: b_2,
                onResponse: (UseCaseResponse<PostCarResponse>) -> Unit,
                itemObject: MultipartBody.Builder): c_2
}

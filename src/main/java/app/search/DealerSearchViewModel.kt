/*
 * Exposes the results of a dealer search and of the trending search list to the UI as LiveData.
 * Each request goes through DealerSearchUseCase with the base class's disposables and a method
 * reference as its callback. The callback splits the response: a success sets the matching
 * LiveData, and an error passes its message to postError.
 */
package app.search

import androidx.lifecycle.MutableLiveData
import app.usecase.DealerSearchUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class DealerSearchViewModel(private val useCase: DealerSearchUseCase) : BaseViewModel() {

	val dealerSearchResult =  MutableLiveData<PostSearchDealerResponseModel>()
	val trendingSearchResult = MutableLiveData<TrendingSearchResponseModel>()

	private fun getModelResponse(useCaseResponse: UseCaseResponse<PostSearchDealerResponseModel>) {
		when (useCaseResponse) {
			is SuccessResponse -> {
				postDealerResult(useCaseResponse.value)
			}
			is ErrorResponse -> {
				// An error whose message is null is dropped without any notice to the UI.
				useCaseResponse.error.message?.let { postError(it) }
			}
		}
	}

	/**
	 * The trending list is requested as soon as the model is built, so observers of
	 * trendingSearchResult need no extra call to start it.
	 */
	init {
		loadTrendingSearch()
	}

	private fun loadTrendingSearch(){
		useCase.trendingSearch(disposables,
			::getTrendingSearchResponse,
			TrendingSearchRequestModel()
		)
	}

	private fun getTrendingSearchResponse(useCaseResponse: UseCaseResponse<TrendingSearchResponseModel>) {
		when (useCaseResponse) {
			is SuccessResponse -> {
				trendingSearchResult.value = useCaseResponse.value
			}
			is ErrorResponse -> {
				useCaseResponse.error.message?.let { postError(it) }
			}
		}
	}

	private fun postDealerResult(postSearchDealerResponseModel: PostSearchDealerResponseModel) {
		dealerSearchResult.value = postSearchDealerResponseModel
	}

	fun searchDealers(itemParameter: PostDealerSearchRequestModel){
		useCase.postDealerSearch(disposables, ::getModelResponse, itemParameter)
	}
}

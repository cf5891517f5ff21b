/*
 * Backs a car-ads listing screen and its filter sub-screens. On creation it reads navigation
 * arguments into filter state, then loads the filter options and the first page of ads. Filter
 * choices live in one shared filterState object, which buildAdvancedSearchRequest turns into the
 * advancedSearchRequest sent with ad, filtered-ad and save-search calls. Each use-case call takes
 * the shared disposables and a callback here; the callback sorts success from error and posts the
 * result to a LiveData field or an error channel.
 */
package app.featuredlist

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.common.SingleLiveEvent
import app.filter.AppliedFiltersModel
import app.usecase.FeatureAdsUseCase
import app.usecase.GetFavoritesUseCase
import app.usecase.SaveSearchUseCase
import app.usecase.FilterUseCase
import base.AppToastViewModel
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.FeaturedAdModel
import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.ListCarType
import com.prirevel.consumerapp.domain.model.LstBrand
import com.prirevel.consumerapp.domain.model.LstBrandModel
import com.prirevel.consumerapp.domain.model.LstBudget
import com.prirevel.consumerapp.domain.model.LstCarType
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.LstLifeStyleAd
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.AdvancedSearchRequest
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class FilterViewModel(
     private val itemUseCase: GetFavoritesUseCase,
     private val allFeatureListUseCase: FeatureAdsUseCase,
     private val mGetFiltersUseCase: FilterUseCase,
     private val mSaveSearchUseCase: SaveSearchUseCase,
     application: Application,
     private val bundle: SavedStateHandle
) : AppToastViewModel(application) {
    /**
     * Restored from the ISINSPECTED argument and passed into the first loadFeatureAds. Later calls
     * to loadFeatureAds take their own isInspected parameter and do not update this field.
     */
    var isInspected = false
    /**
     * Can only be changed from outside by restoreState, so every request built here uses the
     * condition the screen was opened with unless a caller passes another one explicitly.
     */
    var carCondition = 0
        private set
    /**
     * Decides whether the first ad request carries the filter object. The navigation arguments in
     * restoreState set it, and nothing in this class resets it afterwards.
     */
    var filterApplied = false
    var sortChanged = false
    /**
     * Passed to both ad-list requests as the save-search key. Zero is the value when no argument
     * supplied one.
     */
    var saveSearchResultKey = 0
    /**
     * Only the first request reads this. Callers pass their own page number to loadFeatureAds, and
     * this class never advances the field.
     */
    var page = 1
    var filterState = AppliedFiltersModel()
    /**
     * Stays null until buildAdvancedSearchRequest first runs. The init block's loadFeatureAds call
     * builds it, so it is set before any public call can happen.
     */
    var advancedSearchRequest: AdvancedSearchRequest? = null
    val filterResponse = MutableLiveData<FilterResponse>()
    val featureAdsFilter: MutableLiveData<LstFeatureAdModelFilter> = SingleLiveEvent()

    val addOrRemoveFeatureResult = MutableLiveData<AddOrRemoveFeatureRespoinseModel>()
    val featureAds = MutableLiveData<LstFeatureAdModel>()
    val deleteSaveSearchResult: MutableLiveData<DeleteSaveSearchResponseModel> = SingleLiveEvent()
    val saveSearchResult: MutableLiveData<SaveSearchResponse> = SingleLiveEvent()

    val errorEvent: MutableLiveData<String> = SingleLiveEvent()
    val loadedAds = ArrayList<FeaturedAdModel>()
    val loading = MutableLiveData<Boolean>()
    var modelItem = ""
    val favoritesCount = MutableLiveData<Int>()

    /**
     * The order matters: filterState must be fresh and restoreState must run before both loads,
     * because the loads read carCondition, modelItem, saveSearchResultKey, isInspected and
     * filterApplied as restoreState leaves them.
     */
    init {
        Log.e("TAG", ": dfsf" + bundle.keys())
        filterState = AppliedFiltersModel()
        restoreState(bundle)
        loadFilterDetails(GetFilterDetailsRequestModel(carCondition))
        loadFeatureAds(carCondition, page, modelItem, saveSearchResultKey, isInspected, filterApplied)
    }

    private fun restoreState(savedStateHandle: SavedStateHandle) {
        // This key is read first, so any filter key found later still switches filterApplied back
        // to true.
        savedStateHandle.get<Int>("carCondition")?.let {
            carCondition = it
            filterApplied = false
        }

        // Inspected does not set filterApplied here, but loadFeatureAds attaches the filter
        // whenever isInspected is true, so the result is the same.
        savedStateHandle.get<Boolean>("ISINSPECTED")?.let { isInsp ->
            isInspected = isInsp
        }

        // Any stored value, false included, marks the filter as applied and copies that value into
        // warranty.
        savedStateHandle.get<Boolean>("ISWARRANTED")?.let { isWarranted ->
            filterApplied = true
            filterState.warranty = isWarranted
        }

        savedStateHandle.get<String>("modelItem")?.let { item ->
            modelItem = item
        }

        savedStateHandle.get<Int>("saveSearchResultKey")?.let {
            saveSearchResultKey = it
        }

        // Builds a single brand entry with an empty model list. The request therefore carries this
        // brand's ID but no model IDs. If logo or name is null, the !! operator throws a
        // NullPointerException.
        savedStateHandle.get<LstBrand>("brand")?.let { brand ->
            val lstBrandModels = ArrayList<LstBrandModel>()
            lstBrandModels.add(LstBrandModel(brand.iD, brand.logo!!, brand.name!!, ArrayList(), 0, 0))
            filterApplied = true
            filterState.brandModels = lstBrandModels
        }

        savedStateHandle.get<LstBudget>("budget")?.let { budget ->
            filterApplied = true
            filterState.priceFrom = budget.startPrice
            filterState.priceTo = budget.endPrice
        }

        savedStateHandle.get<ListCarType>("bodyType")?.let { carType ->
            filterApplied = true
            // The entry is created with selected set to true. buildAdvancedSearchRequest keeps
            // only selected car types, so without it the body type would be dropped.
            filterState.carTypes = mutableListOf(
                LstCarType(carType.iD, carType.name!!, carType.logo!!, true)
            )
        }

        savedStateHandle.get<LstLifeStyleAd>("lifeStyle")?.let { lifeStyle ->
            filterApplied = true
            // Marked selected for the same reason: lifestyle IDs are filtered on selected when the
            // request is built.
            lifeStyle.selected = true
            filterState.lifestyleAds = mutableListOf(lifeStyle)
        }

        // The mere presence of the key turns the recently viewed filter on.
        savedStateHandle.get<Boolean>("recently")?.let {
            filterApplied = true
            filterState.recentView = true
        }
    }


    fun loadFilterDetails(itemObjectRequest: GetFilterDetailsRequestModel) {
        mGetFiltersUseCase.getFilterDetails(
            disposables,
            ::getFilterResponse,
            itemObjectRequest
        )
    }

    private fun postFavoritesCount(favoritesCount1: Int) {
        favoritesCount.value = favoritesCount1
    }

    private fun postErrorEvent(errorMsg: String) {
        errorEvent.value = errorMsg
    }

    private fun postFilterResponse(it1: FilterResponse) {
        filterResponse.value = it1
    }

    private fun postFeatureFilter(lstFeatureAdModelFilter: LstFeatureAdModelFilter) {
        featureAdsFilter.value = lstFeatureAdModelFilter
    }

    private fun postAddOrRemoveFeature(addOrRemoveFeatureRespoinseModel: AddOrRemoveFeatureRespoinseModel) {
        addOrRemoveFeatureResult.value = addOrRemoveFeatureRespoinseModel
    }

    /**
     * Despite the name, this sends a save-search call, and the reply lands in saveSearchResult. It
     * attaches advancedSearchRequest as last built without rebuilding it, so recent changes to
     * filterState are only included after buildAdvancedSearchRequest has run again. The page size
     * is fixed at 20.
     */
    fun loadFilteredFeatureAds(
        carCondition1: Int,
        page: Int,
        mSearchKeyWord: String,
        saveSearchKey: Int
    ) {
        val getFeatureAdsLstRequestModel =
            GetFeatureAdsLstRequestModel(page, 20, mSearchKeyWord, saveSearchKey)
        getFeatureAdsLstRequestModel.condition = carCondition1
        getFeatureAdsLstRequestModel.oFilterClass = advancedSearchRequest
        mGetFiltersUseCase.saveSearch(
            disposables,
            ::getSaveSearchResponse,
            getFeatureAdsLstRequestModel
        )
    }

    fun deleteSaveSearch(itemObject: DeleteSaveSearchRequestModel) {
        mSaveSearchUseCase.deleteSaveSearch(
            disposables,
            ::deleteSaveSearchResponse,
            itemObject
        )
    }


    /**
     * Pages accumulate here. Each response's ads are appended to loadedAds, and the response's
     * lstAd is swapped for that shared list, so observers get every page loaded so far (two pages
     * of 20 give 40 ads). Nothing in this class clears loadedAds.
     */
    private fun appendFeatureAds(lstFeatureAdModel: LstFeatureAdModel) {
        // Clears the spinner that loadFeatureAds turned on.
        loading.value = false
        loadedAds.addAll(lstFeatureAdModel.lstAd)
        lstFeatureAdModel.lstAd = loadedAds
        featureAds.value = lstFeatureAdModel
    }

    /**
     * A missing count counts as 0. The value is not clamped, so a removal at 0 gives -1.
     */
    fun updateFavoritesCount(isFavoriteCheck: Boolean) {
        var favoritesCount1 = favoritesCount.value ?: 0
        favoritesCount1 = if (isFavoriteCheck) {
            favoritesCount1 + 1
        } else {
            favoritesCount1 - 1
        }
        favoritesCount.value = favoritesCount1
    }

    /**
     * The reply goes to addOrRemoveFeatureResult. The favourites count is not touched here;
     * callers adjust it through updateFavoritesCount.
     */
    fun addOrRemoveFavourite(itemObject: AddOrRemoveFavouriteRequestModel) {
        allFeatureListUseCase.addOrRemoveFavourite(
            disposables,
            ::addOrRemoveFeatureResponse,
            itemObject
        )
    }

    /**
     * The isInspected and filterApplied parameters shadow the fields of the same name, and this
     * call never writes back to those fields.
     */
    fun loadFeatureAds(
        condition: Int,
        page: Int,
        mSearchKeyWord: String,
        saveSearchKey: Int,
        isInspected: Boolean,
        filterApplied: Boolean
    ) {
        loading.value = true
        val getFeatureAdsLstRequestModel =
            GetFeatureAdsLstRequestModel(page, 20, mSearchKeyWord, saveSearchKey)
        // The adId argument, if present, is added to every page request, not just the first.
        bundle.get<Int>("adId")?.let { adId ->
            getFeatureAdsLstRequestModel.adID = adId
        }
        getFeatureAdsLstRequestModel.condition = condition
        // Written into filterState before the rebuild so the inspected flag ends up in the
        // request. Each call therefore replaces advancedSearchRequest with one built from the
        // current filter state.
        filterState.inspected = isInspected
        buildAdvancedSearchRequest()
        // Inspected forces the filter on. For example, isInspected=true with filterApplied=false
        // still sends oFilterClass.
        fetchFeatureAds(getFeatureAdsLstRequestModel, if (isInspected) true else filterApplied)
    }

    fun loadFavorites() {
        itemUseCase.fetchFavorites(
            disposables,
            ::getFavoriteResponse,
            BaseRequest()
        )
    }

    fun fetchFeatureAds(featureAdsLstRequest: GetFeatureAdsLstRequestModel?, filterApplied: Boolean) {
        // A null request does nothing at all. When reached through loadFeatureAds, loading would
        // then stay true.
        if (featureAdsLstRequest != null) {
            // When filterApplied is false, oFilterClass is left as the request model set it and is
            // not cleared here.
            if (filterApplied) {
                featureAdsLstRequest.oFilterClass = advancedSearchRequest
            }
            allFeatureListUseCase.getFeatureAds(
                disposables,
                ::getFeatureResponse,
                featureAdsLstRequest
            )
        }
    }

    /**
     * Always attaches the stored request without rebuilding it. The reply is posted to
     * featureAdsFilter rather than appended to loadedAds.
     */
    fun fetchFeatureAdsFilter(featureAdsFilterRequest: GetFeatureAdsLstRequestModel?) {
        if (featureAdsFilterRequest != null) {
            featureAdsFilterRequest.oFilterClass = advancedSearchRequest
            allFeatureListUseCase.getFeatureAdsFiltered(
                disposables,
                ::getFeatureFilterResponse,
                featureAdsFilterRequest
            )
        }
    }

    private fun addOrRemoveFeatureResponse(useCaseResponse: UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) {
        if (useCaseResponse is SuccessResponse) {
            postAddOrRemoveFeature(useCaseResponse.value)
        } else if (useCaseResponse is ErrorResponse) {
            // The error message only acts as a gate: a non-null message shows the generic error,
            // and a null one shows nothing.
            useCaseResponse.error.message?.let { showGenericError() }
        }
    }

    private fun deleteSaveSearchResponse(useCaseResponse: UseCaseResponse<DeleteSaveSearchResponseModel>) {
        if (useCaseResponse is SuccessResponse) {
            val response = useCaseResponse.value
            // Only an aPIStatus of 1 counts as success. Any other status, even inside a successful
            // response, posts the localized try-again text to errorEvent.
            if (response.aPIStatus == 1) {
                deleteSaveSearchResult.value = response
            } else
                postErrorEvent(appContext.getString(R.string.Error_Please_try_again))
        } else if (useCaseResponse is ErrorResponse) {
            useCaseResponse.error.message?.let { postErrorEvent(it) }
        }
    }

    private fun getFavoriteResponse(useCaseResponse: UseCaseResponse<GetFavoritesListResponseModel>) {
        if (useCaseResponse is SuccessResponse) {
            val value = useCaseResponse.value
            // The count is the size of the returned list, so it replaces any running total kept by
            // updateFavoritesCount. Errors are dropped without being reported.
            postFavoritesCount(value.lstAd.size)
        } else if (useCaseResponse is ErrorResponse) {
            useCaseResponse.error.message?.let { }
        }
    }

    private fun getFeatureFilterResponse(useCaseResponse: UseCaseResponse<LstFeatureAdModelFilter>) {
        if (useCaseResponse is SuccessResponse) {
            val response = useCaseResponse.value
            postFeatureFilter(response)
        } else if (useCaseResponse is ErrorResponse) {
            useCaseResponse.error.message?.let { showGenericError() }
        }
    }

    /**
     * Stops the loading spinner as well as reporting the error, so a failed page load does not
     * leave the list spinning.
     */
    fun showError(str: String) {
        super.postError(str)
        loading.value = false
    }

    private fun getFeatureResponse(useCaseResponse: UseCaseResponse<LstFeatureAdModel>) {
        if (useCaseResponse is SuccessResponse) {
            val response = useCaseResponse.value
            appendFeatureAds(response)
        } else if (useCaseResponse is ErrorResponse) {
            // A null message falls back to the localized try-again string, so an ad-load failure
            // always reaches showError.
            showError(useCaseResponse.error.message ?: appContext.getString(R.string.Error_Please_try_again))
        }
    }

    private fun getSaveSearchResponse(useCaseResponse: UseCaseResponse<SaveSearchResponse>) {
        if (useCaseResponse is SuccessResponse) {
            val response = useCaseResponse.value
            if (response.aPIStatus == 1) {
                saveSearchResult.value = response
            } else
                postErrorEvent(appContext.getString(R.string.Error_Please_try_again))
        } else if (useCaseResponse is ErrorResponse) {
            useCaseResponse.error.message?.let { postErrorEvent(it) }
        }
    }

    private fun getFilterResponse(useCaseResponse: UseCaseResponse<FilterResponse>) {
        if (useCaseResponse is SuccessResponse) {
            val response = useCaseResponse.value
            postFilterResponse(response)
        } else if (useCaseResponse is ErrorResponse) {
            // Filter-option failures go through the base class's postError, not errorEvent, so
            // observers of errorEvent do not see them.
            useCaseResponse.error.message?.let { postError(it) }
        }
    }


    /**
     * Builds the advanced search request from the current filter state, keeps it
     * and returns its count.
     */
    fun buildAdvancedSearchRequest(): String {
        // Car types, lifestyles, cylinders, doors, price ratings, badges, models and areas keep
        // only entries marked selected. Conditions, exterior colours, fuels, interior colours and
        // transmissions are passed through as they are. Dealers, features and cities are mapped in
        // full with no selected check.
        val carTypeIDs = filterState.carTypes.filter { it.selected }.map { it.carTypeID }
        val lifeStyleIDs = filterState.lifestyleAds.filter { it.selected }.map { it.lifeStyleId }
        val conditionIDs = filterState.conditionList
        val cylinderIDs = filterState.cylinderList.filter { it.selected }.map { it.cylinderID }
        val dealerIDs = filterState.dealerList.map { it.dealerID }
        // Converts numberOfDoors with toInt, so a value that is not an integer throws here.
        val doorsIDs = filterState.doorsList.filter { it.selected }.map { it.numberOfDoors.toInt() }
        val ratingIDs = filterState.priceGuidanceList.filter { it.selected }.map { it.iD }
        val badgesIDs = filterState.badges.filter { it.selected }.map { it.iD }
        val exteriorColorIDs = filterState.exteriorColorList
        val extraOptionIDs = filterState.featuresList.map { it.extraOptionID }
        // Flattens the selected models across all brands. For example, brands with selected models
        // [1] and [5, 6] give [1, 5, 6].
        val modelIDs = filterState.brandModels.map { it.lstModels }.map { lstModel ->
            lstModel.filter { it.selected }.map { it.modelID }
        }.flatten()
        // Areas are taken in the same flattened way from every city. cityIDs, by contrast, lists
        // every city whether or not any of its areas is selected.
        val locationIds =
            filterState.cityList.map { it.lstArea }.map { lstArea ->
                lstArea.filter { it.selected }.map { it.areaID }
            }.flatten()
        val cityIDs = filterState.cityList.map { it.cityID }
        val fuelIDs = filterState.fuelList
        // The constructor arguments are positional, so their order must match
        // AdvancedSearchRequest exactly. A missing priceFrom or priceTo is sent as 0.
        val buildAdvancedSearchRequest = AdvancedSearchRequest(
        filterState.brandModels.map { it.brandID },
        carTypeIDs,
        lifeStyleIDs,
        conditionIDs,
        cylinderIDs,
        dealerIDs,
        doorsIDs,
        ratingIDs,
        badgesIDs,
        exteriorColorIDs,
        extraOptionIDs,
        filterState.priceFrom?:0,
        filterState.yearFrom.year,
        fuelIDs,
        filterState.interiorColorList,
        filterState.mileage.mileageID,
        modelIDs,
        0,
        filterState.sortBy.toInt(),
        filterState.priceTo?:0,
        filterState.yearTo.year,
        filterState.fromMileage,
        filterState.toMileage,
        filterState.transmissionList,
        locationIds,
        cityIDs,
        filterState.keyword,
        filterState.saveSearch,
        filterState.inspected,
        filterState.recentView,
        filterState.certifyCar,
        filterState.dealerCar,
        filterState.warranty)

        // Stored before returning, because fetchFeatureAds, fetchFeatureAdsFilter and
        // loadFilteredFeatureAds send this field rather than building their own.
        advancedSearchRequest = buildAdvancedSearchRequest
        return buildAdvancedSearchRequest.count()
    }


    // The filter sub-screens (brand, model, city, area, features, year, kilometres, cylinder,
    // doors, dealers) share this view model and read the filter state under these names.
    fun filterResponse(): MutableLiveData<FilterResponse> = filterResponse
    /**
     * All of these return the same filterState instance. A change made through any one of them is
     * seen by every other and by the next buildAdvancedSearchRequest call.
     */
    fun selectedFilters(): AppliedFiltersModel = filterState
    fun appliedFilters(): AppliedFiltersModel = filterState
    fun filterRequest(): AppliedFiltersModel = filterState
    val selection: AppliedFiltersModel get() = filterState
    val mFilterModel: AppliedFiltersModel get() = filterState
}

/*
 * Declares the HTTP API the app calls through Retrofit, which builds the implementation at runtime
 * from these annotations. Each method is bound to one POST endpoint under the mobile v10 API. It
 * sends its single argument as the request body, serialized by whatever converter the Retrofit
 * instance registers, and returns an RxJava stream of the parsed response: a Single for most
 * calls, an Observable for the two instant cash offer uploads. The methods share no state and need
 * no call order among themselves. Nothing is sent until the returned stream is subscribed, and
 * each subscription sends a separate request. Several request and response models are reused
 * across endpoints, so changing one of those models affects every call that uses it.
 */
package app.remote.api

import retrofit2.http.Body
import retrofit2.http.POST

import com.prirevel.consumerapp.domain.model.AcceptPriceResponseModel
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.CancellationResonsResponseModel
import com.prirevel.consumerapp.domain.model.CarViewingResponseModel
import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.ChangePasswordResponseModel
import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.DeeplinkUTMResponseModel
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.GetMyCarResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.MyCarDetailseResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import com.prirevel.consumerapp.domain.model.PostAdMessageResponse
import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.PriceAlertResponseModel
import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.RejectPriceResponseModel
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.SubmitMakingOfferResponseModel
import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.UpdatePriceResponseModel
import com.prirevel.consumerapp.domain.model.UserConfigResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AbandonedSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.AcceptPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ApplyForFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.CarViewingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ChangePasswordRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.CheckEligibilityFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.IncreamentAdRequest
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.InspectionDatesRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotifyMeRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostAdMessageRequest
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RejectPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ReleaseTimeSlotRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SYCFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SendFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SubmitMakingOfferRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdateCustomerInfoRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePriceRequestModel
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.PostSYCResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse

import okhttp3.RequestBody

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Defines how to communicate with the Backend via Retrofit.
 */
public interface ConsumerApiService {

    /**
     * Login the customer.
     */
    @POST("/api/mobile/v10/Account/CustomerLogin")
    public fun loginCustomer(@Body itemObjectLogin: LoginRequestModel):
            Single<LoginResponseModel>

    /**
     * Register or login the customer by social media.
     */
    @POST("/api/mobile/v10/Account/RegisterLoginSocialMedia")
    public fun registerOrLoginSocialMedia(@Body itemObjectParameter: RegistrationAndLoginSocialMediaRequestModel):
            Single<LoginResponseModel>

    /**
     * Register the customer.
     */
    @POST("/api/mobile/v10/Customer/RegisterCustomer")
    public fun registerCustomer(@Body itemObjectParameter: RegisterConsumerRequestModel):
            Single<LoginResponseModel>

    /**
     * Validate Finance.
     */
    @POST("/api/mobile/v10/Home/ValidateFinance")
    public fun validateFinance(@Body itemParameterObject: CheckEligibilityFinanceRequest):
         Single<OFinanceRequestDetailsResponse>

    /**
     * Get available time slots for the given date range.
     */
    @POST("api/mobile/v10/Booking/GetAvailableTimeSlotsForDateRange")
    public fun getAvailableTimeSlots(@Body itemObject: InspectionDatesRequestModel):
         Single<List<InspectionDate>>

    /**
     * Release a booked time slot.
     */
    @POST("api/mobile/v10/Booking/ReleaseTimeslot")
    public fun releaseTimeSlot(@Body postSYCRequestModel: ReleaseTimeSlotRequestModel):
         Single<PostSuccessResponse>

    /**
     * get Dashboard Details.
     */
    @POST("/api/mobile/v10/Customer/GetBuyerActivity")
    public fun getBuyerActivity(@Body itemObjectReques: DashBoardRequest):
            Single<DashBoardResponseModel>

    /**
     * get Dashboard History Details.
     */
    @POST("/api/mobile/v10/Customer/GetBuyerActivityHistoryDetails")
    public fun getBuyerActivityHistoryDetails(@Body itemObjectReques: DashBoardDetailsRequest):
            Single<DashBoardHistoryResponseModel>

    /**
     * get Dashboard Details.
     */
    @POST("/api/mobile/v10/Customer/GetBuyerActivityDetails")
    public fun getBuyerActivityDetails(@Body itemObjectReques: DashBoardDetailsRequest):
            Single<DashBoardDetailsResponseModel>

    /**
     * Find my car service
     */
    @POST("api/mobile/v10/Services/CarBuyingService")
    public fun findCar(@Body itemObject: FindCarRequest)
            : Single<FindCarModel>

    /**
     * Get other services Details.
     */
    @POST("/api/mobile/v10/Services/GetOtherServicesDetails")
    public fun getOtherServicesDetails(@Body itemParameterObject: GetServiceRequest):
            Single<ServiceDataResponse>

    /**
     * Book service.
     */
    @POST("/api/mobile/v10/Services/BookService")
    public fun bookService(@Body itemParameterObject: BookServiceRequest):
            Single<BookServiceResponse>

    /**
     * Cancel car viewing.
     */
    @POST("/api/mobile/v10/InstantCashOffer/CarViewingCanceled")
    public fun cancelCarViewing(@Body itemParameterObject: CarViewingRequestModel):
            Single<CarViewingResponseModel>

    /**
     * Confirm carViewing.
     */
    @POST("/api/mobile/v10/InstantCashOffer/CarViewingComfirm")
    public fun confirmCarViewing(@Body itemParameterObject: CarViewingRequestModel):
            Single<CarViewingResponseModel>

    /**
     * Update Phone number
     */
    @POST("/api/mobile/v10/Account/UpdateMobileNumber")
    public fun updateMobileNumber(@Body itemObjectParameter: UpdatePhoneNumberRequestModel):
            Single<LoginResponseModel>

    /**
     * Sends the price reduction as an UpdatePriceRequestModel. The Single emits one
     * UpdatePriceResponseModel on success or an error if the call or parsing fails, so callers
     * must handle both outcomes.
     */
    @POST("/api/mobile/v10/InstantCashOffer/ReducePrice")
    public fun reducePrice(@Body itemParameterObject: UpdatePriceRequestModel):
            Single<UpdatePriceResponseModel>


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. It reaches the same address as the slash-prefixed paths only when the
     * base URL has no path segment beyond the host. The same applies to every other path here
     * written without a leading slash.
     */
    @POST("api/mobile/v10/InstantCashOffer/PostSYC")
    public fun postSellYourCar(@Body postSYCRequestModel: PostSYCRequestModel):
            Single<PostSYCResponse>

    /**
     * The body is an SYCFeedbackRequestModel, and the reply is parsed as
     * SendFeedbackResponseModel. That response type is shared with postReview and postReviewLater,
     * so changing it affects all three calls.
     */
    @POST("api/mobile/v10/InstantCashOffer/CancelSYR")
    public fun cancelSyr(@Body itemObject: SYCFeedbackRequestModel)
            : Single<SendFeedbackResponseModel>


    /**
     * Returns PostSuccessResponse, the same generic response type used by releaseTimeSlot and
     * checkFinanceEligibility. A change to that model changes how all three replies are parsed.
     */
    @POST("api/mobile/v10/InstantCashOffer/PostAbandonedRequest")
    public fun postAbandonedRequest(@Body itemObject: AbandonedSYCRequestModel)
            : Single<PostSuccessResponse>

    /**
     * Accepting a price has its own request and response pair, separate from rejectPrice below.
     * The two calls can be changed independently as long as each model still matches its endpoint.
     */
    @POST("/api/mobile/v10/InstantCashOffer/AcceptPrice")
    public fun acceptPrice(@Body itemObjectParameter: AcceptPriceRequestModel):
            Single<AcceptPriceResponseModel>

    /**
     * The counterpart of acceptPrice, with its own RejectPriceRequestModel and
     * RejectPriceResponseModel. The endpoint sits under the same InstantCashOffer group.
     */
    @POST("/api/mobile/v10/InstantCashOffer/RejectPrice")
    public fun rejectPrice(@Body itemObjectParameter: RejectPriceRequestModel):
            Single<RejectPriceResponseModel>


    /**
     * Takes only a BaseRequest, the shared base body also sent by the sell-your-car, FAQ, privacy
     * and other parameterless calls. The reply is parsed into CarDetailsModel.
     */
    @POST("/api/mobile/v10/InstantCashOffer/GetAllCarDetails")
    public fun getAllCarDetails(@Body carDetailsModel: BaseRequest):
            Single<CarDetailsModel>


    /**
     * get Dashboard Details.
     */
    @POST("/api/mobile/v10/InstantCashOffer/GetCarDetails_Dashboard")
    public fun getDashboardCarDetails(@Body itemObjectParameter: GetMyCarDetailseRequestModel):
            Single<MyCarDetailseResponseModel>

    /**
     * Sends a LogoutRequestModel and returns a LogoutResponseModel. As with every call here,
     * nothing reaches the server unless the Single is subscribed.
     */
    @POST("/api/mobile/v10/Account/Logout")
    public fun logout(@Body itemObjectParameter: LogoutRequestModel): Single<LogoutResponseModel>

    /**
     * Fetches one dealer's details, selected by whatever the DealerDetailseRequestModel carries.
     * The reply is a DealerDetailseResponseModel.
     */
    @POST("/api/mobile/v10/Dealer/GetDealerDetails")
    public fun getDealerDetails(@Body itemObjectParameter: DealerDetailseRequestModel): Single<DealerDetailseResponseModel>

    /**
     * Fetches the dealer list as an LstDealersModel. Any filters or paging come from the fields of
     * GetDealersLstRequestModel.
     */
    @POST("/api/mobile/v10/Dealer/GetDealers")
    public fun getDealers(@Body itemObjectDealers: GetDealersLstRequestModel): Single<LstDealersModel>

    /**
     * Shares GetFeatureAdsLstRequestModel with postAdvancedSearch and saveSearch, but its reply is
     * parsed as LstFeatureAdModelFilter, not LstFeatureAdModel. The three calls can send the same
     * search object and get different response shapes.
     */
    @POST("/api/mobile/v10/Ads/PostAdvancedSearchFilter")
    public fun postAdvancedSearchFilter(@Body itemObjectFeastures: GetFeatureAdsLstRequestModel): Single<LstFeatureAdModelFilter>

    /**
     * Reads saved searches into a SaveSearchResonseOneModel. This is a separate type from the
     * SaveSearchResponse returned when saveSearch stores one.
     */
    @POST("/api/mobile/v10/Ads/GetSavedSearch")
    public fun getSavedSearch(@Body itemObjectParameter: GetSaveSearchRequestModel): Single<SaveSearchResonseOneModel>

    /**
     * Post On Finance Data.
     */
    @POST("/api/mobile/v10/Home/FinanceCheckEligibility")
    public fun checkFinanceEligibility(@Body itemObjectParameter: ApplyForFinanceRequest):
            Single<PostSuccessResponse>


    /**
     * Get sell your car details.
     */
    @POST("/api/mobile/v10/Home/GetSellYourCarDetails")
    public fun getSellYourCarDetails(@Body carDetailsModel: BaseRequest):
            Single<SellYourCarDetailsResponse>

    /**
     * Takes only a BaseRequest and returns the list of cancellation reasons. Its path is relative,
     * like cancelSyr's, so both resolve against the base URL's path.
     */
    @POST("api/mobile/v10/InstantCashOffer/GetCancelFeedbackReasons")
    public fun getCancelFeedbackReasons(@Body itemObject: BaseRequest)
            : Single<CancellationResonsResponseModel>

    /**
     * Deletes a saved search identified through DeleteSaveSearchRequestModel. The reply is a
     * DeleteSaveSearchResponseModel.
     */
    @POST("/api/mobile/v10/Ads/DeleteSavedSearch")
    public fun deleteSavedSearch(@Body itemObjectParameter: DeleteSaveSearchRequestModel): Single<DeleteSaveSearchResponseModel>

    /**
     * Changes the notification setting of a saved search. The request type is
     * ChangeSaveSearchNotifiyRequest, which is distinct from the general
     * ChangeNotificationRequestModel below.
     */
    @POST("/api/mobile/v10/Ads/ChangeSaveSearchNotify")
    public fun changeSaveSearchNotify(@Body itemObjectParameter: ChangeSaveSearchNotifiyRequest): Single<ChangeSaveSearchNotifyResponse>

    /**
     * Posts to Home/ChangeNotification with a ChangeNotificationRequestModel. The reply is a
     * ChangeNotificationStatusResponseModel.
     */
    @POST("/api/mobile/v10/Home/ChangeNotification")
    public fun changeNotificationStatus(@Body itemObjectParameter: ChangeNotificationRequestModel): Single<ChangeNotificationStatusResponseModel>

    /**
     * The reply is parsed as CarViewingResponseModel, the same type returned by cancelCarViewing
     * and confirmCarViewing. A change to that model therefore affects this call too.
     */
    @POST("/api/mobile/v10/Customer/GetBuyerNotifyMe")
    public fun getBuyerNotifyMe(@Body itemParameterObject: NotifyMeRequestModel): Single<CarViewingResponseModel>

    /**
     * Sends a message about an ad as a PostAdMessageRequest. The reply type is
     * PostAdMessageResponse.
     */
    @POST("/api/mobile/v10/Ads/PostAdMessage")
    public fun postAdMessage(@Body itemObjectParameter: PostAdMessageRequest): Single<PostAdMessageResponse>

    /**
     * Only a BaseRequest is sent, and the unread count arrives inside
     * GetUnReadNotificationResponseModel.
     */
    @POST("/api/mobile/v10/Home/GetUnreadCountNotifications")
    public fun getUnreadNotificationCount(@Body itemObjectParameter: BaseRequest): Single<GetUnReadNotificationResponseModel>

    /**
     * Takes only a BaseRequest and returns SendFeedbackResponseModel, the same type as postReview.
     * Both share the model's parsing.
     */
    @POST("/api/mobile/v10/Home/PostReviewLater")
    public fun postReviewLater(@Body itemObjectParameter: BaseRequest): Single<SendFeedbackResponseModel>

    /**
     * This is one of four Dealer click counters: phone, website, chat and email. All four take
     * IncreasingRequestModel and return IncreasingResponseModel, so they differ only in path.
     */
    @POST("/api/mobile/v10/Dealer/IncreasePhoneClicks")
    public fun increasePhoneClicks(@Body itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>

    /**
     * Same request and response types as increasePhoneClicks; only the endpoint path distinguishes
     * the website counter.
     */
    @POST("/api/mobile/v10/Dealer/IncreaseWebSiteClicks")
    public fun increaseWebsiteClicks(@Body itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>


    /**
     * The chat-click counter for dealers. It is a different endpoint from the ad-level
     * increaseChatCount, which uses IncreamentAdRequest.
     */
    @POST("/api/mobile/v10/Dealer/IncreaseChatClicks")
    public fun increaseChatClicks(@Body itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>

    /**
     * Loads the home list with a GetHomeLstResultRequestModel. The reply is a
     * HomeListResponseModel.
     */
    @POST("/api/mobile/v10/Home/GetHomeList")
    public fun getHomeList(@Body itemObject: GetHomeLstResultRequestModel): Single<HomeListResponseModel>

    /**
     * Stores a search by sending the same GetFeatureAdsLstRequestModel used for running it. This
     * lets a caller save exactly the object it just searched with. The reply is
     * SaveSearchResponse.
     */
    @POST("/api/mobile/v10/Ads/SaveSearch")
    public fun saveSearch(@Body itemObjectParameter: GetFeatureAdsLstRequestModel): Single<SaveSearchResponse>

    /**
     * Retrofit sends the path text exactly as written. The lowercase segment and spelling here
     * must therefore match what the server routes, or the request misses the endpoint.
     */
    @POST("api/mobile/v10/home/GetTrandingSearch")
    public fun getTrendingSearch(@Body itemObject: TrendingSearchRequestModel): Single<TrendingSearchResponseModel>

    /**
     * Keyword suggestions reuse the dealer-search models PostDealerSearchRequestModel and
     * PostSearchDealerResponseModel. Changing those models affects this call.
     */
    @POST("/api/mobile/v10/Ads/GetKeywordSuggestion")
    public fun getKeywordSuggestions(@Body itemObjectParameter: PostDealerSearchRequestModel): Single<PostSearchDealerResponseModel>

    /**
     * Takes only a BaseRequest. The reply is parsed as PrivacyPolicyResponseModel, which
     * getTermsConditions also uses.
     */
    @POST("/api/mobile/v10/Home/GetPrivacyPolicy")
    public fun getPrivacyPolicy(@Body itemObjectParameter: BaseRequest): Single<PrivacyPolicyResponseModel>

    /**
     * Shares PrivacyPolicyResponseModel with getPrivacyPolicy, so both documents are read through
     * the same model and differ only in endpoint.
     */
    @POST("/api/mobile/v10/Home/GetTermsConditions")
    public fun getTermsConditions(@Body itemObjectParameter: BaseRequest): Single<PrivacyPolicyResponseModel>

    /**
     * A RequestBody is sent as-is, with no converter, so the caller builds the whole payload and
     * its content type, such as a multipart body carrying the file. Unlike most calls here, the
     * result is wrapped in Observable, not Single.
     */
    @POST("/api/mobile/v10/InstantCashOffer/PostInstantCashOffer")
    public fun postInstantCashOffer(@Body file: RequestBody): Observable<PostCarResponse>

    /**
     * Built like postInstantCashOffer: a raw RequestBody that the caller assembles with its own
     * content type, returning an Observable of PostCarResponse. With the RxJava call adapter, that
     * Observable emits one item and completes, or errors.
     */
    @POST("/api/mobile/v10/InstantCashOffer/EditInstantCashOffer")
    public fun editInstantCashOffer(@Body file: RequestBody): Observable<PostCarResponse>

    /**
     * Reads the user configuration into UserConfigResponseModel, sending only a BaseRequest.
     */
    @POST("/api/mobile/v10/Home/GetUserConfig")
    public fun getUserConfig(@Body itemObjectParameter: BaseRequest): Single<UserConfigResponseModel>

    /**
     * Fetches FAQs into GetFaqResponseModel using only a BaseRequest.
     */
    @POST("/api/mobile/v10/Home/GetFaqs")
    public fun getFaqs(@Body itemObjectParameter: BaseRequest): Single<GetFaqResponseModel>

    /**
     * Unlike the unread-count call, this one takes a NotificationRequestModel. Any paging or
     * filtering for the list is carried in that body.
     */
    @POST("/api/mobile/v10/Home/GetNotifications")
    public fun getNotifications(@Body itemObjectParameter: NotificationRequestModel): Single<NotificationResponseModel>

    /**
     * Submits feedback from a SendFeedbackRequestModel. The reply is parsed into the shared
     * SendFeedbackResponseModel.
     */
    @POST("/api/mobile/v10/Home/PostReview")
    public fun postReview(@Body itemObjectParameter: SendFeedbackRequestModel): Single<SendFeedbackResponseModel>

    /**
     * Sends only a BaseRequest and returns the buy and sell explanation content. The method name
     * and the path text differ, so trace this call by its path.
     */
    @POST("/api/mobile/v10/Home/HowMotorgyWorkBuySell")
    public fun getHowPrirevelWorksSellBuy(@Body itemObjectRequest: BaseRequest): Single<HowPrirevelWorksSellBuyResponseModel>

    /**
     * The path is Home/ChangeAllNotificationUnread and the body is only a BaseRequest. No
     * individual notification is picked by a dedicated request field.
     */
    @POST("/api/mobile/v10/Home/ChangeAllNotificationUnread")
    public fun markAllNotificationsRead(@Body itemObjectReques: BaseRequest): Single<ChangeAllNotificationUnreadResponse>

    /**
     * Sends a contact message as SendMessageRequestModel and returns SendMessageResponseModel.
     */
    @POST("/api/mobile/v10/Home/PostContactUs")
    public fun postContactUs(@Body itemObjectParameter: SendMessageRequestModel): Single<SendMessageResponseModel>

    /**
     * Changes the password through ChangePasswordRequestModel. The reply is its own
     * ChangePasswordResponseModel, not the LoginResponseModel used by other account calls.
     */
    @POST("/api/mobile/v10/Account/ChangePassword")
    public fun changePassword(@Body itemObjectParameter: ChangePasswordRequestModel): Single<ChangePasswordResponseModel>

    /**
     * Starts password recovery with a ForgetPasswordRequestModel and returns a
     * ForgetPasswordResponseModel.
     */
    @POST("/api/mobile/v10/Account/ForgotPassword")
    public fun forgotPassword(@Body itemObjectParameter: ForgetPasswordRequestModel): Single<ForgetPasswordResponseModel>

    /**
     * Sends the chosen language in a SwitchLanguageRequestModel and returns a
     * SwitchLanguageResponseModel.
     */
    @POST("/api/mobile/v10/Account/SwitchLanguage")
    public fun switchLanguage(@Body itemObjectParameter: SwitchLanguageRequestModel): Single<SwitchLanguageResponseModel>

    /**
     * Returns LoginResponseModel, as do login, social login, registration and updateMobileNumber.
     * All five account calls share one response parser.
     */
    @POST("/api/mobile/v10/Customer/UpdateCustomer")
    public fun updateCustomer(@Body itemObjectParameter: UpdateCustomerInfoRequestModel): Single<LoginResponseModel>

    /**
     * Loads the favourites list with only a BaseRequest. The reply is a
     * GetFavoritesListResponseModel.
     */
    @POST("/api/mobile/v10/Ads/GetFavorites")
    public fun getFavorites(@Body itemObjectParameter: BaseRequest):Single<GetFavoritesListResponseModel>

    /**
     * Loads the customer's own cars as GetMyCarResponseModel. This is separate from
     * getDashboardCarDetails, which returns the details of one car.
     */
    @POST("/api/mobile/v10/InstantCashOffer/GetMyCars")
    public fun getMyCars(@Body itemObjectParameter: GetMyCarRequestModel):Single<GetMyCarResponseModel>

    /**
     * Fetches one ad's details through AdDetailsRequest. The reply is an AdDetailsModel.
     */
    @POST("/api/mobile/v10/Ads/GetAdDetails")
    public fun getAdDetails(@Body itemObjectParameter: AdDetailsRequest):Single<AdDetailsModel>

    /**
     * The reply is typed as Any, so no response model is declared. A caller can use success or
     * failure but cannot read fields without casting.
     */
    @POST("/api/mobile/v10/Ads/IncreaseClick")
    public fun increaseAdClicks(@Body itemObjectParameter: IncreamentAdRequest):Single<Any>

    /**
     * Same IncreamentAdRequest body and untyped Single of Any as increaseAdClicks, on the ad-level
     * chat counter endpoint.
     */
    @POST("/api/mobile/v10/Ads/IncreaseChats")
    public fun increaseChatCount(@Body itemObjectParameter: IncreamentAdRequest):Single<Any>

    /**
     * A single endpoint handles both adding and removing a favourite. Which action happens is
     * decided by the fields in AddOrRemoveFavouriteRequestModel, not by separate calls.
     */
    @POST("/api/mobile/v10/Ads/AddRemoveFavorite")
    public fun addOrRemoveFavorite(@Body itemObjectFavourite: AddOrRemoveFavouriteRequestModel): Single<AddOrRemoveFeatureRespoinseModel>

    /**
     * The email counter among the Dealer click calls, sharing IncreasingRequestModel and
     * IncreasingResponseModel with the other three.
     */
    @POST("/api/mobile/v10/Dealer/IncreaseEmailClicks")
    public fun increaseEmailClicks(@Body itemObjectParameter: IncreasingRequestModel) : Single<IncreasingResponseModel>

    /**
     * Looks up a chat channel through GetChatByIdRequestModel. The reply is a ChatResponseModel,
     * whereas getChatChannels returns the plural ChatsResponseModel.
     */
    @POST("api/mobile/v10/Chat/GetChannelByBuyerSalesAdId")
    public fun getChatByBuyerSalesAdId(@Body itemObject: GetChatByIdRequestModel) : Single<ChatResponseModel>

    /**
     * Submits an offer on an ad through SubmitMakingOfferRequestModel. The reply is a
     * SubmitMakingOfferResponseModel.
     */
    @POST("/api/mobile/v10/Ads/PostMakingOffer")
    public fun postMakingOffer(@Body itemObjectParameter: SubmitMakingOfferRequestModel) : Single<SubmitMakingOfferResponseModel>

    /**
     * Lists chat channels using GetChatsRequest. The reply is a ChatsResponseModel.
     */
    @POST("api/mobile/v10/Chat/GetChatChannelsList")
    public fun getChatChannels(@Body itemObject: GetChatsRequest) : Single<ChatsResponseModel>

    /**
     * Runs the advanced search with the shared GetFeatureAdsLstRequestModel and parses the reply
     * as LstFeatureAdModel.
     */
    @POST("/api/mobile/v10/Ads/PostAdvancedSearch")
    public fun postAdvancedSearch(@Body itemObjectFeastures: GetFeatureAdsLstRequestModel) : Single<LstFeatureAdModel>

    /**
     * Fetches the filter options used to build search criteria, selected by
     * GetFilterDetailsRequestModel. The reply is a FilterResponse.
     */
    @POST("/api/mobile/v10/Ads/GetFilterDetails")
    public fun getFilterDetails(@Body itemObjectParameter: GetFilterDetailsRequestModel) : Single<FilterResponse>

    /**
     * Reports deep link campaign parameters through DeeplinkUTMRequestModel. The reply is a
     * DeeplinkUTMResponseModel.
     */
    @POST("api/mobile/v10/FBTracking/CompaignTracking")
    public fun trackCampaign(@Body itemObject: DeeplinkUTMRequestModel) : Single<DeeplinkUTMResponseModel>

    /**
     * Posts a ConversionRequestModel to the tracking event endpoint. The reply is a
     * ConversionResponseModel.
     */
    @POST("api/mobile/v10/FBTracking/FBEvent")
    public fun sendFacebookEvent(@Body itemObjectParam: ConversionRequestModel): Single<ConversionResponseModel>

    /**
     * A single endpoint both adds and removes a price drop alert, with the choice carried in
     * PriceAlertRequestModel. The reply is a PriceAlertResponseModel.
     */
    @POST("api/mobile/v10/Ads/AddRemoveAdNotifyPriceDrop")
    public fun addOrRemovePriceDropAlert(@Body itemObject: PriceAlertRequestModel) : Single<PriceAlertResponseModel>
}

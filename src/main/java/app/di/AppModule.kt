/*
 * Registers a factory for each use-case interface, so injecting the interface builds its paired
 * implementation on demand. Each lambda calls get() to fetch the constructor's repository from any
 * Koin definitions loaded with this module. Because factories run only when requested, a missing
 * repository binding fails when the use case is first injected, not at startup. No instance is
 * cached or shared: every injection site gets a fresh object.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import app.usecase.AccountUseCase
import app.usecase.UserProfileUseCaseImpl
import app.usecase.AdActionUseCases
import app.usecase.AdActionUseCasesImpl
import app.usecase.DealerDetailsUseCase
import app.usecase.AuthUseCase
import app.usecase.AccountUseCaseImpl
import app.usecase.CarOfferUseCases
import app.usecase.CarOfferUseCasesImpl
import app.usecase.ChatUseCase
import app.usecase.ChatUseCaseImpl
import app.usecase.AuthUseCaseImpl
import app.usecase.FeedbackConfigUseCasesImpl
import app.usecase.DashBoardUseCase
import app.usecase.DashBoardUseCaseImpl
import app.usecase.DealerSearchUseCase
import app.usecase.DealersListUseCase
import app.usecase.FaqUseCaseImpl
import app.usecase.FavoritesListUseCaseImpl
import app.usecase.FeatureAdsUseCase
import app.usecase.FeatureAdsUseCaseImpl
import app.usecase.FeedbackConfigUseCases
import app.usecase.FilterUseCaseImpl
import app.usecase.FindCarUseCase
import app.usecase.FindCarUseCaseImpl
import app.usecase.ForgetPasswordUseCase
import app.usecase.ForgetPasswordUseCaseImpl
import app.usecase.GetAllDealersUseCaseImpl
import app.usecase.GetCustomerUseCase
import app.usecase.GetCustomerUseCaseImpl
import app.usecase.GetFaqUseCase
import app.usecase.GetFavoritesUseCase
import app.usecase.HomeListUseCase
import app.usecase.HomeListUseCaseImpl
import app.usecase.HowPrirevelWorksUseCase
import app.usecase.HowPrirevelWorksUseCaseImpl
import app.usecase.DealerDetailsUseCaseImpl
import app.usecase.UseCaseMarker
import app.usecase.ItemObjectUseCaseImpl
import app.usecase.NotificationUseCase
import app.usecase.NotificationUseCaseImpl
import app.usecase.PostCarUseCase
import app.usecase.PrivacyPolicyUseCase
import app.usecase.PrivacyPolicyUseCaseImpl
import app.usecase.SaveSearchUseCase
import app.usecase.SaveSearchUseCaseImpl
import app.usecase.FilterUseCase
import app.usecase.SearchUseCaseImpl
import app.usecase.SellCarUseCase
import app.usecase.SellCarUseCaseImpl
import app.usecase.SellYourCarUseCases
import app.usecase.SendMessageUseCase
import app.usecase.SendMessageUseCaseImpl
import app.usecase.ServiceUseCase
import app.usecase.ServiceUseCaseImpl
import app.usecase.SwitchLanguageUseCase
import app.usecase.SwitchLanguageUseCaseImpl
import app.usecase.UserProfileUseCase

/**
 * Koin module binding the use-case interfaces to their implementations.
 */
val useCaseModule: Module = module {

    /*** UseCases ***/

    factory<DealersListUseCase> {
       // The named argument must match the implementation's constructor parameter name exactly, so
       // renaming that parameter breaks compilation here.
       GetAllDealersUseCaseImpl(
           getAllDealersRepositery = get()
       )
    }

    // Factory scope means two screens injecting GetCustomerUseCase hold separate objects, so
    // nothing stored inside one is visible to the other.
    factory<GetCustomerUseCase> {

        GetCustomerUseCaseImpl(
            itemGetCustomerRepositery = get()
        )

    }

    // The binding type and implementation name differ: requests for DealerSearchUseCase receive
    // SearchUseCaseImpl.
    factory<DealerSearchUseCase> {
        SearchUseCaseImpl(getAllModelRepositery = get())
    }

    factory<GetFavoritesUseCase> {
        FavoritesListUseCaseImpl(
            itemRepositery = get()
        )
    }

    factory<AuthUseCase> {

        AuthUseCaseImpl(
            registerationRepositery = get()
        )

    }

    factory<FindCarUseCase> {

        FindCarUseCaseImpl(
            itemRepositery = get()
        )

    }

    factory<HomeListUseCase> {
        HomeListUseCaseImpl(getAllHomeRepositery = get())
    }

    // Positional get() fills the constructor's first parameter; its type decides which definition
    // Koin resolves.
    factory<ChatUseCase> { ChatUseCaseImpl(get()) }

    factory<AccountUseCase> {
        AccountUseCaseImpl(loginRepositery = get())
    }

    factory<DealerDetailsUseCase> {
        DealerDetailsUseCaseImpl(itemDealerDetailsRepositery = get())
    }

    factory<HowPrirevelWorksUseCase> { HowPrirevelWorksUseCaseImpl(get()) }

    // Asking for UseCaseMarker yields ItemObjectUseCaseImpl, so consumers see only what
    // UseCaseMarker declares, not the implementation's other members.
    factory<UseCaseMarker> {
        ItemObjectUseCaseImpl(itemObjectRepositery = get())
    }

    // PostCarUseCase is built from the class SellCarUseCase, which is a different class from
    // SellCarUseCaseImpl bound further down, even though both take getAllCarDetailsRepository.
    factory<PostCarUseCase> {
        SellCarUseCase(
            getAllCarDetailsRepository = get()
        )
    }

    factory<UserProfileUseCase> {
        UserProfileUseCaseImpl(
            itemRepositery = get()
        )
    }

    factory<CarOfferUseCases> { CarOfferUseCasesImpl(itemRepositery = get()) }

    factory<FeatureAdsUseCase> {
        FeatureAdsUseCaseImpl(get())
    }

    factory<SendMessageUseCase> {
        SendMessageUseCaseImpl(itemRepositery = get())
    }

    factory<ForgetPasswordUseCase> {
        ForgetPasswordUseCaseImpl(
            itemRepositery = get()
        )
    }

    factory<DashBoardUseCase> { DashBoardUseCaseImpl(get()) }

    // SellYourCarUseCases resolves to SellCarUseCaseImpl. Keep it distinct from the SellCarUseCase
    // used for PostCarUseCase when changing either binding.
    factory<SellYourCarUseCases> { SellCarUseCaseImpl(getAllCarDetailsRepository = get()) }

    factory<FeedbackConfigUseCases> { FeedbackConfigUseCasesImpl(get()) }

    factory<SwitchLanguageUseCase> { SwitchLanguageUseCaseImpl(get()) }

    factory<NotificationUseCase> { NotificationUseCaseImpl(get()) }

    factory<GetFaqUseCase> { FaqUseCaseImpl(itemRepositery = get()) }

    factory<SaveSearchUseCase> { SaveSearchUseCaseImpl(itemRepositery = get()) }

    factory<ServiceUseCase> { ServiceUseCaseImpl(get()) }

    // Unlike most entries, the parameter here is spelled getFilterRepository, so it must match
    // that exact constructor name.
    factory<FilterUseCase> { FilterUseCaseImpl(getFilterRepository = get()) }

    factory<PrivacyPolicyUseCase> { PrivacyPolicyUseCaseImpl(aboutUsItemRepositery = get()) }

    // This is the third factory that passes getAllCarDetailsRepository. Each resolution calls
    // get() separately, so whether these use cases share one repository depends on how that
    // repository is defined.
    factory<AdActionUseCases> { AdActionUseCasesImpl(getAllCarDetailsRepository = get()) }

}

package app.di

import org.koin.core.module.Module
import org.koin.dsl.module
import usecase.AccountAuthUseCaseImpl
import usecase.AccountUseCase
import app.usecase.AccountUseCaseImpl
import app.usecase.AdActionUseCases
import app.usecase.AdsRepositoryImpl
import app.usecase.AppUseCases
import app.usecase.AuthUseCase
import app.usecase.AuthUseCaseImpl
import app.usecase.CarOfferUseCases
import app.usecase.CarRequestRepositoryImpl
import app.usecase.ChatUseCase
import app.usecase.ChatUseCaseImpl
import usecase.ConsumerAccountUseCase
import app.usecase.ConsumerAccountUseCaseImpl
import app.usecase.ConsumerRepositoryImpl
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
import usecase.GetCustomerUseCase
import app.usecase.GetCustomerUseCaseImpl
import app.usecase.GetFaqUseCase
import app.usecase.GetFavoritesUseCase
import app.usecase.HomeListUseCase
import app.usecase.HomeListUseCaseImpl
import usecase.HowItWorksUseCase
import usecase.HowItWorksUseCaseImpl
import app.usecase.ItemDealerDetailsUseCaseImpl
import usecase.ItemObjectUseCase
import app.usecase.ItemObjectUseCaseImpl
import app.usecase.NotificationUseCase
import app.usecase.NotificationUseCaseImpl
import app.usecase.PostCarUseCase
import app.usecase.PrivacyPolicyUseCase
import app.usecase.PrivacyPolicyUseCaseImpl
import app.usecase.SaveSearchUseCase
import app.usecase.SaveSearchUseCaseImpl
import app.usecase.SearchFilterRepository
import app.usecase.SearchUseCaseImpl
import app.usecase.SellCarUseCase
import app.usecase.SellCarUseCaseImpl
import app.usecase.SellYourCarUseCases
import app.usecase.SendMessageUseCase
import app.usecase.SendMessageUseCaseImpl
import app.usecase.ServiceUseCase
import app.usecase.ServiceUseCaseImpl
import app.usecase.UserProfileUseCase

/**
 * Koin module binding the use-case interfaces to their implementations.
 */
val module: Module = module {

    /*** UseCases ***/

    factory<DealersListUseCase> {
       // factory builds a fresh instance on every injection, so any state an implementation holds
       // is never shared between callers.
       GetAllDealersUseCaseImpl(
           dealers = get()
       )
    }

    factory<GetCustomerUseCase> {

        GetCustomerUseCaseImpl(
            customerRepository = get()
        )

    }

    factory<DealerSearchUseCase> {
        // get() resolves each dependency by the constructor parameter's type from the loaded
        // modules; if no definition matches, Koin throws when this factory first runs, not when
        // the module loads.
        SearchUseCaseImpl(api = get())
    }

    factory<GetFavoritesUseCase> {
        FavoritesListUseCaseImpl(
            favoritesListApi = get()
        )
    }

    factory<AuthUseCase> {

        AuthUseCaseImpl(
            authApi = get()
        )

    }

    factory<FindCarUseCase> {

        FindCarUseCaseImpl(
            carScrapApi = get()
        )

    }

    factory<HomeListUseCase> {
        HomeListUseCaseImpl(api = get())
    }

    // Positional get() infers its type from the matching constructor parameter, so adding a
    // parameter to the constructor needs another get() here.
    factory<ChatUseCase> { ChatUseCaseImpl(get()) }

    factory<AccountUseCase> {
        AccountAuthUseCaseImpl(authApi = get())
    }

    factory<AppUseCases> {
        ItemDealerDetailsUseCaseImpl(increasingApi = get())
    }

    factory<HowItWorksUseCase> { HowItWorksUseCaseImpl(get()) }

    factory<ItemObjectUseCase> {
        ItemObjectUseCaseImpl(finance = get())
    }

    factory<PostCarUseCase> {
        // Only the type in angle brackets is registered, so callers must inject PostCarUseCase;
        // asking for SellCarUseCase directly finds no definition.
        SellCarUseCase(
            sellCarApi = get()
        )
    }

    factory<UserProfileUseCase> {
        AccountUseCaseImpl(
            username = get()
        )
    }

    factory<CarOfferUseCases> { CarRequestRepositoryImpl(carRepo = get()) }

    factory<FeatureAdsUseCase> {
        FeatureAdsUseCaseImpl(get())
    }

    factory<SendMessageUseCase> {
        SendMessageUseCaseImpl(api = get())
    }

    factory<ForgetPasswordUseCase> {
        ForgetPasswordUseCaseImpl(
            forgetPasswordApi = get()
        )
    }

    factory<DashBoardUseCase> { DashBoardUseCaseImpl(get()) }

    // SellYourCarUseCases is a separate key from PostCarUseCase above, and the two bindings
    // resolve independently of each other.
    factory<SellYourCarUseCases> { SellCarUseCaseImpl(sellCarApi = get()) }

    factory<FeedbackConfigUseCases> { ConsumerRepositoryImpl(get()) }

    factory<ConsumerAccountUseCase> { ConsumerAccountUseCaseImpl(get()) }

    factory<NotificationUseCase> { NotificationUseCaseImpl(get()) }

    factory<GetFaqUseCase> { FaqUseCaseImpl(api = get()) }

    factory<SaveSearchUseCase> { SaveSearchUseCaseImpl(api = get()) }

    factory<ServiceUseCase> { ServiceUseCaseImpl(get()) }

    factory<SearchFilterRepository> { FilterUseCaseImpl(filterApi = get()) }

    factory<PrivacyPolicyUseCase> { PrivacyPolicyUseCaseImpl(privacyPolicyApi = get()) }

    factory<AdActionUseCases> { AdsRepositoryImpl(adApi = get()) }

}

/*
 * Registers one Koin module that tells the container how to build each screen's ViewModel,
 * supplying use cases and the Application through get<T>() lookups. Screens obtain these
 * ViewModels through Koin's viewModel delegates. Each instance lives in its owner's
 * ViewModelStore, so it survives configuration changes. A few definitions also take values the
 * caller passes at request time: a SavedStateHandle, a dealer id, an ad id with a chat type, or a
 * sell-car id. Koin reads those values by position, so the caller's parametersOf order must match
 * the lambda's declared order, adId before chatType in the chat case.
 */
package app.di

import aboutus.AboutUsViewModel
import admessage.PostAdMessageViewModel
import app.adapter.AdDetailsViewModel
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import register.RegisterViewModel
import ui.cardetails.CarDetailsViewModel
import app.mycar.CarDealViewModel
import app.mycar.MyCarViewModel
import app.chat.ChatDetailViewModel
import app.chat.ChatsViewModel
import app.dashboard.DashboardOffersViewModel
import app.dashboard.DashboardViewModel
import dealer.DealerDetailsViewModel
import app.dealers.DealersViewModel
import faq.FaqViewModel
import app.favorites.FavoritesViewModel
import app.featuredlist.FilterViewModel
import app.finance.FinanceViewModel
import app.forgetpassword.ForgetPasswordViewModel
import app.home.adapter.HomeViewModel
import howitworks.HowItWorksViewModel
import login.LoginViewModel
import messaging.SendMessageViewModel
import app.notificationlist.NotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import pricealert.PriceAlertViewModel
import presentation.viewmodel.ProfileViewModel
import savesearch.SaveSearchViewModel
import app.search.DealerSearchViewModel
import app.sellcar.ui.SellACarViewModel
import sellcar.SellCarViewModel
import viewmodel.ConsumerProfileViewModel
import app.usecase.AccountUseCase
import app.usecase.AdActionUseCases
import app.usecase.DealerDetailsUseCase
import app.usecase.AuthUseCase
import app.usecase.CarOfferUseCases
import app.usecase.ChatUseCase
import app.usecase.DashBoardUseCase
import app.usecase.DealerSearchUseCase
import app.usecase.FeatureAdsUseCase
import app.usecase.FeedbackConfigUseCases
import app.usecase.FindCarUseCase
import app.usecase.ForgetPasswordUseCase
import app.usecase.DealersListUseCase
import app.usecase.GetFaqUseCase
import app.usecase.GetFavoritesUseCase
import app.usecase.HomeListUseCase
import app.usecase.HowPrirevelWorksUseCase
import app.usecase.NotificationUseCase
import app.usecase.PostCarUseCase
import app.usecase.PrivacyPolicyUseCase
import app.usecase.SaveSearchUseCase
import app.usecase.FilterUseCase
import app.usecase.SellYourCarUseCases
import app.usecase.SendMessageUseCase
import app.usecase.ServiceUseCase
import app.usecase.SwitchLanguageUseCase
import app.usecase.UserProfileUseCase

// ViewModel DI module
val viewModelModule: Module = module {
    viewModel {
        HomeViewModel(get<HomeListUseCase>(), get<FeatureAdsUseCase>())
    }
    // The handle is not looked up with get() but taken from the caller's parameters. A request
    // that supplies no SavedStateHandle in first position fails when Koin resolves this
    // definition.
    viewModel { (handle: SavedStateHandle) ->
        FilterViewModel(
            get<GetFavoritesUseCase>(),
            get<FeatureAdsUseCase>(),
            get<FilterUseCase>(),
            get<SaveSearchUseCase>(),
            application = (get<Application>()),
            bundle = handle
        )
    }
    // get<Application>() only works if an Application binding exists in the container, such as the
    // one androidContext registers at startup. FavoritesViewModel and SellCarViewModel depend on
    // the same binding.
    viewModel {
        SellACarViewModel(
            get<SellYourCarUseCases>(),
            get<PostCarUseCase>(),
            get<AccountUseCase>(),
            application = (get<Application>()),
        )
    }
    viewModel {
        LoginViewModel(get<AccountUseCase>())
    }
    viewModel {
        DealerSearchViewModel(get<DealerSearchUseCase>())
    }
    viewModel {
        RegisterViewModel(get<AuthUseCase>())
    }
    // dealerId is read only when the ViewModel is first created for an owner. A later request from
    // the same owner gets the stored instance back, so a different id has no effect there.
    viewModel { (dealerId: Int) ->
        DealerDetailsViewModel(get<DealerDetailsUseCase>(), get<FeatureAdsUseCase>(), dealerId)
    }
    viewModel {
        NotificationViewModel(get<NotificationUseCase>())
    }
    // This name is fully qualified because the imported app.notificationlist.NotificationViewModel has
    // the same simple name. Koin keys definitions by class, so both registrations coexist.
    viewModel {
        app.notification.NotificationViewModel(get<NotificationUseCase>(), get<FeedbackConfigUseCases>())
    }
    // This is the AdDetailsViewModel imported from app.adapter. The plain name resolves to that
    // import; a second class with the same simple name from another package is registered further
    // down.
    viewModel {
        AdDetailsViewModel(get<AdActionUseCases>(), get<FeatureAdsUseCase>())
    }
    viewModel {
        DealersViewModel(get<DealersListUseCase>())
    }
    viewModel {
        ConsumerProfileViewModel(get<SwitchLanguageUseCase>())
    }
    viewModel {
        ProfileViewModel(get<UserProfileUseCase>())
    }
    viewModel {
        CarDealViewModel(get<CarOfferUseCases>(), get<AdActionUseCases>())
    }
    viewModel {
        MyCarViewModel(get<CarOfferUseCases>())
    }
    viewModel {
        FavoritesViewModel(
            get<GetFavoritesUseCase>(),
            get<FeatureAdsUseCase>(),
            application = (get<Application>()),
        )
    }
    viewModel {
        SaveSearchViewModel(get<SaveSearchUseCase>())
    }
    viewModel {
        FaqViewModel(get<GetFaqUseCase>())
    }
    viewModel {
        SendMessageViewModel(get<SendMessageUseCase>())
    }
    viewModel {
        HowItWorksViewModel(get<HowPrirevelWorksUseCase>())
    }
    viewModel {
        ForgetPasswordViewModel(get<ForgetPasswordUseCase>())
    }
    viewModel {
        AboutUsViewModel(get<PrivacyPolicyUseCase>())
    }
    // DashboardViewModel and DashboardOffersViewModel are distinct classes that take the same two
    // use case types. Each one receives whatever instances those use case definitions yield.
    viewModel {
        DashboardViewModel(get<DashBoardUseCase>(), get<CarOfferUseCases>())
    }
    viewModel {
        DashboardOffersViewModel(get<DashBoardUseCase>(), get<CarOfferUseCases>())
    }
    viewModel {
        PostAdMessageViewModel(get<AdActionUseCases>())
    }
    viewModel {
        FinanceViewModel(get<AdActionUseCases>())
    }
    viewModel {
        PriceAlertViewModel(get<AdActionUseCases>())
    }
    // The package prefix makes this a separate class from the imported AdDetailsViewModel, so it
    // is keyed and retrieved independently of it.
    viewModel {
        offers.AdDetailsViewModel(get<AdActionUseCases>())
    }
    viewModel {
        // This ViewModel needs no call-time parameters. All three of its dependencies come from
        // the container.
        CarDetailsViewModel(
            get<SellYourCarUseCases>(),
            get<FindCarUseCase>(),
            get<FeatureAdsUseCase>(),
        )
    }
    // chat
    viewModel { (adId: Int, chatType: Int) ->
        ChatDetailViewModel(
            get<ChatUseCase>(),
            adid = adId,
            type = chatType
        )
    }

    // ChatsViewModel shares ChatUseCase with ChatDetailViewModel but takes no ad id or chat type,
    // so callers request it without parameters.
    viewModel {
        ChatsViewModel(get<ChatUseCase>())
    }
    // The single call-time Int is passed on as serviceID. A caller must supply exactly one Int
    // parameter, or resolution fails.
    viewModel { (sellCarId: Int) ->
        SellCarViewModel(
            get<SellYourCarUseCases>(),
            get<ServiceUseCase>(),
            application = (get<Application>()),
            serviceID = sellCarId,
        )
    }
}

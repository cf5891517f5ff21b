/*
 * Binds each api interface to one implementation in a Koin module, so callers can inject by
 * interface. Every binding is a factory, so each injection builds a fresh instance and nothing is
 * shared or cached. Each implementation takes one constructor argument that get() resolves from
 * the Koin graph when the instance is built, so that dependency must come from a loaded module.
 */
package app.di

import app.api.AdApi
import app.api.AuthApi
import app.api.ChatApi
import app.api.CustomerRepository
import app.api.DashBoardApi
import app.api.DealersApi
import app.api.FaqApi
import app.api.FavoritesApi
import app.api.FeatureAdsApi
import app.api.FilterApi
import app.api.FinanceRepository
import app.api.ForgetPasswordApi
import app.api.HomeApi
import app.api.HowItWorksApi
import app.api.DealerDetailsApi
import app.api.LanguageApi
import app.api.MyCarApi
import app.api.NotificationApi
import app.api.PrivacyPolicyApi
import app.api.RegistrationApi
import app.api.SaveSearchApi
import app.api.SearchApi
import app.api.SellCarApi
import app.api.ServiceApi
import app.api.UserApi
import app.repository.UserApiImpl
import app.repository.AdRepositoryImpl
import app.repository.AuthApiImpl
import app.repository.ChatApiImpl
import app.repository.DashboardRepositoryImpl
import app.repository.DealersRepositoryImpl
import app.repository.FaqRepositoryImpl
import app.repository.FavoritesRepositoryImpl
import app.repository.FeatureAdsRepositoryImpl
import app.repository.FinanceRepositoryImpl
import app.repository.ForgetPasswordRepositoryImpl
import app.repository.HomeListRepositoryImpl
import app.repository.HowItWorksRepositoryImpl
import app.repository.DealerDetailsRepositoryImpl
import app.repository.LanguageApiImpl
import app.repository.MyCarRepositoryImpl
import app.repository.NotificationRepositoryImpl
import app.repository.PrivacyPolicyApiImpl
import app.repository.RegistrationApiImpl
import app.repository.SaveSearchApiImpl
import app.repository.FilterApiImpl
import app.repository.SearchRepositoryImpl
import app.repository.SellCarRepositoryImpl
import app.repository.ServiceApiImpl
import app.repository.CustomerRepositoryImpl

// Overriding is enabled because SellCarApi is registered twice.
val module = org.koin.dsl.module(override = true) {
    // get() takes its requested type from the constructor parameter, so changing that parameter's
    // type changes which binding Koin looks up; a missing binding fails only when this factory
    // first runs.
    factory<HomeApi> { HomeListRepositoryImpl(get()) }
    factory<FeatureAdsApi> { FeatureAdsRepositoryImpl(get()) }
    factory<SellCarApi> { SellCarRepositoryImpl(get()) }
    factory<SearchApi> { SearchRepositoryImpl(get()) }
    factory<AuthApi> { AuthApiImpl(get()) }
    factory<RegistrationApi> { RegistrationApiImpl(get()) }
    factory<DealerDetailsApi> { DealerDetailsRepositoryImpl(get()) }
    factory<NotificationApi> { NotificationRepositoryImpl(get()) }
    factory<DealersApi> { DealersRepositoryImpl(get()) }
    factory<AdApi> { AdRepositoryImpl(get()) }
    factory<FilterApi> { FilterApiImpl(get()) }
    // The lookup key is the declared interface, not the Impl class, so asking Koin for
    // CustomerRepositoryImpl directly finds nothing.
    factory<CustomerRepository> { CustomerRepositoryImpl(get()) }
    factory<UserApi> { UserApiImpl(get()) }
    factory<MyCarApi> { MyCarRepositoryImpl(get()) }
    factory<FavoritesApi> { FavoritesRepositoryImpl(get()) }
    factory<SaveSearchApi> { SaveSearchApiImpl(get()) }
    factory<FaqApi> { FaqRepositoryImpl(get()) }
    factory<ChatApi> { ChatApiImpl(get()) }
    factory<HowItWorksApi> { HowItWorksRepositoryImpl(get()) }
    factory<ForgetPasswordApi> { ForgetPasswordRepositoryImpl(get()) }
    factory<LanguageApi> { LanguageApiImpl(get()) }
    factory<PrivacyPolicyApi> { PrivacyPolicyApiImpl(get()) }

    // Bindings are keyed by type, so a second factory for the same interface replaces the first
    // only because the module allows overriding; otherwise Koin rejects the duplicate when the
    // module loads.
    factory<FinanceRepository> { FinanceRepositoryImpl(get()) }
    factory<DashBoardApi> { DashboardRepositoryImpl(get()) }
    // Switching factory to single would share one instance across all injections.
    factory<ServiceApi> { ServiceApiImpl(get()) }

}

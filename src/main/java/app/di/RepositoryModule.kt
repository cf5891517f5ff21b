/*
 * Creates the ConsumerApiService implementation from the shared Retrofit single as a Koin
 * singleton.
 */
package app.di

import app.remote.api.ConsumerApiService
import org.koin.dsl.module
import retrofit2.Retrofit

object RepositoryModule {

    val module = module {
        single { get<Retrofit>().create(ConsumerApiService::class.java) }
    }
}

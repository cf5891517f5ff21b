/*
 * Builds the app's HTTP stack as lazily created Koin singletons. A disk cache and an auth
 * interceptor feed an OkHttpClient, and that client plus the Gson single back one Retrofit
 * instance. Each request sent through the client first passes the auth interceptor. That
 * interceptor restores the user token from stored login data when none is cached, then adds
 * accept, API key and bearer authorization headers. Koin resolves each dependency through get()
 * when it is first needed, so the order of the definitions here does not matter.
 */
package app.di

import app.common.AppHelper
import app.common.LogoutInterceptor
import app.prefs.SharedPrefsStore
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {
    // Where the Retrofit client sends requests; read when the Retrofit single is first created.
    var baseUrl = "https://coreapi.example/"

    // The chat's WebSocket addresses, before their query strings: the chat list's channel updates
    // and a conversation's messages.
    var chatListSocketUrl = "wss://chat-api.example/chatlist"
    var chatSocketUrl = "wss://api.example/chat"

    val module = module {
        single<Cache> {
            // 10 * 1024 * 1024 gives 10,485,760 bytes of response cache, stored in the app's cache
            // directory.
            val cacheSize = (10 * 1024 * 1024).toLong()
            Cache(androidApplication().cacheDir, cacheSize)
        }

        // UPPER_CAMEL_CASE maps a Kotlin field such as userToken to the JSON key UserToken, both
        // when parsing and when serializing.
        single<Gson> {
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .create()
        }

        single {

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BODY logs the headers and full bodies of every request and response.
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            // Keep credentials out of the request log
            httpLoggingInterceptor.redactHeader("Authorization")
            httpLoggingInterceptor.redactHeader("ApiKey")

            // Application interceptors run in the order they are added. The auth headers are
            // therefore already on the request when the logger and the inspector see it, which is
            // why both redact the same two header names.
            OkHttpClient.Builder()
                .cache(get())
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(get<Interceptor>())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(LogoutInterceptor(androidApplication()))
                .addInterceptor(
                    ChuckerInterceptor.Builder(androidApplication())
                        .collector(ChuckerCollector(androidApplication()))
                        .maxContentLength(250000L)
                        .redactHeaders(setOf("Authorization", "ApiKey"))
                        .alwaysReadResponseBody(false)
                        .build()
                )
                .build()
        }

        // Uses the Gson single for request and response bodies, and exposes calls as RxJava 2
        // types.
        single {
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(get(Gson::class)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(get(OkHttpClient::class))
                .build()
        }

        single<Interceptor> {

            Interceptor { chain ->

                // Restore the token from the stored login when none is cached
                var token = AppHelper.userToken
                // Once the token is restored into AppHelper.userToken, later requests skip this
                // shared-preferences read.
                if (token.isNullOrEmpty()) {
                    val pref = SharedPrefsStore.getInstance(androidApplication())
                    val tempObject = pref.getObject(
                        "userDataLogin",
                        LoginResponseModel::class.java
                    )
                    if (tempObject != null)
                        AppHelper.userToken = tempObject.userToken
                }

                // The token is read again so that a value restored just above is the one sent.
                token = AppHelper.userToken
                val tokenType = "Bearer "
                // header() replaces any value already set under the same name, so a caller's own
                // Accept or Authorization header is overwritten.
                val authenticatedRequest = chain.request().newBuilder()
                    .header("Accept", "application/json")
                    .header("ApiKey", "YOUR_API_KEY")
                    .header("Authorization", tokenType + token)

                // The built request passes through OkHttp3Instrumentation.build before it is
                // handed down the chain.
                chain.proceed(OkHttp3Instrumentation.build(authenticatedRequest))
            }
        }
    }
}

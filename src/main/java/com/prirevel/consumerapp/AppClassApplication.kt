package com.prirevel.consumerapp

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import app.di.NetworkModule
import app.di.RepositoryModule
import app.di.useCaseModule
import app.di.viewModelModule
import app.prefs.SharedPrefsStore
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import locale.LocaleManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The application: restores the chosen language, starts Koin with the app's modules, and starts
 * the SDKs whose init providers never run here (nothing merges the libraries' manifests).
 */
class AppClassApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        LocaleManager.restore(this)
        startKoin {
            androidContext(this@AppClassApplication)
            modules(NetworkModule.module, RepositoryModule.module, app.di.module, useCaseModule, viewModelModule)
        }
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions.fromResource(this)?.let { FirebaseApp.initializeApp(this, it) }
        }
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        storeDeviceIds()
    }

    /** The device id and push token that login, sign-up and logout send ("deviceId", "deviceToken"). */
    @SuppressLint("HardwareIds")
    private fun storeDeviceIds() {
        val prefs = SharedPrefsStore.getInstance(this)
        if (prefs.getObject("deviceId", String::class.java) == null) {
            prefs.putObject("deviceId", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        }
        // No push service is reachable here, so the token stays empty until one hands it in.
        if (prefs.getObject("deviceToken", String::class.java) == null) prefs.putObject("deviceToken", "")
    }
}

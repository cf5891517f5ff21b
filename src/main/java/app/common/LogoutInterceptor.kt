/*
 * Checks each response that passes through and, on a 401 while a login is stored, ends the session
 * locally and on the server. The stored login object also works as the guard: it is removed before
 * the logout call, so later 401s find no login and pass through. The logout result comes back
 * through getLogoutResponse, which shows a toast on success or clears subscriptions on error. The
 * response is returned as received.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.usecase.AccountUseCase
import com.prirevel.consumerapp.MainActivity
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import app.prefs.SharedPrefsStore
import okhttp3.Interceptor
import okhttp3.Response
import io.reactivex.disposables.CompositeDisposable
import javax.net.ssl.HttpsURLConnection
import org.koin.core.component.KoinComponent

class LogoutInterceptor(private val context : Context): Interceptor, KoinComponent {
    /**
     * Resolved from Koin on the first use, not at construction.
     */
    private val logoutUseCase by lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get<AccountUseCase>()
    }
    private val disposables = CompositeDisposable()

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val response = chain.proceed(request)

        if (response.code == HttpsURLConnection.HTTP_UNAUTHORIZED) {
            // handle UnAuthorised

            val sharedPref = SharedPrefsStore.getInstance(context)

            val isLoggedIn = sharedPref.getObject("userDataLogin", LoginResponseModel::class.java) != null

            if (isLoggedIn) {
                // Drops any earlier logout subscription before starting a new one.
                disposables.clear()

                AppHelper.userToken = ""
                //Log out
                sharedPref.removeObject("userDataLogin")
                val intent = Intent(context, MainActivity::class.java)
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TASK removes the existing back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                val logoutRequest = LogoutRequestModel(AppHelper.deviceId)
                logoutUseCase.logout(disposables, ::getLogoutResponse, logoutRequest)

            }

        }

        return response
    }

    private fun getLogoutResponse(response : UseCaseResponse<LogoutResponseModel>) {
        when (response) {
            is SuccessResponse -> showLogoutToast(response.value)
            is ErrorResponse -> {
                response.error.message?.let { handleError(it) }
            }
        }
    }

    private fun showLogoutToast(model: LogoutResponseModel?) {
        // The response model is not used, and the message is always the fixed string resource.
        Toast.makeText(context, context.getString(R.string.you_have_been_logged_out_please_login_to_continue) , Toast.LENGTH_SHORT).show()
    }

    fun handleError(itemErrorString: String) {

            disposables.clear()
    }
}

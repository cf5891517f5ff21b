/*
 * Gives Android-aware view models a shared disposable bag, an error LiveData and toast helpers
 * that fall back to a generic retry message. Subscriptions added to disposables are cleared in
 * onCleared before the superclass cleanup, and every toast is built on the application context.
 */
package base

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prirevel.consumerapp.R
import io.reactivex.disposables.CompositeDisposable

open class AppToastViewModel(application: Application) : AndroidViewModel(application) {
    val disposables: CompositeDisposable = CompositeDisposable()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    private var mApplication: Application
    val appContext: Context
        get() = mApplication.applicationContext

    protected fun postError(itemErrorString:String) {
        errorMessage.value = itemErrorString
    }

    protected fun postError() = showToast()

    protected fun showGenericError() = showToast()

    protected fun showErrorMessage(message: String) = showToast(message)

    /**
     * The message is trimmed, and a blank or whitespace-only one such as "   " becomes the retry
     * resource text, so the toast is never empty.
     */
    fun showToast(s : String = appContext.getString(R.string.Error_Please_try_again)) {
        val messageInString = s.trim().let {
            it.ifEmpty {
                appContext.getString(R.string.Error_Please_try_again)
            }
        }
        Toast.makeText(appContext, messageInString, Toast.LENGTH_SHORT).show()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    init {
        this.mApplication = application
    }
}

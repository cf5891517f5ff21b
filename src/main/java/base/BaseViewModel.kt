/*
 * Base view model holding a CompositeDisposable for Rx subscriptions and an errorMessage LiveData;
 * onCleared clears the subscriptions so none outlive the view model.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel:ViewModel() {
    val disposables: CompositeDisposable = CompositeDisposable()
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()

    protected fun postError(itemErrorString:String) {
        errorMessage.value = itemErrorString
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

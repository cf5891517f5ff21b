package app.common

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        // Extra observers are still registered; they only miss values already consumed.
        if (this.hasActiveObservers())
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")

        // compareAndSet consumes the flag, so each setValue reaches at most one observer, once.
        val listener = { value: T ->
            if (pending.compareAndSet(true, false))
                observer.onChanged(value)
        }

        super.observe(owner, { listener.invoke(it) })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is set before dispatch so the wrapped observer finds it pending.
        pending.set(true)
        super.setValue(value)
    }
}

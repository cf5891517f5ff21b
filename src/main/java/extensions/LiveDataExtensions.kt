package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // The observer removes itself after its first onChanged, which may be a value already held
    // when it starts observing.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

/**
 * Like observeOnce, but for the answer to a request just sent: a value already held when it starts
 * observing (an earlier request's answer) is skipped, and the next value set is handled once.
 */
fun <T> LiveData<T>.observeNext(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    val held = value
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            if (held != null && t === held) return
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

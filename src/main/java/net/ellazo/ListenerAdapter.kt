package net.ellazo

import model.ValidatableResponse

/**
 * Reports a response to the listener as a success only for status 200 with a valid value,
 * everything else is reported as a failure.
 */
internal class ListenerAdapter<T : ValidatableResponse>(private val listener: Listener<T>) : RecordingApiClient.Callback<T> {

    override fun onResponse(code: Int, value: T?) {
        if (code == 200 && value != null && value.isValid()) {
            listener.onSuccess(value)
        } else {
            listener.onFailure()
        }
    }

    /**
     * Transport exceptions are dropped here; the listener only learns that the call failed, never
     * the cause.
     */
    override fun onFailure(exception: Exception) {
        listener.onFailure()
    }

    interface Listener<T> {
        fun onSuccess(value: T)
        fun onFailure()
    }

    companion object

}

package app.prefs

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * One shared instance serves every caller. Get it through getInstance, because the instance
 * methods read mPreferences, which only getInstance assigns.
 */
@Instrumented
class SharedPrefsStore {
    private val gson = Gson()
    private lateinit var mEditor: SharedPreferences.Editor

    /**
     * @param key equal to the clazz property which we want to get
     * @return Object clazz, or null when nothing is stored under the key
     */
    fun <T> getObject(key: String, objClass: Class<T>): T? {
        // A missing key returns null instead of throwing. Only a stored value that fails to parse
        // raises an error.
        val jsonString = mPreferences.getString(key, null) ?: return null
        return try {
            GsonInstrumentation.fromJson(gson, jsonString, objClass)
        } catch (e: Exception) {
            // Any exception from parsing is rethrown as IllegalArgumentException naming the key,
            // whatever its actual cause.
            throw IllegalArgumentException("Object storaged with key $key is instanceof other class")
        }
    }

    /**
     * Store new value
     * @param key is equal to the clazz property which we want to put
     * @param obj value for key
     */
    fun putObject(key: String?, obj: Any?) {
        mEditor = mPreferences.edit()
        if (obj == null) {
            throw IllegalArgumentException("object is null")
        }
        // A null object is checked first, so its message wins when both the object and the key are
        // bad.
        require(!(key == "" || key == null)) { "key is empty or null" }
        mEditor.putString(key, GsonInstrumentation.toJson(gson, obj))
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // getObject right after already sees the value.
        mEditor.apply()
    }

    /**
     * Remove value
     * @param key equal to the clazz property which we want to remove
     */
    fun removeObject(key: String?) {
        mEditor = mPreferences.edit()
        mEditor.remove(key)
        mEditor.apply()
    }

    companion object Factory {
        private val instance = SharedPrefsStore()
        private lateinit var mPreferences: SharedPreferences

        fun getInstance(context: Context): SharedPrefsStore {
            // Double-checked init: the first caller's context picks the preferences file, and
            // contexts passed later are ignored.
            if (!::mPreferences.isInitialized) {
                synchronized(
                    SharedPrefsStore::class.java
                ) {
                    if (!::mPreferences.isInitialized) {
                        mPreferences =
                            context.getSharedPreferences("PrirevelPrefrence", Activity.MODE_PRIVATE)
                    }
                }
            }
            return instance
        }
    }
}

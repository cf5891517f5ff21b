/*
 * Decides whether a user session exists from the stored login object.
 */
package app.common

import android.content.Context
import app.prefs.SharedPrefsStore
import com.prirevel.consumerapp.domain.model.LoginResponseModel

object  SessionChecker {

    fun isLoggedIn(context: Context): Boolean {

        val sharedPref = SharedPrefsStore.getInstance(context)
        val userDataString = sharedPref.getObject("userDataLogin", LoginResponseModel::class.java)
        if (userDataString != null) {
          val userData = sharedPref.getObject("userDataLogin", LoginResponseModel::class.java) as LoginResponseModel

            // A stored login counts only if its mobile number is non-empty and does not contain
            // "000". For example, 5000123 returns false.
            if(userData.mobileNumber != null && userData.mobileNumber != "" && !userData.mobileNumber.contains("000")) {
                return true
            }
            else {
                return false
            }
        }
        else {
            return false
        }
    }

}

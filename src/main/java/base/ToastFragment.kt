/*
 * Fragment base whose showToast trims the message, puts the retry resource string in place of an
 * empty one, and ignores any exception thrown while building or showing the toast.
 */
package base

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.prirevel.consumerapp.R

open class ToastFragment:Fragment() {
    //to handle fragment exception
    fun showToast(s : String = getString(R.string.Error_Please_try_again)) {
        val messageInString = s.trim().let {
            it.ifEmpty {
                getString(R.string.Error_Please_try_again)
            }
        }
        try {
            Toast.makeText(context, messageInString, Toast.LENGTH_SHORT).show()
        }catch (exception:Exception){
        }
    }
}

/*
 * Adds to BaseActivity a toast helper that trims its message and shows the retry resource string
 * instead when the trimmed text is empty.
 */
package base

import android.widget.Toast
import com.prirevel.consumerapp.R
import ui.BaseActivity

open class ToastActivity : BaseActivity() {
    fun showToast(s : String = getString(R.string.Error_Please_try_again)) {
        val messageInString = s.trim().let {
            it.ifEmpty {
                getString(R.string.Error_Please_try_again)
            }
        }
        Toast.makeText(this, messageInString, Toast.LENGTH_SHORT).show()
    }
}

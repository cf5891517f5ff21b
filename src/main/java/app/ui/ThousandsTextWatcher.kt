/*
 * Formats the number in an EditText as the user types, grouping integer digits with commas and
 * keeping any fractional part. afterTextChanged detaches the watcher and fixes leading '.' or '0'.
 * It then strips commas, reformats through the companion's format, moves the cursor to the end and
 * reattaches the watcher.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.StringTokenizer

class ThousandsTextWatcher(private var editText: EditText) : TextWatcher {

    override fun afterTextChanged(s: Editable) {

        try {
            // Without detaching, each setText below would call afterTextChanged again and recurse.
            editText.removeTextChangedListener(this)

            val value = editText.text.toString()

            if (value != "") {
                if (value.startsWith(".")) {
                    // The whole text is replaced, so ".5" becomes "0.".
                    editText.setText("0.")
                }
                // Input such as "05" is cleared, while "0.5" is kept.
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("")
                }
                val str = editText.text.toString().replace(",".toRegex(), "")
                if (str != "") editText.setText(ThousandsFormatter.format(str))
                editText.setSelection(editText.text.toString().length)
            }
            editText.addTextChangedListener(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The watcher is reattached on failure so later typing is still formatted.
            editText.addTextChangedListener(this)
        }

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                   after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    companion object ThousandsFormatter {

        /**
         * For "1234567.89" the tokenizer yields "1234567" and "89", the loop builds "1,234,567",
         * and the result is "1,234,567.89". The caller must pass a non-empty string, since the
         * last-character check indexes into it.
         */
        fun format(str: String): String {
            var str = str
            var formatted = "."
            val maskedDot: String
            val sTokenizer = StringTokenizer(str, ".")
            if (sTokenizer.countTokens() > 1) {
                str = sTokenizer.nextToken()
                maskedDot = sTokenizer.nextToken()
            } else {
                maskedDot = ""
            }
            var i = str.length - 1
            // A trailing dot gives a single token, so "1234." keeps its dot: formatted starts as
            // ".", the dot is skipped, and the result is "1,234.".
            if (str[str.length - 1] == '.') {
                i--
            }
            else {
                formatted = ""
            }
            // Walk the integer part from right to left, inserting a comma every three digits.
            var counter = 0
            while (i >= 0) {
                // The comma is added before the fourth digit is prepended, so no leading comma
                // appears; "123" stays "123".
                if (counter == 3) {
                    formatted = ",$formatted"
                    counter = 0
                }
                formatted = str[i].toString() + formatted
                counter++
                i--
            }
            return if (maskedDot.length > 0) "$formatted.$maskedDot" else formatted
        }

        /**
         * This removes the grouping commas, turning "1,234.5" back into "1234.5".
         */
        fun stripGrouping(str: String): String {
            var str = str
            if (str.contains(",")) {
                str = str.replace(",", "")
            }
            return str
        }
    }

}

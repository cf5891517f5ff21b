package extensions

import app.common.AppHelper

// Returns the text with other-script digits (such as Arabic-Indic) turned into ASCII digits.
fun String.normalize(): String = AppHelper.toAsciiDigits(this)

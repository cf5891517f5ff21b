package extensions

// Appends each part followed by a space and an Arabic letter mark.
fun join(vararg input: String): String {
    val sb = StringBuilder()
    for (string in input) {
        // The space and mark are also appended after the last part, so join("a") gives "a" + " " +
        // mark.
        sb.append(string).append(" \u061c")
    }
    return sb.toString()
}

/** join() above called as BidiTextJoiner.join(...); a missing part counts as empty. */
object BidiTextJoiner {
    fun join(vararg input: String?): String = extensions.join(*Array(input.size) { input[it].orEmpty() })
}

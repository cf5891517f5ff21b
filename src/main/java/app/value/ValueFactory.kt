/*
 * Wraps a name in a new StringValue; repeated calls with the same name return equal values.
 */
package app.value

object ValueFactory {
    fun fromName(name: String): StringValue {
        return StringValue(name)
    }
}

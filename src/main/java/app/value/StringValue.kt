/*
 * Wraps a string as a Qualifier whose equality, hash and toString depend only on the text, so
 * equal strings act as equal keys.
 */
package app.value

class StringValue(override val value: String) : Qualifier {
    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is StringValue && value == other.value)
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}

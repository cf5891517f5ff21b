package json

/**
 * Key Name
 *
 * pairs the json key name with the nullability
 */
data class JsonName(
    val name: String,
    val nullable: Boolean
)

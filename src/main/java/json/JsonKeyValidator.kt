package json

import jsonutils.asStringList
import org.json.JSONObject

/**
 * Validation util Regarding the Json object
 *
 * - will compare the consistency list param against the json object keys
 */
object JsonKeyValidator {

    /**
     * Check if a json object contains all the keys with the same names
     */
    fun matchesKeys(json: String?, consistencyList: List<JsonName>): Boolean {
        // no json? nothing to parse
        if (json.isNullOrEmpty()) return true

        // construct a json object
        val jsonObject = try {
            JSONObject(json)
        } catch (e: Exception) {
            // Text that is not a JSON object counts as a mismatch instead of propagating the
            // exception.
            return false
        }

        // check if all non-null properties are available
        val containsNonNullProperties = consistencyList.all { it.nullable || jsonObject.has(it.name) }
        // Only names marked non-nullable must be present; nullable ones may be absent.
        if (!containsNonNullProperties) return false

        // de-serialize values as string list (an empty object has no names)
        val jsonKeys = jsonObject.names()?.asStringList().orEmpty()

        // check if all the json keys are the same as the consistency list keys
        val containsAllKeys = jsonKeys.all { jsonKey ->
            consistencyList.any { jsonKey == it.name }
        }
        // Any key not named in the list fails, so the list is also the full set of allowed keys.
        if (!containsAllKeys) return false

        // everything looks good
        return true
    }
}

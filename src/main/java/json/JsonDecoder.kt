package json

import org.json.JSONException
import org.json.JSONObject

/**
 * Decoder interface
 */
interface JsonDecoder<out T : Any> {

    /**
     * Decode the json object
     *
     * @throws JSONException JSON parse error
     */
    @Throws(JSONException::class)
    fun parse(json: JSONObject): T

    object JsonDecoders {

        /**
         * Decode the json string using the decoder
         */
        @JvmStatic
        fun <T : Any> decode(decoder: JsonDecoder<T>, json: String?): T? {
            return if (json == null) {
                null
            } else {
                // Only null maps to null; an empty or malformed string makes JSONObject throw
                // JSONException to the caller.
                decoder.parse(JSONObject(json))
            }
        }
    }
}

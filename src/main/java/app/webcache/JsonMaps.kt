package app.webcache

import org.json.JSONObject

/** A JSON object as a map; nested objects become maps too. */
fun JSONObject.JSONObjectToMap(): Map<String, Any?> = toMap()

fun JSONObject.toMap(): Map<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = opt(key)
        map[key] = when (value) {
            is JSONObject -> value.toMap()
            JSONObject.NULL -> null
            else -> value
        }
    }
    return map
}

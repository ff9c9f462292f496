package id.lanmerio.whitelabel.modelnetwork

import com.google.gson.JsonObject

/** Error body of a failed request: a message and, for form errors, {field: ["message"]}. */
data class ErrorResponse(
    val message: String? = null,
    val errors: JsonObject? = null
)

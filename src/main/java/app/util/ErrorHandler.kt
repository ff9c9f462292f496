package app.util

import org.json.JSONObject

/**
 * Builds the report of a failed request: the endpoint ("METHOD:/path"), the exception and its
 * message and the first lines of its stack. The session posts it, and the activity then opens the
 * error page.
 */
object ErrorHandler {
    private const val STACK_LINES = 10

    @JvmStatic
    fun format(e: Throwable, endpoint: String): JSONObject {
        val report = JSONObject()
        report.put("endpoint", endpoint)
        report.put("exception", e.javaClass.name)
        report.put("message", e.message ?: e.toString())
        report.put("stack", e.stackTrace.take(STACK_LINES).joinToString("\n") { it.toString() })
        return report
    }

    @JvmStatic
    fun wrap(e: Throwable, endpoint: String): JSONObject = format(e, endpoint)
}

/** The error report of this exception for the given endpoint (see [ErrorHandler.format]). */
fun Throwable.errorToJson(endpoint: String): JSONObject = ErrorHandler.format(this, endpoint)

package app.privavia

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Headers

/** A PrivaVia API answer, read whole: status code, body text and headers. */
class HttpResponse(
    val status: Int,
    val body: String,
    private val headerValues: Headers,
) {
    /** The last value of header [name], or null when the answer has none. */
    fun headers(name: String): String? = headerValues[name]

    /** The status, as PrivaViaApiClient.request's callers read it. */
    val code: Int get() = status

    /** The error text of a JSON body ("error_description", "error" or "message"); null when it has none. */
    fun errorMessage(): String? = runCatching {
        val fields = Json.parseToJsonElement(body).jsonObject
        listOf("error_description", "error", "message").firstNotNullOfOrNull { fields[it]?.jsonPrimitive?.contentOrNull }
    }.getOrNull()
}

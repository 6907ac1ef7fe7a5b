package app.redaction

/**
 * Worked out from its name and its caller (app.auth.AuthRequestLambda logs auth response bodies,
 * which carry session tokens): the text with the value of every JSON string field whose name
 * contains "token", "password" or "secret" replaced by "[redacted]".
 */
fun String.redact(): String = secretField.replace(this) { match -> "\"${match.groupValues[1]}\":\"[redacted]\"" }

private val secretField =
    Regex("\"([^\"]*(?:token|password|secret)[^\"]*)\"\\s*:\\s*\"(?:[^\"\\\\]|\\\\.)*\"", RegexOption.IGNORE_CASE)

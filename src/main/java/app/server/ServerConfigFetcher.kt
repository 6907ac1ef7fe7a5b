/*
 * Fetches a server's configuration document over HTTP and turns it into a ServerConfiguration
 * wrapped in a Result. fetchConfiguration runs on the IO dispatcher and first normalizes the
 * candidate URL. It then refuses the official backend and sends a JSON GET request. Next it checks
 * the status and that an https address was not downgraded to http, and reads a size-capped body.
 * Finally it hands the UTF-8 text to parseConfiguration. Errors it detects surface as
 * ServerException values inside the Result.
 */
package app.server

import com.sysalin.tv.domain.model.ServerConfiguration
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.text.Charsets
import javax.inject.Inject

internal class ServerConfigFetcher @Inject constructor() {

    /**
     * Connect and read each time out after 10 seconds, while the whole call, including redirects
     * and body, is capped at 15 seconds.
     */
    private val httpClient: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .callTimeout(15L, TimeUnit.SECONDS)
            .build()

    suspend fun fetchConfiguration(candidateUrl: String): Result<ServerConfiguration> {
        return withContext(Dispatchers.IO) {
            // Any thrown error becomes a failed Result, but a CancellationException is rethrown in
            // onFailure so coroutine cancellation still propagates.
            runCatching {
                val configUrl = normalizeConfigurationUrl(candidateUrl)
                // The official backend may not be added as a custom server.
                val parsedUrl = configUrl.toHttpUrlOrNull()
                // An unparseable URL skips this check, and Request.Builder.url then throws
                // IllegalArgumentException, which runCatching turns into a failure.
                if (parsedUrl != null) {
                    val backendUrl = OFFICIAL_BACKEND_URL.trim().toHttpUrlOrNull()
                    // HttpUrl fills in default ports, so an explicit :443 on the backend host
                    // matches, while :8443 does not.
                    if (
                        backendUrl != null &&
                        parsedUrl.host.equals(backendUrl.host, ignoreCase = true) &&
                        parsedUrl.port == backendUrl.port
                    ) {
                        throw ServerException(ServerErrorType.OFFICIAL_SERVER)
                    }
                }
                val request = Request.Builder()
                    .url(configUrl)
                    .header("Accept", "application/json")
                    .header("User-Agent", "com.example.tv/${"1.2.5650".ifBlank { "dev" }}")
                    .get()
                    .build()
                // Only IOException is mapped to CONNECTION_FAILED here, and other exceptions reach
                // runCatching unchanged.
                val response = try {
                    httpClient.newCall(request).execute()
                } catch (error: IOException) {
                    throw ServerException(ServerErrorType.CONNECTION_FAILED, cause = error)
                }
                response.use {
                    if (!response.isSuccessful) {
                        throw ServerException(ServerErrorType.HTTP_ERROR, response.code)
                    }
                    // response.request is the request after redirects, so this catches an https
                    // URL that finished on plain http.
                    if (
                        configUrl.startsWith("https://", ignoreCase = true) &&
                        response.request.url.scheme != "https"
                    ) {
                        throw ServerException(ServerErrorType.CONNECTION_FAILED)
                    }
                    val body = response.body
                        ?: throw ServerException(ServerErrorType.INVALID_DOCUMENT)
                    val output = ByteArrayOutputStream()
                    val buffer = ByteArray(8192)
                    body.byteStream().use { input ->
                        while (output.size() <= MAX_CONFIGURATION_BYTES) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                        }
                    }
                    if (output.size() > MAX_CONFIGURATION_BYTES) {
                        throw ServerException(ServerErrorType.RESPONSE_TOO_LARGE)
                    }
                    val text = output.toString(Charsets.UTF_8.name())
                    parseConfiguration(configUrl, text)
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
            }
        }
    }

    private companion object {
        const val OFFICIAL_BACKEND_URL = "https://official-backend.example"
        const val MAX_CONFIGURATION_BYTES = 65536
    }
}

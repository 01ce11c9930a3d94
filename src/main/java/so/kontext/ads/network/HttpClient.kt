/*
 * Declares the POST abstraction that ErrorCapture sends reports through, so callers can supply
 * their own transport.
 */
package so.kontext.ads.network

/**
 * Transport-agnostic HTTP client used by [ErrorCapture].
 *
 * [ErrorCapture] uses [DefaultHttpClient] unless another client is passed in.
 */
interface HttpClient {
    suspend fun post(
        url: String,
        headers: Map<String, String>,
        body: String,
        timeoutMs: Long,
    ): HttpResponse
}

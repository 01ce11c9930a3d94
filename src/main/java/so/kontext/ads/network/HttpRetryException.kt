/*
 * Sealed hierarchy of retry-related HTTP failures; RateLimited defaults to status 429 and says its
 * retries were exhausted.
 */
package so.kontext.ads.network

sealed class HttpRetryException(message: String) : RuntimeException(message) {
    class RateLimited(val statusCode: Int = 429) :
        HttpRetryException("HTTP $statusCode: rate limited (retries exhausted)")
}

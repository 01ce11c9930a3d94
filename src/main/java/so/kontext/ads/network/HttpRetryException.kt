/*
 * Sealed hierarchy of retry-related HTTP failures; RateLimited defaults to status 429 and says its
 * retries were exhausted.
 */
package so.kontext.ads.network

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class HttpRetryException(message: String) : RuntimeException(message) {
    @StabilityInferred(parameters = 1)
    class RateLimited(val statusCode: Int = 429) :
        HttpRetryException("HTTP $statusCode: rate limited (retries exhausted)")
}

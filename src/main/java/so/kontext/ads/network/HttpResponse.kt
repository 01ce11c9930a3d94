/*
 * Holds the status code and body that HttpClient.post returns.
 */
package so.kontext.ads.network

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class HttpResponse(val statusCode: Int, val body: String)

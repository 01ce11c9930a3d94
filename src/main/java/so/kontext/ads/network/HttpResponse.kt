/*
 * Holds the status code and body that HttpClient.post returns.
 */
package so.kontext.ads.network

data class HttpResponse(val statusCode: Int, val body: String)

/*
 * Sends one error report to the ad server as JSON. A report that fails is dropped with a log line,
 * so that reporting an error never becomes an error of the app.
 */
package so.kontext.ads.network

import android.util.Log
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import so.kontext.ads.Constants
import so.kontext.ads.SDKInfo
import so.kontext.ads.network.dto.SdkDto

/** The report's body; fields left null are not sent. */
@Serializable
private data class ErrorReportDto(
    val message: String,
    val stack: String? = null,
    val publisherToken: String? = null,
    val conversationId: String? = null,
    val userId: String? = null,
    val installId: String? = null,
    val bidId: String? = null,
    val sdk: SdkDto,
)

internal suspend fun postErrorReport(
    context: ErrorContext,
    message: String,
    stack: String?,
    httpClient: HttpClient,
) {
    val report = ErrorReportDto(
        message = message,
        stack = stack,
        publisherToken = context.publisherToken,
        conversationId = context.conversationId,
        userId = context.userId,
        installId = context.installId,
        bidId = context.bidId?.toString(),
        sdk = SdkDto(name = SDKInfo.NAME, platform = SDKInfo.PLATFORM, version = SDKInfo.VERSION),
    )
    try {
        val response = httpClient.post(
            url = context.adServerUrl.trimEnd('/') + "/error",
            headers = mapOf("Content-Type" to "application/json"),
            body = Json.encodeToString(report),
            timeoutMs = Constants.ERROR_REPORT_TIMEOUT_MS,
        )
        if (response.statusCode !in 200..299) {
            Log.w(ErrorCapture.LOG_TAG, "Error report refused: HTTP ${response.statusCode}")
        }
    } catch (e: Exception) {
        Log.w(ErrorCapture.LOG_TAG, "Error report not sent", e)
    }
}

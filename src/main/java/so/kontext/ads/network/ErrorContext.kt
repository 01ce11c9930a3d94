package so.kontext.ads.network

import java.util.UUID

/**
 * Context passed to [ErrorCapture.capture] and sent along with each error report.
 */
data class ErrorContext(
    val adServerUrl: String,
    val publisherToken: String? = null,
    val conversationId: String? = null,
    val userId: String? = null,
    val installId: String? = null,
    val bidId: UUID? = null,
)

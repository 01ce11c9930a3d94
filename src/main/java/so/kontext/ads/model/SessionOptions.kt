/*
 * The options a publisher passes to KontextAds.createSession; resolveConfig fills in the defaults.
 */
package so.kontext.ads.model

/**
 * Session options. Only [publisherToken], [userId] and [conversationId] are required.
 */
public data class SessionOptions(
    val publisherToken: String,
    val userId: String,
    val conversationId: String,
    val enabledPlacementCodes: List<String>? = null,
    val adServerUrl: String? = null,
    val character: Character? = null,
    val variantId: String? = null,
    val regulatory: Regulatory? = null,
    val userEmail: String? = null,
    val advertisingId: String? = null,
    val onEvent: ((AdEvent) -> Unit)? = null,
    val onDebugEvent: ((String, Any?) -> Unit)? = null,
)

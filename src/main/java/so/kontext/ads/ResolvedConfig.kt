package so.kontext.ads

import so.kontext.ads.model.AdEvent
import so.kontext.ads.model.Character
import so.kontext.ads.model.Regulatory

/**
 * Fully-resolved session configuration with defaults applied. The
 * optional `onEvent` / `onDebugEvent` callbacks carry the
 * consumer-supplied delegates from the corresponding [SessionOptions]
 * fields unchanged.
 */
internal data class ResolvedConfig(
    val publisherToken: String,
    val userId: String,
    val conversationId: String,
    val enabledPlacementCodes: List<String>,
    val adServerUrl: String,
    val character: Character?,
    val variantId: String?,
    val regulatory: Regulatory?,
    val userEmail: String?,
    val advertisingId: String?,
    val installId: String,
    val onEvent: ((AdEvent) -> Unit)?,
    val onDebugEvent: ((String, Any?) -> Unit)?,
)

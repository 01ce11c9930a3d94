/*
 * Turns consumer session options into the internal resolved configuration. Defaults are filled in
 * only where the options leave a value unset, and every other field, including the event
 * callbacks, passes through unchanged.
 */
package so.kontext.ads

import so.kontext.ads.model.SessionOptions

/**
 * Normalize the consumer-supplied [SessionOptions] into a
 * [ResolvedConfig], applying defaults for the placement-code allowlist
 * and the ad-server URL, and attaching the given install id.
 */
internal fun resolveConfig(options: SessionOptions, installId: String): ResolvedConfig {
    // A null or an empty placement list both fall back to a single default code, e.g. emptyList()
    // becomes listOf("inlineAd"), so the result is never empty.
    return ResolvedConfig(
        publisherToken = options.publisherToken,
        userId = options.userId,
        conversationId = options.conversationId,
        enabledPlacementCodes = options.enabledPlacementCodes
            ?.takeIf { it.isNotEmpty() }
            ?: listOf(Constants.DEFAULT_PLACEMENT_CODE),
        adServerUrl = options.adServerUrl ?: Constants.DEFAULT_AD_SERVER_URL,
        character = options.character,
        variantId = options.variantId,
        regulatory = options.regulatory,
        userEmail = options.userEmail,
        advertisingId = options.advertisingId,
        installId = installId,
        onEvent = options.onEvent,
        onDebugEvent = options.onDebugEvent,
    )
}

/*
 * Holds compile-time values shared across the SDK, some of which resolveConfig uses as fallbacks
 * for unset session options.
 */
package so.kontext.ads

/** SDK-wide numeric and string constants used across the public + internal surfaces. */
internal object Constants {
    /**
     * resolveConfig uses this only when the options give no ad-server URL.
     */
    const val DEFAULT_AD_SERVER_URL = "https://ad-server.example"
    /**
     * Becomes the sole enabled placement code when the options give a null or empty list.
     */
    const val DEFAULT_PLACEMENT_CODE = "inlineAd"
    const val MAX_MESSAGES = 30

    /** Debounce window for adding messages. */
    const val ADD_MESSAGE_DEBOUNCE_MS = 10L

    /** Default timeout for a preload. */
    const val DEFAULT_PRELOAD_TIMEOUT_MS = 16_000L

    /** Timeout for initialization. */
    const val INIT_TIMEOUT_MS = 16_000L

    /** Timeout for reporting an error. */
    const val ERROR_REPORT_TIMEOUT_MS = 5_000L

    /** Default timeout for a modal. */
    const val DEFAULT_MODAL_TIMEOUT_MS = 5_000

    /** Interval between ad-container dimension reports. */
    const val DIMENSION_REPORT_INTERVAL_MS = 200L

    /** OMID partner identity. */
    const val OMID_PARTNER_NAME = "ExampleAdsPartner"
    /**
     * Paired with OMID_PARTNER_NAME as the partner identity.
     */
    const val OMID_PARTNER_VERSION = "1.0.0"
}

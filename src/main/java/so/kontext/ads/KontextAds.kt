/*
 * Builds a Session from an application context, an install id and the resolved configuration.
 */
package so.kontext.ads

import android.content.Context
import so.kontext.ads.model.SessionOptions
import so.kontext.kit.deviceinfo.InstallIdProvider

/**
 * Entry point for the ads SDK.
 */
public object KontextAds {

    /**
     * Creates a new [Session] bound to the given options, using the
     * application [Context] and this install's id. Defaults are applied to
     * [SessionOptions]: `adServerUrl` → [Constants.DEFAULT_AD_SERVER_URL],
     * `enabledPlacementCodes` → [Constants.DEFAULT_PLACEMENT_CODE].
     */
    public fun createSession(context: Context, options: SessionOptions): Session {
        // Only the application context reaches the install-id lookup and the session, never the
        // caller's context itself.
        val appContext = context.applicationContext
        val installId = InstallIdProvider.getOrCreate(appContext)
        // The install id must be obtained first, because resolveConfig copies it into the resolved
        // configuration.
        return Session(
            context = appContext,
            config = resolveConfig(options, installId),
        )
    }
}

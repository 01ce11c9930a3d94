package so.kontext.ads

import so.kontext.ads.network.Preload

/**
 * A [Preload] paired with the [messageId] it was fetched for.
 */
internal data class AssignedBid(val preload: Preload, val messageId: String)

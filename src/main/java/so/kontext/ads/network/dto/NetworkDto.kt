/*
 * Serializable network state: connection type, carrier name, subtype detail and the HTTP user agent.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkDto(
    val type: NetworkType,
    val carrier: String? = null,
    val detail: String? = null,
    val userAgent: String? = null,
)

/*
 * Serializable SDK identity made of its name, platform and version strings.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class SdkDto(
    val name: String,
    val platform: String,
    val version: String,
)

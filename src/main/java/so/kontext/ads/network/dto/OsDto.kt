/*
 * Serializable record of operating system name, version, locale and timezone strings.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class OsDto(
    val name: String,
    val version: String,
    val locale: String,
    val timezone: String,
)

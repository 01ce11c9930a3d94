/*
 * Serializable app payload where only bundleId and version are required and the timestamps default
 * to null.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppDto(
    val bundleId: String,
    val version: String,
    val firstInstallTime: Long? = null,
    val lastUpdateTime: Long? = null,
    val startTime: Long? = null
)

/*
 * Holds device hardware details as a kotlinx.serialization data class, so HardwareType must also
 * be serializable.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class HardwareDto(
    val type: HardwareType,
    val brand: String,
    val model: String,
    val bootTime: Long,
    val sdCardAvailable: Boolean
)

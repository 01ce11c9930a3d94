/*
 * Serializable device snapshot that nests the hardware, OS, screen, power, audio and network parts.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceDto(
    val hardware: HardwareDto,
    val os: OsDto,
    val screen: ScreenDto,
    val power: PowerDto,
    val audio: AudioDto,
    val network: NetworkDto? = null,
)

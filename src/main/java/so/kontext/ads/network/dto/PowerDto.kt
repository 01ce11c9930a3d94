package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

/** `batteryLevel` is omitted when unknown. */
@Serializable
internal data class PowerDto(
    val lowPowerMode: Boolean,
    val batteryState: BatteryState,
    val batteryLevel: Double? = null,
)

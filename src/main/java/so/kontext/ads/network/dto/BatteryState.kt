/*
 * Battery charge state enum whose values are serialized under lowercase names.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class BatteryState {
    @SerialName("charging")
    CHARGING,

    @SerialName("discharging")
    DISCHARGING,

    @SerialName("full")
    FULL,

    @SerialName("unknown")
    UNKNOWN;

    companion object {
        fun fromString(value: String?): BatteryState? {
            return entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}

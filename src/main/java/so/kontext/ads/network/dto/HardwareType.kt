/*
 * Device form factor enum whose values are serialized under lowercase names.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HardwareType {
    @SerialName("phone")
    PHONE,

    @SerialName("tablet")
    TABLET,

    @SerialName("tv")
    TV,

    @SerialName("other")
    OTHER;

    companion object {
        fun fromString(value: String?): HardwareType? {
            return entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}

/*
 * Network connection type enum whose values are serialized under lowercase names.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class NetworkType {
    @SerialName("wifi")
    WIFI,

    @SerialName("mobile")
    MOBILE,

    @SerialName("ethernet")
    ETHERNET,

    @SerialName("none")
    NONE,

    @SerialName("other")
    OTHER;

    companion object {
        /**
         * Matches the constant name ignoring case, so "MOBILE" and "mobile" both give MOBILE,
         * while null or a name with no constant, such as "bluetooth", gives null.
         */
        fun fromString(value: String?): NetworkType? {
            return entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}

/*
 * Screen orientation enum whose values are serialized under lowercase names.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ScreenOrientation {
    @SerialName("portrait")
    PORTRAIT,

    @SerialName("landscape")
    LANDSCAPE;

    companion object {
        /**
         * Matches enum names ignoring case, so "Landscape" gives LANDSCAPE; null or unmatched
         * input returns null.
         */
        fun fromString(value: String?): ScreenOrientation? {
            return entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}

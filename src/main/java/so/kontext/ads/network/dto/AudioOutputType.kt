/*
 * Audio output device enum whose values are serialized under lowercase names.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AudioOutputType {
    @SerialName("speaker")
    SPEAKER,

    @SerialName("wired")
    WIRED,

    @SerialName("bluetooth")
    BLUETOOTH,

    @SerialName("usb")
    USB;

    companion object {
        fun fromString(value: String?): AudioOutputType? {
            return entries.find { it.name.equals(value, ignoreCase = true) }
        }
    }
}

/*
 * Holds audio volume, mute and output state, serialized through kotlinx.serialization.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AudioDto(
    val volume: Int,
    val muted: Boolean,
    val outputPluggedIn: Boolean,
    val outputType: List<AudioOutputType>
)

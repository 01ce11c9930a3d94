/*
 * Serializable screen description with pixel size, pixel ratio, dark mode, orientation and
 * brightness for kotlinx.serialization.
 */
package so.kontext.ads.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ScreenDto(
    val width: Int,
    val height: Int,
    val pixelRatio: Double,
    val darkMode: Boolean,
    val orientation: ScreenOrientation,
    val brightness: Double,
)

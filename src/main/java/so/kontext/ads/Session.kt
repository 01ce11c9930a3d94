package so.kontext.ads

import android.content.Context
import so.kontext.ads.network.ErrorCapture
import so.kontext.ads.network.ErrorContext
import so.kontext.ads.network.collectors.DeviceCollector
import so.kontext.ads.network.dto.AudioDto
import so.kontext.ads.network.dto.BatteryState
import so.kontext.ads.network.dto.DeviceDto
import so.kontext.ads.network.dto.HardwareDto
import so.kontext.ads.network.dto.HardwareType
import so.kontext.ads.network.dto.OsDto
import so.kontext.ads.network.dto.PowerDto
import so.kontext.ads.network.dto.ScreenDto
import so.kontext.ads.network.dto.ScreenOrientation

/**
 * Stable fallback [DeviceDto] built from static values only — no
 * `Context` needed.
 */
private fun placeholderDeviceDto(): DeviceDto = DeviceDto(
    hardware = HardwareDto(type = HardwareType.OTHER, brand = "", model = "", bootTime = 0, sdCardAvailable = false),
    os = OsDto(name = "android", version = "", locale = "", timezone = ""),
    screen = ScreenDto(
        width = 0,
        height = 0,
        pixelRatio = 1.0,
        darkMode = false,
        orientation = ScreenOrientation.PORTRAIT,
        brightness = 0.0,
    ),
    power = PowerDto(lowPowerMode = false, batteryState = BatteryState.UNKNOWN),
    audio = AudioDto(volume = 0, muted = true, outputPluggedIn = false, outputType = emptyList()),
)

/**
 * An ads session made by [KontextAds.createSession]: the resolved configuration and a snapshot of
 * the device taken when the session starts.
 */
public class Session internal constructor(context: Context, internal val config: ResolvedConfig) {

    /** The device snapshot, or [placeholderDeviceDto] when collecting it failed; that error is reported. */
    internal val device: DeviceDto = try {
        DeviceCollector.collect(context)
    } catch (e: Exception) {
        ErrorCapture.capture(e, context = config.toErrorContext())
        placeholderDeviceDto()
    }
}

/** The [ErrorContext] that errors of a session with this configuration are reported with. */
internal fun ResolvedConfig.toErrorContext(): ErrorContext = ErrorContext(
    adServerUrl = adServerUrl,
    publisherToken = publisherToken,
    conversationId = conversationId,
    userId = userId,
    installId = installId,
)

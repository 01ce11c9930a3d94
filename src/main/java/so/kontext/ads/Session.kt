package so.kontext.ads

import kotlin.collections.emptyList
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
    hardware = HardwareDto(type = HardwareType.OTHER, model = "", vendor = "", ram = 0, cpu = false),
    os = OsDto(platform = "android", osVersion = "", platformVersion = "", userAgent = ""),
    screen = ScreenDto(
        width = 0,
        height = 0,
        pixelRatio = 1.0,
        safeArea = false,
        orientation = ScreenOrientation.PORTRAIT,
        zoom = 0.0,
    ),
    power = PowerDto(charging = false, state = BatteryState.UNKNOWN),
    audio = AudioDto(volume = 0, silent = true, headphones = false, output = emptyList()),
)

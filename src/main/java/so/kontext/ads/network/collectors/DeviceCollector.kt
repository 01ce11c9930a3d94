/*
 * Gathers device state from six kit providers and maps each result into the matching network DTO,
 * then nests them in a single DeviceDto. Each provider is called once, in a fixed order, before
 * any mapping starts. Raw string fields are turned into enums through fromString, and every
 * unrecognised value gets a fixed fallback so the result is always complete. The object keeps no
 * state between calls, so each call returns a fresh snapshot.
 */
package so.kontext.ads.network.collectors

import android.content.Context
import so.kontext.ads.network.dto.AudioDto
import so.kontext.ads.network.dto.AudioOutputType
import so.kontext.ads.network.dto.BatteryState
import so.kontext.ads.network.dto.DeviceDto
import so.kontext.ads.network.dto.HardwareDto
import so.kontext.ads.network.dto.HardwareType
import so.kontext.ads.network.dto.NetworkDto
import so.kontext.ads.network.dto.NetworkType
import so.kontext.ads.network.dto.OsDto
import so.kontext.ads.network.dto.PowerDto
import so.kontext.ads.network.dto.ScreenDto
import so.kontext.ads.network.dto.ScreenOrientation
import so.kontext.kit.deviceinfo.AudioInfoProvider
import so.kontext.kit.deviceinfo.BatteryInfoProvider
import so.kontext.kit.deviceinfo.HardwareInfoProvider
import so.kontext.kit.deviceinfo.NetworkInfoProvider
import so.kontext.kit.deviceinfo.OSInfoProvider
import so.kontext.kit.deviceinfo.ScreenInfoProvider

/**
 * Collects device information (hardware, OS, screen, battery, audio, network).
 */
internal object DeviceCollector {

    fun collect(context: Context): DeviceDto {
        // All six snapshots are taken up front, so the DTOs below only reshape data and make no
        // further provider calls.
        val osInfo = OSInfoProvider.collect(context)
        val hwInfo = HardwareInfoProvider.collect(context)
        val screenInfo = ScreenInfoProvider.collect(context)
        val powerInfo = BatteryInfoProvider.collect(context)
        val audioInfo = AudioInfoProvider.collect(context)
        val netInfo = NetworkInfoProvider.collect(context)

        // If fromString returns null for an unrecognised hardware type string, the type falls back
        // to OTHER. For example, a value that matches no enum entry becomes OTHER, not an error.
        val hardware = HardwareDto(
            type = HardwareType.fromString(hwInfo.type) ?: HardwareType.OTHER,
            brand = hwInfo.brand,
            model = hwInfo.model,
            bootTime = hwInfo.bootTime,
            sdCardAvailable = hwInfo.sdCardAvailable
        )

        val os = OsDto(
            name = osInfo.name,
            version = osInfo.version,
            locale = osInfo.locale,
            timezone = osInfo.timezone
        )

        // The provider's dpr field becomes pixelRatio. An unrecognised orientation string defaults
        // to PORTRAIT, not to an unknown value.
        val screen = ScreenDto(
            width = screenInfo.width,
            height = screenInfo.height,
            pixelRatio = screenInfo.dpr,
            darkMode = screenInfo.darkMode,
            orientation = ScreenOrientation.fromString(screenInfo.orientation) ?: ScreenOrientation.PORTRAIT,
            brightness = screenInfo.brightness
        )

        // A battery state string that fromString does not recognise maps to UNKNOWN. The level is
        // passed through unchanged.
        val power = PowerDto(
            lowPowerMode = powerInfo.lowPowerMode,
            batteryState = BatteryState.fromString(powerInfo.batteryState) ?: BatteryState.UNKNOWN,
            batteryLevel = powerInfo.batteryLevel
        )

        // Unrecognised output types are dropped rather than replaced. Two raw types with one
        // unknown give a one-element list, and if all are unknown the list is empty.
        val audio = AudioDto(
            volume = audioInfo.volume,
            muted = audioInfo.muted,
            outputPluggedIn = audioInfo.outputPluggedIn,
            outputType = audioInfo.outputType.mapNotNull { AudioOutputType.fromString(it) }
        )

        // An unrecognised network type falls back to OTHER. The carrier, detail and userAgent
        // values are copied as they are.
        val network = NetworkDto(
            type = NetworkType.fromString(netInfo.type) ?: NetworkType.OTHER,
            carrier = netInfo.carrier,
            detail = netInfo.detail,
            userAgent = netInfo.userAgent
        )

        return DeviceDto(
            hardware = hardware,
            os = os,
            screen = screen,
            power = power,
            audio = audio,
            network = network
        )
    }
}

/*
 * Drives DeviceCollector.collect through Robolectric shadows and checks the DTO it builds. One
 * test sets every source: screen qualifiers, brightness, power-save mode, a sticky battery
 * broadcast, the volume, the audio outputs, the active network and the carrier. It then compares
 * each part with exact values. The other test feeds values that have no matching enum constant and
 * leaves the battery unset. It checks the fallbacks: unmatched outputs are left out, an unknown
 * network becomes OTHER, and the battery state is UNKNOWN with a null level.
 */
package so.kontext.ads.network.collectors

import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import so.kontext.ads.network.dto.AudioDto
import so.kontext.ads.network.dto.AudioOutputType
import so.kontext.ads.network.dto.BatteryState
import so.kontext.ads.network.dto.HardwareType
import so.kontext.ads.network.dto.NetworkDto
import so.kontext.ads.network.dto.NetworkType
import so.kontext.ads.network.dto.PowerDto
import so.kontext.ads.network.dto.ScreenDto
import so.kontext.ads.network.dto.ScreenOrientation

@RunWith(RobolectricTestRunner::class)
class DeviceCollectorTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    private val audio = shadowOf(app.getSystemService(AudioManager::class.java))
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    private fun outputs(vararg types: Int) = audio.setOutputDevices(types.map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })

    /**
     * The type name is written straight into the mTypeName field by reflection.
     * NetworkInfoProvider turns that name into the network type by lowercasing it.
     */
    private fun activeNetwork(type: Int, typeName: String, subtypeName: String) = connectivity.setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED).apply {
            ReflectionHelpers.setField(this, "mTypeName", typeName)
            setSubtype(0, subtypeName)
        },
    )

    /**
     * The qualifiers make a night-mode landscape television at xhdpi, density 2.0. Its 800dp side
     * becomes the width, so the screen is 1600 by 800 pixels.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp-land-television-night-xhdpi")
    fun collectFollowsThePlatform() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 51)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsPowerSaveMode(true)
        // Level 30 on a scale of 200 gives 0.15. This shows the level is divided by the reported
        // scale rather than read as a percent.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 200),
        )
        audio.setStreamVolume(7)
        // One wired output is enough to make outputPluggedIn true.
        outputs(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
        activeNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE", "LTE")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Carrier")

        val device = DeviceCollector.collect(app)

        assertEquals(HardwareType.TV, device.hardware.type)
        assertEquals(ScreenDto(1600, 800, 2.0, true, ScreenOrientation.LANDSCAPE, 0.2), device.screen)
        assertEquals(PowerDto(true, BatteryState.CHARGING, 0.15), device.power)
        assertEquals(AudioDto(7, false, true, listOf(AudioOutputType.SPEAKER, AudioOutputType.WIRED)), device.audio)
        assertEquals(NetworkDto(NetworkType.MOBILE, "Carrier", "LTE", null), device.network)
    }

    @Test
    fun collectFallsBackOnUnrecognisedValues() {
        // HDMI has no named output, so it comes out as its type number and is expected to be
        // dropped, leaving only BLUETOOTH. With no wired or USB output, outputPluggedIn is false.
        outputs(AudioDeviceInfo.TYPE_HDMI, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
        // The lowercased name "bluetooth" has no NetworkType constant and is expected as OTHER.
        // The empty subtype name becomes a null detail.
        activeNetwork(ConnectivityManager.TYPE_BLUETOOTH, "BLUETOOTH", "")

        val device = DeviceCollector.collect(app)

        assertEquals(listOf(AudioOutputType.BLUETOOTH), device.audio.outputType)
        assertEquals(false, device.audio.outputPluggedIn)
        assertEquals(NetworkType.OTHER, device.network!!.type)
        // This test sends no battery broadcast, so the status and level are missing.
        assertEquals(BatteryState.UNKNOWN, device.power.batteryState)
        assertEquals(null, device.power.batteryLevel)
    }
}

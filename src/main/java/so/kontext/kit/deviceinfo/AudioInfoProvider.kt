/*
 * Reads the music stream's volume and mute state and the audio output devices.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

object AudioInfoProvider {

    /**
     * [outputType] names each output "speaker", "wired", "bluetooth" or "usb", and any other by its
     * AudioDeviceInfo type number.
     */
    data class Info(val volume: Int, val muted: Boolean, val outputPluggedIn: Boolean, val outputType: List<String>)

    fun collect(context: Context): Info {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map {
            when (it.type) {
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> "speaker"
                AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> "wired"
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP, AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> "bluetooth"
                AudioDeviceInfo.TYPE_USB_DEVICE, AudioDeviceInfo.TYPE_USB_HEADSET -> "usb"
                else -> it.type.toString()
            }
        }
        return Info(
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
            muted = audioManager.isStreamMute(AudioManager.STREAM_MUSIC),
            outputPluggedIn = outputs.any { it == "wired" || it == "usb" },
            outputType = outputs,
        )
    }
}

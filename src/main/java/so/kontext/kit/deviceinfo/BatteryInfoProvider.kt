/*
 * Reads the power-save mode and the battery's last broadcast status and level.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.PowerManager

object BatteryInfoProvider {

    /** [batteryState] is "charging", "discharging", "full" or "unknown"; [batteryLevel] is null when unknown. */
    data class Info(val lowPowerMode: Boolean, val batteryState: String, val batteryLevel: Double?)

    fun collect(context: Context): Info {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The battery broadcast is sticky: registering no receiver returns its last value.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val state = when (battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "charging"
            BatteryManager.BATTERY_STATUS_DISCHARGING, BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "discharging"
            BatteryManager.BATTERY_STATUS_FULL -> "full"
            else -> "unknown"
        }
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        return Info(
            lowPowerMode = powerManager.isPowerSaveMode,
            batteryState = state,
            batteryLevel = if (level >= 0 && scale > 0) level.toDouble() / scale else null,
        )
    }
}

/*
 * Reads the device's form factor, make, boot time and external storage state.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.SystemClock

object HardwareInfoProvider {

    /** [type] is "phone", "tablet", "tv" or "other". */
    data class Info(
        val type: String,
        val brand: String,
        val model: String,
        val bootTime: Long,
        val sdCardAvailable: Boolean,
    )

    fun collect(context: Context): Info {
        val configuration = context.resources.configuration
        /**
         * The mask keeps only the UI-mode type bits. A television is "tv" whatever its width.
         * Normal or undefined mode splits on the smallest width, so 600dp gives "tablet" and 599dp
         * gives "phone". Car, desk, watch and other modes give "other".
         */
        val type = when (configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) {
            Configuration.UI_MODE_TYPE_TELEVISION -> "tv"
            Configuration.UI_MODE_TYPE_NORMAL, Configuration.UI_MODE_TYPE_UNDEFINED ->
                if (configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
            else -> "other"
        }
        /**
         * Boot time is wall-clock now minus the time since boot, so 1,000,000 with 400,000 elapsed
         * gives 600,000.
         */
        return Info(
            type = type,
            brand = Build.BRAND,
            model = Build.MODEL,
            bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime(),
            sdCardAvailable = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED,
        )
    }
}

/*
 * Reads the screen's size, density, night mode, orientation and brightness.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.content.res.Configuration
import android.provider.Settings

object ScreenInfoProvider {

    /** [orientation] is "portrait" or "landscape"; [brightness] runs from 0.0 to 1.0. */
    data class Info(
        val width: Int,
        val height: Int,
        val dpr: Double,
        val darkMode: Boolean,
        val orientation: String,
        val brightness: Double,
    )

    fun collect(context: Context): Info {
        val metrics = context.resources.displayMetrics
        val configuration = context.resources.configuration
        /**
         * The setting holds 0 to 255 and falls back to 0 when unset. The division below turns 51
         * into 0.2, and an unset value into 0.0.
         */
        val brightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        /**
         * Width and height are raw pixels, not dp. Dark mode reads only the night bits of uiMode.
         * Any orientation other than landscape, including undefined, is reported as "portrait".
         */
        return Info(
            width = metrics.widthPixels,
            height = metrics.heightPixels,
            dpr = metrics.density.toDouble(),
            darkMode = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES,
            orientation = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait",
            brightness = brightness / 255.0,
        )
    }
}

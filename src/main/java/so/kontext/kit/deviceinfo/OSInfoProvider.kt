/*
 * Reads the OS release and the default locale and time zone.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.TimeZone

object OSInfoProvider {

    data class Info(val name: String, val version: String, val locale: String, val timezone: String)

    fun collect(context: Context): Info = Info(
        name = "android",
        version = Build.VERSION.RELEASE,
        locale = Locale.getDefault().toLanguageTag(),
        timezone = TimeZone.getDefault().id,
    )
}

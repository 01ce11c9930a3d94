/*
 * Reads the active network's type and subtype, the carrier name and the HTTP user agent.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object NetworkInfoProvider {

    /** [type] is the active network's type name in lowercase, such as "wifi" or "mobile", or "none". */
    data class Info(val type: String, val carrier: String?, val detail: String?, val userAgent: String?)

    @Suppress("DEPRECATION")
    fun collect(context: Context): Info {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val active = connectivityManager.activeNetworkInfo
        return Info(
            type = active?.typeName?.lowercase() ?: "none",
            carrier = telephonyManager?.networkOperatorName?.takeIf { it.isNotEmpty() },
            detail = active?.subtypeName?.takeIf { it.isNotEmpty() },
            userAgent = System.getProperty("http.agent"),
        )
    }
}

/*
 * Reads this app's identity and install times from the package manager.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import android.os.Process
import android.os.SystemClock

object AppInfoProvider {

    data class Info(
        val bundleId: String,
        val version: String,
        val firstInstallTime: Long,
        val lastUpdateTime: Long,
    )

    fun collect(context: Context): Info {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return Info(
            bundleId = context.packageName,
            version = packageInfo.versionName ?: "",
            firstInstallTime = packageInfo.firstInstallTime,
            lastUpdateTime = packageInfo.lastUpdateTime,
        )
    }

    /** When this process started, in wall-clock milliseconds. */
    fun getProcessStartMs(): Long =
        System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime())
}

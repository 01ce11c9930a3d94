/*
 * Builds the app section of the ad request by copying an AppInfoProvider snapshot into an AppDto.
 * The start time comes from a separate provider call.
 */
package so.kontext.ads.network.collectors

import android.content.Context
import so.kontext.ads.network.dto.AppDto
import so.kontext.kit.deviceinfo.AppInfoProvider

/**
 * Collects app information.
 */
object AppCollector {

    fun collect(context: Context): AppDto {
        val appInfo = AppInfoProvider.collect(context)
        // The process start time is read at call time and is not part of the appInfo snapshot.
        return AppDto(
            bundleId = appInfo.bundleId,
            version = appInfo.version,
            firstInstallTime = appInfo.firstInstallTime,
            lastUpdateTime = appInfo.lastUpdateTime,
            startTime = AppInfoProvider.getProcessStartMs()
        )
    }
}

/*
 * Checks that AppCollector.collect copies the package's version name and install times into AppDto
 * and works out when the process started. The shadow process start is set to now, and then the
 * clock moves five seconds. The expected start time is therefore five seconds before the wall
 * clock at the call.
 */
package so.kontext.ads.network.collectors

import android.os.SystemClock
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowSystemClock
import so.kontext.ads.network.dto.AppDto

@RunWith(RobolectricTestRunner::class)
class AppCollectorTest {

    @Test
    fun collectCopiesThePackageInfoAndTheProcessStart() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply {
            versionName = "2.1"
            firstInstallTime = 1_000L
            lastUpdateTime = 2_000L
        }
        ShadowProcess.setStartElapsedRealtime(SystemClock.elapsedRealtime())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))

        val before = System.currentTimeMillis()
        val dto = AppCollector.collect(app)
        val after = System.currentTimeMillis()

        assertEquals(AppDto(app.packageName, "2.1", 1_000L, 2_000L, dto.startTime), dto)
        // Bounding by readings before and after allows for the clock moving during collect. With
        // before 10,000 and after 10,003, any start from 5,000 to 5,003 passes.
        assertTrue(dto.startTime!! in before - 5_000..after - 5_000)
    }
}

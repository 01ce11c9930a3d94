/*
 * Checks KontextAds.createSession under Robolectric. One test builds sessions from defaults, from
 * an empty placement list and from every option given. It checks the defaults they resolve to,
 * that given options pass unchanged into ResolvedConfig, and that the install id is the same
 * across sessions. The other test passes a context whose system services all throw. It expects a
 * session with a placeholder device and the exception message logged under the KontextAds tag.
 */
package so.kontext.ads

import android.content.Context
import android.content.ContextWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import so.kontext.ads.model.AdEvent
import so.kontext.ads.model.Character
import so.kontext.ads.model.Regulatory
import so.kontext.ads.model.SessionOptions
import so.kontext.ads.network.dto.BatteryState
import so.kontext.ads.network.dto.HardwareType

@RunWith(RobolectricTestRunner::class)
class KontextAdsTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun createSessionResolvesOptionsAndSnapshotsTheDevice() {
        val defaults = KontextAds.createSession(app, SessionOptions("token", "user", "conversation"))
        val empty = KontextAds.createSession(
            app,
            SessionOptions("token", "user", "conversation", enabledPlacementCodes = emptyList()),
        )
        val onEvent: (AdEvent) -> Unit = {}
        val onDebugEvent: (String, Any?) -> Unit = { _, _ -> }
        val given = SessionOptions(
            "token", "user", "conversation", listOf("banner"), "http://ads.test", Character(), "variant",
            Regulatory(), "user@mail.test", "ad-id", onEvent, onDebugEvent,
        )
        val session = KontextAds.createSession(app, given)

        assertEquals(listOf("inlineAd"), defaults.config.enabledPlacementCodes)
        // An empty list is treated like null and gets the "inlineAd" default rather than staying
        // empty.
        assertEquals(listOf("inlineAd"), empty.config.enabledPlacementCodes)
        assertEquals("https://ad-server.example", defaults.config.adServerUrl)
        assertEquals(
            ResolvedConfig(
                "token", "user", "conversation", listOf("banner"), "http://ads.test", given.character, "variant",
                given.regulatory, "user@mail.test", "ad-id", defaults.config.installId, onEvent, onDebugEvent,
            ),
            session.config,
        )
        // Sessions in the same app share one install id, which is why the expected ResolvedConfig
        // above takes its id from defaults.
        assertEquals(defaults.config.installId, session.config.installId)
        assertEquals(app.resources.displayMetrics.widthPixels, session.device.screen.width)
        assertNotNull(session.device.network)
    }

    @Test
    fun createSessionUsesThePlaceholderAndReportsWhenCollectingThrows() {
        val failing = object : ContextWrapper(app) {
            // Returning itself keeps the throwing getSystemService in use even when the code asks
            // for the application context.
            override fun getApplicationContext(): Context = this
            override fun getSystemService(name: String): Any = throw IllegalStateException("no services")
        }

        // The loopback URL keeps any error report this failure sets off on this machine.
        val session = KontextAds.createSession(
            failing,
            SessionOptions("token", "user", "conversation", adServerUrl = "http://127.0.0.1:9"),
        )

        assertEquals(HardwareType.OTHER, session.device.hardware.type)
        assertEquals("android", session.device.os.name)
        assertEquals(BatteryState.UNKNOWN, session.device.power.batteryState)
        assertNull(session.device.network)
        assertTrue(ShadowLog.getLogsForTag("KontextAds").any { it.msg == "no services" })
    }
}

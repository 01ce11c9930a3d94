/*
 * Does the host app's part under Robolectric: starts a session, prints what it resolved and
 * collected, and captures one error whose report goes to the ad server that the system property
 * adServerUrl names. Not part of the test run; the README says how to run it.
 */
package so.kontext.ads.example

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import so.kontext.ads.KontextAds
import so.kontext.ads.model.SessionOptions
import so.kontext.ads.network.ErrorCapture
import so.kontext.ads.network.collectors.AppCollector
import so.kontext.ads.toErrorContext

@RunWith(RobolectricTestRunner::class)
class ExampleApp {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val adServerUrl = System.getProperty("adServerUrl", "http://127.0.0.1:8080")
        val session = KontextAds.createSession(
            app,
            SessionOptions(
                publisherToken = "example-publisher",
                userId = "example-user",
                conversationId = "example-conversation",
                adServerUrl = adServerUrl,
            ),
        )
        val config = session.config
        println("placement codes: ${config.enabledPlacementCodes}")
        println("ad server: ${config.adServerUrl}")
        println("install id: ${config.installId}")
        println("device: ${session.device}")
        println("app: ${AppCollector.collect(app)}")

        ErrorCapture.capture(IllegalStateException("example error"), context = config.toErrorContext())
        // The report goes out in the background: give it time to reach the server.
        Thread.sleep(2_000)
    }
}

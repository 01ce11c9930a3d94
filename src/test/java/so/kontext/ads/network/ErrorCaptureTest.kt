/*
 * Checks ErrorCapture and postErrorReport against a local HttpServer that queues each request as
 * its path and body. The tests cover three cases. A captured exception must be logged and must
 * arrive at "/error" as the expected JSON. With reporting off, it must only be logged. A report to
 * a port with no listener must end in a warning log instead of an exception.
 */
package so.kontext.ads.network

import android.util.Log
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ErrorCaptureTest {

    private val reports = LinkedBlockingQueue<String>()
    /**
     * Port 0 lets the system pick a free port, which the context reads back through
     * server.address. Each request is answered 200 with no body, given as length -1.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            reports.add(exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }
    private val context = ErrorContext(
        adServerUrl = "http://127.0.0.1:${server.address.port}",
        publisherToken = "token",
        conversationId = "conversation",
        userId = "user",
        installId = "install",
    )

    @After
    fun stopServer() = server.stop(0)

    private fun logged(message: String) = ShadowLog.getLogsForTag("KontextAds").any { it.msg == message }

    @Test
    fun captureLogsAndDeliversTheReport() {
        ErrorCapture.capture(IllegalStateException("broken"), source = "at Chat.send", context = context)

        // A split limit of 2 keeps any spaces inside the JSON body. The context has no bidId, so
        // that field is absent from the expected JSON.
        val (path, body) = reports.poll(5, TimeUnit.SECONDS)!!.split(" ", limit = 2)
        assertEquals("/error", path)
        assertEquals(
            Json.parseToJsonElement(
                """{"message":"broken","stack":"at Chat.send","publisherToken":"token","conversationId":"conversation",
                "userId":"user","installId":"install","sdk":{"name":"sdk-kotlin","platform":"android","version":"4.0.5"}}""",
            ),
            Json.parseToJsonElement(body),
        )
        assertTrue(logged("broken"))
    }

    @Test
    fun captureWithReportingOffOnlyLogs() {
        ErrorCapture.capture("quiet", context = context, reportEnabled = false)

        assertTrue(logged("quiet"))
        // Half a second without a queued request is taken as proof that nothing was posted.
        assertNull(reports.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun reportToAnAbsentServerIsDropped() {
        // Binding port 0 and closing the socket at once yields a port that is most likely unused,
        // so the POST fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }

        runBlocking { postErrorReport(ErrorContext("http://127.0.0.1:$closedPort"), "lost", null, DefaultHttpClient) }

        assertTrue(ShadowLog.getLogsForTag("KontextAds").any { it.type == Log.WARN })
    }
}

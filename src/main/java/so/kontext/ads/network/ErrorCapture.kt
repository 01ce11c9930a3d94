/*
 * Logs an error to Logcat and, unless reporting is turned off, sends a report in the background.
 * The Throwable overload reduces the error to a message and a stack string, then delegates to the
 * string overload. That overload always logs first, then launches postErrorReport on a shared IO
 * scope without waiting for it.
 */
package so.kontext.ads.network

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Lightweight on-device error capture.
//
// Two-step contract:
//   1. Always emits a Log.e(LOG_TAG, ...) call so the error remains visible in
//      Logcat.
//   2. Fire-and-forget error report via postErrorReport. Caller owns opt-out
//      via the `reportEnabled` flag.
object ErrorCapture {

    internal const val LOG_TAG = "KontextAds"

    /**
     * SupervisorJob keeps one failed report coroutine from cancelling the scope and blocking later
     * reports, and Dispatchers.IO keeps the network work off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Capture an error. Always emits Log.e(LOG_TAG, ...); the report is
     * fire-and-forget and gated on [reportEnabled].
     */
    fun capture(
        error: Throwable,
        source: String? = null,
        context: ErrorContext,
        reportEnabled: Boolean = true,
        httpClient: HttpClient = DefaultHttpClient,
    ) {
        // Throwable.toString() covers a null message, so an exception without a message still logs
        // its class name.
        val message = error.message ?: error.toString()
        // A non-null source replaces the real stack trace in both the log and the report.
        val stack = source ?: error.stackTraceToString()
        capture(message, stack, context, reportEnabled, httpClient)
    }

    /**
     * String variant of [capture].
     */
    fun capture(
        message: String,
        stack: String? = null,
        context: ErrorContext,
        reportEnabled: Boolean = true,
        httpClient: HttpClient = DefaultHttpClient,
    ) {
        // Step 1: Always log to Logcat, regardless of reportEnabled.
        if (stack != null) {
            // Wrapping the stack text in a RuntimeException makes Log.e print it as an exception
            // after the message.
            Log.e(LOG_TAG, message, RuntimeException(stack))
        } else {
            Log.e(LOG_TAG, message)
        }

        // Step 2: Fire-and-forget report.
        if (!reportEnabled) return

        scope.launch {
            postErrorReport(context, message, stack, httpClient)
        }
    }
}

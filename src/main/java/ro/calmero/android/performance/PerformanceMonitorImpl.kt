/*
 * Starts and stops Firebase Performance traces, with the live Firebase Trace for each one found by
 * its name. All calls reach one lazily created shared instance. Every method except the toggle
 * returns early while Firebase collection is off. Changes to the two collections happen only under
 * the instance lock.
 */
package ro.calmero.android.performance

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import kotlin.jvm.Volatile

/**
 * Thread safe implementation.
 */
class PerformanceMonitorImpl : PerformanceMonitor {

    /**
     * Started traces in start order, so stopAll stops them in that order; entries are compared
     * with the class's own equality.
     */
    private val traces = LinkedHashSet<PerformanceTrace>()

    /**
     * Keyed by name, so at most one live Firebase Trace exists per name.
     */
    private val activeTraces = HashMap<String, Trace>()

    override fun startTrace(trace: PerformanceTrace) {
        if (!isEnabled) {
            return
        }

        synchronized(this) {
            log("Start trace: ${trace.name}")
            traces += trace
            // Each call makes a new Trace object, so it is started, given its attributes and
            // metrics, and kept until it is stopped.
            getTrace(trace.name).apply {
                start()
                trace.attributes.forEach {
                    putAttribute(it.key, it.value)
                }
                trace.metrics.forEach {
                    putMetric(it.key, it.value)
                }
                // put returns any Trace already kept under this name, which is then stopped, so
                // starting "cart_loaded" twice ends the first one.
                activeTraces.put(trace.name, this)?.stop()
            }
        }
    }

    override fun stopTrace(trace: PerformanceTrace) {
        if (!isEnabled) {
            return
        }

        synchronized(this) {
            log("Stop trace: ${trace.name}")
            // Stopping uses the Trace kept when it was started.
            traces -= trace
            // Nothing is stopped when no Trace is kept under this name, such as a second stop
            // call.
            activeTraces.remove(trace.name)?.stop()
        }
    }

    override fun stopAll() {
        if (!isEnabled) {
            return
        }

        synchronized(this) {
            log("Stop all traces")
            // When two kept traces share a name, the first removal stops the Trace and the second
            // finds nothing.
            traces.forEach { trace ->
                activeTraces.remove(trace.name)?.stop()
            }
            traces.clear()
        }
    }

    override fun togglePerformanceTracing(enabled: Boolean) {
        if (enabled) {
            log("Turning performance tracing ON")
        } else {
            log("Turning performance tracing OFF")
        }
        // The state lives in the Firebase flag, not in this object, and is shared with anything
        // else that sets it.
        isEnabled = enabled
    }

    private fun getTrace(name: String): Trace = Firebase.performance.newTrace(name)

    private var isEnabled: Boolean
        get() = Firebase.performance.isPerformanceCollectionEnabled
        set(value) {
            Firebase.performance.isPerformanceCollectionEnabled = value
        }

    private fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "PerformanceMonitor"

        @Volatile
        private var instance: PerformanceMonitor? = null

        fun getInstance(): PerformanceMonitor = instance ?: synchronized(this) {
            instance ?: PerformanceMonitorImpl().also { instance = it }
        }
    }
}

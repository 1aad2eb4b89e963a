/*
 * Starts one Firebase Performance trace for each given enum value, named after that constant, and
 * keeps each trace in a map keyed by the value. startTracing must run first, because before it the
 * map is empty and both stop methods do nothing.
 */
package ro.calmero.android.utils.objects.tracking.firebase.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Mapeaza firebase specifica pentru tracking.
 */
class AppPerformanceComponent(private val traceNames: List<FirebaseTrace>) {

    private var traces: MutableMap<FirebaseTrace, Trace> = mutableMapOf()

    fun startTracing() {
        for (trace in traceNames) {
            val firebaseTrace = FirebasePerformance.getInstance().newTrace(trace.name)
            firebaseTrace.start()
            traces[trace] = firebaseTrace
        }
    }

    fun stopTracing(firebaseTrace: FirebaseTrace) {
        traces.get(firebaseTrace)?.stop()
    }

    fun stopAllTracing() {
        for (trace in traces) {
            stopTracing(trace.key)
        }
    }

}

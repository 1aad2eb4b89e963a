package ro.calmero.android.performance

interface PerformanceMonitor {

    fun startTrace(trace: PerformanceTrace)

    fun stopTrace(trace: PerformanceTrace)

    fun stopAll()

    fun togglePerformanceTracing(enabled: Boolean)

    companion object {
        // Always returns the same shared instance, created lazily on first access.
        val instance: PerformanceMonitor
            get() = PerformanceMonitorImpl.getInstance()

        /**
         * The same shared instance, for the callers that ask for it as a function.
         */
        @JvmName("instanceOf")
        fun getInstance(): PerformanceMonitor = instance
    }
}

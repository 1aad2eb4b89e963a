// Stand-in for com.google.firebase.perf.metrics.Trace of firebase-perf (not served here): a trace
// that sends nothing anywhere.
package com.google.firebase.perf.metrics;

public class Trace {

    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void stop() {
    }

    public void putAttribute(String attribute, String value) {
    }

    public void putMetric(String metricName, long value) {
    }
}

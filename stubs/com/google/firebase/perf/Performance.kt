// Stand-in for the Kotlin extension Firebase.performance of firebase-perf (not served here).
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()

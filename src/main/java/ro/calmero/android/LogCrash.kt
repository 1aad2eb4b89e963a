/*
 * Reports non-fatal problems to Firebase Crashlytics; every helper ends in logException, and the
 * null checks record an exception built from the message rather than throwing.
 */
package ro.calmero.android

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun logException(throwable: Throwable) {
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

fun logInCrashlytics(throwable: Throwable) = logException(throwable)

fun logIfNull(value: Any?, message: String) {
    if (value == null) logException(NullPointerException(message))
}

fun String?.logIfNullOrEmpty(message: String) {
    if (this.isNullOrEmpty()) logException(IllegalArgumentException(message))
}

/*
 * Login and MFA helpers: extracting a fixed-length numeric code from an SMS, turning a cooldown
 * timestamp into remaining seconds or a label, and validating auth scopes.
 */
package ro.calmero.android.cleancode.login.util

import android.content.Context

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.currentTimeInSeconds
import ro.calmero.android.cleancode.login.data.model.AuthScope
import ro.calmero.android.cleancode.login.data.model.AuthScopes
import ro.calmero.android.cleancode.login.data.model.MFADataEntity

fun extractCodeFromSMS(sms: String?, codeLength: Int = 6): String? {
    return sms?.let {
        // Lookarounds reject longer digit runs: with length 6, "pin 1234567" gives null, while
        // "pin 123456." gives 123456.
        Regex(pattern = "(?<![0-9])[0-9]{$codeLength}(?![0-9])").find(it)?.groups?.first()?.value
    }
}

fun getFormattedCooldownLabel(ctx: Context, cooldown: Long): String {
    return StringBuilder().run {
        // For 125 seconds this gives 2 minutes and 5 seconds; the minutes part is appended only
        // when nonzero.
        val cooldownMinutes = cooldown.div(60)
        val cooldownSeconds = cooldown.rem(60)

        if (cooldownMinutes > 0) {
            append(" $cooldownMinutes ${ctx.getString(R.string.minutes)} ${ctx.getString(R.string.and)}")
        }
        append(" $cooldownSeconds ${ctx.getString(R.string.seconds)}")
        toString()
    }
}

val MFADataEntity?.formattedCooldown: Long
    get() = formatCooldown(this?.cooldown?.toLong())

// The property above already takes the JVM name getFormattedCooldown.
@JvmName("formattedCooldownOf")
fun getFormattedCooldown(entity: MFADataEntity?): Long = entity.formattedCooldown

// Seconds remaining until the given cooldown timestamp, never negative.
fun formatCooldown(cooldown: Long?): Long {
    // A cooldown of 1000 at time 970 yields 30; at time 1010 the negative difference becomes 0.
    return (cooldown ?: 0L).minus(currentTimeInSeconds()).let {
        when {
            it >= 0 -> it
            else -> null
        }
    } ?: 0L
}

fun AuthScopes.isValid(): Boolean {
    if (appName.isNullOrEmpty()) return false
    // Null scope lists count as empty, and one valid scope in either list suffices.
    return newScopes.orEmpty().any { it.isValid() } || optionalScopes.orEmpty().any { it.isValid() }
}

fun AuthScope.isValid(): Boolean {
    return name.isNullOrEmpty().not() && components.isNullOrEmpty().not()
}

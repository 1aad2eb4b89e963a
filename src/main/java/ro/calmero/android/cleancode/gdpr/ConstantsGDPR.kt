/*
 * Integer codes for age status: over 16, under 16, or unknown.
 */
package ro.calmero.android.cleancode.gdpr

const val GDPR_OVER_16 = 1
const val GDPR_UNDER_16 = -1
const val GDPR_UNKNOWN_AGE = 0

/*
 * Gives a factory that builds a new CookiesConsentManagerImpl on each call.
 */
@file:JvmName("CookiesConsentManagerKt")

package ro.calmero.android.cleancode.user._consent.cookies

fun provideCookiesConsentManager(): CookiesConsentManager = CookiesConsentManagerImpl()

package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.holders.User

/**
 * Counted as logged in only when the email is non-empty.
 */
val User?.isLoggedIn get() = this?.email?.isNotEmpty().normalize()

val User?.isGeniusMember get() = this?.subscription?.isActive.normalize()

/** Function forms of [isLoggedIn] and [isGeniusMember], as many callers use them. */
@JvmName("isLoggedInFunction")
fun User?.isLoggedIn() = isLoggedIn

@JvmName("isGeniusMemberFunction")
fun User?.isGeniusMember() = isGeniusMember

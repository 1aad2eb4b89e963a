package ro.calmero.android.cleancode.user._consent.cookies.domain

/**
 * Marker interface for items displayed in a cookies list
 */
interface DisplayableCookieItem

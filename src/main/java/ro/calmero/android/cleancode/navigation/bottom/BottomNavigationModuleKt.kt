/*
 * Shared constants used both as @Named qualifiers and as CacheGuard keys.
 */
@file:JvmName("BottomNavigationModuleKt")

package ro.calmero.android.cleancode.navigation.bottom

const val CACHE_GUARD_KEY_COINS_POPUP = "CACHE_GUARD_KEY_COINS_POPUP"
const val CACHE_GUARD_KEY_COINS_PILL = "CACHE_GUARD_KEY_COINS_PILL"

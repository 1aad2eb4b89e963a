package ro.calmero.android.cleancode.remoteconfig

/**
 * The adapter to the remote config values.
 */
interface RemoteConfigAdapter {

    /**
     * Implementations return a default (false, "" or 0) rather than null for unknown keys.
     */
    fun getBoolean(key: String): Boolean

    fun getString(key: String): String

    fun getLong(key: String): Long

    fun getServerABTestProperties(): String

}

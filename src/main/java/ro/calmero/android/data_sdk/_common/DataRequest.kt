/*
 * Base request carrying a TTL, defaulting to Infinite; subclasses may override it.
 */
package ro.calmero.android.data_sdk._common

open class DataRequest(
    open val ttl: TTL = TTL.Infinite,
)

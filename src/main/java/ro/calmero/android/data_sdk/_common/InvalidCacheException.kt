/*
 * Exception signalling that cached data failed its validity check, with a fixed message.
 */
package ro.calmero.android.data_sdk._common

class InvalidCacheException : Exception("Cache is not valid")

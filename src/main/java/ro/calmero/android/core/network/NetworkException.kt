/*
 * Exception subclass carrying one fixed message for network failures.
 */
package ro.calmero.android.core.network

class NetworkException : Exception("Network error occurred")

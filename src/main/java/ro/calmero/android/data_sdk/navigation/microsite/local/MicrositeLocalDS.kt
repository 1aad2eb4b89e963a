/*
 * Declares a memberless interface for the local microsite data source.
 */
package ro.calmero.android.data_sdk.navigation.microsite.local

interface MicrositeLocalDS

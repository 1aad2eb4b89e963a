/*
 * Defines a memberless class implementing the local microsite data interface.
 */
package ro.calmero.android.data_sdk.navigation.microsite.local

class MicrositeLocalDSImpl : MicrositeLocalDS

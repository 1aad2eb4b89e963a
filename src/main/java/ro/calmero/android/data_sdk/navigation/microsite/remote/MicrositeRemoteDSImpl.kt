/*
 * Defines a memberless class implementing the remote microsite data interface.
 */
package ro.calmero.android.data_sdk.navigation.microsite.remote

class MicrositeRemoteDSImpl : MicrositeRemoteDS

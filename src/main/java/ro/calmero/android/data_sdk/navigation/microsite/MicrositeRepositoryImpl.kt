/*
 * Declares MicrositeRepositoryImpl, which implements MicrositeRepository and adds no members of
 * its own.
 */
package ro.calmero.android.data_sdk.navigation.microsite

class MicrositeRepositoryImpl : MicrositeRepository

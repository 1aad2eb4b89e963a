/*
 * Declares an interface with no members, which MicrositeRepositoryImpl implements.
 */
package ro.calmero.android.data_sdk.navigation.microsite

interface MicrositeRepository

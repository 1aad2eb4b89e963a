/*
 * Member-less contract type that GeniusRemoteDsImpl in this package implements.
 */
package ro.calmero.android.data_sdk.emagservice.genius.remote

interface GeniusRemoteDS {
}

/*
 * Marker type with no members, injected into GeniusRemoteDsImpl as its service.
 */
package ro.calmero.android.data_sdk.emagservice.genius.remote

interface GeniusApiService {
}

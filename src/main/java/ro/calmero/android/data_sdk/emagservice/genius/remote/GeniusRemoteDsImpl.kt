/*
 * One scoped instance of GeniusRemoteDS that holds a constructor-injected GeniusApiService in a
 * private field.
 */
package ro.calmero.android.data_sdk.emagservice.genius.remote

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class GeniusRemoteDsImpl @Inject constructor(
    private val geniusApiService: GeniusApiService
) : GeniusRemoteDS {
}

/*
 * Implements the deeplink source by passing the URI to the API service and unwrapping the response
 * body.
 */
package ro.calmero.android.cleancode.deeplink.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode.deeplink.data.model.UriToDeeplinkResponse
import ro.calmero.android.cleancode.network.ApiService

class DeeplinkRepo private constructor(private val apiService: ApiService) : DeeplinkDataSource {

	@Suppress("PrivatePropertyName")
	companion object {
		private var instance: DeeplinkDataSource? = null

		/**
		 * Double-checked lazy singleton: the first apiService passed wins, and later arguments are
		 * ignored.
		 */
		fun getInstance(apiService: ApiService): DeeplinkDataSource = instance ?: synchronized(this) {
			instance ?: DeeplinkRepo(apiService).also { instance = it }
		}
	}

	override fun uriToDeeplink(uri: String): Single<UriToDeeplinkResponse> =
		apiService.uriToDeeplink(uri).mapBody()
}

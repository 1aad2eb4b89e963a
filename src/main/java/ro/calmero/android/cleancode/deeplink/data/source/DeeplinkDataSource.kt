/*
 * Contract for resolving a URI into a deeplink response, delivered as a Single.
 */
package ro.calmero.android.cleancode.deeplink.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode.deeplink.data.model.UriToDeeplinkResponse

interface DeeplinkDataSource {

	fun uriToDeeplink(uri: String): Single<UriToDeeplinkResponse>
}

/*
 * Resolves a URI string to a deeplink string through the data source, as a single-result use case.
 */
package ro.calmero.android.cleancode.deeplink.data.domain

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.deeplink.data.model.UriToDeeplinkResponse
import ro.calmero.android.cleancode.deeplink.data.source.DeeplinkDataSource

class UriToDeeplinkTask(private val repo: DeeplinkDataSource) : SingleUseCaseWithErrorHandler<String, String>(null) {

	override fun buildUseCaseSingle(params: String?): Single<String> {
		// Null params throw before any request is made, and a null deeplink field becomes an
		// IllegalStateException error on the returned Single.
		return repo.uriToDeeplink(
			requireNotNull(params) { "Params cannot be null" }).map { it.deeplink ?: throw IllegalStateException("Deeplink from API is invalid") }
	}
}

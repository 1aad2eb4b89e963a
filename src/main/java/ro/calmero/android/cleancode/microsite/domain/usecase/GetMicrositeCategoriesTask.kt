/*
 * Turns a campaign id, an optional referer and a section id into a Single of mapped category data.
 * The repository call comes first, then the inherited doChecks on its response, then the mapper,
 * which runs only when the response reports success.
 */
package ro.calmero.android.cleancode.microsite.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeCategoriesDataMapper
import ro.calmero.android.cleancode.microsite.data.source.MicrositeDataSource
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoriesDomainData

/**
 * Loads the product categories displayed in the microsite for a given campaign.
 */
class GetMicrositeCategoriesTask(private val repo: MicrositeDataSource,
                                 private val mapper: MicrositeCategoriesDataMapper,
                                 responseChecks:  ResponseChecks? = null,
                                 failureChecks: FailureChecks? = null):
        SingleUseCaseWithChecks<MicrositeCategoriesDomainData, GetMicrositeCategoriesTask.Params>(
                responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<MicrositeCategoriesDomainData> {
        // A null params throws IllegalArgumentException straight from this method, before any
        // Single is built, so the caller gets an exception instead of an error emission.
        return params?.let {
            repo.getMicrositeCategories(it.campaignId, it.referer, it.sectionId)
                    .doChecks()
                    .map {
                        // A response that passes the checks but reports an unsuccessful request
                        // fails here with an IllegalStateException, so the Single ends with that
                        // error.
                        return@map if (it.data.isRequestSuccessful()) {
                            // Only the inner payload of the response body is handed to the mapper.
                            mapper.fromEntity(it.data.data)
                        } else {
                            throw IllegalStateException("Request was not successful")
                        }
                    }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * referer may be null and is passed to the repository as it is.
     */
    data class Params(val campaignId: Int, val referer: String?, val sectionId: Int)
}

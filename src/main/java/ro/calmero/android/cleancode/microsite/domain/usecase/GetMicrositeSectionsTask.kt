package ro.calmero.android.cleancode.microsite.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.microsite.data.mapper.MicrositeSectionsDataMapper
import ro.calmero.android.cleancode.microsite.data.source.MicrositeDataSource
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeSectionsDomainData

/**
 * Loads the sections displayed in the microsite for a given campaign.
 * The params' ref is optional.
 */
class GetMicrositeSectionsTask(private val repo: MicrositeDataSource,
                               private val mapper: MicrositeSectionsDataMapper,
                               responseChecks:  ResponseChecks? = null,
                               failureChecks: FailureChecks? = null):
        SingleUseCaseWithChecks<MicrositeSectionsDomainData, GetMicrositeSectionsTask.Params>(
                responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<MicrositeSectionsDomainData> {
        // Null params throw IllegalArgumentException while building, before any request is made.
        return params?.let {
            repo.getMicrositeSections(it.campaignId, it.referer, it.ref)
                    .doChecks()
                    .map {
                        // An unsuccessful request reported inside the body fails here with an
                        // IllegalStateException, so the Single ends with that error instead of
                        // emitting data.
                        return@map if (it.data.isRequestSuccessful()) {
                            mapper.fromEntity(it.data.data)
                        } else {
                            throw IllegalStateException("Request was not successful")
                        }
                    }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * Both referer and ref may be null and are forwarded as they are.
     */
    data class Params(val campaignId: Int, val referer: String?, val ref: String?)
}

/*
 * Saves or deletes a single suggestion. The domain item is first turned into a storage entity by
 * the mapper, and the shouldSave flag then picks the matching data-source call.
 */
package ro.calmero.android.cleancode.search.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.search.data.mapper.SearchSuggestionEntityMapper
import ro.calmero.android.cleancode.search.data.source.SearchDataSource
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem

class SaveDeleteSearchTask(private val repo: SearchDataSource,
                           private val mapper: SearchSuggestionEntityMapper): CompletableUseCase<SaveDeleteSearchTask.Params>() {
    /**
     * If shouldSave is left out, the item is saved. Deletion needs shouldSave set to false.
     */
    data class Params(val item: SearchSuggestionItem, val shouldSave: Boolean = true)

    override fun buildUseCaseCompletable(params: Params?): Completable =
        params?.let { params ->
            with(mapper) {
                // If toEntity returns null, the whole let yields null. The elvis then throws the
                // same "Params cannot be null" exception.
                toEntity(params.item)?.let {
                    if (params.shouldSave) {
                        repo.saveSearchSuggestion(it)
                    }
                    else {
                        repo.deleteSearchSuggestion(it)
                    }
                }
            }
        } ?: throw IllegalArgumentException("Params cannot be null")
}

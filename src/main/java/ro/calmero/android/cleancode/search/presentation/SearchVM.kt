/*
 * Keeps the list of search suggestions in a state flow for observers and fetches it through an
 * injected suggestions task. Results for a null query are also cached locally, so a later null
 * query can reuse them without a fetch. Deleting a suggestion through the save/delete task removes
 * it from that cache and publishes the rest. Saving a suggestion, or acting on a shopping
 * assistant item, clears the cache so the next null query fetches again. Both tasks are registered
 * as disposables when the view model is built.
 */
package ro.calmero.android.cleancode.search.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.domain.usecase.GetSearchSuggestionsTask
import ro.calmero.android.cleancode.search.domain.usecase.SaveDeleteSearchTask

class SearchVM(errorHandler: ErrorHandler?) : DisposableViewModel(), KoinComponent {


    /**
     * Takes the first and second members of the handler's deprecated pair as parameters, or nulls
     * when the handler or pair is absent.
     */
    private val searchSuggestionsTask: GetSearchSuggestionsTask by inject(parameters = {
        parametersOf(errorHandler?.deprecated?.first, errorHandler?.deprecated?.second)
    })

    private val saveDeleteTask: SaveDeleteSearchTask by inject()

    val searchDataFlow: MutableStateFlow<List<SearchSuggestionItem>> = MutableStateFlow(emptyList())

    /**
     * Starts as empty text, so a first search("") returns at once, while a first search(null) goes
     * ahead.
     */
    private var currentQuery: String? = ""
    private var localSearchSuggestions: MutableList<SearchSuggestionItem> = mutableListOf()

    init {
        addDisposables(searchSuggestionsTask, saveDeleteTask)
    }



    fun search(query: String?) {

        // Repeated identical queries stop here; search("tv") twice runs only one fetch.
        if (currentQuery == query) return

        currentQuery = query

        // A null query with an empty cache falls through to a fetch.
        if (query == null && localSearchSuggestions.isNotEmpty()) {
            searchDataFlow.value = localSearchSuggestions.toList()
            return
        }

        searchSuggestionsTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    val data = it.data
                    if (data != null) {
                        // The captured query is used, so a late result is still published even if
                        // currentQuery has changed since; results with null data are ignored.
                        if (query == null) localSearchSuggestions = data.toMutableList()
                        searchDataFlow.value = data
                    }
                }
            ),
            GetSearchSuggestionsTask.Params(query)
        )
    }

    /**
     * Moves the repeat guard without fetching, so a following search with this same value returns
     * early.
     */
    fun updateCurrentQuery(query: String?) {
        currentQuery = query
    }

    fun saveDeleteSuggestion(
        suggestion: SearchSuggestionItem,
        shouldSave: Boolean
    ) {
        // Shopping assistant items never reach the task; they only empty the cache.
        if (!suggestion.isShoppingAssistant) {
            saveDeleteTask.execute(
                KtDisposableCompletableObserver(
                    onComplete = {
                        if (!shouldSave) {
                            //delete from locals
                            localSearchSuggestions.remove(suggestion)
                            // The copy is published even when remove found no equal item.
                            val newList = localSearchSuggestions.toList()
                            searchDataFlow.value = newList
                        } else {
                            //saved -> remove all
                            localSearchSuggestions.clear()
                        }
                    }
                ),
                SaveDeleteSearchTask.Params(
                    suggestion,
                    shouldSave
                )
            )
        } else {
            // An empty cache makes the next null search fetch again.
            localSearchSuggestions.clear()
        }

    }
}

/*
 * Runs the search suggestions screen. It registers itself with the view at construction and loads
 * suggestions through GetSearchSuggestionsTask. It pushes results to the view only while that view
 * is active. Suggestions loaded without a query are cached, so start and later null-query searches
 * reuse them without fetching. Saving or deleting a suggestion clears that cache. onDestroy
 * disposes the suggestions task that init added.
 */
package ro.calmero.android.cleancode.search.presentation.presenter

import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.domain.usecase.GetSearchSuggestionsTask
import ro.calmero.android.cleancode.search.domain.usecase.SaveDeleteSearchTask
import ro.calmero.android.cleancode.search.presentation.ContractSearch

class PresenterSearch(private val view: ContractSearch.View,
                      responseChecks: ResponseChecks,
                      failureChecks: FailureChecks) : DisposablePresenter(), ContractSearch.Presenter, KoinComponent {

    /**
     * LazyThreadSafetyMode.NONE assumes first access from one thread; responseChecks and
     * failureChecks reach the task as Koin parameters.
     */
    private val searchSuggestionsTask by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<GetSearchSuggestionsTask> { parametersOf(responseChecks, failureChecks) } }
    private val saveDeleteTask by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<SaveDeleteSearchTask>() }

    private var localSearchSuggestions: List<SearchSuggestionItem> = emptyList()

    init {
        view.setPresenter(this)

        // Disposed along with the presenter in onDestroy.
        addDisposable(
                searchSuggestionsTask
        )
    }

    override fun start() { search(null) }

    override fun search(query: String?) {
        // A fetch is skipped only when the query is null and the cache is non-empty; an empty
        // cache still triggers a fetch.
        if (query == null && localSearchSuggestions.isNotEmpty()) view.apply {
            if (isActive()) updateItems(localSearchSuggestions)
        }
        else searchSuggestionsTask
                .execute(
                        KtDisposableSingleObserver<DataSourceResponse<List<SearchSuggestionItem>>>({

                            // A response with null data leaves both the cache and the view
                            // unchanged.
                            it.data?.let {
                                // only the suggestions loaded without a query are cached
                                if (query == null) localSearchSuggestions = it

                                view.apply { if (isActive()) updateItems(it) }
                            }

                        }),
                        GetSearchSuggestionsTask.Params(query))
    }

    override fun saveDeleteSuggestion(suggestion: SearchSuggestionItem, shouldSave: Boolean) {
        // Cleared before the task runs, so the next null-query search fetches the updated list
        // instead of showing stale entries.
        localSearchSuggestions = emptyList()
        saveDeleteTask
                .execute(
                        KtDisposableCompletableObserver(),
                        SaveDeleteSearchTask.Params(suggestion, shouldSave))
    }

    override fun onDestroy() = dispose()
}

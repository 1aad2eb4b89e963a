/*
 * Contract pairing the search presenter and view. The presenter fetches suggestions for a query
 * and saves or deletes a single one. The view receives the resulting list.
 */
package ro.calmero.android.cleancode.search.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.utils.objects.BaseView

interface ContractSearch {


    interface Presenter : RxBasePresenter {

        fun search(query: String?)

        /**
         * shouldSave defaults to true, so callers delete a suggestion only by passing false.
         */
        fun saveDeleteSuggestion(suggestion: SearchSuggestionItem, shouldSave: Boolean = true)
    }


    interface View : BaseView<Presenter> {

        fun updateItems(items: List<SearchSuggestionItem>)
    }
}

/*
 * Runs the search screen: a focused query field, with the keyboard shown, sends debounced text
 * changes to the presenter, and the presenter pushes suggestion lists back through updateItems
 * into the adapter. The presenter is built in init but reaches the presenter field only through
 * setPresenter, so that call must come before any text change or click uses it. Tapping a
 * suggestion saves it, tracks it, opens its deep link and closes the screen. Long-pressing offers
 * deletion.
 */
package ro.calmero.android.cleancode.search.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.extensions.debounceTextChangedListener
import ro.calmero.android.cleancode._common.extensions.isAlive
import ro.calmero.android.cleancode._common.extensions.showIme
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.presentation.ContractSearch
import ro.calmero.android.cleancode.search.presentation.presenter.PresenterSearch
import ro.calmero.android.cleancode.search.presentation.view.adapter.AdapterSearch
import ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder.SuggestionListenerType
import ro.calmero.android.cleancode.search.presentation.view.dialog.DeleteSearchSuggestionDialog
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.TrackingManager

class ActivitySearch : EmagActivity(), ContractSearch.View {

    private lateinit var adapter: AdapterSearch

    /**
     * These getters call findViewById on every access, so each use looks the view up again.
     */
    private val etSearchQuery: EditText get() = findViewById(R.id.etSearchQuery)
    private val flSearchContainer: View get() = findViewById(R.id.flSearchContainer)
    private val ivSearchBack: View get() = findViewById(R.id.ivSearchBack)
    private val ivSearchClear: View get() = findViewById(R.id.ivSearchClear)
    private val rvSearch: RecyclerView get() = findViewById(R.id.rvSearch)
    /**
     * Accessing this before setPresenter has run throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ContractSearch.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_search)
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    override fun init() {
        initQueryFocusOptions()
        setupRV()
        // The instance is not kept here; the presenter field is filled only when setPresenter is
        // called.
        PresenterSearch(this, RemoteResponseChecks(this), RemoteFailureChecks(this)).start()
    }

    override fun setListeners() {
        flSearchContainer.setOnClickListener { finish() }
        ivSearchBack.setOnClickListener { finish() }
        ivSearchClear.setOnClickListener { clearQuery() }
    }

    // Keeps the query only when it has more than one character and is not blank
    private fun String.format(): String? {
        // Examples: "a" gives null, "  " gives null (length 2 but blank), and " a" is returned
        // untrimmed because trim is only used for the blank check.
        return if (length > 1 && trim().isNotEmpty())
            this
        else
            null
    }

    private fun initQueryFocusOptions() {
        etSearchQuery.let {
            it.requestFocus()
            it.showIme()
            // The clear icon appears for any non-empty text, even a single character, while the
            // presenter receives null for text that format rejects.
            it.debounceTextChangedListener(block = { query ->
                ivSearchClear.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
                presenter.search(query.format())
            })
            // Only the keyboard search action is consumed; other actions return false so the
            // default handling still runs.
            it.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        searchByQuery()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupRV() {
        val adapter = AdapterSearch(::onSearchPlaceholderClickFn, ::onSearchSuggestionItemClickFn)
        rvSearch.let {
            it.adapter = adapter
            // With saving disabled, the RecyclerView does not restore its own state when the
            // activity is recreated.
            it.isSaveEnabled = false
        }
        this.adapter = adapter
    }

    private fun clearQuery() {
        etSearchQuery.let { it.setText("") }
    }

    private fun updateQuery(query: String) {
        etSearchQuery.let {
            it.setText("")
            it.append(query)
        }
    }

    private fun searchByQuery() {
        // Submitting from the keyboard does nothing when the text is blank or shorter than two
        // characters; otherwise a suggestion is created from the raw text.
        etSearchQuery.text.toString().format()?.takeIf { it.length >= 2 }?.let {
            openListing(SearchSuggestionItem.create(it))
        }
    }

    private fun onSearchPlaceholderClickFn(placeholder: String) {
        updateQuery(placeholder)
        // The placeholder is searched directly, bypassing format, in addition to any search the
        // text change itself triggers.
        presenter.search(placeholder)
    }

    private fun onSearchSuggestionItemClickFn(suggestion: SearchSuggestionItem?, listenerType: SuggestionListenerType, position: Int) {
        when (listenerType) {
            SuggestionListenerType.Click -> openListing(suggestion)
            SuggestionListenerType.LongClick -> showDeleteSuggestionDialog(suggestion, position)
        }
    }

    private fun openListing(suggestion: SearchSuggestionItem?) {
        // A null suggestion is ignored, so nothing is saved or tracked.
        if (suggestion == null) return

        // The suggestion is saved before navigating, whether or not a deep link exists.
        presenter.saveDeleteSuggestion(suggestion = suggestion, shouldSave = true)

        TrackingManager.trackSearchWithQueryString(this, suggestion.value, suggestion.category)

        // The screen closes only when an encoded deep link exists; otherwise it stays open after
        // saving and tracking.
        suggestion.getEncodedDeeplink()?.run {
            DeepLinkHandler.open(this@ActivitySearch, this, false, null, null, suggestion.getReferer())
            finish()
        }
    }

    private fun showDeleteSuggestionDialog(suggestion: SearchSuggestionItem?, position: Int) {
        DeleteSearchSuggestionDialog().apply {
            // The position is captured at long-press time. The adapter row is removed even when
            // the suggestion is null, but the presenter is only told to delete a non-null one.
            onDeleteClickFn = {
                suggestion?.let { presenter.saveDeleteSuggestion(it, shouldSave = false) }
                adapter.deleteItem(position)
            }
        }.show(supportFragmentManager)
    }

    override fun updateItems(items: List<SearchSuggestionItem>) {
        // Hiding the list when it is empty leaves just the query field visible.
        rvSearch.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The adapter receives a mutable copy, so its later deletions do not touch the presenter's
        // list.
        adapter.updateItems(items.toMutableList())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The same fade used on opening is applied when closing.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    override fun isActive() = isAlive()

    override fun setPresenter(presenter: ContractSearch.Presenter) {
        this.presenter = presenter
    }

    companion object {
        fun getStartIntent(ctx: Context) = Intent(ctx, ActivitySearch::class.java)
    }
}

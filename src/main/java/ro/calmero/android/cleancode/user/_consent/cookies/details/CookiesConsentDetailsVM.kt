/*
 * Keeps one cookie group's editable details: an optional group header at the front, followed by
 * that group's cookies. The list is built in init from the args, then edited by the change
 * methods, and after each edit a copy is published through uiState. Edits never modify items in
 * place; each touched item is swapped for a copy with its new checked state.
 * getUpdatedCookiesGroup folds the current cookie states back into a single group.
 */
package ro.calmero.android.cleancode.user._consent.cookies.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DisplayableCookieItem

class CookiesConsentDetailsVM(
    val args: CookiesDetailsArgs
) : DisposableViewModel(), KoinComponent {

    /**
     * Starts as an empty list; the first real list is emitted by the coroutine that init launches
     * through setData.
     */
    private val _uiState = MutableStateFlow<CookiesConsentUiState>(CookiesConsentUiState.ShowCookies(emptyList()))
    val uiState: StateFlow<CookiesConsentUiState> = _uiState.asStateFlow()

    /**
     * Holds the group header at index 0 when a group exists, followed by its cookies. Both update
     * methods look items up in this list by type.
     */
    private val data: MutableList<DisplayableCookieItem> = mutableListOf()

    sealed class CookiesConsentUiState {
        data class ShowCookies(val data: List<DisplayableCookieItem>) : CookiesConsentUiState()
    }

    init {
        // Booleans sort with true above false, so new cookies come first; the sort is stable, so
        // cookies with the same flag keep their order. A null group gives an empty list.
        data.addAll(args.cookiesGroup?.cookies.orEmpty().sortedByDescending { it.isNew })

        // The group header is always shown before its cookies
        args.cookiesGroup?.let { group ->
            data.add(0, group)
        }

        setData()
    }

    /**
     * Returns the live list itself, so callers see later edits.
     */
    fun getData(): List<DisplayableCookieItem> = data

    private fun setData() {
        viewModelScope.launch {
            // toList() emits a snapshot, so later in-place edits never change a state that was
            // already published.
            _uiState.emit(CookiesConsentUiState.ShowCookies(data = data.toList()))
        }
    }

    fun changeCookieValue(cookie: CookieDomain, newValue: Boolean) {
        // Matches by id rather than by equality, because the stored copy may differ in isChecked.
        // If no id matches, nothing is replaced, but the group is still recomputed and the state
        // republished.
        val index = data.indexOfFirst { it is CookieDomain && it.id == cookie.id }

        if (index >= 0) {
            data[index] = cookie.copy(isChecked = newValue)
        }

        updateGroupIfNeeded()
        setData()
    }

    private fun updateGroupIfNeeded() {
        val cookies = data.filterIsInstance<CookieDomain>()
        // For example, with three cookies and only one checked the group becomes checked; with
        // none checked, or no cookies at all, it becomes unchecked.
        val atLeastOneChecked = cookies.any { it.isChecked }

        val index = data.indexOfFirst { it is CookieGroupInfoDomain }
        if (index >= 0) {
            val group = data[index] as CookieGroupInfoDomain
            data[index] = group.copy(isChecked = atLeastOneChecked)
        }
    }

    fun changeAllCookieValues(newValue: Boolean) {
        // Covers both the header and the cookies, so the group flag matches newValue without
        // calling updateGroupIfNeeded.
        for (i in data.indices) {
            val item = data[i]

            if (item is CookieDomain) {
                data[i] = item.copy(isChecked = newValue)
            }

            if (item is CookieGroupInfoDomain) {
                data[i] = item.copy(isChecked = newValue)
            }
        }

        setData()
    }

    fun getUpdatedCookiesGroup(): CookieGroupInfoDomain? {
        // Returns null when the list has no group header. Otherwise the result carries the cookies
        // with their current checked states.
        val group = data.filterIsInstance<CookieGroupInfoDomain>().firstOrNull() ?: return null
        val cookies = data.filterIsInstance<CookieDomain>()
        return group.copy(cookies = cookies)
    }
}

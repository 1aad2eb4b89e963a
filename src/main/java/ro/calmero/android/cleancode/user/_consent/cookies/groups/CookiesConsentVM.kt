/*
 * Backs the cookie consent screen. On creation it loads consent info from the repository and
 * builds a list of items: an optional preferences item first, then the functional, analytics and
 * advertising groups. It publishes that list through a StateFlow. Toggling a group replaces its
 * entry in the shared `data` list, and each change emits a new state holding a copy of that list.
 * Save, accept, reject and dismiss flatten the cookies of every group and write them both to
 * CookiesConsentManager and to the repository.
 */
package ro.calmero.android.cleancode.user._consent.cookies.groups

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieConsentModalDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieConsentPreferencesDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DetailsModalInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DisplayableCookieItem
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class CookiesConsentVM(args: CookiesConsentArgs, private val cookiesConsentManager: CookiesConsentManager) :
    DisposableViewModel(),
    KoinComponent {
    private val repository: UserRepository by inject()
    private val _uiState = MutableStateFlow<CookiesConsentUiState>(CookiesConsentUiState.Empty)
    val uiState = _uiState.asStateFlow()
    /**
     * Mutable source of truth behind every emitted state. Emissions wrap it in a new ArrayList, so
     * later edits here do not change a list already handed to the UI.
     */
    val data = mutableListOf<DisplayableCookieItem>()

    init {
        getCookies()
    }

    private fun getCookies() {
        // Loading(true) is emitted from its own coroutine, launched before the one that makes the
        // request.
        emitLoading(true)
        viewModelScope.launch {
            val response = repository.getCookiesConsentInfo().handleErrors()
            emitLoading(false)
            // Any non-Success result, or a Success whose payload is null, goes to the Error
            // branch.
            val responseData = (response as? ApiResult.Success)?.data?.data
            if (response.succeeded && responseData != null) {
                val infoConsent = responseData
                val cookieGroupsInfo = listOf(
                    infoConsent.detailsModal?.sections?.functional,
                    infoConsent.detailsModal?.sections?.analytics,
                    infoConsent.detailsModal?.sections?.advertising
                ).mapNotNull {
                    // Each section is combined with the saved cookies and the close-accept flag.
                    // Sections that are null, or that from() turns into null, are dropped by
                    // mapNotNull.
                    CookieGroupInfoDomain.from(
                        it,
                        cookiesConsentManager.getSavedCookies(),
                        infoConsent.modal?.closeButtonAccept.normalize()
                    )
                        ?.apply {
                            // A group shows as checked if at least one of its cookies is checked.
                            // A group with null or empty cookies shows as unchecked.
                            isChecked = cookies?.any { it.isChecked } == true
                        }
                }

                data.addAll(cookieGroupsInfo)
                val preferences = infoConsent.detailsModal?.sections?.preferences
                CookieConsentPreferencesDomain.from(preferences)
                    ?.also {
                        // Inserting at index 0 keeps the preferences item above the groups that
                        // were appended just before.
                        data.add(0, it)
                    }

                _uiState.emit(
                    CookiesConsentUiState.ShowCookiesGroupInfo(
                        ArrayList(data),
                        CookieConsentModalDomain.from(
                            infoConsent.modal,
                            hasNewCookiesToAccept()
                        ),
                        DetailsModalInfoDomain.from(
                            infoConsent.detailsModal
                        )
                    )
                )
            } else {
                _uiState.emit(CookiesConsentUiState.Error)
            }
        }
    }

    private fun emitLoading(isLoading: Boolean) {
        viewModelScope.launch {
            _uiState.emit(CookiesConsentUiState.Loading(isLoading))
        }
    }

    private fun updateData() {
        // The copy exists only while the state is ShowCookiesGroupInfo. In Loading, Empty or
        // Error, edits still change `data` but nothing is emitted.
        val state = getCurrentState()?.copy(cookies = ArrayList(data))
        viewModelScope.launch {
            state?.also { _uiState.value = it }
        }
    }

    private fun getCurrentState() = _uiState.value as? CookiesConsentUiState.ShowCookiesGroupInfo

    sealed class CookiesConsentUiState {
        data class ShowCookiesGroupInfo(
            val cookies: List<DisplayableCookieItem>,
            val modalInfo: CookieConsentModalDomain?,
            val modalDetailsInfo: DetailsModalInfoDomain?
        ) :
            CookiesConsentUiState()

        data class Loading(val loading: Boolean) : CookiesConsentUiState()
        data object Empty : CookiesConsentUiState()
        data object Error : CookiesConsentUiState()
    }

    /**
     * Group and cookie states move together: checking a group checks every one of its cookies. A
     * null cookie list becomes an empty list.
     */
    fun updateCookieGroupValue(cookieGroup: CookieGroupInfoDomain, isChecked: Boolean) {
        updateGroup(
            cookieGroup.copy(
                isChecked = isChecked,
                cookies = cookieGroup.cookies?.map {
                    it.copy(isChecked = isChecked)
                } ?: emptyList()
            )
        )
    }

    fun updateGroup(cookieGroup: CookieGroupInfoDomain) {
        // Groups are matched by title. If no group matches, `data` stays the same but the current
        // state is still emitted again.
        data.indexOfFirst { it is CookieGroupInfoDomain && it.title == cookieGroup.title }
            .takeIf { it >= 0 }?.also { index ->
                data[index] = cookieGroup
            }
        updateData()
    }

    fun saveChanges() {
        // Persists every cookie of every group with its current checked state.
        val changedCookies = getAllCookiesGroups()
        saveChangesLocally(changedCookies)
        saveChangesOnRemote(changedCookies)
    }

    private fun saveChangesLocally(cookies: List<CookieDomain>) {
        cookiesConsentManager.update(
            *cookies.toTypedArray()
        )
    }

    private fun saveChangesOnRemote(cookies: List<CookieDomain>) {
        viewModelScope.launch {
            val result = repository.saveCookies(cookies)
            // Errors are passed to handleErrors, and nothing is emitted to the UI state.
            result.handleErrors()
        }
    }

    fun dismiss() {
        val closeAccepted = getCurrentState()?.modalInfo?.closeButtonAccept.normalize()
        // With nothing saved yet, closing means accept all or reject all, depending on the close
        // flag. With saved consent, only new cookies are settled, and nothing is saved if none are
        // pending.
        if (cookiesConsentManager.getSavedCookies().isEmpty()) {
            if (closeAccepted) {
                acceptAll()
            } else rejectAll()
        } else {
            if (hasNewCookiesToAccept()) {
                updateNewCookies(closeAccepted)
            }
        }
    }

    fun acceptAll() {
        // Example: new = [A], saved = [B]. Only A is set to true and merged with the saved list.
        // If saved already holds A, every cookie in every group is set to true instead.
        if (hasNewCookiesToAccept()) {
            updateNewCookies(true)
        } else
            changeAllCookiesStatus(true)
    }

    private fun changeAllCookiesStatus(newStatus: Boolean) {
        val cookies = getAllCookiesGroups().map { it.copy(isChecked = newStatus) }
        saveChangesLocally(cookies)
        saveChangesOnRemote(cookies)
    }

    /**
     * Relies on CookieDomain equality. For example, new = [A], saved = [A] gives false, while new
     * = [A], saved = [B] gives true.
     */
    private fun hasNewCookiesToAccept(): Boolean = getNewCookies().let { newCookies ->
        newCookies.isNotEmpty() && !cookiesConsentManager.getSavedCookies().containsAll(newCookies)
    }

    private fun getNewCookies() = getAllCookiesGroups().filter { it.isNew }

    fun updateNewCookies(isAccepted: Boolean) {
        // The saved list holds the new cookies with the given status first, then every saved
        // cookie appended unchanged.
        getNewCookies().map { it.copy(isChecked = isAccepted) }.toMutableList().also {
            it.addAll(cookiesConsentManager.getSavedCookies())
        }.toList().let { cookies ->
            saveChangesLocally(cookies)
            saveChangesOnRemote(cookies)
        }
    }


    fun rejectAll() {
        if (hasNewCookiesToAccept()) {
            // Mirrors acceptAll but with false.
            updateNewCookies(false)
        } else
            changeAllCookiesStatus(false)
    }

    /**
     * Flattens the cookies of all groups in list order. The preferences item is skipped, and
     * groups with null cookies contribute nothing.
     */
    private fun getAllCookiesGroups(): List<CookieDomain> = mutableListOf<CookieDomain>().apply {
        data.filterIsInstance<CookieGroupInfoDomain>().forEach { cookieGroup ->
            cookieGroup.cookies?.let {
                addAll(it)
            }
        }
    }.toList()
}

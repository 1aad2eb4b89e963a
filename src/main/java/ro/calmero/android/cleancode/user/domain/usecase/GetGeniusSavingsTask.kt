/*
 * Decides whether the genius savings dialog may be shown and only then fetches the savings data
 * from the user data source. Two remote-config values are read once, when the task is constructed:
 * the product-page view threshold and the number of days between displays. When the gate fails,
 * the Single errors with an IOException and the repository is not called.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single

import java.io.IOException
import java.util.concurrent.TimeUnit

import ro.calmero.android.cleancode._common.di.provideGetLastGeniusSavingsDialogShownTimestamp
import ro.calmero.android.cleancode._common.di.provideProductPageViewPageViewCount
import ro.calmero.android.cleancode._common.extensions.isGeniusMember
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.dao.Dao

class GetGeniusSavingsTask(
    private val repo: UserDataSource,
    private val remoteConfigAdapter: RemoteConfigAdapter,
    private val dao: Dao
) : SingleUseCaseWithChecks<DataSourceResponse<GeniusSavingsResponse>, Any>() {

    /**
     * Null when the remote-config string is not an integer, which keeps the dialog from ever
     * showing.
     */
    private val geniusModalViewsCount: Int? =
        remoteConfigAdapter.getString("display_genius_modal_views").toIntOrNull()
    private val displayGeniusModalDays: Long =
        remoteConfigAdapter.getLong("display_genius_modal_days")

    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<GeniusSavingsResponse>> {
        return if (isTimeToShow()) {
            repo.getGeniusSavings().doChecks()
        } else {
            Single.error(IOException("Is not time to show dialog"))
        }
    }

    /**
     * Every condition must hold: logged in, not a genius member, a valid threshold, at least that
     * many product-page views, and the wait window passed.
     */
    private fun isTimeToShow(): Boolean {
        val user = dao.readUser()
        return user.isLoggedIn &&
                !user.isGeniusMember &&
                geniusModalViewsCount != null &&
                provideProductPageViewPageViewCount().execute() >= geniusModalViewsCount &&
                hasBeenPostponed()
    }

    private fun hasBeenPostponed(): Boolean {
        val userSkipWindowMillis = TimeUnit.DAYS.toMillis(displayGeniusModalDays)
        val currentTimestamp = System.currentTimeMillis()
        val lastDisplayGeniusModalTimestamp = provideGetLastGeniusSavingsDialogShownTimestamp().execute()

        // A zero timestamp means the dialog was never shown. Example: with 3 days the window is
        // 259,200,000 ms, so a display 2 days ago blocks and one 3 days ago passes.
        return lastDisplayGeniusModalTimestamp == 0L ||
                currentTimestamp - lastDisplayGeniusModalTimestamp >= userSkipWindowMillis
    }
}

/*
 * Reacts to the token header that a response sent back. It loads the stored user offline. When
 * that user is logged in but the server returned a non-empty token with no user key, it treats the
 * session as downgraded to anonymous. It then reads a remote config flag, silently clears the user
 * cache when the flag is on, and records an auto-logout tracking event either way. Errors from
 * loading the user are dropped, and clearing the cache only logs its outcome.
 */
package ro.calmero.android.cleancode.network.retrofit

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode.user.domain.usecase.GetUserOfflineTask
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackingManager

object ProcessRequestTokens {

    private const val TAG = "ProcessRequestTokens"

    @JvmStatic
    fun processTokens(sentToken: String?, receivedToken: String?) {
        val getUserCallback = object : UseCase.UseCaseCallback<GetUserOfflineTask.ResponseValue> {
            override fun onSuccess(response: GetUserOfflineTask.ResponseValue) {
                // An absent or empty received token ends processing here, so a response without
                // the header never logs anyone out.
                if (!receivedToken.isNullOrEmpty() && Utils.isValidLoggedInUser(response.user)) {
                    processUserLoggedIn(sentToken, receivedToken)
                }
            }

            override fun onError(failReason: Throwable) {
                // do nothing
            }
        }

        Injection.provideGetUserOfflineTask(null, null).run {
            Injection.provideUseCaseHandler().execute(this,
                    object : UseCase.RequestValues {}, getUserCallback)
        }
    }

    /**
     * Note the argument order: the wrapper takes the flag before the anonymity value, while the
     * tracking call takes them the other way round.
     */
    private fun trackAutoLogoutEvent(oldToken: String?, newToken: String?,
                                     isAutoLogoutEnabled: Boolean, isNewTokenAnonymous: Boolean) =
            TrackingManager.trackAutoLogout(oldToken, newToken, isNewTokenAnonymous, isAutoLogoutEnabled)

    private fun processUserLoggedIn(sentToken: String?, receivedToken: String?) {
        val isNewTokenAnonymous = isTokenAnonymous(receivedToken)
        if (isNewTokenAnonymous) {
            val isAutoLogoutEnabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_auto_logout_enabled")
            if (isAutoLogoutEnabled) logoutOfflineUserSilent()
            trackAutoLogoutEvent(sentToken, receivedToken, isAutoLogoutEnabled, isNewTokenAnonymous)
        }
    }

    private fun logoutOfflineUserSilent() =
            (Injection.provideClearUserCacheTask() as CompletableUseCase<*>).execute(ClearCacheSubscriber())

    /**
     * A token counts as anonymous when Utils finds no user key in it.
     */
    private fun isTokenAnonymous(token: String?): Boolean =
            Utils.getUserKeyFromTokens(token) == null

    class ClearCacheSubscriber : KtDisposableCompletableObserver(
            { LogUtils.LOGI(TAG, "clearCache completed") },
            { LogUtils.LOGE(TAG, "clearCache error: ${it.localizedMessage}") }
    )
}

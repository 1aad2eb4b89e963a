/*
 * Clears locally held user state as one Rx Completable: it fires the logout event, wipes the
 * offline user, address, company, cart and favorites data, resets search and adult-consent state,
 * turns the genius logo off, ends the live-chat session and blanks both token stores. The work
 * sits inside Completable.defer, so nothing runs until subscription, and it runs again on each
 * subscription. The buy-back cache is cleared on a separately launched coroutine that the
 * Completable does not wait for.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import android.content.SharedPreferences

import io.reactivex.Completable

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ro.calmero.android._appcore.UserLogoutEventFlowImpl
import ro.calmero.android.cleancode._common.di.KoinJavaExposure
import ro.calmero.android.cleancode._common.network.TokenStoreImpl
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.utils.AppLogoUtil
import ro.calmero.android.cleancode.account.util.LiveChat
import ro.calmero.android.cleancode.adult_consent.AdultConsentManager
import ro.calmero.android.cleancode.cart.data.source.CartRepository
import ro.calmero.android.cleancode.favorites.data.source.FavoritesDataSource
import ro.calmero.android.cleancode.search.data.source.SearchDataSource
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesRepository
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository
import ro.calmero.android.cleancode.user.data.source.UserRepository
import ro.calmero.android.singletons.AndroidContext

/**
 * Task for clearing local user cache.
 */
class ClearUserCacheTask internal constructor(
    private val userRepository: UserRepository,
    private val userPaymentTokensRepository: UserPaymentTokensRepository,
    private val userAddressesRepository: UserAddressesRepository,
    private val userCompaniesRepository: UserCompaniesRepository,
    private val favoritesRepository: FavoritesDataSource,
    private val cartRepository: CartRepository,
    private val searchRepository: SearchDataSource,
    private val sharedPreferences: SharedPreferences,
    private val adultConsentManager: AdultConsentManager
) : CompletableUseCase<Void?>() {

    /**
     * params is unused and the steps run synchronously in order; if one throws, defer turns it
     * into an error Completable and the later steps are skipped.
     */
    override fun buildUseCaseCompletable(params: Void?): Completable =
        Completable.defer {
            UserLogoutEventFlowImpl.triggerUserLogoutEvent()
            userRepository.deleteUserOffline()
            userRepository.clearGeniusPurchasedEventTimestamp()
            userAddressesRepository.deleteAllAddressesOffline()
            userCompaniesRepository.deleteAllCompaniesOffline()
            favoritesRepository.setAllProductPnks(null)
            favoritesRepository.invalidatePnksCache()
            favoritesRepository.invalidateMemoryDataCache()
            cartRepository.deleteCartOffline()
            cartRepository.deleteCartProductsCountOffline()
            // apply() saves the preference asynchronously, so completion does not mean the write
            // has reached disk.
            sharedPreferences.edit().putBoolean("BindAdIdServiceSharedPrefKeyNew", false).apply()
            searchRepository.clear()
            adultConsentManager.clear()
            AppLogoUtil.updateGeniusLogo(false, AndroidContext.instance().get())
            LiveChat.endSession()
            TokenStoreImpl.jwtTokenInstance.store(null, "")
            TokenStoreImpl.customerIdTokenInstance.store(null, "")

            // A fresh MainScope is created on each run and the job starts after this block
            // returns, so a subscriber seeing completion cannot assume the buy-back cache is
            // already cleared.
            MainScope().launch {
                KoinJavaExposure.getClearBuyBackCacheTask().clearCache()
            }

            // Reached only when all the calls above return normally.
            Completable.complete()
        }
}

/*
 * Serves one user's account data by layering a remote source, a persisted local source and an
 * in-memory source, all behind the same UserDataSource interface. Reads in getUser pass from
 * memory to persisted storage to the network, depending on a dirty flag and the age of the last
 * fetch. A successful remote fetch writes the user back into every local cache, and only a
 * successful persisted write clears the flag. Login, registration and logout results pass through
 * interceptor callbacks that wipe the offline user and mark the cache dirty. The dirty flag and
 * timestamp live in shared preferences, and one shared instance is built by getInstance and
 * dropped by destroyInstance.
 */
package ro.calmero.android.cleancode.user.data.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Single;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmptyLoadDataCallback;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.UtilsKt;
import ro.calmero.android.cleancode.app.service.SyncFcmTokenService;
import ro.calmero.android.cleancode.cart.presentation.view.genius.GeniusSavingsResponse;
import ro.calmero.android.cleancode.network.callback.DataSourceInterceptorCallbackBuilder;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.core.network.TokenStore;
import ro.calmero.android.holders.ParseCoreFields;
import ro.calmero.android.holders.User;
import ro.calmero.android.holders.VoucherDeepLinkController;
import ro.calmero.android.responses.BaseResponseEmag;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.responses.LogOutResponse;
import ro.calmero.android.responses.LoginResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.responses.VerifyEmailResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.tracking.TrackingUserCache;
import ro.calmero.android.utils.preference.Preference;
import ro.calmero.android.utils.preference.adapter.BooleanAdapter;
import ro.calmero.android.utils.preference.adapter.LongAdapter;

@Deprecated
@SuppressWarnings({"Anonymous2MethodRef", "ConstantConditions"})
public class UserRepository implements UserDataSource {

    // Preference key for the dirty flag, which defaults to TRUE, so a fresh install or cleared
    // preferences makes the first getUser go to the network.
    private static final String KEY_PREF_USER_CACHE_IS_DIRTY = "user_cache_is_dirty";
    // Preference key for the last fetch time; its default of 0L makes the cache look very old, so
    // it is stale until a first fetch stamps it.
    private static final String KEY_PREF_USER_CACHE_TIME_STAMP = "KEY_PREF_USER_CACHE_TIME_STAMP";
    // When true, getUser skips the local caches and fetches remotely. Logins, logout,
    // deleteUserOffline, the Single updateUser, refreshUserData and a failed persisted write set
    // it true; only a successful persisted write in refreshOfflineCache sets it false.
    private final Preference<Boolean> mUserCacheIsDirty;

    private UserDataSource mUserRemoteDataSource;
    private UserDataSource mUserLocalPersistedDataSource;
    private UserDataSource mUserLocalInMemoryDataSource;
    private TokenStore customerIdTokenStore;

    // Wall-clock milliseconds written by resetCachedDataTime after every remote getUser attempt
    // and after a successful persisted write; isValidUserCachedData measures cache age from it.
    private final Preference<Long> cachedDataTimeStamp;
    // Maximum cache age in hours, read once in the constructor, so a remote config change only
    // takes effect for an instance built after it.
    private long mCacheDuration;
    // Shared instance, created lazily by getInstance and cleared by destroyInstance.
    private static UserRepository INSTANCE = null;

    // Prevent direct instantiation.
    private UserRepository(final UserDataSource userRemoteDataSource,
                           final UserDataSource userLocalPersistedDataSource,
                           final UserDataSource userLocalInMemoryDataSource,
                           final TokenStore customerIdTokenStore) {

        // The three data sources must be non-null; the token store is kept exactly as passed.
        this.mUserRemoteDataSource = Preconditions.checkNotNull(userRemoteDataSource);
        this.mUserLocalPersistedDataSource = Preconditions.checkNotNull(userLocalPersistedDataSource);
        this.mUserLocalInMemoryDataSource = Preconditions.checkNotNull(userLocalInMemoryDataSource);
        this.customerIdTokenStore = customerIdTokenStore;

        // Both preferences use the same SharedPreferences from Injection, so their values outlive
        // this instance and the process.
        mUserCacheIsDirty = new Preference<>(
                Injection.provideSharedPreferences(),
                KEY_PREF_USER_CACHE_IS_DIRTY,
                Boolean.TRUE,
                BooleanAdapter.INSTANCE
        );
        cachedDataTimeStamp = new Preference<>(
                Injection.provideSharedPreferences(),
                KEY_PREF_USER_CACHE_TIME_STAMP,
                0L,
                LongAdapter.INSTANCE
        );
        // If hoursSinceTimeInMs reports 24 and this value is 24, the check 24 < 24 fails and the
        // user is fetched again; at 23 hours the cached user is used.
        mCacheDuration = RemoteConfigInjection.provideRemoteConfigAdapter().getLong("cache_duration_user_details");
    }

    // The arguments are used only on the first call, or on the first call after destroyInstance;
    // later calls return the existing instance and ignore them. The null check is not
    // synchronized.
    public static UserRepository getInstance(final UserDataSource userRemoteDataSource,
                                             final UserDataSource userLocalDataSource,
                                             final UserDataSource userInMemoryDataSource,
                                             final TokenStore customerIdTokenStore) {
        if (INSTANCE == null) {
            INSTANCE = new UserRepository(userRemoteDataSource, userLocalDataSource, userInMemoryDataSource, customerIdTokenStore);
        }
        return INSTANCE;
    }

    // After this, the next getInstance builds a new repository with the given sources and reads
    // the cache duration again.
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Gets user from remote,local ,inMemory data source.
     * <p>
     * Note: {@link LoadDataCallback#onDataNotAvailable(Throwable)} is fired if both data sources fail to get the data.
     */
    @Override
    public synchronized void getUser(@NonNull final LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        // Use the cached data unless it is marked dirty; otherwise query the network.
        if (!Utils.valueOf(mUserCacheIsDirty.get())) {
            // Passing false keeps the age check active, so a clean but stale cache still goes on
            // to persisted storage and then to the network.
            getUserFromMemoryDS(callback, false);
        } else {
            // Dirty path: the network is asked directly and both local layers are skipped.
            getUserFromRemoteDataSource(callback);
        }
    }

    // Ignores the dirty flag and cache age. Because true is passed, the persisted step never falls
    // through to the network, so a missing user ends in onDataNotAvailable.
    @Override
    public void getUserOffline(@NonNull LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        getUserFromMemoryDS(callback, true); // when we are in offline mode, we always search in local in memory data source
    }

    // First read step: keeps the in-memory user unless it is null, the lookup fails, or, when
    // online, the cache is older than mCacheDuration.
    private void getUserFromMemoryDS(@NonNull final LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback, boolean toReturnLocalCacheData) {
        mUserLocalInMemoryDataSource.getUser(new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
            @Override
            public void onDataLoaded(@NonNull DataSourceResponse<UserDetailsResponse> dataSourceResponse) {
                // Example: online with a fetch 30 hours ago and a duration of 24, the cache is
                // stale, so the persisted step runs; it sees the same staleness and goes to the
                // network.
                if ((!toReturnLocalCacheData && !isValidUserCachedData()) || (dataSourceResponse.getData() == null)) {
                    UserRepository.this.getUserFromLocalDS(callback, toReturnLocalCacheData);
                } else {
                    callback.onDataLoaded(dataSourceResponse);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                UserRepository.this.getUserFromLocalDS(callback, toReturnLocalCacheData);
            }
        });
    }

    // Second read step. Fresh or offline data is copied into memory and returned, stale online
    // data goes to the network, and a persisted failure goes straight to the caller with no
    // network fallback.
    private void getUserFromLocalDS(@NonNull final LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback, boolean toReturnLocalCacheData) {
        mUserLocalPersistedDataSource.getUser(new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
            @Override
            public void onDataLoaded(@NonNull DataSourceResponse<UserDetailsResponse> dataSourceResponse) {
                UserDetailsResponse responseData = dataSourceResponse.getData();
                // The age check is repeated because this step is also reached when memory simply
                // had no user, with a fresh cache.
                if (!toReturnLocalCacheData && !isValidUserCachedData()) {
                    UserRepository.this.getUserFromRemoteDataSource(callback);
                } else {
                    //keep the in memory cache in sync with the persisted user
                    if (responseData != null) {
                        // The inner User, not the response wrapper, goes into memory, so the next
                        // read from the memory layer finds it.
                        UserRepository.this.refreshInMemoryCache(responseData.getData());
                    }
                    callback.onDataLoaded(dataSourceResponse);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                callback.onDataNotAvailable(failReason);
            }
        });
    }

    // Last read step, and the only one that writes the caches after a fetch.
    private void getUserFromRemoteDataSource(@NonNull final LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        mUserRemoteDataSource.getUser(new LoadDataCallback<DataSourceResponse<UserDetailsResponse>>() {
            @Override
            public void onDataLoaded(@Nullable DataSourceResponse<UserDetailsResponse> dataSourceResponse) {
                UserDetailsResponse responseData = dataSourceResponse.getData();
                // Caches and side effects change only for a response whose code counts as
                // successful; any other response is still passed to the caller unchanged.
                if (responseData != null && Utils.isRequestSuccessful(responseData.getCode())) {
                    if (responseData.getData() != null) {
                        // Stores the user id, as a string, in the customer id token store with an
                        // empty second argument.
                        String identifier = String.valueOf(responseData.getData().getId());
                        customerIdTokenStore.store(identifier, "");
                    }
                    // GDPR reconciliation runs before caching so that the cached user already
                    // carries the reconciled age status.
                    User userDetailsResponse = updateAgeStatusGDPRIfNeeded(responseData.getData());
                    // Writes memory, the tracking cache and persisted storage; the persisted
                    // write's callback clears the dirty flag.
                    refreshOfflineCache(userDetailsResponse);
                    // An id of 0 is not treated as a signed-in user, so the token sync service
                    // starts only for a nonzero id.
                    if (userDetailsResponse != null && userDetailsResponse.getId() != 0) {
                        SyncFcmTokenService.start();
                    }
                }
                // Stamped whatever the response code. When the flag is clean and a stale cache led
                // here, a failed refetch still restarts the age window, so the next calls serve
                // the cached user again.
                resetCachedDataTime();
                callback.onDataLoaded(dataSourceResponse);
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                resetCachedDataTime();
                callback.onDataNotAvailable(failReason);
            }
        });
    }

    // On a successful code, the User object passed in, not the server's reply, is written into all
    // offline caches, which also clears the dirty flag.
    @Override
    public void updateUser(@NonNull final User user, @NonNull final LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        mUserRemoteDataSource.updateUser(user, new LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>>() {

            @Override
            public void onDataLoaded(@NonNull DataSourceResponse<UpdateUserDetailsResponse> dataSourceResponse) {
                // Both this success check and the one in updateAgeStatusGDPR read getData()
                // without a null check.
                if (Utils.isRequestSuccessful(dataSourceResponse.getData().getCode())) {
                    UserRepository.this.refreshOfflineCache(user);
                }
                callback.onDataLoaded(dataSourceResponse);
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                callback.onDataNotAvailable(failReason);
            }
        });
    }

    // Unlike the callback variant, this writes no cache; it only marks the cache dirty so the next
    // getUser fetches again, and only once the Single is subscribed and succeeds.
    @Override
    public Single<UpdateUserDetailsResponse> updateUser(@NonNull User user) {
        return mUserRemoteDataSource.updateUser(user)
                .doOnSuccess(response -> {
                    if (Utils.isRequestSuccessful(response.getCode())) {
                        mUserCacheIsDirty.set(true);
                    }
                });
    }

    // A successful server update is copied into both local sources, so cached reads show the new
    // value without another fetch.
    @Override
    public void updateAgeStatusGDPR(int ageStatusGDPR, @NonNull final LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>> callback) {
        mUserRemoteDataSource.updateAgeStatusGDPR(ageStatusGDPR, new LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>>() {
            @Override
            public void onDataLoaded(@NonNull DataSourceResponse<UpdateUserDetailsResponse> dataSourceResponse) {
                if (Utils.isRequestSuccessful(dataSourceResponse.getData().getCode())) {
                    UserRepository.this.updateAgeStatusGDPROffline(ageStatusGDPR);
                }
                callback.onDataLoaded(dataSourceResponse);
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                callback.onDataNotAvailable(failReason);
            }
        });
    }

    // Writes both local layers but leaves the dirty flag and timestamp alone, so a dirty cache is
    // still refetched on the next getUser.
    @Override
    public void updateUserOffline(@NonNull User user) {
        mUserLocalInMemoryDataSource.updateUserOffline(user);
        mUserLocalPersistedDataSource.updateUserOffline(user);
    }

    // Wipes both local layers, forces the next getUser to the network, runs the product pages
    // count reset task and resets the expired badge. Login and logout success paths call this.
    @Override
    public void deleteUserOffline() {
        mUserLocalInMemoryDataSource.deleteUserOffline();
        mUserLocalPersistedDataSource.deleteUserOffline();
        mUserCacheIsDirty.set(true);
        InjectionKt.provideResetProductPagesCountTask().execute();
        resetGeniusExpiredBadgeVisibility();
    }

    // Avatar changes go straight to the network, and no cache is updated or marked dirty.
    @Override
    public Single<DataSourceResponse<UpdateUserDetailsResponse>> updateUserAvatar(String avatarName, String avatarContent) {
        return mUserRemoteDataSource.updateUserAvatar(avatarName, avatarContent);
    }

    // Direct pass-through to the network with the caller's own callback, so the caches are not
    // touched.
    @Override
    public void updateUserForgottenPassword(String key, String salt, String newPassword, String newPasswordConfirm, LoadDataCallback<DataSourceResponse<ChangeForgetPasswordResponse>> callback) {
        mUserRemoteDataSource.updateUserForgottenPassword(key, salt, newPassword, newPasswordConfirm, callback);
    }

    @Override
    public void logout(@NonNull final LoadDataCallback<DataSourceResponse<LogOutResponse>> callback) {
        // The wrapped callback wipes the offline user when logout succeeds.
        mUserRemoteDataSource.logout(getLogoutCallbacks(callback));
    }

    @Override
    public void loginWithEmail(String email, String password, String mfaCode, Integer pushCodeId, String hash, String ref, LoadDataCallback<DataSourceResponse<LoginResponse>> callback) {
        // Email, Facebook, Google and both callback registration paths share the same wrapping: on
        // a successful code they clear the offline user and apply a pending deep-link voucher.
        mUserRemoteDataSource.loginWithEmail(email, password, mfaCode, pushCodeId, hash, ref, getLoginCallbacks(callback));
    }

    @Override
    public void loginWithFacebook(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback) {
        mUserRemoteDataSource.loginWithFacebook(userId, userToken, ref, getLoginCallbacks(callback));
    }

    @Override
    public void loginWithGoogle(String userId, String userToken, String ref, LoadDataCallback<DataSourceResponse<SocialLoginResponse>> callback) {
        mUserRemoteDataSource.loginWithGoogle(userId, userToken, ref, getLoginCallbacks(callback));
    }

    @Override
    public void registerWithEmail(String name, String email, String password, String ref, String externalAppId, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        mUserRemoteDataSource.registerWithEmail(name, email, password, ref, externalAppId, getLoginCallbacks(callback));
    }

    // Rx counterpart of the login interceptors: in doOnSuccess, a successful code wipes the
    // offline user, marks the cache dirty and applies a pending voucher.
    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> registerSocial(String provider,
                                                                          String oauthToken,
                                                                          String confirmEmail,
                                                                          String password,
                                                                          String mfaCode,
                                                                          String ref,
                                                                          String extraParam) {
        return mUserRemoteDataSource.registerSocial(provider, oauthToken, confirmEmail, password, mfaCode, ref, extraParam)
                .doOnSuccess(response -> {
                    if (Utils.isRequestSuccessful(response.getData().getCode())) {
                        UserRepository.this.deleteUserOffline();
                        UserRepository.this.mUserCacheIsDirty.set(true);
                        VoucherDeepLinkController.getInstance().addVoucherIfPossible();
                    }
                });
    }

    // Same success effects as registerSocial, run only when the returned Single is subscribed.
    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> loginSocial(String provider,
                                                                       String oauthToken,
                                                                       String confirmEmail,
                                                                       String password,
                                                                       String mfaCode,
                                                                       Integer pushCodeId,
                                                                       String hash,
                                                                       String ref,
                                                                       String extraParam) {
        return mUserRemoteDataSource.loginSocial(provider, oauthToken, confirmEmail, password, mfaCode, pushCodeId, hash, ref, extraParam)
                .doOnSuccess(response -> {
                    if (Utils.isRequestSuccessful(response.getData().getCode())) {
                        UserRepository.this.deleteUserOffline();
                        UserRepository.this.mUserCacheIsDirty.set(true);
                        VoucherDeepLinkController.getInstance().addVoucherIfPossible();
                    }
                });
    }

    @Override
    public Single<DataSourceResponse<VerifyEmailResponse>> checkUniqueUserEmail(String email) {
        return mUserRemoteDataSource.checkUniqueUserEmail(email);
    }

    @Override
    public Single<DataSourceResponse<SocialLoginResponse>> generateMFACode(String type, Integer customerId) {
        return mUserRemoteDataSource.generateMFACode(type, customerId);
    }

    @Override
    public void registerWithSocialProvider(String provider, String oauthToken, String confirmEmail, String password, String ref, LoadDataCallback<DataSourceResponse<UserDetailsResponse>> callback) {
        mUserRemoteDataSource.registerWithSocialProvider(provider, oauthToken, confirmEmail, password, ref, getLoginCallbacks(callback));
    }

    // Builds a callback around the caller's own, adding the cache clearing interceptor and then
    // the voucher interceptor; when each runs relative to the caller's callback is up to
    // DataSourceInterceptorCallbackBuilder.
    private <T extends DataSourceResponse<? extends BaseResponseEmag>> LoadDataCallback<T> getLoginCallbacks(LoadDataCallback<T> sourceCallback) {
        return new DataSourceInterceptorCallbackBuilder<T>(sourceCallback)
                .addCallback(generateClearOfflineCacheCallback())
                .addCallback(generateVoucherDeepLinkCheckCallback())
                .build();
    }

    // Logout gets only the cache clearing interceptor, so no voucher is applied on logout.
    private <T extends DataSourceResponse<? extends BaseResponseEmag>> LoadDataCallback<T> getLogoutCallbacks(LoadDataCallback<T> sourceCallback) {
        return new DataSourceInterceptorCallbackBuilder<T>(sourceCallback)
                .addCallback(generateClearOfflineCacheCallback())
                .build();
    }

    // Only marks the cache dirty, so the next getUser goes to the network; nothing is fetched
    // here.
    @Override
    public void refreshUserData() {
        mUserCacheIsDirty.set(true);
    }

    @Override
    public Single<SuccessResponse> linkAccountToSocialProviderRx(String socialProvider, String oauthToken) {
        return mUserRemoteDataSource.linkAccountToSocialProviderRx(socialProvider, oauthToken);
    }

    @Override
    public Single<SuccessResponse> unlinkAccountToSocialProviderRx(String socialProvider) {
        return mUserRemoteDataSource.unlinkAccountToSocialProviderRx(socialProvider);
    }

    // Adapts the Rx call to a callback, labelling the result as REMOTE; the callback runs on
    // whatever scheduler the returned Single emits on.
    public void linkAccountToSocialProvider(String socialProvider, String oauthToken, LoadDataCallback<DataSourceResponse<SuccessResponse>> callback) {
        linkAccountToSocialProviderRx(socialProvider, oauthToken)
                .subscribe(response -> callback.onDataLoaded(new DataSourceResponse<>(response, DataSourceResponse.DataSourceType.REMOTE)), callback::onDataNotAvailable);
    }

    // Same adaptation for unlinking: success goes to onDataLoaded wrapped as REMOTE, and any error
    // goes to onDataNotAvailable.
    public void unlinkAccountFromSocialProvider(String socialProvider, LoadDataCallback<DataSourceResponse<SuccessResponse>> callback) {
        unlinkAccountToSocialProviderRx(socialProvider)
                .subscribe(response -> callback.onDataLoaded(new DataSourceResponse<>(response, DataSourceResponse.DataSourceType.REMOTE)), callback::onDataNotAvailable);
    }

    @Override
    public Single<DataSourceResponse<ValidatePasswordResponse>> validatePassword(String password) {
        return mUserRemoteDataSource.validatePassword(password);
    }

    @Override
    public Single<DataSourceResponse<GeniusSavingsResponse>> getGeniusSavings() {
        return mUserRemoteDataSource.getGeniusSavings();
    }

    // The badge and purchase timestamp methods below use only the persisted source; the network
    // and memory layers take no part.
    @Override
    public boolean shouldDisplayGeniusExpiredBadge() {
        return mUserLocalPersistedDataSource.shouldDisplayGeniusExpiredBadge();
    }

    @Override
    public void dismissGeniusExpiredBadge() {
        mUserLocalPersistedDataSource.dismissGeniusExpiredBadge();
    }

    @Override
    public void resetGeniusExpiredBadgeVisibility() {
        mUserLocalPersistedDataSource.resetGeniusExpiredBadgeVisibility();
    }

    @Override
    public void updateGeniusPurchasedEventTimestamp() {
        mUserLocalPersistedDataSource.updateGeniusPurchasedEventTimestamp();
    }

    @Override
    public Long getGeniusPurchasedEventTimestamp() {
        return mUserLocalPersistedDataSource.getGeniusPurchasedEventTimestamp();
    }

    @Override
    public void clearGeniusPurchasedEventTimestamp() {
        mUserLocalPersistedDataSource.clearGeniusPurchasedEventTimestamp();
    }

    // Example: the server reports 0 and the installation value is 2, so the user becomes 2 and 2
    // is sent to the server. If the server reports 3 and the stored customer value is 1, that
    // stored value becomes 3. If both the server and installation values are 0, nothing changes.
    // The same object is returned, and null stays null.
    private User updateAgeStatusGDPRIfNeeded(User userDetailsResponse) {
        if (userDetailsResponse != null) {
            int gdprAgeValueFromCore = ParseCoreFields.getKeyInstallationGDPR();
            int gdprAgeValueFromLocalCache = ParseCoreFields.getKeyCustomerGDPR();
            if (userDetailsResponse.getGdprAgeStatus() == 0) {
                //GDPR value from Details api is 0
                if (gdprAgeValueFromCore != 0) {
                    //installation GDPR value is set => update user details api
                    userDetailsResponse.setGdprAgeStatus(gdprAgeValueFromCore);
                    // The network write's result is ignored by the empty callback, but on success
                    // updateAgeStatusGDPR also writes the value into both local sources.
                    updateAgeStatusGDPR(gdprAgeValueFromCore, new EmptyLoadDataCallback<>());
                }
            } else {
                //GDPR value from Details api is not 0
                if (gdprAgeValueFromLocalCache != userDetailsResponse.getGdprAgeStatus()) {
                    ParseCoreFields.setKeyCustomerGDPR(userDetailsResponse.getGdprAgeStatus());
                }
            }
        }
        return userDetailsResponse;
    }

    private void updateAgeStatusGDPROffline(int ageStatusGDPR) {
        // Both local layers are updated, with results discarded; the dirty flag and timestamp are
        // unchanged.
        mUserLocalInMemoryDataSource.updateAgeStatusGDPR(ageStatusGDPR, new EmptyLoadDataCallback<>());
        mUserLocalPersistedDataSource.updateAgeStatusGDPR(ageStatusGDPR, new EmptyLoadDataCallback<>());
    }

    private void resetCachedDataTime() {
        // Uses wall-clock time, so a change to the device clock shifts the computed cache age.
        cachedDataTimeStamp.set(System.currentTimeMillis());
    }

    // Memory is updated first, so reads see the new user even if the persisted write fails. That
    // failure leaves the flag dirty, so the next getUser refetches.
    private void refreshOfflineCache(User user) {
        refreshInMemoryCache(user);
        TrackingUserCache.INSTANCE.update(user);
        mUserLocalPersistedDataSource.updateUser(user, new LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<UpdateUserDetailsResponse> data) {
                UserRepository.this.mUserCacheIsDirty.set(false);
                UserRepository.this.resetCachedDataTime();
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                UserRepository.this.mUserCacheIsDirty.set(true);
            }
        });
    }

    private void refreshInMemoryCache(User user) {
        // The result is ignored; a failed in-memory write only sends later reads on to persisted
        // storage.
        mUserLocalInMemoryDataSource.updateUser(user, new EmptyLoadDataCallback<>());
    }

    // Interceptor shared by login, registration and logout: a successful code wipes the local user
    // and marks the cache dirty, while a failure leaves the caches as they are.
    private <T extends DataSourceResponse<? extends BaseResponseEmag>> LoadDataCallback<T> generateClearOfflineCacheCallback() {
        return new LoadDataCallback<T>() {
            @Override
            public void onDataLoaded(@NonNull T dataSourceResponse) {
                if (Utils.isRequestSuccessful(dataSourceResponse.getData().getCode())) {
                    UserRepository.this.deleteUserOffline();
                    UserRepository.this.mUserCacheIsDirty.set(true);
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
            }
        };
    }

    // Applies a pending deep-link voucher only after a successful code; failures are ignored.
    private <T extends DataSourceResponse<? extends BaseResponseEmag>> LoadDataCallback<T> generateVoucherDeepLinkCheckCallback() {
        return new LoadDataCallback<T>() {
            @Override
            public void onDataLoaded(@NonNull T dataSourceResponse) {
                if (Utils.isRequestSuccessful(dataSourceResponse.getData().getCode())) {
                    VoucherDeepLinkController.getInstance().addVoucherIfPossible();
                }
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
            }
        };
    }

    /**
     * @return {@code true} if cache is younger than the configured cache duration (in hours)
     */
    private boolean isValidUserCachedData() {
        long dataAge = UtilsKt.hoursSinceTimeInMs(Utils.valueOf(cachedDataTimeStamp.get()));
        // Strict comparison, so an age exactly equal to the duration counts as stale, and a
        // duration of 0 or less makes every cache stale.
        return dataAge < mCacheDuration;
    }

    @NonNull
    private <T> LoadDataCallback<T> wrapCallbackWithSetCacheIsDirty(@NonNull final LoadDataCallback<T> callerCallback) {
        return new LoadDataCallback<T>() {
            @Override
            public void onDataLoaded(@NonNull final T data) {
                mUserCacheIsDirty.set(true);
                callerCallback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(@NonNull Throwable failReason) {
                callerCallback.onDataNotAvailable(failReason);
            }
        };
    }
}

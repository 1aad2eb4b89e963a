/*
 * Gives the app one shared access point for saved payment cards, and sends every call except
 * refreshPaymentTokens to the remote source passed in at creation, returning its Single or
 * callback result unchanged. It also keeps two pieces of its own state, both set up in the
 * constructor: a dirty flag persisted in shared preferences, and a cache lifetime in hours read
 * from remote config. refreshPaymentTokens marks the data stale, and deleteUserCard calls it
 * before delegating. Callers get the instance through getInstance and can drop it with
 * destroyInstance.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.source;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.SavePaymentTokenResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusEligibleUserCardsResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.preference.Preference;
import ro.calmero.android.utils.preference.adapter.BooleanAdapter;

public class UserPaymentTokensRepository implements UserPaymentTokensDataSource {
    /**
     * Created lazily by getInstance and kept until destroyInstance sets it back to null.
     */
    private static UserPaymentTokensRepository INSTANCE = null;

    private UserPaymentTokensDataSource mPaymentTokensRemoteDataSource;

    private final Preference<Boolean> mPaymentTokensCacheIsDirty;     // Marks the cache as invalid, to force an update the next time data is requested.
    /**
     * Cache lifetime in hours, compared against hoursPassedSinceThen in isCacheValid. It is read
     * once in the constructor, so a later remote config change only takes effect after
     * destroyInstance and a new getInstance.
     */
    private long mCacheDurationPaymentTokens;


    /**
     * Key under which the dirty flag is stored in shared preferences, so the flag keeps its value
     * across app restarts.
     */
    private static final String KEY_PREF_PAYMENT_TOKENS_CACHE_IS_DIRTY = "wishlist_payment_tokens_cache_is_dirty";

    // Prevent direct instantiation.
    private UserPaymentTokensRepository(UserPaymentTokensDataSource paymentTokensRemoteDataSource, UserPaymentTokensDataSource paymentTokensLocalDataSource) {
        // A null remote source is rejected here, before any preference or config value is read.
        mPaymentTokensRemoteDataSource = Preconditions.checkNotNull(paymentTokensRemoteDataSource);

        mPaymentTokensCacheIsDirty = new Preference<>(Injection.provideSharedPreferences(), KEY_PREF_PAYMENT_TOKENS_CACHE_IS_DIRTY, true, BooleanAdapter.INSTANCE);

        mCacheDurationPaymentTokens = RemoteConfigInjection.provideRemoteConfigAdapter().getLong("cache_duration_saved_payment_tokens");
    }

    /**
     * Returns the single instance of this class, creating it if necessary.
     *
     * @param paymentTokensRemoteDataSource the backend data source
     * @param paymentTokensLocalDataSource  the device storage data source
     * @return the {@link UserPaymentTokensRepository} instance
     */
    public static UserPaymentTokensRepository getInstance(UserPaymentTokensDataSource paymentTokensRemoteDataSource, UserPaymentTokensDataSource paymentTokensLocalDataSource) {
        // The arguments are used only on the first call; later calls return the existing instance
        // whatever sources they pass.
        if (INSTANCE == null) {
            INSTANCE = new UserPaymentTokensRepository(paymentTokensRemoteDataSource, paymentTokensLocalDataSource);
        }
        return INSTANCE;
    }

    /**
     * Used to force {@link #getInstance(UserPaymentTokensDataSource, UserPaymentTokensDataSource)} to create a new instance
     * next time it's called.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    @Override
    public Single<List<PaymentCardEntity>> getUserCards() {
        return mPaymentTokensRemoteDataSource.getUserCards();
    }

    @Override
    public Single<List<PaymentCardEntity>> getOneTimeTokenPaymentCard() {
        return mPaymentTokensRemoteDataSource.getOneTimeTokenPaymentCard();
    }

    @Override
    public Single<Response<OperationsOnOnlinePaymentTokensResponse>> updateCardInfo(String paymentTokenId, boolean isDefault, String orderId) {
        return mPaymentTokensRemoteDataSource.updateCardInfo(paymentTokenId, isDefault, orderId);
    }

    /**
     * Valid only when a response exists and fewer hours than the configured lifetime have passed
     * since it was stored. For example, with a lifetime of 4, a response stored 3 hours ago
     * passes, while one stored 4 hours ago does not, since 4 is not less than 4.
     */
    private boolean isCacheValid(PaymentListTokensResponse paymentTokensResponse) {
        return paymentTokensResponse != null && (Utils.hoursPassedSinceThen(paymentTokensResponse.getCacheStoredTime()) < mCacheDurationPaymentTokens);
    }

    @Override
    public Single<SavePaymentTokenResponse> addPaymentToken(String orderId, String ref) {
        return mPaymentTokensRemoteDataSource.addPaymentToken(orderId, ref);
    }

    /**
     * Goes straight to the remote source; this method neither reads nor resets the dirty flag.
     */
    @Override
    public void getPaymentTokens(LoadDataCallback<DataSourceResponse<PaymentListTokensResponse>> callback) {
        mPaymentTokensRemoteDataSource.getPaymentTokens(callback);
    }

    /**
     * Only sets the persisted flag to true; nothing is fetched or cleared here.
     */
    @Override
    public void refreshPaymentTokens() {
        mPaymentTokensCacheIsDirty.set(true);
    }

    @Override
    public Single<PaymentCardNameUpdateResponse> updatePaymentCardName(String paymentCardId, String paymentCardName) {
        return mPaymentTokensRemoteDataSource.updatePaymentCardName(paymentCardId, paymentCardName);
    }

    @Override
    public Single<List<GetCardInfoResponse.Installment>> getCardInstallments(int id, double cartTotal, String cardType) {
        return mPaymentTokensRemoteDataSource.getCardInstallments(id, cartTotal, cardType);
    }

    /**
     * The flag is set as soon as this method is called, before the returned Single is subscribed.
     * The data is therefore marked stale even if the delete later fails or the Single is never
     * subscribed.
     */
    @Override
    public Single<SuccessResponse> deleteUserCard(String tokenId) {
        refreshPaymentTokens();
        return mPaymentTokensRemoteDataSource.deleteUserCard(tokenId);
    }

    @Override
    public Single<SavePaymentTokenResponse> disableCardGeniusRenewal(String subscriptionId) {
        return mPaymentTokensRemoteDataSource.disableCardGeniusRenewal(subscriptionId);
    }

    @Override
    public Single<SavePaymentTokenResponse> geniusUpdatePaymentCard(String subscriptionId, String tokenId) {
        return mPaymentTokensRemoteDataSource.geniusUpdatePaymentCard(subscriptionId, tokenId);
    }

    @Override
    public Single<GeniusEligibleUserCardsResponse> geniusCheckEligibleUserCards() {
        return mPaymentTokensRemoteDataSource.geniusCheckEligibleUserCards();
    }
}

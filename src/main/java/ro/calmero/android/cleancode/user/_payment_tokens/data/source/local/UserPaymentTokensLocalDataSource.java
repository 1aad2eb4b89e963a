/*
 * Implements the payment card operations for on-device storage, but every method throws
 * UnsupportedOperationException, so no call on it returns data. It is built around a Dao passed to
 * getInstance, which it checks for null and stores. One instance is created lazily and held in a
 * static field.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.source.local;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.SavePaymentTokenResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusEligibleUserCardsResponse;
import ro.calmero.android.utils.Preconditions;

public class UserPaymentTokensLocalDataSource implements UserPaymentTokensDataSource {
    /**
     * Set once by getInstance; nothing in this class clears it.
     */
    private static UserPaymentTokensLocalDataSource INSTANCE = null;

    private Dao mDao;

    private UserPaymentTokensLocalDataSource(Dao dao) {
        // Throws at construction if the Dao is null, so a bad argument fails inside getInstance
        // rather than later.
        mDao = Preconditions.checkNotNull(dao);
    }

    public static UserPaymentTokensLocalDataSource getInstance(Dao dao) {
        // Later calls ignore their dao argument and return the first instance.
        if (INSTANCE == null) {
            INSTANCE = new UserPaymentTokensLocalDataSource(dao);
        }
        return INSTANCE;
    }

    /**
     * Throws on every call before any Single is built, so the caller gets the exception
     * synchronously rather than through onError.
     */
    @Override
    public Single<SavePaymentTokenResponse> addPaymentToken(String orderId, String ref) {
        throw new UnsupportedOperationException("Not for Local");
    }

    /**
     * The callback is never invoked; the exception goes straight to the caller.
     */
    @Override
    public void getPaymentTokens(LoadDataCallback<DataSourceResponse<PaymentListTokensResponse>> callback) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public Single<List<PaymentCardEntity>> getUserCards() {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public Single<List<PaymentCardEntity>> getOneTimeTokenPaymentCard() {
        throw new UnsupportedOperationException("Not for Local");
    }



    @Override
    public Single<Response<OperationsOnOnlinePaymentTokensResponse>> updateCardInfo(String paymentTokenId, boolean isDefault, String orderId) {
        throw new UnsupportedOperationException("Not for Local");
    }

    /**
     * Cache invalidation is refused here too; the repository keeps that flag itself.
     */
    @Override
    public void refreshPaymentTokens() {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public Single<PaymentCardNameUpdateResponse> updatePaymentCardName(String paymentCardId, String paymentCardName) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public Single<List<GetCardInfoResponse.Installment>> getCardInstallments(int id, double cartTotal, String cardType) {
        throw new UnsupportedOperationException("Not for Local");
    }

    /**
     * Deleting a card has no local counterpart and throws like the rest.
     */
    @Override
    public Single<SuccessResponse> deleteUserCard(String tokenId) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public Single<SavePaymentTokenResponse> disableCardGeniusRenewal(String subscriptionId) {
        throw new UnsupportedOperationException("Not for Local");
    }

    @Override
    public Single<SavePaymentTokenResponse> geniusUpdatePaymentCard(String subscriptionId, String tokenId) {
        throw new UnsupportedOperationException("Not for Local");
    }

    /**
     * Last of the interface's methods; like every other one here, it throws with the same message.
     */
    @Override
    public Single<GeniusEligibleUserCardsResponse> geniusCheckEligibleUserCards() {
        throw new UnsupportedOperationException("Not for Local");
    }


}

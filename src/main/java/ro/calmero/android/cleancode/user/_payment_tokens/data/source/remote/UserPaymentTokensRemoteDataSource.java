/*
 * Implements the payment card operations on top of the app's ApiService, turning each endpoint's
 * Retrofit result into the type the interface asks for. Six calls wrap the service's Single with
 * the shared mapBody extension. getUserCards, getOneTimeTokenPaymentCard and getCardInstallments
 * instead map to nested fields of the body. updateCardInfo hands back the raw Response, and
 * getPaymentTokens adapts the caller's callback to the service's callback API.
 * refreshPaymentTokens throws.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.source.remote;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

import ro.calmero.android.cleancode._common.extensions.ResponseExtensionsKt;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensDataSource;
import ro.calmero.android.responses.GetCardInfoResponse;
import ro.calmero.android.responses.OperationsOnOnlinePaymentTokensResponse;
import ro.calmero.android.responses.PaymentListTokensResponse;
import ro.calmero.android.responses.SavePaymentTokenResponse;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.cleancode.user._payment_tokens.data.model.GeniusEligibleUserCardsResponse;
import ro.calmero.android.utils.Preconditions;

public class UserPaymentTokensRemoteDataSource implements UserPaymentTokensDataSource {

    /**
     * Created on the first getInstance call; later calls ignore their ApiService and return this
     * one.
     */
    private static UserPaymentTokensRemoteDataSource INSTANCE = null;

    private ApiService mApiService;

    private UserPaymentTokensRemoteDataSource(final ApiService apiService) {
        // A null ApiService is rejected when the instance is built.
        mApiService = Preconditions.checkNotNull(apiService);
    }

    public static UserPaymentTokensRemoteDataSource getInstance(final ApiService apiService) {
        if (INSTANCE == null) {
            INSTANCE = new UserPaymentTokensRemoteDataSource(apiService);
        }
        return INSTANCE;
    }

    @Override
    public Single<SavePaymentTokenResponse> addPaymentToken(String orderId, String ref) {
        // mapBody turns the service's Single into one of SavePaymentTokenResponse, the type this
        // method must return.
        return ResponseExtensionsKt.mapBody(mApiService.addOnlinePaymentTokenRx(orderId, ref));
    }

    @Override
    public void getPaymentTokens(LoadDataCallback<DataSourceResponse<PaymentListTokensResponse>> callback) {
        // DataSourceResponseRestApiCallback wraps the caller's callback so the service's callback
        // API can report into it. The second argument is false on every call.
        mApiService.getOnlinePaymentTokens(new DataSourceResponseRestApiCallback<>(callback), false);
    }

    @Override
    public Single<List<PaymentCardEntity>> getUserCards() {
        // The body is used without a null check; an empty body, such as on an HTTP error, makes
        // the map step throw, and the Single fails with that error.
        return mApiService.getUserCards()
                .map(response -> response.body().getPaymentCardList());
    }

    @Override
    public Single<List<PaymentCardEntity>> getOneTimeTokenPaymentCard() {
        // Same unwrapping as getUserCards, but from the one-time token endpoint: the Single emits
        // the body's card list, and an empty body makes it fail.
        return mApiService.getOneTimeTokenCard()
                .map(response -> response.body().getPaymentCardList());
    }


    @Override
    public Single<Response<OperationsOnOnlinePaymentTokensResponse>> updateCardInfo(String paymentTokenId, boolean isDefault, String orderId) {
        // Returned without mapping. With Retrofit's Rx adapter, an HTTP error status still arrives
        // as a successful Single carrying the Response, so the caller must check it.
        return mApiService.updateCardDetails(paymentTokenId, isDefault, orderId);
    }


    @Override
    public void refreshPaymentTokens() {
        // The repository marks data stale with its own flag and does not call this method; calling
        // it throws at once.
        throw new UnsupportedOperationException("Not for Remote");
    }

    @Override
    public Single<PaymentCardNameUpdateResponse> updatePaymentCardName(String paymentCardId, String paymentCardName) {
        return ResponseExtensionsKt.mapBody(mApiService.updatePaymentCardName(paymentCardId, paymentCardName));
    }

    @Override
    public Single<List<GetCardInfoResponse.Installment>> getCardInstallments(int id, double cartTotal, String cardType) {
        // Walks from the body to its data and then to the installments. A null at any step throws
        // inside map, and the Single fails with that error.
        return mApiService.getCardInstallments(id, cartTotal, cardType).map(response -> response.body().getData().getInstallments());
    }

    @Override
    public Single<SuccessResponse> deleteUserCard(String tokenId) {
        return ResponseExtensionsKt.mapBody(mApiService.deleteUserCard(tokenId));
    }

    @Override
    public Single<SavePaymentTokenResponse> disableCardGeniusRenewal(String subscriptionId) {
        return ResponseExtensionsKt.mapBody(mApiService.disableCardGeniusRenewal(subscriptionId));
    }

    @Override
    public Single<SavePaymentTokenResponse> geniusUpdatePaymentCard(String subscriptionId, String tokenId) {
        return ResponseExtensionsKt.mapBody(mApiService.geniusUpdatePaymentCard(subscriptionId, tokenId));
    }

    @Override
    public Single<GeniusEligibleUserCardsResponse> geniusCheckEligibleUserCards() {
        // Same mapBody pattern as the other Genius calls, but takes no arguments.
        return ResponseExtensionsKt.mapBody(mApiService.geniusCheckEligibleUserCards());
    }
}

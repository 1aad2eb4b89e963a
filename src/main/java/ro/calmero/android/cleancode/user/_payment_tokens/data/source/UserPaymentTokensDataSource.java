/*
 * Defines the operations on a user's saved payment cards: listing them, editing, renaming,
 * deleting, adding a token from an order, looking up installments and changing subscription cards.
 * Most calls return an RxJava Single, which does its work when subscribed. getPaymentTokens
 * reports through a callback instead, and refreshPaymentTokens returns nothing. The repository,
 * the local source and the remote source in this package all implement it, and the repository
 * hands its calls to a remote source.
 */
package ro.calmero.android.cleancode.user._payment_tokens.data.source;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;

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

public interface UserPaymentTokensDataSource {

    Single<List<PaymentCardEntity>> getUserCards();

    Single<List<PaymentCardEntity>> getOneTimeTokenPaymentCard();

    /**
     * Returns the whole Retrofit Response rather than only its body, so callers can check the HTTP
     * status themselves.
     */
    Single<Response<OperationsOnOnlinePaymentTokensResponse>> updateCardInfo(String paymentTokenId, boolean isDefault, String orderId);

    Single<SavePaymentTokenResponse> addPaymentToken(String orderId, String ref);

    /**
     * Unlike the Single-returning calls, this one delivers its result through the callback,
     * wrapped in DataSourceResponse.
     */
    void getPaymentTokens(LoadDataCallback<DataSourceResponse<PaymentListTokensResponse>> callback);

    void refreshPaymentTokens();

    Single<PaymentCardNameUpdateResponse> updatePaymentCardName(final String paymentCardId, final String paymentCardName);

    Single<List<GetCardInfoResponse.Installment>> getCardInstallments(int id, double cartTotal, String cardType);

    Single<SuccessResponse> deleteUserCard(String tokenId);

    Single<SavePaymentTokenResponse> disableCardGeniusRenewal(String subscriptionId);

    Single<SavePaymentTokenResponse> geniusUpdatePaymentCard(String subscriptionId, String tokenId);

    Single<GeniusEligibleUserCardsResponse> geniusCheckEligibleUserCards();
}

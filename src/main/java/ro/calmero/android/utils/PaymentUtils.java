package ro.calmero.android.utils;

import android.content.Context;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity;
import ro.calmero.android.responses.GetCardInfoResponse;

public class PaymentUtils {
    private static final String TAG = "PaymentUtils";

    private PaymentUtils() {
    }

    /**
     * This changes the list returned by cardInfoData.getInstallments() in place and returns that
     * same list. A null or empty list is returned unchanged. A full-payment entry is put in front
     * only when the first installment's count is not 1. For example, counts [3, 6] become [1, 3,
     * 6].
     */
    public static List<GetCardInfoResponse.Installment> buildInstallmentsListWithFullPaymentFirst(final GetCardInfoResponse.CardInfoData cardInfoData) {
        final List<GetCardInfoResponse.Installment> cardInstallments = cardInfoData.getInstallments();
        final boolean shouldAddFullPayment = cardInstallments != null
                && cardInstallments.size() > 0
                && cardInstallments.get(0).getCount() != 1;
        if (shouldAddFullPayment) {
            cardInstallments.add(0, buildFullPaymentInstallment());
        }
        return cardInstallments;
    }

    /**
     * Builds an Installment entity with full cardAmount and 1 payment
     */
    private static GetCardInfoResponse.Installment buildFullPaymentInstallment() {
        // Count 1 marks the full payment. The amount is passed as -1.0 instead of a real value.
        return new GetCardInfoResponse.Installment(1, -1.0);
    }

    /**
     * Displays a special msg for full payment.
     */
    public static String getInstallmentRateLabel(final Context ctx, final int installmentCount) {
        final String paymentLabel;
        // A count of 1 shows the localized integral-payment label. Any other count, for example 6,
        // is shown as the number "6".
        if (installmentCount == 1) {
            //integral payment
            paymentLabel = ctx.getString(R.string.integral_pay);
        } else {
            //nr of months
            paymentLabel = String.valueOf(installmentCount);
        }
        return paymentLabel;
    }

    /**
     * Returns the CreditCardTokenId for a given PaymentCard.
     *
     * @return null if param was null or the credit card token id
     */
    public static String getCcTokenIdFromPaymentCard(final PaymentCardEntity card) {
        if (card != null) {
            // The token id is the card id turned into a String.
            return String.valueOf(card.getId());
        }
        return null;
    }
}

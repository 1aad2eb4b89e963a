// Stand-in for com.google.android.gms.wallet.PaymentsClient of play-services-wallet (not served
// here). There is no Google Pay here: isReadyToPay answers false and loadPaymentData fails with
// status API_NOT_CONNECTED, so nothing is ever paid. Only a test may change the answers, through
// setTestAnswers.
package com.google.android.gms.wallet;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    private static volatile boolean testReadyToPay = false;
    @Nullable
    private static volatile String testPaymentDataJson = null;

    PaymentsClient() {
    }

    /**
     * For tests only: what every client answers from now on. With paymentDataJson null the
     * payment sheet is not available, as by default.
     */
    @VisibleForTesting
    public static void setTestAnswers(boolean readyToPay, @Nullable String paymentDataJson) {
        testReadyToPay = readyToPay;
        testPaymentDataJson = paymentDataJson;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testReadyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String json = testPaymentDataJson;
        if (json == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
        return Tasks.forResult(PaymentData.fromJson(json));
    }
}

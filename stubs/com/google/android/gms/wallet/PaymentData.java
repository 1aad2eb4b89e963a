// Stand-in for com.google.android.gms.wallet.PaymentData of play-services-wallet (not served here):
// the payment sheet's answer as JSON. The stand-in PaymentsClient never makes one on its own.
package com.google.android.gms.wallet;

public final class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}

// Stand-in for com.google.android.gms.wallet.PaymentDataRequest of play-services-wallet (not served
// here): the request JSON.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    /** @throws IllegalArgumentException when json is no JSON object */
    public static PaymentDataRequest fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("Invalid PaymentDataRequest JSON", e);
        }
        return new PaymentDataRequest(json);
    }
}

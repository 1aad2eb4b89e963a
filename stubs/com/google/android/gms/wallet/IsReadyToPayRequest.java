// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest of play-services-wallet (not
// served here): the request JSON.
package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

public final class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    /** @throws IllegalArgumentException when json is no JSON object */
    public static IsReadyToPayRequest fromJson(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            throw new IllegalArgumentException("Invalid IsReadyToPayRequest JSON", e);
        }
        return new IsReadyToPayRequest(json);
    }
}

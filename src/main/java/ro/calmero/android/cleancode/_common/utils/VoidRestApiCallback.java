package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.RestApiCallback;

/**
 * Used when no data is expected from the server and only the http status code is where we should take decision
 */
public class VoidRestApiCallback implements RestApiCallback<Void> {
    @Override public void onResponse(EmagCall<Void> request, Void response) {
        //DO nothing
    }

    @Override public void onFailure(EmagCall<Void> request, Throwable exception) {
        //DO nothing
    }
}

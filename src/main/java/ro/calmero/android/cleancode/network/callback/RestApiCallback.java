/*
 * Two-outcome callback for an EmagCall: onResponse with the result, or onFailure with the error.
 */
package ro.calmero.android.cleancode.network.callback;

import ro.calmero.android.cleancode.network.EmagCall;

public interface RestApiCallback<T> {

    void onResponse(final EmagCall<T> request, final T response);

    void onFailure(final EmagCall<T> request, final Throwable exception);
}

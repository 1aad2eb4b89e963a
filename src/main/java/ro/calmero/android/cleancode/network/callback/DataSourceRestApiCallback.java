/*
 * Adapts a RestApiCallback to a LoadDataCallback of the same type, passing non-null responses
 * through unwrapped. Unlike DataSourceResponseRestApiCallback it adds no source tag, but a null
 * response still becomes an InvalidResponseDataException.
 */
package ro.calmero.android.cleancode.network.callback;

import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.utils.Preconditions;

public class DataSourceRestApiCallback<T> implements RestApiCallback<T> {

    private final LoadDataCallback<T> mCallback;

    public DataSourceRestApiCallback(LoadDataCallback<T> callback) {
        this.mCallback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void onResponse(EmagCall<T> request, final T response) {
        loadDataCallbackWithNullCheck(response, mCallback);
    }

    @Override
    public void onFailure(EmagCall<T> call, Throwable exception) {
        mCallback.onDataNotAvailable(exception);
    }

    private void loadDataCallbackWithNullCheck(T response, LoadDataCallback<T> callback) {
        // For example, a successful call whose result is null ends in onDataNotAvailable with the
        // message "Null response".
        if (response != null) {
            callback.onDataLoaded(response);
        } else {
            callback.onDataNotAvailable(new InvalidResponseDataException("Null response"));
        }
    }
}

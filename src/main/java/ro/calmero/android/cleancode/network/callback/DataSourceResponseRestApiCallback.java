/*
 * Adapts a RestApiCallback to a LoadDataCallback by wrapping each non-null response in a
 * DataSourceResponse tagged REMOTE. A null response becomes an InvalidResponseDataException
 * failure, and call failures are forwarded unchanged, so the target gets exactly one of
 * onDataLoaded or onDataNotAvailable per event.
 */
package ro.calmero.android.cleancode.network.callback;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.utils.Preconditions;

public class DataSourceResponseRestApiCallback<T> implements RestApiCallback<T> {

    private final LoadDataCallback<DataSourceResponse<T>> mCallback;

    public DataSourceResponseRestApiCallback(LoadDataCallback<DataSourceResponse<T>> callback) {
        this.mCallback = Preconditions.checkNotNull(callback);
    }

    @Override
    public void onResponse(EmagCall<T> request, T response) {
        loadDataCallbackWithNullCheck(response, mCallback);
    }

    @Override
    public void onFailure(EmagCall<T> request, final Throwable exception) {
        mCallback.onDataNotAvailable(exception);
    }

    private void loadDataCallbackWithNullCheck(T response, LoadDataCallback<DataSourceResponse<T>> callback) {
        // A null body goes to onDataNotAvailable instead of being wrapped, so consumers never get
        // a DataSourceResponse holding null.
        if (response != null) {
            callback.onDataLoaded(new DataSourceResponse<>(response, DataSourceResponse.DataSourceType.REMOTE));
        } else {
            callback.onDataNotAvailable(new InvalidResponseDataException("Null response"));
        }
    }
}

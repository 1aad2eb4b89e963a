/*
 * Builds one LoadDataCallback that passes each result or failure to extra callbacks before the
 * original one. Callers create the builder with the source callback, chain addCallback, then call
 * build. The built callback reads the live list, so callbacks added after build still receive
 * later events.
 */
package ro.calmero.android.cleancode.network.callback;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.responses.BaseResponseEmag;

public class DataSourceInterceptorCallbackBuilder<T extends DataSourceResponse<? extends BaseResponseEmag>> {
    private LoadDataCallback<T> sourceCallback;
    private List<LoadDataCallback<T>> mDataCallbacks = new ArrayList<>();

    public DataSourceInterceptorCallbackBuilder(LoadDataCallback<T> sourceCallback) {
        this.sourceCallback = sourceCallback;
    }

    /**
     * Duplicates are kept, so adding the same callback twice makes it run twice; the return type
     * is the raw builder type.
     */
    public DataSourceInterceptorCallbackBuilder addCallback(LoadDataCallback<T> callback) {
        mDataCallbacks.add(callback);

        return this;
    }

    public LoadDataCallback<T> build() {
        return new LoadDataCallback<T>() {
            @Override
            public void onDataLoaded(T dataSourceResponse) {
                // Extra callbacks run in insertion order and sourceCallback runs last; if one of
                // them throws, the remaining ones and sourceCallback are skipped.
                for (LoadDataCallback<T> callback : mDataCallbacks) {
                    callback.onDataLoaded(dataSourceResponse);
                }

                sourceCallback.onDataLoaded(dataSourceResponse);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                for (LoadDataCallback<T> callback : mDataCallbacks) {
                    callback.onDataNotAvailable(failReason);
                }

                sourceCallback.onDataNotAvailable(failReason);
            }
        };
    }
}

/*
 * Presenter base that adds an ApiService to the notification and network-error delegates kept by
 * the parent. Only apiService goes through Preconditions.checkNotNull; the delegates pass through
 * as given.
 */
package ro.calmero.android.cleancode._common.utils;

import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.utils.Preconditions;

public abstract class BaseNetworkPresenter extends BaseResponseNotificationsPresenter {

    protected final ApiService mApiService;

    public BaseNetworkPresenter(ApiService apiService, CheckNotificationsCallback checkNotificationsDelegate, NetworkErrorsCallback networkErrorsDelegate) {
        super(checkNotificationsDelegate, networkErrorsDelegate);
        mApiService = Preconditions.checkNotNull(apiService, "apiService can not be null!");
    }
}

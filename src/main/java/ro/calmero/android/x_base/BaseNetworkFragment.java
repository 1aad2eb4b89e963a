/*
 * Adds network plumbing to BaseFragment. onCreate obtains an ApiService and a UseCaseHandler from
 * the injection helpers, onAttach keeps the host context as CheckNotificationsCallback and
 * NetworkErrorsCallback when it implements each, and onDetach clears both callbacks.
 */
package ro.calmero.android.x_base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;

@SuppressWarnings({"WeakerAccess", "unused"})
@Deprecated
public abstract class BaseNetworkFragment extends BaseFragment {

    protected CheckNotificationsCallback mCheckNotificationsCallback;
    protected NetworkErrorsCallback mNetworkErrorsCallback;

    protected ApiService mApiService;
    protected UseCaseHandler mUseCaseHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after BaseFragment.onCreate has stored mOnCreateTime, so both services are ready
        // before onCreateView and the init hook.
        mApiService = NetworkBaseInjection.provideApiService();
        mUseCaseHandler = Injection.provideUseCaseHandler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked separately, so a host may provide either one, both or neither;
        // any absent one stays null.
        if (context instanceof CheckNotificationsCallback) {
            mCheckNotificationsCallback = (CheckNotificationsCallback) context;
        }

        if (context instanceof NetworkErrorsCallback) {
            mNetworkErrorsCallback = (NetworkErrorsCallback) context;
        }
    }

    @Override
    public void onDetach() {
        // Clearing happens before super.onDetach, which is where BaseFragment reports its result.
        mCheckNotificationsCallback = null;
        mNetworkErrorsCallback = null;

        super.onDetach();
    }
}

/*
 * Base DialogFragment that obtains a UseCaseHandler in onCreate. While attached, it keeps the host
 * context as CheckNotificationsCallback and NetworkErrorsCallback when the context implements
 * them, and it clears both in onDetach.
 */
package ro.calmero.android.x_base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;

@SuppressWarnings("WeakerAccess")
public class BaseRepositoryDialog extends DialogFragment {

    protected CheckNotificationsCallback mCheckNotificationsCallback;
    protected NetworkErrorsCallback mNetworkErrorsCallback;

    protected UseCaseHandler mUseCaseHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach comes before onCreate in the fragment lifecycle, so the callbacks may already
        // be set when the handler is obtained here.
        mUseCaseHandler = Injection.provideUseCaseHandler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CheckNotificationsCallback) {
            mCheckNotificationsCallback = (CheckNotificationsCallback) context;
        }

        if (context instanceof NetworkErrorsCallback) {
            mNetworkErrorsCallback = (NetworkErrorsCallback) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so no reference to the host outlives the attachment.
        mCheckNotificationsCallback = null;
        mNetworkErrorsCallback = null;

        super.onDetach();
    }
}

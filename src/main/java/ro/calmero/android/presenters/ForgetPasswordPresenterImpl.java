/*
 * Presenter that asks the server for a password reset link for an email. resetPassword trims the
 * address, shows the loader and calls the API with a callback. Every callback path checks that a
 * view is still attached before touching it. The callback hides the loader when a response or
 * failure arrives. It shows the server's message only when the response data reports success, and
 * it passes any error notifications to the view.
 */
package ro.calmero.android.presenters;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.interfaces.ForgetPasswordMvpView;
import ro.calmero.android.responses.ForgetPasswordResponse;
import ro.calmero.android.utils.Preconditions;

public class ForgetPasswordPresenterImpl extends BasePresenter<ForgetPasswordMvpView> implements ForgetPasswordPresenter {

    private ApiService mApiService;

    private CheckNotificationsCallback mCheckNotificationsCallback;
    private NetworkErrorsCallback mNetworkErrorsCallback;

    public ForgetPasswordPresenterImpl(ApiService apiService, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback) {
        mApiService = Preconditions.checkNotNull(apiService);
        mCheckNotificationsCallback = Preconditions.checkNotNull(checkNotificationsCallback);
        mNetworkErrorsCallback = Preconditions.checkNotNull(networkErrorsCallback);
    }

    @Override
    public void resetPassword(String email) {
        // Trimming removes stray spaces that the user may have typed around the address.
        email = email.trim();
        EmagRestApiCallback emagRestApiCallback = new EmagRestApiCallback<ForgetPasswordResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<ForgetPasswordResponse> call, ForgetPasswordResponse response) {
                if (getMvpView() != null) {
                    getMvpView().toggleLoadingRequest(false);
                    // A response without data, or with success false, only hides the loader; any
                    // error text arrives through checkForNotifications.
                    if (response != null &&
                            response.getData() != null && response.getData().isSuccess()) {
                        getMvpView().resetSuccess(response.getData().getMessage());
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<ForgetPasswordResponse> call, Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().toggleLoadingRequest(false);
                }
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                super.checkForNotifications(notifications);
                // Error notifications are shown only while a view is attached, after the base
                // handling has run.
                if (getMvpView() != null && notifications.getError() != null) {
                    getMvpView().displayErrorsNotifications(notifications.getError());
                }
            }
        };
        // Unlike the callbacks, this call has no null check, so a view must be attached before
        // resetPassword is called.
        getMvpView().toggleLoadingRequest(true);
        mApiService.getUserPasswordResetLinkByEmail(
                email,
                emagRestApiCallback,
                true);

    }
}

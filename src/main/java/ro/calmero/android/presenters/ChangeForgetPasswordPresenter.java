/*
 * Presenter for setting a new password with the key and salt taken from the screen's arguments.
 * changePassword first checks the two fields locally. It then runs the change task, which can end
 * either in a multi-factor step handed to the view or in a user refresh. When that refresh
 * succeeds, the view is told the password changed. After the multi-factor step, mfaComplete
 * resumes at the same refresh. validatePassword asks for the password rule status separately, and
 * onDestroy disposes that task.
 */
package ro.calmero.android.presenters;

import android.os.Bundle;

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler;
import ro.calmero.android.cleancode._common.utils.BaseRepositoryPresenter;
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.login.domain.model.MFAData;
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.domain.usecase.ChangeForgetUserPasswordTask;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.contracts.ContractChangeForgetPassword;

public class ChangeForgetPasswordPresenter extends BaseRepositoryPresenter implements ContractChangeForgetPassword.Presenter {
    private final ContractChangeForgetPassword.View mView;
    private final GetUserTask mGetUserTask;
    private final ChangeForgetUserPasswordTask mChangeForgetUserPasswordTask;

    private final PasswordValidatorErrorMessages mPasswordValidatorErrorMessages;
    private final String mKey;
    private final String mSalt;

    /**
     * Package-private and stored as passed, without a null check; validatePassword and onDestroy
     * both call it directly.
     */
    ValidatePasswordTask mValidatePasswordTask;

    public ChangeForgetPasswordPresenter(ContractChangeForgetPassword.View view, UseCaseHandler usecaseHandler, CheckNotificationsCallback checkNotificationsCallback, NetworkErrorsCallback networkErrorsCallback,
                                         GetUserTask getUserTask, ChangeForgetUserPasswordTask changeForgetUserPasswordTask, PasswordValidatorErrorMessages changePasswordValidatorMessages, ValidatePasswordTask mValidatePasswordTask, final Bundle args) {
        super(usecaseHandler, checkNotificationsCallback, networkErrorsCallback);
        mView = Preconditions.checkNotNull(view);
        mGetUserTask = Preconditions.checkNotNull(getUserTask);
        mChangeForgetUserPasswordTask = Preconditions.checkNotNull(changeForgetUserPasswordTask);
        mPasswordValidatorErrorMessages = Preconditions.checkNotNull(changePasswordValidatorMessages);
        this.mValidatePasswordTask = mValidatePasswordTask;
        Preconditions.checkNotNull(args);
        // Both keys must be present or construction fails. containsKey is true even for a key
        // mapped to null, so mKey or mSalt can still be null.
        if (!args.containsKey("key") || !args.containsKey("salt")) {
            throw new IllegalArgumentException("key and salt params must be provided");
        }
        mKey = args.getString("key");
        mSalt = args.getString("salt");
    }

    @Override
    public void changePassword(String newPassword, String confirmPassword) {
        // Only one local error is reported at a time: an empty password is checked before a
        // mismatch.
        Message invalidInputMessage = checkPasswordsBasicValidity(newPassword, confirmPassword);
        if (invalidInputMessage != null) {
            mView.showNotificationErrors(Utils.objectToArrayList(invalidInputMessage));
            return;
        }

        // Both passwords are sent along with the key and salt that identify the reset request.
        ChangeForgetUserPasswordTask.RequestValues requestValues =
                new ChangeForgetUserPasswordTask.RequestValues(mKey, mSalt, newPassword, confirmPassword);
        EmagUseCaseCallback callback = new EmagUseCaseCallback<ChangeForgetUserPasswordTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            @Override
            public void onSuccessCalled(ChangeForgetUserPasswordTask.ResponseValue response) {
                ChangeForgetPasswordResponse postResponse = response.getResponse();
                SocialLoginResponse.Data postResponseData = postResponse.getData();

                // 409 means a multi-factor authentication step is required
                if (postResponse.getCode() == 409 && postResponseData != null && postResponseData.getMfaData() != null) {
                    // If no MFA data can be built or the view is inactive, the code falls through
                    // to the normal branch below.
                    MFAData mfaData = MFAData.create(postResponseData.getMfaData());
                    if (mfaData != null && mView.isActive()) {
                        mView.mfaFlow(mfaData, postResponseData.getEmail(), newPassword);
                        // The return skips getUserDetails; the view drives the multi-factor flow
                        // and later calls mfaComplete to resume.
                        mView.setLoadingIndicator(false);
                        return;
                    }
                }

                if (mView.isActive()) {
                    mView.setLoadingIndicator(false);
                    // Hiding the loader here is brief on success, because getUserDetails shows it
                    // again right away.
                    if (Utils.isRequestSuccessful(response.getResponse().getCode())) {
                        getUserDetails();
                    }
                }
            }

            @Override
            public void onErrorCalled(Throwable failReason) {
                if (mView.isActive()) {
                    mView.setLoadingIndicator(false);
                }
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                super.checkForNotifications(notifications);
                // Errors in the server notifications are shown as they are, next to the base
                // class's own handling.
                if (notifications.getError() != null) {
                    mView.showNotificationErrors(notifications.getError());
                }
            }
        };

        // The loader is shown before the task runs; each callback path hides it again, but only
        // while the view is active.
        mView.setLoadingIndicator(true);
        mUseCaseHandler.execute(mChangeForgetUserPasswordTask, requestValues, callback);
    }

    @Override
    public void validatePassword(String password) {
        // Failures are ignored, so the rules shown before stay unchanged.
        mValidatePasswordTask.execute(new KtDisposableSingleObserver<DataSourceResponse<ValidatePasswordResponse>>() {
            @Override
            public void onSuccess(DataSourceResponse<ValidatePasswordResponse> response) {
                // Rules are shown only when the response, its data and the validation data all
                // exist and the view is still active.
                if (response != null &&
                        response.getData() != null &&
                        response.getData().getValidationPasswordData() != null &&
                        mView.isActive()) {
                    mView.showPasswordRules(response.getData().getValidationPasswordData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new ValidatePasswordTask.Params(password));
    }

    @Override
    public void mfaComplete() {
        getUserDetails();
    }

    private void getUserDetails() {
        final GetUserTask.RequestValues requestValues =
                new GetUserTask.RequestValues(true);
        EmagUseCaseCallback callback =
                new EmagUseCaseCallback<GetUserTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
                    @Override
                    public void onSuccessCalled(GetUserTask.ResponseValue response) {
                        if (mView.isActive()) {
                            mView.setLoadingIndicator(false);
                            if (Utils.isRequestSuccessful(response.getResponse().getCode())) {
                                // Success is announced only after the user reload succeeds, not
                                // right after the password change itself.
                                mView.onPasswordChangedSuccessful();
                            }
                        }
                    }

                    @Override
                    public void onErrorCalled(Throwable failReason) {
                        if (mView.isActive()) {
                            mView.setLoadingIndicator(false);
                        }
                    }
                };

        mView.setLoadingIndicator(true);
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * For example, ("", "") gives the length error on field "password"; ("abc", "abd") gives the
     * mismatch error on "password_confirmation"; ("abc", "abc") gives null.
     */
    private Message checkPasswordsBasicValidity(String password, String confirmPassword) {
        if (password.length() == 0)
            return createMessageWithContextualTypeFrom("password", mPasswordValidatorErrorMessages.providePasswordLengthError());
        if (!password.equals(confirmPassword))
            return createMessageWithContextualTypeFrom("password_confirmation", mPasswordValidatorErrorMessages.providePasswordsMissmatchError());
        return null;
    }

    /**
     * Tags the message with its form field and type "contextual", so the view can tie it to that
     * field.
     */
    private static Message createMessageWithContextualTypeFrom(final String field, final String text) {
        return new Message(field, text, "contextual");
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Disposes the validation task so a pending rule check no longer reaches a destroyed view.
        mValidatePasswordTask.dispose();
    }

    /**
     * Supplies the texts for the two local validation errors, which keeps string resources out of
     * the presenter.
     */
    public interface PasswordValidatorErrorMessages {
        String providePasswordLengthError();
        String providePasswordsMissmatchError();
    }

}

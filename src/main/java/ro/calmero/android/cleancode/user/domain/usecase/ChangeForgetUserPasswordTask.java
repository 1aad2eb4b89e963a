/*
 * Resets a forgotten password by passing the request's key, salt, new password and confirmation
 * straight to the user repository, in that order. The repository answers through a
 * LoadDataCallback. When data is loaded, a wishlist-and-cart cache wipe is first handed to the
 * shared use-case handler, and then the repository's response body is delivered to the use-case
 * callback. A repository failure goes unchanged to onError, and the caches are left alone in that
 * case.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.cleancode.user.domain.UserCacheUtils;
import ro.calmero.android.responses.ChangeForgetPasswordResponse;
import ro.calmero.android.utils.Preconditions;

public class ChangeForgetUserPasswordTask
        extends EmagUseCase<ChangeForgetUserPasswordTask.RequestValues, ChangeForgetUserPasswordTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public ChangeForgetUserPasswordTask(UserRepository userRepository) {
        // The repository is checked once here, so executeUseCase dereferences it without any
        // further null checks.
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mUserRepository.updateUserForgottenPassword(
                requestValues.mKey,
                requestValues.mSalt,
                requestValues.mNewPassword,
                requestValues.mNewPasswordConfirm,
                new LoadDataCallback<DataSourceResponse<ChangeForgetPasswordResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<ChangeForgetPasswordResponse> dataSourceResponse) {
                        // The wipe is only handed to the handler at this point. The success
                        // callback on the next line is called right after, without waiting for the
                        // wipe's result.
                        UserCacheUtils.clearWishlistAndCartCaches(
                                Injection.provideUseCaseHandler(),
                                Injection.provideDeleteWishlistAndCartCachesTask()
                        );
                        // The body is wrapped as it came back and is not inspected here. Callers
                        // read whether the change was accepted from the
                        // ChangeForgetPasswordResponse itself.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataSourceResponse.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable failReason) {
                        getUseCaseCallback().onError(failReason);
                    }
                }
        );
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * These fields have no getters. executeUseCase can read them directly because this class
         * is nested in the task.
         */
        private final String mKey, mSalt, mNewPassword, mNewPasswordConfirm;

        public RequestValues(String key, String salt, String newPassword, String newPasswordConfirm) {
            mKey = key;
            mSalt = salt;
            mNewPassword = newPassword;
            mNewPasswordConfirm = newPasswordConfirm;
        }
    }

    /**
     * Carries the repository's ChangeForgetPasswordResponse to the callback through the shared
     * base response type.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<ChangeForgetPasswordResponse> {

        public ResponseValue(ChangeForgetPasswordResponse changePasswordResponse) {
            super(changePasswordResponse);
        }
    }
}

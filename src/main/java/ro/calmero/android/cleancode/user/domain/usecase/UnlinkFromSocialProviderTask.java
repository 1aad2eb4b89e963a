/*
 * Removes the link between the user's account and a social login provider, then reports the result
 * to the use case callback. executeUseCase passes only the provider from RequestValues to
 * UserRepository.unlinkAccountFromSocialProvider, since no token is needed. Success unwraps the
 * DataSourceResponse into a ResponseValue for onSuccess, and failure forwards the Throwable to
 * onError.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.responses.SuccessResponse;
import ro.calmero.android.utils.Preconditions;

public class UnlinkFromSocialProviderTask
        extends EmagUseCase<UnlinkFromSocialProviderTask.RequestValues, UnlinkFromSocialProviderTask.ResponseValue> {

    private final UserRepository mUserRepository;


    public UnlinkFromSocialProviderTask(@NonNull UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The provider is read from the private field directly, which the enclosing class may do.
        // It is passed without any null check.
        mUserRepository.unlinkAccountFromSocialProvider(
                requestValues.socialProvider,
                new LoadDataCallback<DataSourceResponse<SuccessResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<SuccessResponse> data) {
                        // getData() takes the SuccessResponse out of its wrapper, so callers of
                        // this task never see DataSourceResponse.
                        getUseCaseCallback().onSuccess(new ResponseValue(data.getData()));
                    }

                    @Override
                    public void onDataNotAvailable(Throwable e) {
                        getUseCaseCallback().onError(e);
                    }
                });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String socialProvider;


        public RequestValues(String socialProvider) {
            this.socialProvider = socialProvider;
        }

    }


    public static final class ResponseValue extends BaseEmagResponseValue<SuccessResponse> {

        public ResponseValue(SuccessResponse emagResponse) {
            super(emagResponse);
        }

    }

}

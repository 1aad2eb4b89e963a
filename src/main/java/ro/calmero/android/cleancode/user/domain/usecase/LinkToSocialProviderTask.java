/*
 * Links the user's account to a social login provider with an OAuth token, then reports the result
 * to the use case callback. executeUseCase passes the provider and token from RequestValues to
 * UserRepository.linkAccountToSocialProvider along with an inline LoadDataCallback. On load, the
 * DataSourceResponse is unwrapped to its SuccessResponse and sent on as a ResponseValue. On
 * failure, the Throwable goes to onError unchanged.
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

public class LinkToSocialProviderTask
        extends EmagUseCase<LinkToSocialProviderTask.RequestValues, LinkToSocialProviderTask.ResponseValue> {

    private final UserRepository mUserRepository;


    public LinkToSocialProviderTask(@NonNull UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // RequestValues has no getters, so its private fields are read directly. Java allows this
        // because the nested class is enclosed by this one.
        mUserRepository.linkAccountToSocialProvider(
                requestValues.socialProvider,
                requestValues.oauthToken,
                new LoadDataCallback<DataSourceResponse<SuccessResponse>>() {
                    @Override
                    public void onDataLoaded(DataSourceResponse<SuccessResponse> data) {
                        // Only the payload from getData() reaches the caller; the
                        // DataSourceResponse wrapper is dropped here.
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
        private final String oauthToken;


        /**
         * Neither value is checked, so a null provider or token reaches the repository as is.
         */
        public RequestValues(String socialProvider, String oauthToken) {
            this.socialProvider = socialProvider;
            this.oauthToken = oauthToken;
        }

    }


    public static final class ResponseValue extends BaseEmagResponseValue<SuccessResponse> {

        public ResponseValue(SuccessResponse emagResponse) {
            super(emagResponse);
        }

    }

}

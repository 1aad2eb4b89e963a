/*
 * Sends an updated User to UserRepository.updateUser and reports the outcome through the use-case
 * callback. The repository answers through a LoadDataCallback. A loaded response is unwrapped with
 * getData and wrapped in a ResponseValue for onSuccess, while a failure's Throwable goes to
 * onError as is.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.utils.Preconditions;

public class UpdateUserTask extends EmagUseCase<UpdateUserTask.RequestValues, UpdateUserTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public UpdateUserTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mUserRepository.updateUser(requestValues.user, new LoadDataCallback<DataSourceResponse<UpdateUserDetailsResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<UpdateUserDetailsResponse> data) {
                // The payload from getData is handed to ResponseValue as returned; nothing here
                // turns a missing payload into an error.
                getUseCaseCallback().onSuccess(new ResponseValue(data.getData()));
            }

            @Override
            public void onDataNotAvailable(Throwable fail) {
                getUseCaseCallback().onError(fail);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final User user;

        public RequestValues(User user) {
            // Unlike UpdateUserOfflineTask.RequestValues, no null check is made here, so a null
            // user reaches the repository unchanged.
            this.user = user;
        }
    }


    public static final class ResponseValue extends BaseEmagResponseValue<UpdateUserDetailsResponse> {
        public ResponseValue(UpdateUserDetailsResponse response) {
            super(response);
        }
    }
}

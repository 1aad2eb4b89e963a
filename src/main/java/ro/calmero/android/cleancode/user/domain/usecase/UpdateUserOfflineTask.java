/*
 * Passes a User to UserRepository.updateUserOffline and does nothing else. executeUseCase returns
 * without calling any success or error callback, and ResponseValue carries no data.
 */
package ro.calmero.android.cleancode.user.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.user.data.source.UserRepository;
import ro.calmero.android.holders.User;
import ro.calmero.android.utils.Preconditions;

public class UpdateUserOfflineTask extends UseCase<UpdateUserOfflineTask.RequestValues,
        UpdateUserOfflineTask.ResponseValue> {

    private final UserRepository mUserRepository;

    public UpdateUserOfflineTask(UserRepository userRepository) {
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        mUserRepository.updateUserOffline(requestValues.user);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final User user;

        public RequestValues(User user) {
            // The user is checked with Preconditions.checkNotNull when the request is built, so
            // the check runs at construction time rather than inside executeUseCase.
            this.user = Preconditions.checkNotNull(user);
        }
    }


    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}

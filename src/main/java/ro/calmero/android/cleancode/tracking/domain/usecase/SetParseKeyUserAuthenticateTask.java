/*
 * Use case that hands the request's user and the stored context to
 * ParseCoreFields.setKeyUserAuthenticated, then reports success with an empty ResponseValue. No
 * check is made on the user here.
 */
package ro.calmero.android.cleancode.tracking.domain.usecase;

import android.content.Context;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.holders.ParseCoreFields;
import ro.calmero.android.holders.User;

/**
 * Records on the push installation whether the given user is signed in.
 */
public class SetParseKeyUserAuthenticateTask extends UseCase<SetParseKeyUserAuthenticateTask.RequestValues, SetParseKeyUserAuthenticateTask.ResponseValue> {

    private final Context mContext;

    public SetParseKeyUserAuthenticateTask(Context context) {
        mContext = context;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        ParseCoreFields.setKeyUserAuthenticated(mContext, requestValues.getUser());
        // There is no error path: success is reported right after the call, and an exception from
        // that call skips the callback.
        getUseCaseCallback().onSuccess(new ResponseValue());
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final User mUser;

        public RequestValues(User user) {
            mUser = user;
        }

        public User getUser() {
            return mUser;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}

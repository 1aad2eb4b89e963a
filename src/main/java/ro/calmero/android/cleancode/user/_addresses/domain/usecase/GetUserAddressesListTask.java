/*
 * Use case that loads the user's address list after confirming through UserLoginStatusChecker that
 * a user is logged in. The login check decides the path. When the user is logged in, the optional
 * refresh runs and the repository is asked for the list. Otherwise the use case fails with
 * UserNotLoggedInException and the repository is never touched. On success only the
 * GetAddressesResponse is passed on, so the DataSourceResponse wrapper, and with it the record of
 * where the data came from, is dropped.
 */
package ro.calmero.android.cleancode.user._addresses.domain.usecase;

import androidx.annotation.NonNull;

import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.RequestValuesWithForceUpdate;
import ro.calmero.android.cleancode._common.utils.exception.UserNotLoggedInException;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository;
import ro.calmero.android.cleancode.user.domain.UserLoginStatusChecker;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.utils.Preconditions;

public class GetUserAddressesListTask extends EmagUseCase<GetUserAddressesListTask.RequestValues, GetUserAddressesListTask.ResponseValue> {

    private final UserAddressesRepository mUserAddressesRepository;

    private final UserLoginStatusChecker mUserLoginStatusChecker;

    public GetUserAddressesListTask(@NonNull UserAddressesRepository userAddressesRepository,
                                    @NonNull UserLoginStatusChecker userLoginStatusChecker) {
        mUserAddressesRepository = Preconditions.checkNotNull(userAddressesRepository, "userAddressesRepository cannot be null!");
        mUserLoginStatusChecker = Preconditions.checkNotNull(userLoginStatusChecker);
    }

    @Override
    protected void executeUseCase(final GetUserAddressesListTask.RequestValues requestValues) {
        // requestValues is final so the anonymous callback can capture it and use it once the
        // login status is known.
        final UserLoginStatusChecker.UserLoginStatusCallback callback = new UserLoginStatusChecker.UserLoginStatusCallback() {
            @Override
            public void onLoggedIn() {
                getAddressesList(requestValues);
            }

            @Override
            public void onNotLoggedIn() {
                getUseCaseCallback().onError(new UserNotLoggedInException());
            }
        };
        // The checker may answer later, and nothing after this call depends on its result.
        mUserLoginStatusChecker.checkUserLoginStatus(callback);
    }

    private void getAddressesList(GetUserAddressesListTask.RequestValues requestValues) {
        // The refresh runs before the load so it takes place ahead of this same request. With
        // forceUpdate false the repository is queried as it stands.
        if (requestValues.isForceUpdate()) {
            mUserAddressesRepository.refreshAddresses();
        }
        mUserAddressesRepository.getAddressesList(new LoadDataCallback<DataSourceResponse<GetAddressesResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<GetAddressesResponse> dataSourceResponse) {
                // getData unwraps the payload, and the source type carried by the wrapper is not
                // kept.
                ResponseValue responseValue = new ResponseValue(dataSourceResponse.getData());
                getUseCaseCallback().onSuccess(responseValue);
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    /**
     * Adds only the force-update flag, held by RequestValuesWithForceUpdate.
     */
    public static final class RequestValues extends RequestValuesWithForceUpdate {

        public RequestValues(boolean forceUpdate) {
            super(forceUpdate);
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<GetAddressesResponse> {

        public ResponseValue(@NonNull GetAddressesResponse getAddressesResponse) {
            super(getAddressesResponse);
        }
    }
}

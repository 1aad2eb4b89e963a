/*
 * Loads the user's company list, but only after confirming that the user is logged in.
 * executeUseCase asks UserLoginStatusChecker for the status. When the user is logged in,
 * getCompaniesList runs: it may refresh the repository first, then fetches the list and relays the
 * GetCompaniesResponse. When the user is not logged in, the caller gets a UserNotLoggedInException
 * and the repository is never touched.
 */
package ro.calmero.android.cleancode.user._companies.domain.usecase;

import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode._common.utils.RequestValuesWithForceUpdate;
import ro.calmero.android.cleancode._common.utils.exception.UserNotLoggedInException;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesRepository;
import ro.calmero.android.cleancode.user.domain.UserLoginStatusChecker;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.utils.Preconditions;

public class GetUserCompaniesTask extends EmagUseCase<GetUserCompaniesTask.RequestValues, GetUserCompaniesTask.ResponseValue> {

    private final UserCompaniesRepository mUserCompaniesRepository;
    private final UserLoginStatusChecker mUserLoginStatusChecker;

    public GetUserCompaniesTask(UserCompaniesRepository userCompaniesRepository,
                                UserLoginStatusChecker userLoginStatusChecker) {
        mUserCompaniesRepository = Preconditions.checkNotNull(userCompaniesRepository, "userCompaniesRepository cannot be null!");
        mUserLoginStatusChecker = Preconditions.checkNotNull(userLoginStatusChecker);
    }

    @Override
    protected void executeUseCase(final GetUserCompaniesTask.RequestValues requestValues) {

        UserLoginStatusChecker.UserLoginStatusCallback userLoginStatusCallback = new UserLoginStatusChecker.UserLoginStatusCallback() {
            @Override
            public void onLoggedIn() {
                getCompaniesList(requestValues);
            }

            @Override
            public void onNotLoggedIn() {
                // A new exception is built for each call, and no company request is made in this
                // branch.
                getUseCaseCallback().onError(new UserNotLoggedInException());
            }
        };

        mUserLoginStatusChecker.checkUserLoginStatus(userLoginStatusCallback);
    }

    private void getCompaniesList(GetUserCompaniesTask.RequestValues requestValues) {
        // refreshCompanies runs before getCompaniesList, so the forced fetch follows the refresh;
        // with forceUpdate false, the list is requested with no refresh first.
        if (requestValues.isForceUpdate()) {
            mUserCompaniesRepository.refreshCompanies();
        }
        mUserCompaniesRepository.getCompaniesList(new LoadDataCallback<DataSourceResponse<GetCompaniesResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<GetCompaniesResponse> dataSourceResponse) {
                // The list payload is unwrapped with getData before it reaches the caller.
                getUseCaseCallback().onSuccess(new GetUserCompaniesTask.ResponseValue(dataSourceResponse.getData()));
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    /**
     * Carries only the forceUpdate flag, which RequestValuesWithForceUpdate stores and
     * getCompaniesList reads back through isForceUpdate.
     */
    public static final class RequestValues extends RequestValuesWithForceUpdate {

        public RequestValues(boolean forceUpdate) {
            super(forceUpdate);
        }

    }

    public static final class ResponseValue extends BaseEmagResponseValue<GetCompaniesResponse> {
        public ResponseValue(GetCompaniesResponse requestData) {
            super(requestData);
        }
    }

}

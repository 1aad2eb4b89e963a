/*
 * Deletes one of the user's companies by id. The id from RequestValues goes to
 * UserCompaniesRepository.deleteCompanyWithId, and the repository's callback is turned into
 * onSuccess or onError on the use-case callback. A loaded DeleteCompanyResponse is unwrapped from
 * its DataSourceResponse and wrapped in ResponseValue.
 */
package ro.calmero.android.cleancode.user._companies.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesRepository;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.utils.Preconditions;

public class DeleteUserCompanyTask extends EmagUseCase<DeleteUserCompanyTask.RequestValues, DeleteUserCompanyTask.ResponseValue> {

    private final UserCompaniesRepository mUserCompaniesRepository;

    public DeleteUserCompanyTask(UserCompaniesRepository userCompaniesRepository) {
        mUserCompaniesRepository = Preconditions.checkNotNull(userCompaniesRepository, "userCompaniesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(DeleteUserCompanyTask.RequestValues requestValues) {
        // The id is a primitive int, so it can't be null; any value, zero or negative included, is
        // forwarded without a check.
        mUserCompaniesRepository.deleteCompanyWithId(requestValues.companyId, new LoadDataCallback<DataSourceResponse<DeleteCompanyResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<DeleteCompanyResponse> dataSourceResponse) {
                getUseCaseCallback().onSuccess(new DeleteUserCompanyTask.ResponseValue(dataSourceResponse.getData()));
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // The failure Throwable is forwarded unchanged, so callers see the repository's
                // own exception type.
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        /**
         * The outer task reads this field even though it is private, which nested-class access
         * allows.
         */
        private final int companyId;

        public RequestValues(int companyId) {
            this.companyId = companyId;
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<DeleteCompanyResponse> {
        public ResponseValue(DeleteCompanyResponse requestData) {
            super(requestData);
        }
    }
}

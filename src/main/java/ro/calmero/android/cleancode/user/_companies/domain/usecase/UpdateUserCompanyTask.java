/*
 * Updates an existing company. The company id and the new CompanyDetails from RequestValues are
 * passed together to UserCompaniesRepository.updateCompanyWithId, and the repository's answer is
 * relayed to the use-case callback. A successful update arrives as an AddCompanyResponse, the same
 * response type the add flow uses, wrapped in this task's own ResponseValue.
 */
package ro.calmero.android.cleancode.user._companies.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.BaseEmagResponseValue;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.EmagUseCase;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesRepository;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.utils.Preconditions;

public class UpdateUserCompanyTask  extends EmagUseCase<UpdateUserCompanyTask.RequestValues, UpdateUserCompanyTask.ResponseValue> {

    private final UserCompaniesRepository mUserCompaniesRepository;

    public UpdateUserCompanyTask(UserCompaniesRepository userCompaniesRepository) {
        mUserCompaniesRepository = Preconditions.checkNotNull(userCompaniesRepository, "userCompaniesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(UpdateUserCompanyTask.RequestValues requestValues) {
        // Both request fields are read directly even though they are private, which Java allows
        // inside the enclosing class; neither is validated here.
        mUserCompaniesRepository.updateCompanyWithId(requestValues.companyId, requestValues.updatingCompany, new LoadDataCallback<DataSourceResponse<AddCompanyResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<AddCompanyResponse> dataSourceResponse) {
                getUseCaseCallback().onSuccess(new UpdateUserCompanyTask.ResponseValue(dataSourceResponse.getData()));
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // The failure Throwable goes to onError unchanged.
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final int companyId;
        /**
         * Holds the full replacement details for the company identified by companyId.
         */
        private final CompanyDetails updatingCompany;

        public RequestValues(int companyId, CompanyDetails updatingCompany) {
            this.companyId = companyId;
            this.updatingCompany = updatingCompany;
        }
    }

    /**
     * Typed on AddCompanyResponse, so update results have the same shape as add results.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<AddCompanyResponse> {
        public ResponseValue(AddCompanyResponse requestData) {
            super(requestData);
        }
    }
}

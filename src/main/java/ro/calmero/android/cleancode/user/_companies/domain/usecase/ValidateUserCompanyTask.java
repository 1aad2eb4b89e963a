/*
 * Sends a company's details to UserCompaniesRepository.validateCompany and reports the result
 * through the use-case callback. The repository's reply is an AddCompanyResponse. On load, it is
 * taken out of the DataSourceResponse and wrapped in ResponseValue; on failure, the Throwable is
 * forwarded as is.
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

public class ValidateUserCompanyTask extends EmagUseCase<ValidateUserCompanyTask.RequestValues, ValidateUserCompanyTask.ResponseValue> {

    private final UserCompaniesRepository mUserCompaniesRepository;

    public ValidateUserCompanyTask(UserCompaniesRepository userCompaniesRepository) {
        mUserCompaniesRepository = Preconditions.checkNotNull(userCompaniesRepository, "userCompaniesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(ValidateUserCompanyTask.RequestValues requestValues) {
        // The CompanyDetails object is handed over exactly as received, with no check on it in
        // this task.
        mUserCompaniesRepository.validateCompany(requestValues.company, new LoadDataCallback<DataSourceResponse<AddCompanyResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<AddCompanyResponse> dataSourceResponse) {
                // The caller receives only the getData payload, not the DataSourceResponse
                // wrapper.
                getUseCaseCallback().onSuccess(new ValidateUserCompanyTask.ResponseValue(dataSourceResponse.getData()));
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                // The repository's failure reason is passed through unchanged.
                getUseCaseCallback().onError(failReason);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {
        private final CompanyDetails company;

        public RequestValues(CompanyDetails company) {
            this.company = company;
        }
    }

    /**
     * Shares AddCompanyResponse with the add and update tasks, so validation results can be read
     * the same way.
     */
    public static final class ResponseValue extends BaseEmagResponseValue<AddCompanyResponse> {
        public ResponseValue(AddCompanyResponse requestData) {
            super(requestData);
        }
    }
}

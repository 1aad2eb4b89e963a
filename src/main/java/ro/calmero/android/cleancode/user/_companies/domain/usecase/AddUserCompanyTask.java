/*
 * Adds a company to the user's account by handing the request's CompanyDetails to
 * UserCompaniesRepository.addCompany and relaying the outcome to the use-case callback inherited
 * from EmagUseCase. On load, the AddCompanyResponse is taken out of its DataSourceResponse wrapper
 * and put in a ResponseValue; on failure, the repository's Throwable is passed on as is.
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

public class AddUserCompanyTask extends EmagUseCase<AddUserCompanyTask.RequestValues,
        AddUserCompanyTask.ResponseValue> {

    private final UserCompaniesRepository mUserCompaniesRepository;

    public AddUserCompanyTask(UserCompaniesRepository userCompaniesRepository) {
        // The repository is checked for null here, when the task is built, before any request can
        // run.
        mUserCompaniesRepository = Preconditions.checkNotNull(userCompaniesRepository, "userCompaniesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(AddUserCompanyTask.RequestValues requestValues) {
        // This reads the private companyDetails field directly, since Java lets an enclosing class
        // see private members of its nested classes; the details are passed on without any check
        // on their contents.
        mUserCompaniesRepository.addCompany(requestValues.companyDetails, new LoadDataCallback<DataSourceResponse<AddCompanyResponse>>() {
            @Override
            public void onDataLoaded(DataSourceResponse<AddCompanyResponse> dataSourceResponse) {
                // Only the payload from getData reaches the caller; the rest of the
                // DataSourceResponse wrapper is dropped.
                getUseCaseCallback().onSuccess(new AddUserCompanyTask.ResponseValue(dataSourceResponse.getData()));
            }

            @Override
            public void onDataNotAvailable(Throwable failReason) {
                getUseCaseCallback().onError(failReason);
            }
        });
    }


    public static final class RequestValues implements UseCase.RequestValues {
        private final CompanyDetails companyDetails;

        public RequestValues(CompanyDetails companyDetails) {
            this.companyDetails = companyDetails;
        }
    }

    public static final class ResponseValue extends BaseEmagResponseValue<AddCompanyResponse> {
        public ResponseValue(AddCompanyResponse requestData) {
            super(requestData);
        }
    }
}

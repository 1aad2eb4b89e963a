/*
 * Declares the company operations shared by the repository and by its local and remote sources.
 * Reads, writes and validation report their outcome through a LoadDataCallback wrapping a
 * DataSourceResponse, while the offline save, offline delete and refresh methods return nothing.
 * The shown implementations throw UnsupportedOperationException for operations they do not serve,
 * so each call has to reach the source that supports it.
 */
package ro.calmero.android.cleancode.user._companies.data.source;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.responses.GetCompaniesResponse;

public interface UserCompaniesDataSource {

    void getCompaniesList(LoadDataCallback<DataSourceResponse<GetCompaniesResponse>> callback);

    /**
     * Adds a company.
     * <p/>
     * This is a remote data source only operation.
     *
     * @param newCompany New company to be added
     * @param callback   Method invocation result
     */
    void addCompany(CompanyDetails newCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback);

    void updateCompanyWithId(final int companyId, CompanyDetails updatedCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback);

    void deleteCompanyWithId(final int companyId, LoadDataCallback<DataSourceResponse<DeleteCompanyResponse>> callback);

    void validateCompany(CompanyDetails company, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback);

    /**
     * No callback is taken, so the caller cannot learn whether storing succeeded.
     */
    void saveCompaniesOffline(GetCompaniesResponse data);

    void deleteAllCompaniesOffline();

    /**
     * In the repository this only marks the cache dirty, so the next list request goes to the
     * remote source.
     */
    void refreshCompanies();
}

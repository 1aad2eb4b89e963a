/*
 * Turns company operations into ApiService requests, flattening a CompanyDetails into the
 * positional arguments that the add, update and validate requests take. Fiscal code parts,
 * registration number parts, bank fields and address fields are each read with null and size
 * checks. As a result, a missing list, bank, address, locality or region becomes null arguments
 * rather than an exception. The caller's LoadDataCallback gets the outcome through the REST
 * callback wrapper. The offline save, offline delete and refresh methods throw
 * UnsupportedOperationException.
 */
package ro.calmero.android.cleancode.user._companies.data.source.remote;

import java.util.List;

import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode._common.utils.LoadDataCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.callback.DataSourceResponseRestApiCallback;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesDataSource;
import ro.calmero.android.holders.Address;
import ro.calmero.android.data_sdk.user.company.domain.CompanyBank;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.responses.DeleteCompanyResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.utils.CompanyUtils;
import ro.calmero.android.utils.Preconditions;

/**
 * Network-backed source. All calls go through ApiService with the trailing argument false, and
 * results are adapted by DataSourceResponseRestApiCallback.
 */
public class UserCompaniesRemoteDataSource implements UserCompaniesDataSource {

    /**
     * Set by the first getInstance call and never reset in this class.
     */
    private static UserCompaniesRemoteDataSource INSTANCE;

    private ApiService mApiService;

    private UserCompaniesRemoteDataSource(final ApiService apiService) {
        mApiService = Preconditions.checkNotNull(apiService);
    }

    /**
     * The first ApiService passed wins. Later arguments are ignored once INSTANCE exists.
     */
    public static UserCompaniesRemoteDataSource getInstance(final ApiService apiService) {
        if (INSTANCE == null) {
            INSTANCE = new UserCompaniesRemoteDataSource(apiService);
        }
        return INSTANCE;
    }

    @Override
    public void getCompaniesList(LoadDataCallback<DataSourceResponse<GetCompaniesResponse>> callback) {
        DataSourceResponseRestApiCallback restCallback = new DataSourceResponseRestApiCallback<>(callback);
        // No local fallback happens here. The repository decides whether this remote call is made
        // at all.
        mApiService.getUserCompanies(restCallback, false);
    }

    /**
     * Adds a company.
     * <p/>
     * This is a remote data source only operation.
     *
     * @param newCompany New company to be added
     * @param callback   Method invocation result
     */
    @Override
    public void addCompany(CompanyDetails newCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        // newCompany itself is dereferenced without a check, so a null company throws
        // NullPointerException before any request is sent.
        DataSourceResponseRestApiCallback restCallback = new DataSourceResponseRestApiCallback<>(callback);

        // Get company fiscal codes/ registration numbers by index
        List<String> fiscal_code_parts = newCompany.getFiscal_code_parts();
        // Only the first two parts are sent. With the list ["A","B","C"], vatCode_0 is "A",
        // vatCode_1 is "B" and "C" is dropped. With a one-element list, vatCode_1 is null.
        String vatCode_0 = (fiscal_code_parts != null && fiscal_code_parts.size() > 0) ? fiscal_code_parts.get(0) : null;
        String vatCode_1 = (fiscal_code_parts != null && fiscal_code_parts.size() > 1) ? fiscal_code_parts.get(1) : null;

        List<String> registration_number = newCompany.getRegistration_number();
        // Up to four registration parts are sent by position. A list of size 2 fills _0 and _1 and
        // leaves _2 and _3 null. Any fifth part is not sent.
        String registrationCode_0 = (registration_number != null && registration_number.size() > 0) ? registration_number.get(0) : null;
        String registrationCode_1 = (registration_number != null && registration_number.size() > 1) ? registration_number.get(1) : null;
        String registrationCode_2 = (registration_number != null && registration_number.size() > 2) ? registration_number.get(2) : null;
        String registrationCode_3 = (registration_number != null && registration_number.size() > 3) ? registration_number.get(3) : null;

        // Get bank details
        CompanyBank bank = newCompany.getBank();
        // A missing bank sends both bank fields as null.
        String bankName = (bank != null) ? bank.getName() : null;
        String bankAccountCode = (bank != null) ? bank.getAccount() : null;

        // Get address details
        Address address = newCompany.getAddress();
        // Locality and region are checked separately. An address without a region still sends its
        // city id, with a null zone id.
        Integer cityId = (address != null && address.getLocality() != null) ? address.getLocality().getId() : null;
        Integer zoneId = (address != null && address.getRegion() != null) ? address.getRegion().getId() : null;
        String street = (address != null) ? address.getStreet() : null;

        String zipCode = (address != null) ? address.getZip_code() : null;

        // Argument order must match the ApiService parameters exactly. Many of them are Strings,
        // so swapping two would still compile and send wrong data.
        mApiService.addUserCompany(
                newCompany.getName(),

                vatCode_0,
                vatCode_1,

                registrationCode_0,
                registrationCode_1,
                registrationCode_2,
                registrationCode_3,

                bankName,
                bankAccountCode,

                cityId,
                zoneId,
                street,

                newCompany.getRegistration_number_intl(),
                newCompany.isVat_code(),
                newCompany.getFlb(),

                zipCode,
                CompanyUtils.getCompanyTaxNumber(newCompany),
                CompanyUtils.getCompanyTaxApplicability(newCompany),

                restCallback,
                false);
    }

    /**
     * Updates a company by id.
     * <p/>
     * This is a remote data source only operation.
     *
     * @param updatedCompany Company details to be updated
     * @param callback       Method invocation result
     */
    @Override
    public void updateCompanyWithId(int companyId, CompanyDetails updatedCompany, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        // The same field extraction is repeated in addCompany and validateCompany, so a new
        // CompanyDetails field has to be added in all three.
        DataSourceResponseRestApiCallback restCallback = new DataSourceResponseRestApiCallback<>(callback);

        // Get company fiscal codes/ registration numbers by index
        List<String> fiscal_code_parts = updatedCompany.getFiscal_code_parts();
        // Same rule as in addCompany: parts beyond the second are not sent, and missing ones
        // become null.
        String vatCode_0 = (fiscal_code_parts != null && fiscal_code_parts.size() > 0) ? fiscal_code_parts.get(0) : null;
        String vatCode_1 = (fiscal_code_parts != null && fiscal_code_parts.size() > 1) ? fiscal_code_parts.get(1) : null;

        List<String> registration_number = updatedCompany.getRegistration_number();
        // Up to four positions are sent. Absent positions are null, and extra parts are dropped.
        String registrationCode_0 = (registration_number != null && registration_number.size() > 0) ? registration_number.get(0) : null;
        String registrationCode_1 = (registration_number != null && registration_number.size() > 1) ? registration_number.get(1) : null;
        String registrationCode_2 = (registration_number != null && registration_number.size() > 2) ? registration_number.get(2) : null;
        String registrationCode_3 = (registration_number != null && registration_number.size() > 3) ? registration_number.get(3) : null;

        // Get bank details
        CompanyBank bank = updatedCompany.getBank();
        String bankName = (bank != null) ? bank.getName() : null;
        String bankAccountCode = (bank != null) ? bank.getAccount() : null;

        // Get address details
        Address address = updatedCompany.getAddress();
        // The locality and region ids are null-checked independently, so either one may be null on
        // its own.
        Integer cityId = (address != null && address.getLocality() != null) ? address.getLocality().getId() : null;
        Integer zoneId = (address != null && address.getRegion() != null) ? address.getRegion().getId() : null;
        String street = (address != null) ? address.getStreet() : null;

        String zipCode = (address != null) ? address.getZip_code() : null;

        // companyId comes first. The remaining arguments follow the same order as the add request.
        mApiService.updateUserCompany(
                companyId,
                updatedCompany.getName(),

                vatCode_0,
                vatCode_1,

                registrationCode_0,
                registrationCode_1,
                registrationCode_2,
                registrationCode_3,

                bankName,
                bankAccountCode,

                cityId,
                zoneId,
                street,

                updatedCompany.getRegistration_number_intl(),
                updatedCompany.isVat_code(),
                updatedCompany.getFlb(),

                zipCode,
                CompanyUtils.getCompanyTaxNumber(updatedCompany),
                CompanyUtils.getCompanyTaxApplicability(updatedCompany),

                restCallback,
                false);
    }

    @Override
    public void deleteCompanyWithId(int companyId, LoadDataCallback<DataSourceResponse<DeleteCompanyResponse>> callback) {
        // Only the id is sent. The repository marks the cache dirty when this callback reports a
        // loaded result.
        DataSourceResponseRestApiCallback restCallback = new DataSourceResponseRestApiCallback<>(callback);
        mApiService.deleteUserCompany(companyId, restCallback, false);
    }

    @Override
    public void validateCompany(CompanyDetails company, LoadDataCallback<DataSourceResponse<AddCompanyResponse>> callback) {
        // Sends the same flattened fields as addCompany, with no company id.
        DataSourceResponseRestApiCallback restCallback = new DataSourceResponseRestApiCallback<>(callback);

        // Get company fiscal codes/ registration numbers by index
        List<String> fiscal_code_parts = company.getFiscal_code_parts();
        // Missing or short lists yield null codes instead of an IndexOutOfBoundsException.
        String vatCode_0 = (fiscal_code_parts != null && fiscal_code_parts.size() > 0) ? fiscal_code_parts.get(0) : null;
        String vatCode_1 = (fiscal_code_parts != null && fiscal_code_parts.size() > 1) ? fiscal_code_parts.get(1) : null;

        List<String> registration_number = company.getRegistration_number();
        String registrationCode_0 = (registration_number != null && registration_number.size() > 0) ? registration_number.get(0) : null;
        String registrationCode_1 = (registration_number != null && registration_number.size() > 1) ? registration_number.get(1) : null;
        String registrationCode_2 = (registration_number != null && registration_number.size() > 2) ? registration_number.get(2) : null;
        String registrationCode_3 = (registration_number != null && registration_number.size() > 3) ? registration_number.get(3) : null;

        // Get bank details
        CompanyBank bank = company.getBank();
        String bankName = (bank != null) ? bank.getName() : null;
        String bankAccountCode = (bank != null) ? bank.getAccount() : null;

        // Get address details
        Address address = company.getAddress();
        // An address with neither locality nor region still sends its street and zip code.
        Integer cityId = (address != null && address.getLocality() != null) ? address.getLocality().getId() : null;
        Integer zoneId = (address != null && address.getRegion() != null) ? address.getRegion().getId() : null;
        String street = (address != null) ? address.getStreet() : null;

        String zipCode = (address != null) ? address.getZip_code() : null;

        // The repository passes its caller's callback straight through for this call, so a
        // validation result does not mark the company cache dirty.
        mApiService.validateUserCompany(
                company.getName(),

                vatCode_0,
                vatCode_1,

                registrationCode_0,
                registrationCode_1,
                registrationCode_2,
                registrationCode_3,

                bankName,
                bankAccountCode,

                cityId,
                zoneId,
                street,

                company.getRegistration_number_intl(),
                company.isVat_code(),
                company.getFlb(),

                zipCode,
                CompanyUtils.getCompanyTaxNumber(company),
                CompanyUtils.getCompanyTaxApplicability(company),

                restCallback,
                false);
    }

    @Override
    public void saveCompaniesOffline(GetCompaniesResponse data) {
        // Offline storage belongs to the local source. The repository sends offline saves and
        // deletes only to its local instance.
        throw new UnsupportedOperationException("Not for Remote");
    }

    @Override
    public void deleteAllCompaniesOffline() {
        throw new UnsupportedOperationException("Not for Remote");
    }

    @Override
    public void refreshCompanies() {
        // Refresh is handled by the repository's dirty flag, not by a source.
        throw new UnsupportedOperationException("Not for Remote");
    }
}

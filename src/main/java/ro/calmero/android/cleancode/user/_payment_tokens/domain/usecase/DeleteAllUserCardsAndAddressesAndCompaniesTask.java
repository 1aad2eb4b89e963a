/*
 * Calls the offline delete-all methods of the address and company repositories, then reports
 * success to the use case callback, all synchronously inside executeUseCase. It needs three
 * repositories at construction, each checked for null. Its request and response types are empty,
 * since the operation takes no input and returns no data.
 */
package ro.calmero.android.cleancode.user._payment_tokens.domain.usecase;

import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.user._addresses.data.source.UserAddressesRepository;
import ro.calmero.android.cleancode.user._companies.data.source.UserCompaniesRepository;
import ro.calmero.android.cleancode.user._payment_tokens.data.source.UserPaymentTokensRepository;
import ro.calmero.android.utils.Preconditions;

public class DeleteAllUserCardsAndAddressesAndCompaniesTask
        extends UseCase<DeleteAllUserCardsAndAddressesAndCompaniesTask.RequestValues, DeleteAllUserCardsAndAddressesAndCompaniesTask.ResponseValue> {

    private final UserPaymentTokensRepository mUserPaymentTokensRepository;
    private final UserAddressesRepository mUserAddressesRepository;
    private final UserCompaniesRepository mUserCompaniesRepository;

    /**
     * Each repository is checked separately, so a null fails with a message that names that
     * argument.
     */
    public DeleteAllUserCardsAndAddressesAndCompaniesTask(UserPaymentTokensRepository paymentTokensRepository, UserAddressesRepository addressesRepository, UserCompaniesRepository companiesRepository) {
        mUserPaymentTokensRepository = Preconditions.checkNotNull(paymentTokensRepository, "paymentTokensRepository cannot be null!");
        mUserAddressesRepository = Preconditions.checkNotNull(addressesRepository, "addressesRepository cannot be null!");
        mUserCompaniesRepository = Preconditions.checkNotNull(companiesRepository, "companiesRepository cannot be null!");
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Addresses are deleted first, then companies. If either call throws, the onSuccess call
        // that follows is never reached.
        mUserAddressesRepository.deleteAllAddressesOffline();
        mUserCompaniesRepository.deleteAllCompaniesOffline();
        getUseCaseCallback().onSuccess(new ResponseValue());
    }

    /**
     * Empty: the use case reads nothing from its request, and the response only signals that it
     * has finished.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }
}

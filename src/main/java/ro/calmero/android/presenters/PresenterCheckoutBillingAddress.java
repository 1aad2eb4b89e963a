/*
 * Presents the billing step of checkout, where the billing choice is either a personal address or
 * a company, both held in the shared CheckoutBundle. When a view attaches, init fills an empty
 * choice from the cart defaults and draws what is already chosen. It then chains two requests: the
 * address list first, then the company list, and each callback ends by starting the next step, so
 * the view is redrawn once both have answered. The loaded lists decide whether the action button
 * opens the add flow or the selection flow, and both flows are handed to BillingAddressCallback.
 */
package ro.calmero.android.presenters;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.GetUserCompaniesTask;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.interfaces.MvpViewCheckoutBillingAddress;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.DisplayableAddressItem;

public class PresenterCheckoutBillingAddress extends BasePresenterCheckout<MvpViewCheckoutBillingAddress> {

    /**
     * Null until the address request succeeds with a non-null response; hasAddresses reads it.
     */
    private List<Address> mAddresses;
    /**
     * Keeps its previous value when a companies response has null data; also searched for the full
     * company whose id matches the selected one.
     */
    private List<CompanyDetails> mCompanies;
    private GetUserCompaniesTask mGetUserCompaniesTask;

    /**
     * Not null-checked here, unlike the companies task; every click handler calls through it.
     */
    private BillingAddressCallback mBillingAddressCallback;


    public PresenterCheckoutBillingAddress(ApiService apiService,
                                           CheckNotificationsCallback checkNotificationsDelegate,
                                           NetworkErrorsCallback networkErrorsDelegate,
                                           GetUserCompaniesTask getUserCompaniesTask,
                                           CheckoutBundle checkoutBundle,
                                           DeliveryCallback deliveryCallback,
                                           BillingAddressCallback billingAddressCallback) {
        super(apiService, checkNotificationsDelegate, networkErrorsDelegate,
                checkoutBundle, deliveryCallback, false);
        mGetUserCompaniesTask = Preconditions.checkNotNull(getUserCompaniesTask);

        mBillingAddressCallback = billingAddressCallback;
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        // Replaces the bundle reference, then redraws from it; the ETA note is hidden on every
        // later update, so it stays visible only until the next update after init.
        this.mCheckoutBundle = checkoutBundle;
        updateUI();
        getMvpView().toggleEtaView(false);
    }


    @Override
    public CheckoutStep getCurrentStep() {
        return CheckoutStep.STEP_BILLING_ADDRESS;
    }

    @Override
    public void attachView(MvpViewCheckoutBillingAddress mvpViewCheckoutDelivery) {
        super.attachView(mvpViewCheckoutDelivery);
        // init talks to the view, so it runs after the base attach.
        init();
    }

    private void init() {
        boolean showEta = false;

        // Defaults are applied only when neither an address nor a company has been chosen, so an
        // earlier choice survives re-attaching. An address default wins over a company default.
        if (mCheckoutBundle.mSelectedBillingAddress == null && mCheckoutBundle.mSelectedBillingCompany == null) {
            if (mCheckoutBundle.mCartDefaultsData != null && mCheckoutBundle.mCartDefaultsData.getBillingUserAddress() != null) {
                mCheckoutBundle.mSelectedBillingAddress = mCheckoutBundle.mCartDefaultsData.getBillingUserAddress();
                showEta = true;
            } else if (mCheckoutBundle.mCartDefaultsData != null && mCheckoutBundle.mCartDefaultsData.getBillingUserCompany() != null) {
                // Only the id is copied into a new placeholder; getCompanies later replaces it
                // with the full entry from the loaded list that has the same id.
                mCheckoutBundle.mSelectedBillingCompany = new CompanyDetails();
                mCheckoutBundle.mSelectedBillingCompany.setId(mCheckoutBundle.mCartDefaultsData.getBillingUserCompany().getId());
                showEta = true;
            }
        }
        
        // Starts the address-then-company chain; the lines below draw only from the bundle as it
        // stands now.
        getAddresses();
        // This first draw looks at the address alone, so a company-only default shows the same
        // state as no selection until updateUI runs after the companies reply.
        if (mCheckoutBundle.mSelectedBillingAddress == null) {
            getMvpView().toggleEmptyStateView(false);
        } else {
            getMvpView().toggleEmptyStateView(true);
            getMvpView().updateUI(mCheckoutBundle.mSelectedBillingAddress);
        }

        // True only when the defaults just above filled the selection.
        getMvpView().toggleEtaView(showEta);
    }


    private void updateUI() {
        // The address is used if set, otherwise the company, the same order as getBillingAddress.
        DisplayableAddressItem billingAddress = mCheckoutBundle.mSelectedBillingAddress;
        if (billingAddress == null) {
            billingAddress = mCheckoutBundle.mSelectedBillingCompany;
        }

        if (billingAddress == null) {
            // not selected -- no address or company
            getMvpView().toggleEmptyStateView(false);
        } else {
            getMvpView().toggleEmptyStateView(true);
            getMvpView().updateUI(billingAddress);
        }
    }

    @Override
    public Context getContext() {
        return getMvpView().getMyContext();
    }

    private void getAddresses() {

        GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);

        EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue> addressCallback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {

            @Override
            protected void onSuccessCalled(GetUserAddressesListTask.ResponseValue value) {
                // Loading is switched off here and switched on again at once by getCompanies, so
                // the indicator stays up through the chain.
                getMvpView().showLoading(false);

                GetAddressesResponse getAddressesResponse = value.getResponse();

                // A null response leaves mAddresses as it was.
                if (getAddressesResponse != null) {
                    mAddresses = getAddressesResponse.getData();
                }

                // Companies load after the address request finishes, whether it succeeds or
                // fails, so updateUI is always reached through this chain.
                getCompanies();
            }

            @Override
            protected void onErrorCalled(Throwable e) {
                getMvpView().showLoading(false);
                getCompanies();
            }
        };

        getMvpView().showLoading(true);
        mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, addressCallback);
    }

    private void getCompanies() {

        GetUserCompaniesTask.RequestValues requestValues = new GetUserCompaniesTask.RequestValues(false);

        EmagUseCaseCallback<GetUserCompaniesTask.ResponseValue> companyCallback = new EmagUseCaseCallback<GetUserCompaniesTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {

            @Override
            protected void onSuccessCalled(GetUserCompaniesTask.ResponseValue value) {
                getMvpView().showLoading(false);

                // The response is cast to GetCompaniesResponse before use; null data keeps the
                // previous list.
                if (((GetCompaniesResponse) value.getResponse()).getData() != null) {
                    mCompanies = ((GetCompaniesResponse) value.getResponse()).getData();
                }

                // replace the selected company with the matching one from the loaded list
                if (mCheckoutBundle.mSelectedBillingCompany != null && mCompanies != null && mCompanies.size() > 0) {
                    // The first company whose id matches replaces the placeholder; with no match
                    // the current selection stays as it is.
                    for (CompanyDetails company : mCompanies) {
                        if (company.getId() == mCheckoutBundle.mSelectedBillingCompany.getId()) {
                            mCheckoutBundle.mSelectedBillingCompany = company;
                            break;
                        }
                    }
                }
                updateUI();

            }

            @Override
            protected void onErrorCalled(Throwable e) {
                getMvpView().showLoading(false);
                // A failed company load still redraws from whatever the bundle holds.
                updateUI();
            }
        };

        getMvpView().showLoading(true);
        mUseCaseHandler.execute(mGetUserCompaniesTask, requestValues, companyCallback);
    }

    /**
     * Returns null when neither is chosen, and that null is passed as is to selectBillingAddress.
     */
    private DisplayableAddressItem getBillingAddress() {
        DisplayableAddressItem displayedAddress;

        if (mCheckoutBundle.mSelectedBillingAddress == null) {
            displayedAddress = mCheckoutBundle.mSelectedBillingCompany;
        } else {
            displayedAddress = mCheckoutBundle.mSelectedBillingAddress;
        }

        return displayedAddress;
    }

    public void changeBillingAddress() {
        mBillingAddressCallback.selectBillingAddress(getBillingAddress());
    }

    private void addBillingAddress() {
        mBillingAddressCallback.addBillingAddress();
    }

    public void onClickAddBillingAddressButton() {
        // Example: addresses null after a failed load and companies holding one entry gives
        // hasCompanies true, so the select flow runs; both lists null or empty opens the add flow.
        // Before the requests answer, both lists are null, so the add flow is chosen.
        if (!hasAddresses() && !hasCompanies()) {
            addBillingAddress();
        } else {
            changeBillingAddress();
        }

    }

    /**
     * False for null or empty; true once at least one address has loaded.
     */
    public boolean hasAddresses() {
        return mAddresses != null && mAddresses.size() > 0;
    }

    public boolean hasCompanies() {
        return mCompanies != null && mCompanies.size() > 0;
    }


    /**
     * Implemented by the host: selectBillingAddress receives the current choice, which may be
     * null, and addBillingAddress starts creating a new one.
     */
    public interface BillingAddressCallback {
        void selectBillingAddress(DisplayableAddressItem displayedAddress);
        void addBillingAddress();
    }
}

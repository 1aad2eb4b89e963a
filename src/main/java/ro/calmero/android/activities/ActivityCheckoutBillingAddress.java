/*
 * Runs the billing step of checkout. The shopper picks a billing address or company, fills in
 * contact details if needed, and then moves on to payment. Presenter and view pairs are stacked
 * into one vertical container: the billing section always, account details only when a name or
 * phone is missing, then a spacer and the summary. One mutable CheckoutBundle is handed to every
 * presenter. Results from child screens edit that bundle and call update(), which refreshes the
 * cart and pushes the bundle to all presenters. A deep copy from the last good refresh is kept for
 * rollback.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.SerializationUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ro.calmero.android.LogCrashKt;
import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.adresses_companies._legacy._java.ActivityCheckoutAddBillingAddress;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.NotificationsExtensionKt;
import ro.calmero.android.holders.User;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.presenters.BasePresenterCheckoutDeliveryETA;
import ro.calmero.android.presenters.PresenterCheckoutAccountDetails;
import ro.calmero.android.presenters.PresenterCheckoutBillingAddress;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.responses.CartResponse;
import ro.calmero.android.responses.ValidateCheckoutStepResponse;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.DisplayableAddressItem;
import ro.calmero.android.utils.objects.events.UpdateCheckoutDataEvent;
import ro.calmero.android.utils.objects.exceptions.CheckoutException;
import ro.calmero.android.views.checkout.CheckoutViewAccountDetails;
import ro.calmero.android.views.checkout.CheckoutViewBillingAddress;
import ro.calmero.android.views.checkout.CheckoutViewSummary;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryETA;
import ro.calmero.android.x_base.BaseActivityCheckout;

public class ActivityCheckoutBillingAddress extends BaseActivityCheckout
        implements BasePresenterCheckout.DeliveryCallback,
        PresenterCheckoutBillingAddress.BillingAddressCallback,
        PresenterCheckoutAccountDetails.AccountDetailsCallback {

    /**
     * Request codes that onActivityResult matches to decide which extras to read from the returned
     * Intent, so each value must stay distinct from the others.
     */
    public static final int CHANGE_CONTACT_DETAILS = 101;
    public static final int SELECT_BILLING_ADDRESS = 100;
    public static final int ADD_BILLING_ADDRESS = 102;
    public static final int EDIT_BILLING_COMPANY = 103;
    public static final int EDIT_BILLING_ADDRESS = 104;
    /**
     * Keys under which both bundles survive activity recreation. The stable one may be saved as
     * null if no cart refresh has succeeded yet.
     */
    private static final String KEY_CHECKOUT_BUNDLE = "checkout_bundle";
    private static final String KEY_STABLE_CHECKOUT_BUNDLE = "stable_checkout_bundle";
    private LinearLayout llParent;

    /**
     * Working bundle that is passed to each presenter when it is built and is edited in place by
     * onActivityResult before each refresh.
     */
    private CheckoutBundle mCheckoutBundle;
    /**
     * Deep copy taken after each successful cart refresh. It stays null until the first success
     * unless it was restored from saved state.
     */
    private CheckoutBundle mStableCheckoutBundle;
    private PresenterCheckoutAccountDetails mPresenterCheckoutAccountDetails;
    private PresenterCheckoutBillingAddress mPresenterCheckoutBillingAddress;
    private PresenterCheckoutSummary mPresenterCheckoutSummary;
    /**
     * Presenters in the order their views were added (billing, optional account details, summary).
     * updatePresenters and onUpdate push bundles to them in this order.
     */
    private List<BasePresenterCheckout> mPresenters = new ArrayList<>();
    private GetUserTask mGetUserTask;

    /**
     * The bundle travels under "arg_checkout_bundle"; init reads it only when no saved bundle was
     * restored.
     */
    public static Intent getStartIntent(Context context, CheckoutBundle checkoutBundle) {
        Intent intent = new Intent(context, ActivityCheckoutBillingAddress.class);
        intent.putExtra("arg_checkout_bundle", checkoutBundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored ahead of super.onCreate so that, when init runs from the base class, it finds
        // the saved bundle and does not fall back to the Intent's original one.
        if (savedInstanceState != null) {
            mCheckoutBundle = (CheckoutBundle) savedInstanceState.getSerializable(KEY_CHECKOUT_BUNDLE);
            mStableCheckoutBundle = (CheckoutBundle) savedInstanceState.getSerializable(KEY_STABLE_CHECKOUT_BUNDLE);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_CHECKOUT_BUNDLE, mCheckoutBundle);
        outState.putSerializable(KEY_STABLE_CHECKOUT_BUNDLE, mStableCheckoutBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init() {
        // The order matters here. The billing presenter must exist before the user lookup
        // finishes, because initScreenWithUserDetails calls isGuestCheckout on it.
        super.init();

        registerToEvents();

        if (mCheckoutBundle == null) {
            mCheckoutBundle = (CheckoutBundle) getIntent().getSerializableExtra("arg_checkout_bundle");
        }

        initTasks();

        addBillingView();

        // Loads the user asynchronously through the use-case handler. A failed lookup passes null,
        // which for a logged-in shopper makes the account details section appear.
        loadUserDetailsFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                User user = response.getResponse().getData();
                initScreenWithUserDetails(user);
            }

            @Override
            public void onError(Throwable throwable) {
                initScreenWithUserDetails(null);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_billing_address;
    }

    @Override
    protected void linkUI() {
        super.linkUI();

        // Single container that receives every section view, so the order of the addView calls is
        // the on-screen order.
        llParent = (LinearLayout) findViewById(R.id.ll_billing_content_parent);
    }

    private void initTasks() {
        mGetUserTask = Injection.provideGetUserTask();
    }

    private void loadUserDetailsFromLocal(UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
        GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);
        mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
    }

    /**
     * Decides whether the account details section is needed, then always appends the summary last.
     * A guest gets the section if the guest name or phone is null; an empty string counts as
     * present. A logged-in user gets it when the user is null or the name or phone is empty. For
     * example, a user with a name but an empty phone sees the screen as billing, account details,
     * spacer, summary.
     */
    private void initScreenWithUserDetails(User user) {
        if (mPresenterCheckoutBillingAddress.isGuestCheckout()) {
            // if there is no contact details set, then show the account details section
            if (mCheckoutBundle.mGuestName == null || mCheckoutBundle.mGuestPhone == null) {
                addAccountDetailsView();
            }
        } else {
            if (user == null || TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getPhone())) {
                addAccountDetailsView();
            }
        }

        addSummaryView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerToEvents in init so the bus drops its reference to this activity.
        unregisterFromEvents();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Hands the current bundle back under "checkout_bundle_key" with RESULT_OK, so the
        // previous screen receives the selections made here even on back navigation.
        Intent intent = new Intent();
        intent.putExtra("checkout_bundle_key", mCheckoutBundle);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onNavigationClick() {
        // Closes the keyboard first so it does not stay open over the previous screen.
        ImeUtils.hideIme(llParent);
        onBackPressed();
    }

    private void addBillingView(){
        PresenterCheckoutBillingAddress presenter =
                new PresenterCheckoutBillingAddress(mApiService, this, this,
                        Injection.provideGetUserCompaniesTask(), mCheckoutBundle, this, this);

        // Kept in a field because many other methods call isGuestCheckout, validateStep or
        // updateCart on it.
        mPresenterCheckoutBillingAddress = presenter;
        CheckoutViewBillingAddress view = CheckoutViewBillingAddress.instantiate(this, presenter);
        llParent.addView(view);
        mPresenters.add(presenter);
    }

    private void addSpacingView() {
        // Inflated with attachToRoot false so the layout params come from llParent, then added
        // explicitly.
        View spaceFill = LayoutInflater.from(this).inflate(R.layout.checkout_summary_space_fill, llParent, false);
        llParent.addView(spaceFill);
    }

    private void addAccountDetailsView() {
        PresenterCheckoutAccountDetails presenter =
                new PresenterCheckoutAccountDetails(mApiService, this, this, mCheckoutBundle, this);
        // This field is set only here, so it stays null when the section was not added.
        mPresenterCheckoutAccountDetails = presenter;
        CheckoutViewAccountDetails view = CheckoutViewAccountDetails.instantiate(this, presenter);

        llParent.addView(view);
        mPresenters.add(presenter);
    }

    /**
     * Validates this step on the server and, only if that succeeds, opens payment details. The
     * loading counter goes up before the call and down in both the response and failure callbacks,
     * so it stays balanced.
     */
    private void goToNextScreen(final CheckoutBundle checkoutBundle) {
        final EmagRestApiCallback goToNextCallback =
                new EmagRestApiCallback<ValidateCheckoutStepResponse>(this, this) {

                    @Override
                    public void checkForNotifications(Notifications notifications) {
                        // The first error is logged as a CheckoutException and shown to the
                        // shopper, but only while the activity is still alive, so nothing is
                        // displayed on a finishing screen.
                        if (notifications.getError() != null && Utils.isActivityAlive(ActivityCheckoutBillingAddress.this)) {

                            String errorMessage = NotificationsMessagesUtils.getFirstError(notifications.getError());
                            if (errorMessage != null) {
                                LogCrashKt.logException(new CheckoutException(errorMessage));
                            }

                            NotificationsMessagesUtils.displayFirstErrorGenericOrContextual(ActivityCheckoutBillingAddress.this, notifications.getError());
                        }
                    }

                    @Override
                    protected void onResponseCalled(EmagCall<ValidateCheckoutStepResponse> call, ValidateCheckoutStepResponse response) {
                        ActivityCheckoutBillingAddress.this.hideLoadingIndicatorOrDecreaseStack();
                        // Navigation needs a non-null response, non-null data and isSuccess true.
                        // Anything else keeps the shopper on this screen, with any error surfaced
                        // through checkForNotifications.
                        if (response != null
                                && response.getData() != null
                                && response.getData().isSuccess()) {
                            // The validation response's notifications are merged into the bundle's
                            // cart notifications before it is passed on, so the payment screen
                            // receives them.
                            NotificationsExtensionKt.mergeNotifications(checkoutBundle.mCartNotifications, response.getNotifications());
                            startActivity(ActivityCheckoutPaymentDetails.getStartIntent(ActivityCheckoutBillingAddress.this, checkoutBundle));
                        }
                    }

                    @Override
                    protected void onFailureCalled(EmagCall<ValidateCheckoutStepResponse> call, Throwable t) {
                        ActivityCheckoutBillingAddress.this.hideLoadingIndicatorOrDecreaseStack();
                    }
                };

        showLoadingIndicatorOrIncreaseStack();
        mPresenterCheckoutBillingAddress.validateStep(checkoutBundle, goToNextCallback);
    }

    private void addSummaryView() {
        // The spacer is added before the summary so it sits between the sections above and the
        // summary view.
        addSpacingView();
        PresenterCheckoutSummary presenterSummary =
                new PresenterCheckoutSummary(mApiService, this, this, this, new PresenterCheckoutSummary.ExpandSummaryCallback.EmptyExpandSummaryCallback(),
                        new PresenterCheckoutSummary.OnClickNextCallback() {

                            @Override
                            public void onNext(CheckoutBundle checkoutBundle) {
                                // The summary's next button hands over the summary's own bundle,
                                // which goes straight to validation.
                                goToNextScreen(checkoutBundle);
                            }

                        }, mCheckoutBundle, BasePresenterCheckout.CheckoutStep.STEP_BILLING_ADDRESS);
        mPresenterCheckoutSummary = presenterSummary;
        CheckoutViewSummary viewSummary = CheckoutViewSummary.instantiate(this, presenterSummary);
        llParent.addView(viewSummary);
        mPresenters.add(presenterSummary);
    }

    @Override
    public void onUpdate(CheckoutBundle checkoutBundle) {
        if (mPresenters != null) {
            for (BasePresenterCheckout presenter : mPresenters) {
                presenter.update(checkoutBundle);
            }
        }
    }

    @Override
    public void selectBillingAddress(DisplayableAddressItem selectedAddressItem) {
        // A guest cannot pick from saved entries, so a guest goes to the add screen, prefilled
        // with the current item and guest contact, under ADD_BILLING_ADDRESS. A logged-in user
        // gets the selection list under SELECT_BILLING_ADDRESS.
        if (mPresenterCheckoutBillingAddress.isGuestCheckout()) {
            startActivityForResult(ActivityCheckoutAddBillingAddress.getStartIntent(ActivityCheckoutBillingAddress.this,
                    mPresenterCheckoutBillingAddress.isGuestCheckout(), selectedAddressItem, mCheckoutBundle.mGuestName, mCheckoutBundle.mGuestPhone), ADD_BILLING_ADDRESS);
        } else {
            startActivityForResult(ActivityCheckoutSelectBillingAddress.getStartIntent(this, selectedAddressItem),
                    SELECT_BILLING_ADDRESS);
        }
    }

    @Override
    public void addBillingAddress() {
        // Passing null as the item opens the add screen empty, while the guest name and phone are
        // still forwarded.
        startActivityForResult(ActivityCheckoutAddBillingAddress.getStartIntent(ActivityCheckoutBillingAddress.this,
                mPresenterCheckoutBillingAddress.isGuestCheckout(), null, mCheckoutBundle.mGuestName, mCheckoutBundle.mGuestPhone), ADD_BILLING_ADDRESS);
    }

    /**
     * Adds Delivery Options Presenter/View.
     *
     * @param parent parent view that will host the new view
     * @param eta    Delivery Options Presenter
     */
    private static void addETAView(ViewGroup parent, BasePresenterCheckoutDeliveryETA<MvpViewCheckoutDeliveryEstimation> eta) {
        CheckoutViewDeliveryETA view = CheckoutViewDeliveryETA.instantiate(parent.getContext(), eta);
        parent.addView(view);
    }

    public void update() {
        // Asks the billing presenter to refresh the cart for the current bundle. A successful
        // response replaces the cart data, snapshots the bundle and redraws every presenter.
        EmagRestApiCallback cartCallback = new EmagRestApiCallback<CartResponse>(this, this) {
            @Override
            protected void onResponseCalled(EmagCall<CartResponse> call, CartResponse response) {
                if (response != null && response.getData() != null) {
                    mCheckoutBundle.mCartData = response.getData();
                    // A serialized deep copy, so later in-place edits to mCheckoutBundle in
                    // onActivityResult do not alter the rollback point.
                    mStableCheckoutBundle = SerializationUtils.clone(mCheckoutBundle);

                    updatePresenters();
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<CartResponse> call, Throwable t) {
                // Roll back to the last bundle that a successful cart refresh produced, so
                // presenters never show half-applied selections. Before any refresh has succeeded
                // there is no stable copy, so the current bundle and the presenters are left
                // untouched.
                if (mStableCheckoutBundle != null) {
                    // Cloned again so that this rollback does not share objects with the stable
                    // copy, which can then serve later rollbacks unchanged.
                    mCheckoutBundle = SerializationUtils.clone(mStableCheckoutBundle);
                    updatePresenters();
                }
            }
        };

        mPresenterCheckoutBillingAddress.updateCart(mCheckoutBundle, cartCallback);
    }

    private void updatePresenters() {
        // Sends the activity's current bundle object, not a copy, to each presenter in list order.
        for (BasePresenterCheckout presenter : mPresenters) {
            presenter.update(mCheckoutBundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. Every branch keeps the billing address and the
        // billing company mutually exclusive: setting one clears the other. For example, picking a
        // CompanyDetails leaves mSelectedBillingAddress null before the cart refresh.
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_BILLING_ADDRESS) {
                DisplayableAddressItem selectedBillingAddress = (DisplayableAddressItem) data.getSerializableExtra("BILLING_ADDRESS");
                // The returned item can be either kind. If it is neither, the bundle is left alone
                // and no refresh runs.
                if (selectedBillingAddress instanceof Address) {
                    mCheckoutBundle.mSelectedBillingAddress = (Address) selectedBillingAddress;
                    mCheckoutBundle.mSelectedBillingCompany = null;
                    update();
                } else if (selectedBillingAddress instanceof CompanyDetails) {
                    mCheckoutBundle.mSelectedBillingCompany = (CompanyDetails) selectedBillingAddress;
                    mCheckoutBundle.mSelectedBillingAddress = null;
                    update();
                }
            } else if (requestCode == ADD_BILLING_ADDRESS) {
                Address selectedBillingAddress = (Address) data.getSerializableExtra("address");
                CompanyDetails selectedBillingCompany = (CompanyDetails) data.getSerializableExtra("company");
                // The address wins if both extras are present. For a guest, the address's contact
                // person also becomes the guest name and phone, which is the contact later
                // forwarded to the add-address and contact screens.
                if (selectedBillingAddress != null) {
                    mCheckoutBundle.mSelectedBillingAddress = selectedBillingAddress;
                    mCheckoutBundle.mSelectedBillingCompany = null;
                    if (mPresenterCheckoutBillingAddress.isGuestCheckout()) {
                        mCheckoutBundle.mGuestName = selectedBillingAddress.getContactPersonName();
                        mCheckoutBundle.mGuestPhone = selectedBillingAddress.getContactPersonPhone();
                    }
                    update();
                } else if (selectedBillingCompany != null) {
                    mCheckoutBundle.mSelectedBillingCompany = selectedBillingCompany;
                    mCheckoutBundle.mSelectedBillingAddress = null;
                    update();
                }
            } else if (requestCode == EDIT_BILLING_COMPANY) {
                // Assigned without a null check, so a result without "company" leaves both billing
                // fields null before the refresh.
                CompanyDetails selectedBillingCompany = (CompanyDetails) data.getSerializableExtra("company");
                mCheckoutBundle.mSelectedBillingCompany = selectedBillingCompany;
                mCheckoutBundle.mSelectedBillingAddress = null;
                update();
            } else if (requestCode == EDIT_BILLING_ADDRESS) {
                Address selectedBillingAddress = (Address) data.getSerializableExtra("address");
                mCheckoutBundle.mSelectedBillingAddress = selectedBillingAddress;
                mCheckoutBundle.mSelectedBillingCompany = null;
                update();
            }  else if (requestCode == CHANGE_CONTACT_DETAILS) {
                // Only a guest's contact is stored in the bundle. A logged-in user's result
                // triggers just the cart refresh.
                if (mPresenterCheckoutAccountDetails.isGuestCheckout()) {
                    String selectedContactDetailsName = data.getStringExtra("user_name");
                    String selectedContactDetailsPhone = data.getStringExtra("user_phone");

                    mCheckoutBundle.mGuestName = selectedContactDetailsName;
                    mCheckoutBundle.mGuestPhone = selectedContactDetailsPhone;
                }

                update();
            }
        }
    }

    @Override
    public void changeAccountDetails() {
        // Passes the account presenter's bundle rather than mCheckoutBundle, so the contact screen
        // starts from whatever that presenter holds.
        startActivityForResult(ActivityAddContactDetails.getStartIntent(this, mPresenterCheckoutAccountDetails.isGuestCheckout(), mPresenterCheckoutAccountDetails.getCheckoutBundle()), CHANGE_CONTACT_DETAILS);
    }

    /**
     * @param updateCheckoutDataEvent {@link UpdateCheckoutDataEvent} - called when CheckoutBundle
     *                                needs to be updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCheckoutDataEvent updateCheckoutDataEvent) {
        // Only the summary presenter receives the event's bundle; the other presenters and
        // mCheckoutBundle stay unchanged. MAIN thread mode lets it touch views directly.
        mPresenterCheckoutSummary.update(updateCheckoutDataEvent.getCheckoutBundle());
    }

    public void registerToEvents() {
        // EventBus throws on a second register for the same subscriber, so this check makes
        // repeated calls harmless. The same guard makes unregisterFromEvents a no-op when not
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterFromEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        // Returns false so the base checkout activity's age and GDPR prompt is not shown on this
        // step.
        return false;
    }

}

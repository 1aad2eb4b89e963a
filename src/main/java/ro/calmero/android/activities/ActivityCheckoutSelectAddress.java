/*
 * Lists the user's saved addresses so one can be picked during checkout, and returns the pick to
 * the caller as a result intent under KEY_ADDRESS. setData reads the billing flag and the
 * preselected address, builds the adapter, then fetches the list through the use case handler; a
 * successful fetch replaces the adapter's rows. The adapter reports row actions back through the
 * OnOptionsListener callbacks onEdit and onDelete. Edits lead to a fresh fetch, while a newly
 * added address is returned straight away without going back to the list. Each use case call
 * raises the loading stack once, and both of its callbacks lower it once.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ro.calmero.android.R;
import ro.calmero.android.adapters.AdapterSelectAddress;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.DeleteUserAddressTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.holders.Address;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.OnOptionsListener;
import ro.calmero.android.utils.itemdecoration.DividerItemDecoration;
import ro.calmero.android.utils.itemdecoration.HorizontalDividerItemDecoration;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

@Deprecated
public class ActivityCheckoutSelectAddress extends BaseSaveToolbarActivity implements OnOptionsListener {

    /**
     * Request codes that let onActivityResult tell the edit flow from the add flow.
     */
    private static final int EDIT_ADDRESS = 100;
    public static final int ADD_NEW_ADDRESS = 101;
    private RecyclerView rvSelectAddress;
    /**
     * The same key carries the preselected address in and the chosen address out.
     */
    public static final String KEY_ADDRESS = "ADDRESS";

    private AdapterSelectAddress mAdapter;
    private Toolbar mToolbar;
    private boolean isBillingScreen;

    /**
     * prevSelectedAddress becomes the adapter's initial selection, and the billing flag is later
     * forwarded to AddressDetailsActivity in onEdit.
     */
    static public Intent getStartIntent(Context context, Address prevSelectedAddress, boolean isForBillingScreen) {
        Intent intent = new Intent(context, ActivityCheckoutSelectAddress.class);
        intent.putExtra(KEY_ADDRESS, prevSelectedAddress);
        intent.putExtra(AddressDetailsActivity.ARG_FOR_BILLING_SCREEN, isForBillingScreen);
        return intent;
    }

    @Override
    protected boolean initViewHolder() {
        return false;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        mToolbar = findViewById(R.id.toolbar);
        rvSelectAddress = (RecyclerView) findViewById(R.id.rv_select_address);
    }

    @Override
    protected void setActions() {
        super.setActions();
        // No address extra and no billing flag are sent here, so AddressDetailsActivity shows its
        // add title and reads the flag as false.
        findViewById(R.id.tv_add_address).setOnClickListener(v -> {
            startActivityForResult(new Intent(ActivityCheckoutSelectAddress.this, AddressDetailsActivity.class), ADD_NEW_ADDRESS);
        });
    }

    @Override
    protected void setData() {
        super.setData();
        // This is stored before anything else because onEdit passes it on to the details screen.
        isBillingScreen = getIntent().getBooleanExtra(AddressDetailsActivity.ARG_FOR_BILLING_SCREEN, false);
        // setupAdapter must run before getAddresses, because the fetch callback writes into
        // mAdapter.
        setupAdapter((Address) getIntent().getSerializableExtra(KEY_ADDRESS));

        getAddresses();
    }


    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    protected void onSaveMenuItemAction() {
        ImeUtils.hideIme(mToolbar);
        // If no row is selected, the result still comes back as RESULT_OK with a null address
        // extra.
        saveAndFinish(mAdapter.getSelectedAddress());
    }

    private void saveAndFinish(final Address address) {
        Intent i = new Intent();
        i.putExtra(KEY_ADDRESS, address);

        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onNavigationClick() {
        ImeUtils.hideIme(mToolbar);
        // With no selection this returns RESULT_OK carrying a null address; with a selection it
        // leaves the result to the base navigation.
        if (mAdapter.getSelectedAddress() == null) {
            Intent i = new Intent();
            i.putExtra(KEY_ADDRESS, mAdapter.getSelectedAddress());

            setResult(RESULT_OK, i);
            finish();
        } else super.onNavigationClick();
    }

    @Override
    public void onBackPressed() {
        ImeUtils.hideIme(mToolbar);
        // Unlike onNavigationClick, super.onBackPressed runs in both branches; when an address is
        // selected, the result stays at whatever was set before, which defaults to
        // RESULT_CANCELED.
        if (mAdapter.getSelectedAddress() == null) {
            Intent i = new Intent();
            i.putExtra(KEY_ADDRESS, mAdapter.getSelectedAddress());

            setResult(RESULT_OK, i);
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_select_address;
    }

    @Override
    public void onDelete(int id, final int position) {
        // id identifies the address for the task and position is the adapter row; the row is
        // removed only when the response reports success.
        final DeleteUserAddressTask deleteUserAddressTask = Injection.provideDeleteUserAddressTask();
        final DeleteUserAddressTask.RequestValues requestValues = new DeleteUserAddressTask.RequestValues(id);
        // Both callbacks lower the loading stack first, so that it stays balanced with the show
        // call below.
        final EmagUseCaseCallback<DeleteUserAddressTask.ResponseValue> callback = new EmagUseCaseCallback<DeleteUserAddressTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(DeleteUserAddressTask.ResponseValue response) {
                hideLoadingIndicatorOrDecreaseStack();
                if (response.getResponse().getData().isSuccess()) {
                    Toast.makeText(ActivityCheckoutSelectAddress.this, R.string.delete_address_success, Toast.LENGTH_SHORT).show();
                    mAdapter.removeItem(position);
                } else processDeleteAddressFailure();
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                hideLoadingIndicatorOrDecreaseStack();
                processDeleteAddressFailure();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(deleteUserAddressTask, requestValues, callback);

    }

    private void processDeleteAddressFailure() {
        Toast.makeText(ActivityCheckoutSelectAddress.this, R.string.delete_address_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEdit(Address address, int position) {
        final Intent i = new Intent(ActivityCheckoutSelectAddress.this, AddressDetailsActivity.class);
        // The "address" key matches the key AddressDetailsActivity reads, and its presence makes
        // that screen use the edit title.
        i.putExtra("address", address);
        i.putExtra(AddressDetailsActivity.ARG_FOR_BILLING_SCREEN, isBillingScreen);

        startActivityForResult(i, EDIT_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. An edit refetches the whole list, while an add
        // returns the new address to this screen's caller only when the extra is present.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EDIT_ADDRESS:
                    getAddresses();
                    break;
                case ADD_NEW_ADDRESS:
                    Address address = (Address) data.getSerializableExtra("address");

                    if (address != null) saveAndFinish(address);
                    break;
            }
        }
    }

    private RecyclerView.ItemDecoration buildDividerItemDecoration() {
        // The visibility provider below reads mAdapter, so the adapter has to exist first.
        if (mAdapter == null) {
            throw new IllegalStateException("Initialise adapter before setting DividerItemDecoration");
        }

        return new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.emag_main_grey)
                .visibilityProvider(new DividerItemDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // The divider under the last row is hidden, so dividers appear only
                        // between rows.
                        return mAdapter.isLastItem(position);
                    }
                })
                .marginResId(R.dimen.content_left_padding_no_icon, R.dimen.no_margin)
                .build();
    }

    private void setupAdapter(Address address) {
        // The adapter is built once, so the preselected address takes effect only at creation.
        if (mAdapter == null) {
            mAdapter = new AdapterSelectAddress(rvSelectAddress, this, address);
        }

        rvSelectAddress.setHasFixedSize(true);
        rvSelectAddress.setLayoutManager(new LinearLayoutManager(this));
        // Each call adds another decoration; setData is the only caller.
        rvSelectAddress.addItemDecoration(buildDividerItemDecoration());

        rvSelectAddress.setAdapter(mAdapter);
    }

    private void getAddresses() {
        final GetUserAddressesListTask getUserAddressesListTask = Injection.provideGetUserAddressesTask();
        final GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);
        final EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(GetUserAddressesListTask.ResponseValue response) {
                hideLoadingIndicatorOrDecreaseStack();
                GetAddressesResponse resp = response.getResponse();

                // A null payload leaves the current rows as they are; otherwise the list is
                // replaced in full, not merged.
                if (resp.getData() != null) {
                    mAdapter.clearItems();
                    mAdapter.addItems(resp.getData());
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                // A failure only clears the loading indicator: the existing rows stay and no
                // message is shown.
                hideLoadingIndicatorOrDecreaseStack();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(getUserAddressesListTask, requestValues, callback);

    }
}

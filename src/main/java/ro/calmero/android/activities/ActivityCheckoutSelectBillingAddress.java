/*
 * Lists the user's saved addresses and companies as billing options and returns the chosen one.
 * setData builds the adapter with the preselected item from the intent, then getAddresses loads
 * addresses; on success it resets mData, appends them and chains into getCompanies, which appends
 * companies and refreshes the adapter, so addresses always come before companies. Editing an item
 * opens the company or address form and reloads both lists when it returns OK, while adding a new
 * item returns the created one straight away as this screen's result. Save returns the adapter's
 * selection under KEY_BILLING_ADDRESS.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.adapters.AdapterSelectBillingAddress;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.adresses_companies._legacy._java.ActivityCheckoutAddBillingAddress;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.GetUserCompaniesTask;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.responses.GetAddressesResponse;
import ro.calmero.android.responses.GetCompaniesResponse;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.itemdecoration.DividerItemDecoration;
import ro.calmero.android.utils.itemdecoration.HorizontalDividerItemDecoration;
import ro.calmero.android.utils.objects.DisplayableAddressItem;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class ActivityCheckoutSelectBillingAddress extends BaseSaveToolbarActivity {

	/**
	 * Request codes that onActivityResult uses to tell a finished edit from a newly added item.
	 */
	private static final int EDIT_ADDRESS   = 100;
	public static final int ADD_NEW_ADDRESS = 101;

	/**
	 * Same key for the preselected item coming in and for the chosen item going back to the
	 * caller.
	 */
	public static final String KEY_BILLING_ADDRESS = "BILLING_ADDRESS";

	public Toolbar         mToolbar;
	public RecyclerView    rvSelectBillingAddress;
	private AdapterSelectBillingAddress mAdapter;
	/**
	 * All billing options across both loads; it stays null until addData first runs.
	 */
	private List<DisplayableAddressItem> mData;

	private GetUserAddressesListTask mGetUserAddressesListTask;
	private GetUserCompaniesTask mGetUserCompaniesTask;

	/**
	 * Picks the edit form from the item's runtime type, checking company first; an item that is
	 * neither opens nothing.
	 */
	private OnBillingOptionsListener mOnBillingOptionsListener = new OnBillingOptionsListener() {
		@Override
		public void onEdit(DisplayableAddressItem addressItemToEdit, int position) {
			if (addressItemToEdit instanceof CompanyDetails) {
				Intent intent = new Intent(ActivityCheckoutSelectBillingAddress.this, CompanyDetailsFormsActivity.class);
				intent.putExtra("company", addressItemToEdit);
				startActivityForResult(intent, EDIT_ADDRESS);
			} else if (addressItemToEdit instanceof Address) {
				Intent intent = new Intent(ActivityCheckoutSelectBillingAddress.this, AddressDetailsActivity.class);
				intent.putExtra("address", addressItemToEdit);
				// Tells the address form that it was opened from the billing screen.
				intent.putExtra("ARG_FOR_BILLING_SCREEN", true);
				startActivityForResult(intent, EDIT_ADDRESS);
			}
		}
	};

	public interface OnBillingOptionsListener {
		void onEdit(DisplayableAddressItem address, int position);
	}

	public static Intent getStartIntent(Context context, DisplayableAddressItem selectedBillingAddress) {
		Intent intent = new Intent(context, ActivityCheckoutSelectBillingAddress.class);
		intent.putExtra(KEY_BILLING_ADDRESS, selectedBillingAddress);
		return intent;
	}

	@Override
	protected boolean shouldShowAgeCheckerGDPR() {
		return false;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_checkout_select_billing_address;
	}

	@Override
	protected void init() {
		super.init();
		initTasks();
	}

	@Override
	protected void linkUI() {
		super.linkUI();
		mToolbar = (Toolbar) findViewById(hu.emag.android.R.id.toolbar);
		rvSelectBillingAddress = (RecyclerView) findViewById(R.id.rv_select_billing_address);
	}

	@Override
	protected void setActions() {
		super.setActions();
		// The new item comes back under ADD_NEW_ADDRESS and is returned directly, skipping the
		// list.
		findViewById(R.id.tv_add_billing_address)
				.setOnClickListener(view ->
						startActivityForResult(ActivityCheckoutAddBillingAddress.getStartIntent(this, false, null), ADD_NEW_ADDRESS));
	}

	private void initTasks() {
		mGetUserCompaniesTask = Injection.provideGetUserCompaniesTask();
		mGetUserAddressesListTask = Injection.provideGetUserAddressesTask();
	}

	@Override
	protected void setData() {
		super.setData();
		// The preselected item is null when the caller sent none.
		setupAdapter((DisplayableAddressItem) getIntent().getSerializableExtra(KEY_BILLING_ADDRESS));
		getAddresses();
	}

	@Override
	protected void onSaveMenuItemAction() {
		// Closes the keyboard on the toolbar before the screen finishes.
		ImeUtils.hideIme(mToolbar);
		saveAndFinish(mAdapter.getSelectedAddress());
	}

	private void saveAndFinish(DisplayableAddressItem selectedAddress) {
		Intent resultIntent = new Intent();
		resultIntent.putExtra(KEY_BILLING_ADDRESS, selectedAddress);
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	/**
	 * Must run after the adapter exists, because the divider asks it which position is last so no
	 * divider is drawn below the final item.
	 */
	private RecyclerView.ItemDecoration buildDividerItemDecoration() {
		if (mAdapter == null) {
			throw new IllegalStateException("Initialise adapter before setting DividerItemDecoration");
		}

		return new HorizontalDividerItemDecoration.Builder(this)
				.colorResId(R.color.emag_main_grey)
				.visibilityProvider(new DividerItemDecoration.VisibilityProvider() {
					@Override
					public boolean shouldHideDivider(int position, RecyclerView parent) {
						return mAdapter.isLastItem(position);
					}
				})
				.marginResId(R.dimen.content_left_padding_no_icon, R.dimen.no_margin)
				.build();
	}

	private void setupAdapter(DisplayableAddressItem selectedAddress) {
		// The adapter is created once and reused on later calls.
		if (mAdapter == null) {
			mAdapter = new AdapterSelectBillingAddress(mOnBillingOptionsListener, selectedAddress);
		}
		rvSelectBillingAddress.setHasFixedSize(true);
		rvSelectBillingAddress.setLayoutManager(new LinearLayoutManager(this));
		rvSelectBillingAddress.addItemDecoration(buildDividerItemDecoration());
		rvSelectBillingAddress.setAdapter(mAdapter);
	}

	private void updateAdapter() {
		mAdapter.clearItems();
		mAdapter.addDisplayableItems(mData);
	}

	private void getCompanies() {
		GetUserCompaniesTask.RequestValues requestValues = new GetUserCompaniesTask.RequestValues(false);

		EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<GetUserCompaniesTask.ResponseValue>(this, this) {
			@Override
			protected void onSuccessCalled(GetUserCompaniesTask.ResponseValue response) {
				// Each success or error path lowers the loading counter once, matching the raise
				// just before the request runs.
				hideLoadingIndicatorOrDecreaseStack();
				// When the companies response holds no data, nothing is appended but the adapter
				// is still refreshed from the addresses already in mData.
				if (null != ((GetCompaniesResponse) response.getResponse()).getData()) {
					addData(((GetCompaniesResponse) response.getResponse()).getData());
				}
				// updateAdapter clears the adapter and re-adds mData, so the list shows exactly
				// what mData holds.
				if (mData != null) updateAdapter();
			}

			@Override
			protected void onErrorCalled(Throwable error) {
				hideLoadingIndicatorOrDecreaseStack();
			}
		};

		showLoadingIndicatorOrIncreaseStack();
		mUseCaseHandler.execute(mGetUserCompaniesTask, requestValues, useCaseCallback);
	}

	private void getAddresses() {
		GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);

		EmagUseCaseCallback useCaseCallback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(this, this) {
			@Override
			protected void onSuccessCalled(GetUserAddressesListTask.ResponseValue response) {
				hideLoadingIndicatorOrDecreaseStack();
				GetAddressesResponse addressesResponse = response.getResponse();
				// The list is only reset when new address data arrives, so a reload after an edit
				// replaces the old entries instead of adding to them.
				if (null != addressesResponse.getData()) {
					clearData();
					addData(addressesResponse.getData());
				}
				// Companies load only after addresses succeed; if the address request fails,
				// neither list is refreshed.
				getCompanies();
			}

			@Override
			protected void onErrorCalled(Throwable error) {
				hideLoadingIndicatorOrDecreaseStack();
			}
		};

		showLoadingIndicatorOrIncreaseStack();
		mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, useCaseCallback);
	}

	private void clearData() {
		if (mData != null) mData.clear();
	}

	/**
	 * Takes a raw list and keeps only the entries that are DisplayableAddressItem; for example,
	 * three entries of which one is some other type add two items. mData is created on first use.
	 */
	private void addData(List list) {
		if (mData == null) mData = new ArrayList<>();
		for (Object item : list) {
			if (item instanceof DisplayableAddressItem) {
				mData.add((DisplayableAddressItem) item);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case EDIT_ADDRESS:
				if (resultCode == Activity.RESULT_OK) {
					getAddresses();
				}
				break;
			case ADD_NEW_ADDRESS:
				if (resultCode == Activity.RESULT_OK) {
					DisplayableAddressItem selectedBillingAddress = null;
					// The add form returns its item under either "address" or "company", checked
					// in that order; if neither key is present, nothing is returned and the screen
					// stays open.
					if (data.getExtras().containsKey("address")) {
						selectedBillingAddress = (DisplayableAddressItem) data.getSerializableExtra("address");
					} else if (data.getExtras().containsKey("company")) {
						selectedBillingAddress = (DisplayableAddressItem) data.getSerializableExtra("company");
					}
					if (selectedBillingAddress != null) {
						saveAndFinish(selectedBillingAddress);
					}
				}
		}
	}
}

/*
 * Shows a vendor's information rows in a vertical list and wires a products view that opens a
 * product listing filtered by that vendor. newInstance stores the Vendor in the argument bundle,
 * and onCreate reads it back. linkUi finds the two views, and setData configures them before
 * starting the network request. On success the request callback fills the adapter and binds the
 * vendor into the products view; on failure it closes the host activity. setData depends on the
 * views found in linkUi and on mVendor set in onCreate, so those must run first.
 */
package ro.calmero.android.cleancode.vendor.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.adapters.AdapterVendorInfo;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs;
import ro.calmero.android.cleancode.vendor.presentation.model.ResponseVendorInfo;
import ro.calmero.android.cleancode.vendor.presentation.model.VendorInfo;
import ro.calmero.android.holders.Vendor;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.BaseNetworkFragment;

/**
 * Fragment for the vendor information list and other vendor products carousel
 * <p>
 * {@link Vendor}
 * {@link FragmentVendorInfo#newInstance(Vendor)}
 * {@link FragmentVendorInfo#setupRecyclerView()}
 * {@link FragmentVendorInfo#setupOtherVendorProducts()}
 * {@link FragmentVendorInfo#getVendorDetails()}
 * {@link VendorInfo}
 */
public class FragmentVendorInfo extends BaseNetworkFragment {

    /**
     * Found in linkUi and null until then, so setupRecyclerView must not run earlier.
     */
    public RecyclerView rvVendorItems;

    /**
     * Bundle key shared by newInstance, which writes the Vendor, and onCreate, which reads it.
     * Changing it on one side only leaves mVendor null.
     */
    public static final String EXTRA_KEY_VENDOR = "EXTRA_KEY_VENDOR";
    /**
     * Created in setupRecyclerView. The request callback adds rows to it, so it has to exist
     * before getVendorDetails starts.
     */
    private AdapterVendorInfo mAdapter;
    /**
     * Read from the arguments in onCreate. Its id drives the request, and it is bound into the
     * products view once data arrives.
     */
    private Vendor mVendor;
    private ViewVendorProducts mProductOtherVendorProducts;

    /**
     * Used to initialize a FragmentVendorInfo
     *
     * @param vendor - the vendor with that information
     */
    public static FragmentVendorInfo newInstance(Vendor vendor) {
        // The vendor travels as a Serializable in the arguments bundle, which the fragment
        // framework keeps when the fragment is recreated.
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_VENDOR, vendor);
        FragmentVendorInfo fragmentVendorInfo = new FragmentVendorInfo();
        fragmentVendorInfo.setArguments(args);
        return fragmentVendorInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast back from the Serializable that newInstance stored under EXTRA_KEY_VENDOR.
        mVendor = (Vendor) getArguments().getSerializable(EXTRA_KEY_VENDOR);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vendor_info;
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }

    @Override
    protected void linkUi(@NonNull final View rootView) {
        super.linkUi(rootView);
        rvVendorItems = rootView.findViewById(R.id.rv_vendor_items);
        mProductOtherVendorProducts = rootView.findViewById(R.id.customVendorProducts);
    }

    @Override
    protected void setData() {
        super.setData();
        // Order matters: the adapter and the listener are in place before the request starts,
        // because its callback writes to both.
        setupRecyclerView();
        setupOtherVendorProducts();
        getVendorDetails();
    }

    /**
     * Used to setup the rvVendorItems with the AdapterVendorInfo
     * <p>
     * {@link AdapterVendorInfo}
     */
    private void setupRecyclerView() {
        rvVendorItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterVendorInfo();
        rvVendorItems.setAdapter(mAdapter);
    }

    /**
     * Listener for the mProductOtherVendorProducts
     * Used to navigate to the product listing with the vendor ID
     */
    private void setupOtherVendorProducts() {
        mProductOtherVendorProducts.setVendorProductsListener((vendor) -> {
            // The listener can fire after the fragment is detached, when getContext returns null;
            // navigation is then skipped.
            Context activity = getContext();
            if (activity == null) {
                return;
            }
            // Only the fourth argument is set: an ArrayList copy of an immutable one-element list
            // holding the vendor id as text. For example, id 42 gives ["42"]. Every other argument
            // stays null.
            ProductListingArgs productListingArgs = new ProductListingArgs(null, null, null,
                    new ArrayList<>(Collections.singletonList(String.valueOf(vendor.getId()))),
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null);
            NavUtil.findBottomNavigator().navigateUsing(activity,
                    BottomDestination.ProductListing,
                    productListingArgs.toBundle(), false);
        });
    }

    /**
     * @param items - List of type {@link VendorInfo}
     */
    private void addItemsToAdapter(final List<VendorInfo> items) {
        mAdapter.addItems(items);
    }

    /**
     * Used to call the API end point to get the details information for vendor
     * <p>
     * {@link EmagCall}
     * {@link ResponseVendorInfo}
     * {@link EmagRestApiCallback#onFailureCalled(EmagCall, Throwable)}
     * {@link EmagRestApiCallback#onResponseCalled(EmagCall, ResponseVendorInfo)}
     */

    private void getVendorDetails() {

        EmagRestApiCallback<ResponseVendorInfo> callback = new EmagRestApiCallback<ResponseVendorInfo>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<ResponseVendorInfo> call, ResponseVendorInfo response) {
                // The indicator is hidden before the null check, so a null response or missing
                // data leaves an empty list rather than a spinning indicator.
                hideLoadingIndicator();
                if (response != null && response.getData() != null) {
                    addItemsToAdapter(response.getData().getInfo());
                    // The products view is bound only after the info rows arrive, so it stays
                    // unbound when the response carries no data.
                    mProductOtherVendorProducts.bind(mVendor);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<ResponseVendorInfo> call, Throwable t) {
                hideLoadingIndicator();
                // With no data to show, the host activity is closed, but only when
                // Utils.canUseActivity accepts it.
                Activity activity = getActivity();
                if (Utils.canUseActivity(activity)) {
                    activity.finish();
                }
            }
        };
        // Shown before the call so that either callback branch can hide it. The vendor id selects
        // which vendor's details are fetched.
        showLoadingIndicator();
        mApiService.getVendorInfo(mVendor.getId(), callback, true);
    }
}

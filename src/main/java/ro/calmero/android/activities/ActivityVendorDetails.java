/*
 * Shows the details of one VendorInfo. launch passes it as a serializable extra, and onCreate
 * reads it back. On first creation only, onCreate adds a FragmentVendorDetails for it to the
 * container, then uses its title as the toolbar title.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.model.VendorInfo;
import ro.calmero.android.fragments.FragmentVendorDetails;
import ro.calmero.android.x_base.BaseToolbarActivity;

public class ActivityVendorDetails extends BaseToolbarActivity {

    public static final String EXTRA_KEY_VENDOR_INFO = "EXTRA_KEY_VENDOR_INFO";
    private VendorInfo mVendorInfo;

    public static void launch(final Context context, final VendorInfo vendorInfo) {
        final Intent intent = new Intent(context, ActivityVendorDetails.class);
        intent.putExtra(EXTRA_KEY_VENDOR_INFO, vendorInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the fragment transaction and setTitle, which both use it; the cast
        // relies on launch having stored a VendorInfo under this key.
        mVendorInfo = (VendorInfo) getIntent().getSerializableExtra(EXTRA_KEY_VENDOR_INFO);

        // Skipped after recreation, when the restored fragment is already in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, FragmentVendorDetails.newInstance(mVendorInfo))
                    .commit();
        }

        setTitle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vendor_details;
    }

    private void setTitle() {
        getToolbar().setTitle(mVendorInfo.getTitle());
    }

}

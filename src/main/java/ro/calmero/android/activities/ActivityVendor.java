/*
 * Shows one vendor. Callers start it with launch, or build the intent with getIntent, passing a
 * Vendor as a serializable extra. onCreate reads that vendor back and, on first creation only,
 * adds a FragmentVendorInfo for it to the container. It then sets the toolbar title to the
 * vendor's display name.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.vendor.presentation.ui.FragmentVendorInfo;
import ro.calmero.android.holders.Vendor;
import ro.calmero.android.x_base.BaseToolbarActivity;

public class ActivityVendor extends BaseToolbarActivity {

    public static final String EXTRA_KEY_VENDOR = "EXTRA_KEY_VENDOR";
    private Vendor mVendor;

    public static void launch(final Context context, final Vendor vendor) {
        context.startActivity(getIntent(context, vendor));
    }

    /**
     * Returns the intent without starting it, so callers that need to start it themselves can do
     * so; launch delegates here.
     */
    public static Intent getIntent(final Context context, final Vendor vendor) {
        final Intent intent = new Intent(context, ActivityVendor.class);
        intent.putExtra(EXTRA_KEY_VENDOR, vendor);
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVendor = (Vendor) getIntent().getSerializableExtra(EXTRA_KEY_VENDOR);

        // After recreation the fragment manager restores the fragment already in the container, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, FragmentVendorInfo.newInstance(mVendor))
                    .commit();
        }
        setTitle();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vendor;
    }

    private void setTitle() {
        getToolbar().setTitle(mVendor.getName().getDisplay());
    }

}

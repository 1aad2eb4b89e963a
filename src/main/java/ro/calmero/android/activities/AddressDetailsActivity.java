/*
 * Hosts FragmentAddressDetails, which creates a new address or edits an existing one.
 * getStartIntent packs the optional address, region and locality together with two flags, and init
 * unpacks them into the fragment. The toolbar title depends on whether an address extra is
 * present. The save menu action hands the work to the fragment, and a back press reports
 * RESULT_CANCELED.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.fragments.FragmentAddressDetails;
import ro.calmero.android.holders.Address;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class AddressDetailsActivity extends BaseSaveToolbarActivity {

    private FragmentAddressDetails fragmentAddressDetails;

    /**
     * This key is public because ActivityCheckoutSelectAddress writes it into its own intents.
     */
    public static final String ARG_FOR_BILLING_SCREEN = "ARG_FOR_BILLING_SCREEN";
    private static final String ARG_FOR_VALIDATION = "ARG_FOR_VALIDATION";
    /**
     * This is the same literal that ActivityCheckoutSelectAddress uses to send an address for
     * editing and to read an added address from the result.
     */
    private static final String ARG_ADDRESS = "address";
    private static final String ARG_REGION = "region";
    private static final String ARG_LOCALITY = "locality";

    static public Intent getStartIntent(Context context,
                                        Address address,
                                        Region region,
                                        Locality locality,
                                        boolean fragmentOpenedForValidation,
                                        boolean isForBillingScreen) {

        Intent intent = new Intent(context, AddressDetailsActivity.class);

        // Null arguments are left out, so hasExtra(ARG_ADDRESS) reliably marks edit mode versus
        // add mode.
        if (address != null) {
            intent.putExtra(ARG_ADDRESS, address);
        }
        if (region != null) {
            intent.putExtra(ARG_REGION, region);
        }
        if (locality != null) {
            intent.putExtra(ARG_LOCALITY, locality);
        }

        // Both flags are always written; when a caller leaves them out, init reads them as false.
        intent.putExtra(ARG_FOR_VALIDATION, fragmentOpenedForValidation);
        intent.putExtra(ARG_FOR_BILLING_SCREEN, isForBillingScreen);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_details;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        final Toolbar toolbar = getToolbar();
        // The toolbar may be missing, and then no title is set.
        if (toolbar != null) {
            toolbar.setTitle(getString(getIntent().hasExtra(ARG_ADDRESS)
                                               ? R.string.title_edit_address
                                               : R.string.label_add_address));
        }
    }

    @Override
    protected void onSaveMenuItemAction() {
        // The fragment receives the toolbar when saving; if no fragment is attached yet, the
        // action does nothing.
        if (fragmentAddressDetails != null) {
            fragmentAddressDetails.proceedWithSave(getToolbar());
        }
    }

    @Override
    protected void init() {
        super.init();

        // A fragment restored into the container is reused rather than added again.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof FragmentAddressDetails) {
            fragmentAddressDetails = (FragmentAddressDetails) getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            return;
        }

        // Absent extras come back as null or false, so a bare intent such as the add flow's gives
        // a blank, non-validating, non-billing form.
        fragmentAddressDetails = FragmentAddressDetails.newInstance(
                (Address) getIntent().getSerializableExtra(ARG_ADDRESS),
                (Region) getIntent().getSerializableExtra(ARG_REGION),
                (Locality) getIntent().getSerializableExtra(ARG_LOCALITY),
                getIntent().getBooleanExtra(ARG_FOR_VALIDATION, false),
                null,
                null,
                getIntent().getBooleanExtra(ARG_FOR_BILLING_SCREEN, false));

        // The fragment is added only when none was restored into the container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragmentAddressDetails)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Setting the result explicitly means callers that check for RESULT_OK do nothing after a
        // back press.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

}

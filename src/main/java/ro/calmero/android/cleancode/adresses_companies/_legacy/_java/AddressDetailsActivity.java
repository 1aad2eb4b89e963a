/*
 * Shows an address form fragment on a toolbar screen that has a save action. getStartIntent stores
 * the optional address, region and locality, plus two flags, as extras. init reads those extras
 * back to build the fragment, or it reuses one already in the container. The toolbar title depends
 * on whether an address extra is present. The save menu item hands off to the fragment, and back
 * reports a cancel.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy._java;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.holders.Address;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

@Deprecated
public class AddressDetailsActivity extends BaseSaveToolbarActivity {
    private FragmentAddressDetails fragmentAddressDetails;

    /**
     * Null objects are skipped rather than stored as null extras, so a later hasExtra("address")
     * means a real address was given and the screen is in edit mode. Both flags are always
     * written.
     */
    public static Intent getStartIntent(Context context, Address address, Region region, Locality locality, boolean isForValidation, boolean isForBillingScreen) {
        Intent intent = new Intent(context, AddressDetailsActivity.class);
        if (address != null) {
            intent.putExtra("address", address);
        }
        if (region != null) {
            intent.putExtra("region", region);
        }
        if (locality != null) {
            intent.putExtra("locality", locality);
        }
        intent.putExtra("ARG_FOR_VALIDATION", isForValidation);
        intent.putExtra("ARG_FOR_BILLING_SCREEN", isForBillingScreen);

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
        if (toolbar != null) {
            // Because getStartIntent omits a null address, this is true only when an address was
            // actually passed in.
            final boolean isEdit = getIntent().hasExtra("address");
            toolbar.setTitle(getString(isEdit ? R.string.title_edit_address : R.string.label_add_address));
        }
    }

    @Override
    protected void onSaveMenuItemAction() {
        // Does nothing if init has not yet assigned the fragment.
        if (fragmentAddressDetails != null) {
            fragmentAddressDetails.proceedWithSave(getToolbar());
        }
    }

    @Override
    protected void init() {
        super.init();
        // After recreation the fragment manager has already restored the fragment into the
        // container, so it is reused instead of adding a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentAddressDetails) {
            fragmentAddressDetails = (FragmentAddressDetails) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        // Arguments are positional. Both flags default to false when the intent lacks them, and
        // the two nulls fill the slots between the validation and billing flags.
        fragmentAddressDetails = FragmentAddressDetails.newInstance((Address) getIntent().getSerializableExtra("address"),
                (Region) getIntent().getSerializableExtra("region"),
                (Locality) getIntent().getSerializableExtra("locality"),
                getIntent().getBooleanExtra("ARG_FOR_VALIDATION", false),
                null, null, getIntent().getBooleanExtra("ARG_FOR_BILLING_SCREEN", false));
        // The fragment is added only when none was restored, and the save action depends on this
        // field holding it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragmentAddressDetails).commit();
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set before the default back handling closes the screen.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}

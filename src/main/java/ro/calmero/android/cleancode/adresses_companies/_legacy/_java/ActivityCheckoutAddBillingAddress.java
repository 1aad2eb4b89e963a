/*
 * Builds the launch intent for the checkout billing screen and, when launched, uses its extras to
 * choose between hosting the company form and the person form. The same choice sets the layout,
 * the toolbar title and the fragment that init adds, so isCompanyForm is called several times and
 * must depend only on the intent. After recreation, init reuses the fragment already in the
 * container instead of adding a second one. The save menu item is passed to whichever fragment
 * field is set, and pressing back reports a cancelled result.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy._java;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.utils.objects.DisplayableAddressItem;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

/**
 * Adds or edits the billing entity from checkout: the person (address) form or the company form,
 * whichever fits the given item and the entities the caller allows. The form returns its saved
 * item under "address" or "company".
 */
@Deprecated
public class ActivityCheckoutAddBillingAddress extends BaseSaveToolbarActivity {
    /**
     * Extra keys for the values getStartIntent passes. The entity itself travels under the literal
     * keys "address" and "company", which are also the keys isCompanyForm and setupToolbar test.
     */
    private static final String KEY_NAME = "ARG_NAME";
    private static final String KEY_PHONE = "ARG_PHONE";
    private static final String KEY_PERSON_AVAILABLE = "ARG_PERSON_AVAILABLE";
    private static final String KEY_COMPANY_AVAILABLE = "ARG_COMPANY_AVAILABLE";
    private static final String KEY_GUEST = "ARG_GUEST";

    /**
     * Only one of these two is set per instance, by init, and onSaveMenuItemAction picks its
     * target by which one is non-null.
     */
    private FragmentAddressDetails fragmentAddressDetails;
    private FragmentCompanyDetails fragmentCompanyDetails;

    /**
     * Allows both entity kinds and passes no contact name or phone.
     */
    public static Intent getStartIntent(Context context, boolean isGuest, DisplayableAddressItem addressItem) {
        return getStartIntent(context, isGuest, addressItem, null, null, true, true);
    }

    public static Intent getStartIntent(Context context, boolean isGuest, DisplayableAddressItem addressItem,
                                        String name, String phone) {
        return getStartIntent(context, isGuest, addressItem, name, phone, true, true);
    }

    /**
     * Passes null name and phone, so the person form gets no prefill.
     */
    public static Intent getStartIntent(Context context, boolean isGuest, DisplayableAddressItem addressItem,
                                        boolean isPersonAvailable, boolean isCompanyAvailable) {
        return getStartIntent(context, isGuest, addressItem, null, null, isPersonAvailable, isCompanyAvailable);
    }

    /**
     * An Address item opens the person form, a CompanyDetails item the company form; with no item
     * the person form opens unless only the company is allowed. A guest has no account to save an
     * address to: the person form only validates it and returns it.
     */
    public static Intent getStartIntent(Context context, boolean isGuest, DisplayableAddressItem addressItem,
                                        String name, String phone,
                                        boolean isPersonAvailable, boolean isCompanyAvailable) {
        Intent intent = new Intent(context, ActivityCheckoutAddBillingAddress.class);
        // Any other item type, or a null item, adds neither extra, which leaves the choice of form
        // to the availability flags.
        if (addressItem instanceof Address) {
            intent.putExtra("address", (Address) addressItem);
        } else if (addressItem instanceof CompanyDetails) {
            intent.putExtra("company", (CompanyDetails) addressItem);
        }
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_PERSON_AVAILABLE, isPersonAvailable);
        intent.putExtra(KEY_COMPANY_AVAILABLE, isCompanyAvailable);
        intent.putExtra(KEY_GUEST, isGuest);
        return intent;
    }

    /**
     * A given item decides the form whatever the flags say. The "company" check runs first, so an
     * intent carrying both extras opens the company form. Without an item, a missing flag counts
     * as true, so the company form opens only for person=false and company=true. For example,
     * person=false and company=false still give the person form.
     */
    private boolean isCompanyForm() {
        final Intent intent = getIntent();
        if (intent.hasExtra("company")) return true;
        if (intent.hasExtra("address")) return false;
        return !intent.getBooleanExtra(KEY_PERSON_AVAILABLE, true) && intent.getBooleanExtra(KEY_COMPANY_AVAILABLE, true);
    }

    @Override
    protected int getLayoutResId() {
        return isCompanyForm() ? R.layout.activity_company_details_forms : R.layout.activity_address_details;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            // The title tells editing from adding by whether the intent carried an item, not by
            // which form the flags chose.
            if (isCompanyForm()) {
                toolbar.setTitle(getString(getIntent().hasExtra("company") ? R.string.title_edit_company : R.string.title_add_new_company));
            } else {
                toolbar.setTitle(getString(getIntent().hasExtra("address") ? R.string.title_edit_address : R.string.label_add_address));
            }
        }
    }

    @Override
    protected void init() {
        super.init();
        // After recreation the fragment manager has already restored the form into the container.
        // Reusing it keeps the field pointing at the live fragment and avoids stacking a second
        // form on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentCompanyDetails) {
            fragmentCompanyDetails = (FragmentCompanyDetails) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentAddressDetails) {
            fragmentAddressDetails = (FragmentAddressDetails) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        if (isCompanyForm()) {
            // When the flags chose this form with no item, the "company" extra is absent, so the
            // value read here is null.
            fragmentCompanyDetails = FragmentCompanyDetails.newInstance((CompanyDetails) getIntent().getSerializableExtra("company"),
                    null, null, false);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragmentCompanyDetails).commit();
        } else {
            // A guest's contact name and phone prefill the person form.
            fragmentAddressDetails = FragmentAddressDetails.newInstance((Address) getIntent().getSerializableExtra("address"),
                    null, null, getIntent().getBooleanExtra(KEY_GUEST, false),
                    getIntent().getStringExtra(KEY_NAME), getIntent().getStringExtra(KEY_PHONE), true);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragmentAddressDetails).commit();
        }
    }

    @Override
    protected void onSaveMenuItemAction() {
        // The company form saves through its own action, while the person form also receives the
        // toolbar.
        if (fragmentCompanyDetails != null) {
            fragmentCompanyDetails.doSaveAction();
        } else if (fragmentAddressDetails != null) {
            fragmentAddressDetails.proceedWithSave(getToolbar());
        }
    }

    @Override
    public void onBackPressed() {
        // setResult overwrites any earlier result, so the caller sees a cancellation even if the
        // form had set a result before.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}

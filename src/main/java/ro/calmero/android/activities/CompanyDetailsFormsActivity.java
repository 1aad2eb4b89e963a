/*
 * Hosts a company-details form fragment and wires the toolbar's save action to it. A caller builds
 * the launch intent with getStartIntent. init then either reuses a fragment already in the
 * container or creates one from the intent extras. The extra keys "company", "region" and
 * "locality" are plain literals written here and read back in init, so the two places must stay in
 * step.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.adresses_companies._legacy._java.FragmentCompanyDetails;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class CompanyDetailsFormsActivity extends BaseSaveToolbarActivity {

    private FragmentCompanyDetails mFragmentCompanyDetails;
    private static final String KEY_EXTRA_FOR_VALIDATION = "KEY_EXTRA_FOR_VALIDATION";

    /**
     * A null company, region or locality is left out of the intent instead of being stored, so
     * init later reads null for it. The validation flag is always written, so the false default in
     * init only matters for intents built elsewhere.
     */
    public static Intent getStartIntent(final Context context, final CompanyDetails companyDetails, final Region region, final Locality locality, final boolean forValidation) {
        Intent intent = new Intent(context, CompanyDetailsFormsActivity.class);

        if (companyDetails != null)
            intent.putExtra("company", companyDetails);

        if (region != null)
            intent.putExtra("region", region);

        if (locality != null)
            intent.putExtra("locality", locality);

        intent.putExtra(KEY_EXTRA_FOR_VALIDATION, forValidation);

        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_details_forms;
    }

    @Override
    protected void init() {
        super.init();
        // After a configuration change the fragment manager restores the fragment into
        // fragment_container, and adopting that instance here keeps a second copy from being added
        // on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentCompanyDetails) {
            mFragmentCompanyDetails = (FragmentCompanyDetails) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        // getSerializableExtra returns null for any key that getStartIntent skipped, so
        // newInstance can receive null for each of the three objects.
        mFragmentCompanyDetails = FragmentCompanyDetails.newInstance((CompanyDetails) getIntent().getSerializableExtra("company"),
                (Region) getIntent().getSerializableExtra("region"),
                (Locality) getIntent().getSerializableExtra("locality"),
                getIntent().getBooleanExtra(KEY_EXTRA_FOR_VALIDATION, false));

        // Runs only when no restored fragment is already in the container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mFragmentCompanyDetails)
                .commit();
    }

    @Override
    protected void setActions() {
        super.setActions();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        Toolbar toolbar = getToolbar();
        if (toolbar != null)
            toolbar.setTitle(getString(getIntent().hasExtra("company") ? R.string.title_edit_company : R.string.title_add_new_company));
    }

    @Override
    protected void onSaveMenuItemAction() {
        // If init has not yet assigned the fragment, pressing save does nothing.
        if (mFragmentCompanyDetails != null)
            mFragmentCompanyDetails.doSaveAction();
    }

}

/*
 * Shows a company form fragment on a toolbar screen that has a save action. getStartIntent stores
 * the optional company, region and locality, plus a validation flag. init builds the fragment from
 * those extras, or reuses one restored into the container. The toolbar title shows edit or add
 * depending on whether a company extra exists. Save hands off to the fragment's doSaveAction.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy._java;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class CompanyDetailsFormsActivity extends BaseSaveToolbarActivity {
    /**
     * Private, so only getStartIntent writes this flag and only init reads it. Intents built any
     * other way get the default false.
     */
    private static final String KEY_EXTRA_FOR_VALIDATION = "KEY_EXTRA_FOR_VALIDATION";

    private FragmentCompanyDetails mFragmentCompanyDetails;

    /**
     * Null objects are not stored, so hasExtra("company") later means a real company was given,
     * which selects the edit title.
     */
    public static Intent getStartIntent(Context context, CompanyDetails companyDetails, Region region, Locality locality, boolean isForValidation) {
        Intent intent = new Intent(context, CompanyDetailsFormsActivity.class);
        if (companyDetails != null) {
            intent.putExtra("company", companyDetails);
        }
        if (region != null) {
            intent.putExtra("region", region);
        }
        if (locality != null) {
            intent.putExtra("locality", locality);
        }
        intent.putExtra(KEY_EXTRA_FOR_VALIDATION, isForValidation);

        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_details_forms;
    }

    @Override
    protected void init() {
        super.init();
        // After recreation the restored fragment is reused, which keeps the form state and avoids
        // adding a duplicate fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentCompanyDetails) {
            mFragmentCompanyDetails = (FragmentCompanyDetails) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return;
        }
        // Any extra that is absent comes back as null and is passed on as such, and the validation
        // flag defaults to false.
        mFragmentCompanyDetails = FragmentCompanyDetails.newInstance((CompanyDetails) getIntent().getSerializableExtra("company"),
                (Region) getIntent().getSerializableExtra("region"),
                (Locality) getIntent().getSerializableExtra("locality"),
                getIntent().getBooleanExtra(KEY_EXTRA_FOR_VALIDATION, false));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragmentCompanyDetails).commit();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        final Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            final boolean isEdit = getIntent().hasExtra("company");
            toolbar.setTitle(getString(isEdit ? R.string.title_edit_company : R.string.title_add_new_company));
        }
    }

    @Override
    protected void onSaveMenuItemAction() {
        // Does nothing if init has not yet assigned the fragment.
        if (mFragmentCompanyDetails != null) {
            mFragmentCompanyDetails.doSaveAction();
        }
    }

    @Override
    protected void setActions() {
        super.setActions();
    }
}

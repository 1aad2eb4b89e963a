/*
 * Lets the user bill either as an individual or as one of their saved companies, and returns the
 * choice to the caller. init reads an optional preselected company and hides the billing layout
 * until the company list arrives. onResume fetches companies on every resume, finds the
 * preselected company's row, and rebuilds a CompaniesAdapter that renders into
 * layout_list_companies. company and selectedPosition are shared by the fetch callback, the delete
 * callback, the radio handlers and the public setters. Deleting the company that was originally
 * passed in makes a back press return RESULT_OK with a null extra instead of cancelling.
 */
package ro.calmero.android.activities;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.adapters.CompaniesAdapter;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.user._companies.domain.usecase.DeleteUserCompanyTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.GetUserCompaniesTask;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.holders.User;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.views.FRadioButton;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class BillingInfoActivity extends BaseSaveToolbarActivity {

    private LinearLayout layout_list_companies;
    /**
     * Index into listCompanies of the selected company, where -1 means no company row is selected.
     */
    private int selectedPosition = -1;

    private CompaniesAdapter companiesAdapter;
    private ArrayList<CompanyDetails> listCompanies;

    private DeleteUserCompanyTask mDeleteUserCompanyTask;
    private GetUserCompaniesTask mGetUserCompaniesTask;

    public static final String COMPANY = "company";
    private CompanyDetails company;
    /**
     * Set only when the company passed in at launch is deleted, and read by onBackPressed.
     */
    private boolean shouldInvalidatePrevSelection = false;
    /**
     * Id of the company passed in at launch, or -1 when none was given.
     */
    private int initialSelectionId = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.billing_info_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running the fetch on every resume reloads the list after returning from
        // CompanyDetailsFormsActivity.
        final GetUserCompaniesTask.RequestValues requestValues = new GetUserCompaniesTask.RequestValues(false);
        EmagUseCaseCallback<GetUserCompaniesTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserCompaniesTask.ResponseValue>(this, this) {

            @Override
            protected void onSuccessCalled(GetUserCompaniesTask.ResponseValue response) {
                hideLoadingIndicatorOrDecreaseStack();
                // The billing layout becomes visible only on success, so after an error it stays
                // hidden as init left it.
                views.get(R.id.layout_billing_data).setVisibility(View.VISIBLE);

                listCompanies = response.getResponse().getData();

                if (listCompanies != null && listCompanies.size() != 0) {
                    views.get(R.id.layout_companies_root).setVisibility(View.VISIBLE);

                    // Companies are matched by id. For example, if company id 7 sits at index 2,
                    // selectedPosition becomes 2 and the individual radio is cleared; if nothing
                    // matches, both stay as they were.
                    if (company != null) {
                        for (int i = 0; i < listCompanies.size(); i++)
                            if (listCompanies.get(i).getId() == company.getId()) {
                                selectedPosition = i;
                                uncheckIndividual();
                                break;
                            }
                    } else checkIndividual();

                    // The adapter is rebuilt on each load, so that it reflects the fresh list and
                    // the current selectedPosition.
                    companiesAdapter = new CompaniesAdapter(BillingInfoActivity.this, R.layout.company_item, listCompanies, layout_list_companies, selectedPosition);
                } else {
                    // With an empty or null list, the companies section is hidden and the
                    // individual option is forced.
                    views.get(R.id.layout_companies_root).setVisibility(View.GONE);
                    checkIndividual();
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                hideLoadingIndicatorOrDecreaseStack();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mGetUserCompaniesTask, requestValues, callback);

        // When a name is found it is shown; otherwise the label keeps its current text.
        User user = dao.readIndividual();

        if (user != null && user.getName() != null)
            views.getTextView(R.id.txt_person_name).setText(user.getName());
    }

    @Override
    protected void init() {
        super.init();
        views.get(R.id.layout_billing_data).setVisibility(View.GONE);

        // company stays null when the extra is missing or holds null, and initialSelectionId then
        // stays at -1.
        if (getIntent().hasExtra(COMPANY)) {
            company = (CompanyDetails) getIntent().getSerializableExtra(COMPANY);

            if (company != null) initialSelectionId = company.getId();
        } else company = null;

        initTasks();
    }

    private void initTasks() {
        mGetUserCompaniesTask = Injection.provideGetUserCompaniesTask();
        mDeleteUserCompanyTask = Injection.provideDeleteUserCompanyTask();
    }

    @Override
    protected void onSaveMenuItemAction() {
        final Intent i = new Intent();

        // When the individual option is checked, or no company is selected, the result carries no
        // COMPANY extra.
        if (!((CompoundButton) views.get(R.id.checkbox_individual)).isChecked()) {
            if (companiesAdapter != null && companiesAdapter.getSelected() != null)
                i.putExtra(COMPANY, companiesAdapter.getSelected());
        }

        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        layout_list_companies = (LinearLayout) views.get(R.id.layout_list_companies);
    }

    @Override
    protected void setActions() {
        super.setActions();

        views.get(R.id.fab_add_new_company).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(BillingInfoActivity.this, CompanyDetailsFormsActivity.class);
                startActivity(intent);

            }
        });

        views.get(R.id.layout_individual).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This acts only on a change. Passing -1 to the adapter matches the no-selection
                // sentinel and clears any company row.
                if (!((FRadioButton) views.get(R.id.checkbox_individual)).isChecked()) {
                    checkIndividual();

                    if (companiesAdapter != null && listCompanies != null && listCompanies.size() > 0) {
                        companiesAdapter.toggleSelected(-1);
                    }
                }
            }
        });

        views.get(R.id.ib_options).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the edit item is handled, by opening EditIndividualActivity; any other item
                // returns false.
                PopupMenu popupMenu = Utils.getContextualMenuForEdit(v);

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.action_edit:
                                Intent intent = new Intent(BillingInfoActivity.this, EditIndividualActivity.class);
                                startActivity(intent);
                                return true;
                            default:
                                return false;
                        }
                    }
                });

                popupMenu.show();
            }
        });

    }


    public void uncheckIndividual() {
        ((FRadioButton) views.get(R.id.checkbox_individual)).setChecked(false);
    }

    public void checkIndividual() {
        ((FRadioButton) views.get(R.id.checkbox_individual)).setChecked(true);
        // Clearing company here means the next onResume fetch will not reselect a company row.
        company = null;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setCompany(CompanyDetails company) {
        this.company = company;
    }

    /**
     * pos must be the item's index in listCompanies; the list and selection are updated only on a
     * successful response.
     */
    public void deleteCompany(final CompanyDetails item, final int pos) {
        final DeleteUserCompanyTask.RequestValues requestValues = new DeleteUserCompanyTask.RequestValues(item.getId());
        EmagUseCaseCallback<DeleteUserCompanyTask.ResponseValue> callback = new EmagUseCaseCallback<DeleteUserCompanyTask.ResponseValue>(this, this) {

            @Override
            protected void onSuccessCalled(DeleteUserCompanyTask.ResponseValue response) {
                hideLoadingIndicatorOrDecreaseStack();

                if (response.getResponse().getData() != null && response.getResponse().getData().isSuccess()) {
                    Toast.makeText(BillingInfoActivity.this, R.string.company_delete_success, Toast.LENGTH_SHORT).show();

                    // Deleting the company that was passed in marks the earlier selection as
                    // invalid for onBackPressed.
                    if (initialSelectionId != -1 && initialSelectionId == item.getId()) {
                        shouldInvalidatePrevSelection = true;
                    }

                    if (listCompanies.get(pos) != null) {
                        listCompanies.remove(pos);

                        // This keeps selectedPosition pointing at the same company. With selection
                        // 3, deleting row 1 gives 2, deleting row 3 gives -1, and deleting row 5
                        // leaves 3.
                        if (pos < selectedPosition) selectedPosition--;
                        else if (pos == selectedPosition) selectedPosition = -1;

                        // After the last company is removed, the adapter is dropped, so saving
                        // then returns no COMPANY extra.
                        if (listCompanies == null || listCompanies.size() <= 0) {
                            views.get(R.id.layout_companies_root).setVisibility(View.GONE);
                            listCompanies = null;
                            companiesAdapter = null;
                        } else {
                            // The adapter is rebuilt with selectedPosition shifted to follow the
                            // removal, or cleared if the selected row was deleted.
                            companiesAdapter = new CompaniesAdapter(BillingInfoActivity.this, R.layout.company_item, listCompanies, layout_list_companies, selectedPosition);
                            views.get(R.id.layout_companies_root).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                hideLoadingIndicatorOrDecreaseStack();
                // On a failed call the list is left unchanged and only a toast is shown.
                Toast.makeText(BillingInfoActivity.this, R.string.company_delete_error, Toast.LENGTH_SHORT).show();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mDeleteUserCompanyTask, requestValues, callback);
    }

    @Override
    protected void onNavigationClick() {
        // Navigation goes through onBackPressed, so both exits report the same result.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with a null String under "address" only after the preselected company
        // was deleted, and RESULT_CANCELED otherwise; finish is called directly instead of
        // super.onBackPressed.
        if (shouldInvalidatePrevSelection) {
            final Intent i = new Intent();
            i.putExtra("address", (String) null);

            setResult(RESULT_OK, i);
        } else setResult(RESULT_CANCELED);

        finish();
    }

}

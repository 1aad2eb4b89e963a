/*
 * Lets the user choose between billing as an individual or as one of their companies, and can
 * delete companies. init reads an optional starting company, notes its id and creates the use-case
 * tasks. onResume reloads the company list on every resume, so companies added or edited elsewhere
 * appear on return. It then sets the selection and rebuilds CompaniesAdapter into the list layout.
 * Save returns the chosen company, or no company for the individual. deleteCompany removes an
 * entry and shifts the selection. If the removed company was the starting one, back returns OK
 * with a null "address" extra instead of a cancel.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy._java;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.activities.EditIndividualActivity;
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

/**
 * Activity to choose billing as an individual or as one of the user's companies
 */
public class BillingInfoActivity extends BaseSaveToolbarActivity {

    /**
     * Rebuilt on each successful load and each deletion, and set to null when the last company is
     * deleted.
     */
    private CompaniesAdapter companiesAdapter;
    private ArrayList<CompanyDetails> listCompanies;
    private CompanyDetails company;
    /**
     * Index into listCompanies of the selected company, where -1 means none. It is handed to the
     * adapter on each rebuild and can be updated from outside through setSelectedPosition.
     */
    private int selectedPosition = -1;
    /**
     * Set only when the company the caller passed in is deleted, and makes back report RESULT_OK
     * instead of a cancel.
     */
    private boolean shouldInvalidatePrevSelection = false;
    /**
     * Id of the company from the start intent, or -1 when none was given.
     */
    private int initialSelectionId = -1;
    /**
     * The same key is used to receive the starting company and to return the chosen one.
     */
    public static final String COMPANY = "company";

    // views
    private LinearLayout layout_list_companies;

    // task
    private GetUserCompaniesTask mGetUserCompaniesTask;
    private DeleteUserCompanyTask mDeleteUserCompanyTask;

    @Override
    protected int getLayoutResId() {
        return R.layout.billing_info_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();

        GetUserCompaniesTask.RequestValues values = new GetUserCompaniesTask.RequestValues(false);
        EmagUseCaseCallback callback = new EmagUseCaseCallback<GetUserCompaniesTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(GetUserCompaniesTask.ResponseValue response) {
                hideLoadingIndicatorOrDecreaseStack();

                // show relevant views
                views.get(R.id.layout_billing_data).setVisibility(View.VISIBLE);
                listCompanies = response.getResponse().getData();
                // A null list and an empty list are handled the same way, as having no companies.
                if ((listCompanies != null) && (listCompanies.size() != 0)) {
                    // company details exist for this user

                    views.get(R.id.layout_companies_root).setVisibility(View.VISIBLE);

                    // check whether initial company selection exists
                    if (company != null) {
                        // Matches on id. If no id matches, selectedPosition keeps its earlier
                        // value and the individual checkbox is left unchanged.
                        for (int index = 0; index < listCompanies.size(); index++) {
                            if (listCompanies.get(index).getId() == company.getId()) {
                                selectedPosition = index;
                                uncheckIndividual();
                                break;
                            }
                        }
                    } else {
                        // Also clears company, so later reloads do not try to reselect it.
                        checkIndividual();
                    }

                    // The adapter draws the rows into layout_list_companies, starting from
                    // selectedPosition. Save reads the current choice back through getSelected.
                    companiesAdapter = new CompaniesAdapter(BillingInfoActivity.this, R.layout.company_item,
                            listCompanies, layout_list_companies, selectedPosition);

                } else {
                    // no companies exists so automatically check the individual field
                    views.get(R.id.layout_companies_root).setVisibility(View.GONE);

                    checkIndividual();
                }
            }

            @Override
            protected void onErrorCalled(Throwable t) {
                hideLoadingIndicatorOrDecreaseStack();
            }
        };

        // Each increment of the loading stack is balanced by exactly one decrement, in either the
        // success callback or the error callback.
        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mGetUserCompaniesTask, values, callback);

        // Runs right after the request is dispatched and does not depend on its result. A missing
        // user or name leaves the text as it was.
        User currentUser = dao.readIndividual();
        if ((currentUser != null) && (currentUser.getName() != null)) {
            views.getTextView(R.id.txt_person_name).setText(currentUser.getName());
        }
    }

    @Override
    protected void init() {
        super.init();

        // Stays hidden until a company load succeeds, so after an error the billing section is
        // never shown.
        views.get(R.id.layout_billing_data).setVisibility(View.GONE);

        if (getIntent().hasExtra(COMPANY)) {
            company = (CompanyDetails) getIntent().getSerializableExtra(COMPANY);

            if (company != null) {
                initialSelectionId = company.getId();
            }
        } else {
            company = null;
        }

        // The tasks must exist before onResume passes mGetUserCompaniesTask to the handler.
        initTasks();
    }

    private void initTasks() {
        mGetUserCompaniesTask = Injection.provideGetUserCompaniesTask();
        mDeleteUserCompanyTask = Injection.provideDeleteUserCompanyTask();
    }

    @Override
    protected void onSaveMenuItemAction() {
        Intent returnIntent = new Intent();

        // When the individual is checked, or no company is selected, the result is RESULT_OK with
        // an intent that has no company extra.
        if (!((CompoundButton) views.get(R.id.checkbox_individual)).isChecked()) {
            if ((companiesAdapter != null) && companiesAdapter.getSelected() != null) {
                returnIntent.putExtra(COMPANY, companiesAdapter.getSelected());
            }
        }

        setResult(RESULT_OK, returnIntent);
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
            public void onClick(View view) {
                // add new company
                Intent intent = new Intent(BillingInfoActivity.this, CompanyDetailsFormsActivity.class);
                // The new company appears when this screen resumes, because onResume fetches the
                // list again.
                startActivity(intent);
            }
        });

        views.get(R.id.layout_individual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping while the individual is already checked does nothing. Otherwise
                // toggleSelected(-1) clears the company selection, but only when an adapter and a
                // non-empty list exist.
                if (!((FRadioButton) views.get(R.id.checkbox_individual)).isChecked()) {
                    checkIndividual();
                    if ((companiesAdapter != null) && (listCompanies != null) && (listCompanies.size() > 0)) {
                        companiesAdapter.toggleSelected(-1);
                    }
                }
            }
        });
        views.get(R.id.ib_options).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show pop menu for editing individual data
                PopupMenu popup = Utils.getContextualMenuForEdit(v);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returns true only for the edit item, so other menu items are not
                        // reported as handled.
                        boolean repliedTo = false;
                        final int id = item.getItemId();
                        if (id == R.id.action_edit) {
                            // call intent to edit individual data
                            Intent mIntent = new Intent(BillingInfoActivity.this, EditIndividualActivity.class);
                            startActivity(mIntent);
                            repliedTo = true;
                        }
                        return repliedTo;
                    }
                });
                popup.show();
            }
        });
    }

    public void uncheckIndividual() {
        ((FRadioButton) views.get(R.id.checkbox_individual)).setChecked(false);
    }

    public void checkIndividual() {
        ((FRadioButton) views.get(R.id.checkbox_individual)).setChecked(true);
        company = null;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setCompany(CompanyDetails company) {
        this.company = company;
    }

    /**
     * pos must index listCompanies as it stands when this is called. The callback uses the
     * captured item and position after the request finishes.
     */
    public void deleteCompany(CompanyDetails item, int pos) {
        final CompanyDetails items = item;
        final int position = pos;
        DeleteUserCompanyTask.RequestValues values = new DeleteUserCompanyTask.RequestValues(item.getId());
        EmagUseCaseCallback callback = new EmagUseCaseCallback<DeleteUserCompanyTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(DeleteUserCompanyTask.ResponseValue response) {
                hideLoadingIndicatorOrDecreaseStack();

                if (response.getResponse().getData() != null && response.getResponse().getData().isSuccess()) {
                    Toast.makeText(BillingInfoActivity.this, R.string.company_delete_success, Toast.LENGTH_SHORT).show();

                    // Deleting the company the caller passed in marks that earlier choice as stale
                    // for the back result.
                    if (initialSelectionId != -1 && initialSelectionId == items.getId()) {
                        shouldInvalidatePrevSelection = true;
                    }

                    if (listCompanies.get(position) != null) {
                        listCompanies.remove(position);
                        // The selection is shifted to follow the removal. With the selection at 3,
                        // deleting 1 gives 2, deleting 3 gives -1, and deleting 5 leaves it at 3.
                        if (position < selectedPosition) {
                            selectedPosition--;
                        } else if (position == selectedPosition) {
                            selectedPosition = -1;
                        }
                        if (listCompanies != null && listCompanies.size() > 0) {
                            // The adapter is rebuilt with selectedPosition shifted to match the
                            // list after the removal.
                            companiesAdapter = new CompaniesAdapter(BillingInfoActivity.this, R.layout.company_item,
                                    listCompanies, layout_list_companies, selectedPosition);
                            views.get(R.id.layout_companies_root).setVisibility(View.VISIBLE);
                        } else {
                            views.get(R.id.layout_companies_root).setVisibility(View.GONE);
                            // Nulling the list and adapter puts the screen in the same state as a
                            // load that found no companies, and the individual click handler then
                            // skips toggleSelected.
                            listCompanies = null;
                            companiesAdapter = null;
                        }
                    }
                }
            }

            @Override
            protected void onErrorCalled(Throwable t) {
                hideLoadingIndicatorOrDecreaseStack();
                // The list and selection are left untouched when the request fails.
                Toast.makeText(BillingInfoActivity.this, R.string.company_delete_error, Toast.LENGTH_SHORT).show();
            }
        };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mDeleteUserCompanyTask, values, callback);
    }


    @Override
    protected void onNavigationClick() {
        // Toolbar navigation goes through the same result logic as the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (shouldInvalidatePrevSelection) {
            // invalidate the selection from the previous screen
            Intent returnIntent = new Intent();
            // A null "address" extra with RESULT_OK is the signal that the previous screen's
            // selection is no longer valid.
            returnIntent.putExtra("address", (String) null);
            setResult(RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED);
        }
        // Calls finish directly rather than the default back handling, so the result set above is
        // the one delivered.
        finish();
    }
}

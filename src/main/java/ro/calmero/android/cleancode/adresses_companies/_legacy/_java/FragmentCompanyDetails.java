/*
 * Shows a form for a company's details and sends it to the server to add, update or only validate
 * that company. init hides the form, builds mFieldsMap from server field names to views, then
 * loads the field list from a cache younger than 12 hours or from the network. manageFormFields
 * sets each mapped view's visibility, marks mandatory fields with an asterisk and reveals the
 * form. setData fills the views from a serialized company in the arguments, setActions wires the
 * pickers, checkboxes and region or zip-code input, and doSaveAction reads every view back into a
 * new company and runs one of three use-case tasks. mLocality and mRegion are shared state:
 * setData, the zip-code listener and onActivityResult write them, and a save reads them;
 * mFieldsMap is also used to show server error messages beside their fields.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy._java;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.user._companies.domain.usecase.AddUserCompanyTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.UpdateUserCompanyTask;
import ro.calmero.android.cleancode.user._companies.domain.usecase.ValidateUserCompanyTask;
import ro.calmero.android.controllers.AutocompleteZipCodeController;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Address;
import ro.calmero.android.data_sdk.user.company.domain.CompanyBank;
import ro.calmero.android.holders.CompanyDetails;
import ro.calmero.android.holders.CompanyGroupTax;
import ro.calmero.android.holders.Field;
import ro.calmero.android.holders.Message;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.materialdesign.MaterialEditText;
import ro.calmero.android.popups.StringLabelsPopup;
import ro.calmero.android.responses.AddCompanyResponse;
import ro.calmero.android.responses.FormFieldsResponse;
import ro.calmero.android.utils.BuildVariantUtils;
import ro.calmero.android.utils.CompanyUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.x_base.BaseNetworkFragment;
import ro.calmero.android.x_base.BasePopup;
import ro.calmero.android.x_base.OnResultListener;

/**
 * Extends BaseNetworkFragment and overrides its init, setData and setActions hooks; views,
 * mApiService, mUseCaseHandler and the two callbacks passed to every request are not declared
 * here, so they come from that base.
 */
@Deprecated
public class FragmentCompanyDetails extends BaseNetworkFragment {

    /**
     * Intent extra keys for the popup's pixel height and width, which the touch handlers pass to
     * StringLabelsPopup; they are public, so code outside this class can use the same keys.
     */
    public static final String POPUP_HEIGHT = "popup_height";
    public static final String POPUP_WIDTH = "popup_width";
    /**
     * onActivityResult acts only on results that carry this code together with RESULT_OK.
     */
    private static final int REQUEST_CODE_LOCATION_CHOOSER = 0;
    /**
     * The two choices offered in the fiscal code attribute popup, in this order; the chosen string
     * goes into the field unchanged and is converted by CompanyUtils on save only in the
     * Romania-only variant.
     */
    private static final String USER_NO_OPTION_SELECTION = "-";
    private static final String ROMANIA_OPTION_SELECTION = "RO";
    /**
     * Company from the arguments, or null. When it is non-null and mForValidation is false,
     * doSaveAction updates this company by its id instead of adding a new one.
     */
    private CompanyDetails companyFromIntent;
    /**
     * The three use cases are set in initTasks, and doSaveAction runs one of them through
     * mUseCaseHandler on each save.
     */
    private ValidateUserCompanyTask mValidateUserCompanyTask;
    private AddUserCompanyTask mAddUserCompanyTask;
    private UpdateUserCompanyTask mUpdateUserCompanyTask;
    /**
     * May stay null if no location is ever chosen, and is passed to createCompanyFrom as it
     * stands; set by setData, the Hungary-only zip-code listener or the location chooser result.
     */
    private Locality mLocality;
    private Region mRegion;
    /**
     * Read from the arguments in init; when true, saving only validates the entered company and
     * hands it back to the activity, and neither the add task nor the update task runs.
     */
    private boolean mForValidation;
    /**
     * Maps server field names to views, and several names can share one view. manageFormFields
     * uses it to show, hide and mark fields, and the save callbacks pass it to
     * NotificationsMessagesUtils together with the server's error messages.
     */
    private Map<String, View> mFieldsMap;
    /**
     * Local store; init reads the cached form field list from it and the network callback saves a
     * fresh list to it.
     */
    private Dao dao;

    /**
     * The framework needs a no-argument constructor to recreate a fragment; use newInstance
     * instead so the arguments that init and setData read are present.
     */
    public FragmentCompanyDetails() {
    }

    /**
     * Null company, region or locality values are not stored at all, which is why setData checks
     * containsKey before reading the company.
     */
    public static FragmentCompanyDetails newInstance(final CompanyDetails company,
                                                     final Region region, final Locality locality,
                                                     boolean forValidation
    ) {
        final Bundle args = new Bundle();
        if (company != null) {
            args.putSerializable("company", company);
        }
        if (region != null) {
            args.putSerializable("region", region);
        }
        if (locality != null) {
            args.putSerializable("locality", locality);
        }
        // The validation flag is stored on every call, so init can read it without a containsKey
        // check.
        args.putBoolean("ARG_FOR_VALIDATION", forValidation);
        final FragmentCompanyDetails fragment = new FragmentCompanyDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void linkUi(View fragmentView) {
        super.linkUi(fragmentView);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_details;
    }

    /**
     * The server sends one registration_number field and mapFields ties it only to et_reg_number3,
     * so this method applies its visibility to the label and all four parts together.
     */
    private void toggleRegistrationLayoutVisibility(final int visibility) {
        ViewUtils.setVisibilityOnViews(visibility,
                views.get(R.id.txt_registration_label),
                views.get(R.id.et_reg_number1),
                views.get(R.id.et_reg_number2),
                views.get(R.id.et_reg_number3),
                views.get(R.id.et_reg_number4)
        );
    }

    /**
     * Applies the single fiscal_code field's visibility to both parts, the attribute and the
     * value.
     */
    private void toggleFiscalCodeLayoutVisibility(final int visibility) {
        ViewUtils.setVisibilityOnViews(visibility,
                views.get(R.id.et_company_details_fiscal_code_attribute),
                views.get(R.id.et_company_details_fiscal_code_cif)
        );
    }

    /**
     * The match ignores case, so a name such as REGISTRATION_NUMBER also selects the toggle for
     * the whole row.
     */
    private static boolean isRegistrationTypeField(String fieldName) {
        return "registration_number".equalsIgnoreCase(fieldName);
    }

    private static boolean isFiscalCodeTypeField(String fieldName) {
        return "fiscal_code".equalsIgnoreCase(fieldName);
    }

    /**
     * Applies the server field list to the form. Names that are not in mFieldsMap are skipped.
     * Each call adds one more asterisk to the hints of mandatory fields, and init calls this at
     * most once, either from the cache or from the network response.
     */
    private void manageFormFields(FormFieldsResponse response) {
        for (int i = 0; i < response.getData().size(); i++) {
            // Each element is cast to Field, so an element of any other type throws
            // ClassCastException here.
            Field field = (Field) response.getData().get(i);
            String field_name = field.getField_name();
            View e = mFieldsMap.get(field_name);
            if (e != null) {
                // A field reported as not visible gets GONE, so it takes no layout space; init
                // hides the whole form with INVISIBLE instead.
                final int newVisibility = field.isVisible() ? View.VISIBLE : View.GONE;
                if (isRegistrationTypeField(field_name)) {
                    toggleRegistrationLayoutVisibility(newVisibility);
                } else if (isFiscalCodeTypeField(field_name)) {
                    toggleFiscalCodeLayoutVisibility(newVisibility);
                } else {
                    // Fields other than registration and fiscal code change only their own mapped
                    // view, which may be a container such as tilZipCode.
                    e.setVisibility(newVisibility);
                }

                // A MaterialEditText gets an asterisk after its hint. In a container, each child
                // EditText gets one after its hint and each other TextView after its text, and
                // empty ones are skipped. EditText is tested first because it is itself a
                // TextView. For example, a hint of "Bank" becomes "Bank*".
                if (field.isMandatory()) {
                    if (e instanceof MaterialEditText) {
                        ((MaterialEditText) e).setHint(
                                ((EditText) e).getHint().toString() + "*");
                    } else if (e instanceof ViewGroup) {
                        ViewGroup vg = (ViewGroup) e;
                        if (vg.getChildCount() > 0) {
                            for (int j = 0; j < vg.getChildCount(); j++) {
                                View v = vg.getChildAt(j);
                                if (v instanceof EditText) {
                                    EditText edt = (EditText) v;
                                    String hint = edt.getHint().toString();
                                    if (hint.length() > 0) {
                                        edt.setHint(hint + "*");
                                    }
                                } else if (v instanceof TextView) {
                                    TextView tv = (TextView) v;
                                    String hint = tv.getText().toString();
                                    if (hint.length() > 0) {
                                        tv.setText(hint + "*");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The form is revealed only after every visibility and asterisk has been set, so the
        // unadjusted layout is never shown.
        views.get(R.id.layout_main).setVisibility(View.VISIBLE);


        // This runs after the loop, so when isNotForRomania returns true the attribute part is
        // hidden whatever the fiscal_code field asked for, and only the value part stays visible.
        if (BuildVariantUtils.isNotForRomania()) {
            ViewUtils.setVisibilityOnViews(View.GONE, views.get(R.id.et_company_details_fiscal_code_attribute));
        }
    }

    /**
     * Must run before manageFormFields and before any save callback, because both read this map;
     * init calls it first. Each view is looked up once here, and the map keeps those references.
     */
    private void initContextualFields() {
        this.mFieldsMap = new HashMap<>();
        mFieldsMap.put("name", views.get(R.id.edt_company_name));
        mFieldsMap.put("fiscal_code", views.get(R.id.et_company_details_fiscal_code_cif));
        mFieldsMap.put("registration_number", views.get(R.id.et_reg_number3));
        mFieldsMap.put("registration_number_intl", views.get(R.id.edt_reg_number_intl));
        mFieldsMap.put("vat_code", views.get(R.id.cb_company_details_vat_check));
        mFieldsMap.put("group_tax[number]", views.get(R.id.edt_reg_tax_code));
        mFieldsMap.put("group_tax[applicability]", views.get(R.id.cb_tax_code));
        mFieldsMap.put("flb", views.get(R.id.edt_flb));
        mFieldsMap.put("bank_name", views.get(R.id.edt_bank));
        mFieldsMap.put("bank[name]", views.get(R.id.edt_bank));
        mFieldsMap.put("bank_account", views.get(R.id.edt_bank_account));
        mFieldsMap.put("bank[account]", views.get(R.id.edt_bank_account));
        // The bracketed zip key points at the container tilZipCode while plain zip_code points at
        // the input itself, so the two keys target different views.
        mFieldsMap.put("address[zip_code]", views.get(R.id.tilZipCode));
        mFieldsMap.put("zip_code", views.get(R.id.edt_zip_code));
        // Three keys share the region and locality field because that one view shows both values.
        mFieldsMap.put("locality", views.get(R.id.txt_region_locality));
        mFieldsMap.put("address[region][id]", views.get(R.id.txt_region_locality));
        mFieldsMap.put("address[locality][id]", views.get(R.id.txt_region_locality));
        mFieldsMap.put("street", views.get(R.id.edt_office_address));
        mFieldsMap.put("address[street]", views.get(R.id.edt_office_address));
    }

    /**
     * Order matters: the validation flag and mFieldsMap are set up before either path can call
     * manageFormFields, and the form is hidden before it can be revealed. The cached list is used
     * when it is non-empty and its age is under 12; otherwise the list is fetched over the network
     * behind a loading indicator.
     */
    @Override
    protected void init() {
        super.init();
        // Requires arguments such as newInstance sets; without them getArguments() returns null
        // and this line throws.
        mForValidation = getArguments().getBoolean("ARG_FOR_VALIDATION");
        initContextualFields();
        initTasks();

        dao = Dao.get(getActivity());
        views.get(R.id.layout_main).setVisibility(View.INVISIBLE);
        FormFieldsResponse formFields = dao.readFormFields(false);
        if (formFields != null && formFields.getData() != null && formFields.getData().size() > 0) {
            // The count returned by Utils.hoursPassedSinceThen is compared against 12. For
            // example, 5 keeps the cached list, while 12 or more makes the code fall through to
            // the network request.
            long nrHoursSinceRetrieved = Utils.hoursPassedSinceThen(formFields.getTimeWhenRetrievedFromServer());
            if (nrHoursSinceRetrieved < 12) {
                // load form fields
                manageFormFields(formFields);
                // Returning here skips the network request entirely.
                return;
            }
        }
        EmagRestApiCallback<FormFieldsResponse> emagRestApiCallback
                = new EmagRestApiCallback<FormFieldsResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            // An empty or null response is neither saved nor applied.
            @Override
            protected void onResponseCalled(EmagCall<FormFieldsResponse> call, FormFieldsResponse formFields) {
                hideLoadingIndicator();
                if (formFields != null && formFields.getData() != null && formFields.getData().size() > 0) {
                    // load form fields
                    formFields.setTimeWhenRetrievedFromServer(System.currentTimeMillis());
                    // Saved with the same false flag that init passes when reading, so the next
                    // read finds this copy.
                    dao.saveFormFieds(formFields, false);

                    manageFormFields(formFields);
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<FormFieldsResponse> call, Throwable t) {
                hideLoadingIndicator();
            }
        };
        // This point is reached only when the cached list was missing, empty or too old.
        showLoadingIndicator();
        mApiService.getCompanyFormFields(emagRestApiCallback, true);
    }

    /**
     * Called from init; doSaveAction expects all three tasks to be set.
     */
    private void initTasks() {
        // Initialize network calls handlers.
        mValidateUserCompanyTask = Injection.provideValidateUserCompanyTask();
        mAddUserCompanyTask = Injection.provideAddUserCompanyTask();
        mUpdateUserCompanyTask = Injection.provideUpdateUserCompanyTask();
    }

    @Override
    protected void setData() {
        super.setData();
        if (getArguments().containsKey("company")) {
            companyFromIntent = (CompanyDetails) getArguments().getSerializable("company");

            if (companyFromIntent != null) {
                if (companyFromIntent.getName() != null) {
                    views.getEditText(R.id.edt_company_name)
                            .setText(companyFromIntent.getName());
                }
                final List<String> fiscal_code_parts = companyFromIntent.getFiscal_code_parts();
                // Part 0 is the attribute, converted from server form to user form by
                // CompanyUtils, and part 1 is the value; createCompanyFrom builds the list in the
                // same order.
                if (fiscal_code_parts != null && fiscal_code_parts.size() >= 2) {


                    views.getEditText(R.id.et_company_details_fiscal_code_attribute)
                            .setText(CompanyUtils.convertServerFiscalCodeAttributeToUserValue(fiscal_code_parts.get(0)));
                    views.getEditText(R.id.et_company_details_fiscal_code_cif)
                            .setText(fiscal_code_parts.get(1));
                }
                List<String> registration_number = companyFromIntent.getRegistration_number();
                // A list with 3 entries is ignored entirely. With 4 entries each non-null entry
                // goes to its matching part, and a null entry leaves that part as it was laid out.
                if (registration_number != null && registration_number.size() >= 4) {
                    if (registration_number.get(0) != null) {
                        views.getTextView(R.id.et_reg_number1).setText(registration_number.get(0));
                    }
                    if (registration_number.get(1) != null) {
                        views.getTextView(R.id.et_reg_number2).setText(registration_number.get(1));
                    }
                    if (registration_number.get(2) != null) {
                        views.getEditText(R.id.et_reg_number3)
                                .setText(registration_number.get(2));
                    }
                    if (registration_number.get(3) != null) {
                        views.getTextView(R.id.et_reg_number4).setText(registration_number.get(3));
                    }
                }
                // The international number is filled in even when a checked vat box disables the
                // field a few lines below.
                if (companyFromIntent.getRegistration_number_intl() != null) {
                    views.getEditText(R.id.edt_reg_number_intl)
                            .setText(companyFromIntent.getRegistration_number_intl());
                }
                if (companyFromIntent.getFlb() != null) {
                    views.getEditText(R.id.edt_flb)
                            .setText(companyFromIntent.getFlb());
                }
                // A checked vat box disables the international registration number, the same rule
                // that the checkbox listener in setActions applies later.
                boolean vat = companyFromIntent.isVat_code();
                views.getCompoundButton(R.id.cb_company_details_vat_check).setChecked(vat);
                views.getEditText(R.id.edt_reg_number_intl).setEnabled(!vat);

                // The tax number is filled in only when both the group tax and its number are
                // present.
                if (companyFromIntent.getGroupTax() != null) {
                    if (companyFromIntent.getGroupTax().getNumber() != null) {
                        views.getEditText(R.id.edt_reg_tax_code)
                                .setText(companyFromIntent.getGroupTax().getNumber());
                    }
                }
                // The checkbox is the inverse of applicability. When applicability is true,
                // cb_tax_code stays unchecked and the tax code stays editable; when it is false,
                // the box is checked and the field is disabled. doSaveAction reverses this mapping
                // when it reads the box.
                if (companyFromIntent.getGroupTax() != null) {
                    boolean applicability = companyFromIntent.getGroupTax().getApplicability();
                    views.getCompoundButton(R.id.cb_tax_code).setChecked(!applicability);
                    views.getEditText(R.id.edt_reg_tax_code).setEnabled(applicability);
                }

                // The bank name and account are checked separately, so one can be filled in
                // without the other.
                if (companyFromIntent.getBank() != null
                        && companyFromIntent.getBank().getName() != null) {
                    views.getEditText(R.id.edt_bank)
                            .setText(companyFromIntent.getBank().getName());
                }
                if (companyFromIntent.getBank() != null
                        && companyFromIntent.getBank().getAccount() != null) {
                    views.getEditText(R.id.edt_bank_account)
                            .setText(companyFromIntent.getBank().getAccount());
                }

                if (companyFromIntent.getAddress() != null) {
                    if (companyFromIntent.getAddress().getStreet() != null) {
                        views.getEditText(R.id.edt_office_address)
                                .setText(companyFromIntent.getAddress().getStreet());
                    }
                    if (companyFromIntent.getAddress().getZip_code() != null) {
                        views.getEditText(R.id.edt_zip_code)
                                .setText(companyFromIntent.getAddress().getZip_code());
                    }
                    // The location is restored only when both objects and both of their names are
                    // present. Otherwise mLocality and mRegion stay as they were and the field
                    // stays empty.
                    if (companyFromIntent.getAddress().getLocality() != null &&
                            companyFromIntent.getAddress().getRegion() != null &&
                            companyFromIntent.getAddress().getLocality().getName() != null &&
                            companyFromIntent.getAddress().getRegion().getName() != null) {
                        // Restoring these lets a save without a new location choice send back the
                        // same location.
                        mLocality = companyFromIntent.getAddress().getLocality();
                        mRegion = companyFromIntent.getAddress().getRegion();
                        // Shown with the locality first, then the region, separated by " , ".
                        views.getTextView(R.id.txt_region_locality)
                                .setText(mLocality.getName() + " , " + mRegion.getName());
                    }
                }
            }
            // set cursor in edtName at the end of the text
            views.getEditText(R.id.edt_company_name)
                    .setSelection(views.getEditText(R.id.edt_company_name).getText().length());
        }
    }

    /**
     * Only the Romania-only variant reads and converts the on-screen attribute.
     */
    private String getFiscalCodeAttributeFromUserInput() {
        if (BuildVariantUtils.isOnlyForRomania()) {
            return CompanyUtils.convertUserFiscalCodeAttributeToServerValue(
                    views.getEditText(R.id.et_company_details_fiscal_code_attribute).getText().toString());
        } else {
            // Other variants send an empty string as fiscal code part 0, whatever the attribute
            // field holds.
            return "";
        }
    }

    /**
     * Reads the form, builds a new company and picks one path: validate when mForValidation is
     * set, add when no company came in the arguments, otherwise update by the incoming company's
     * id. Each path shows the loading indicator before it runs, and its success and error
     * callbacks hide it. On success the activity gets RESULT_OK with a company extra and is backed
     * out of.
     */
    public void doSaveAction() {
        //region Get data from user interface


        final String nameFromUi =
                views.getTextView(R.id.edt_company_name).getText().toString().trim();
        // Read through the variant check, so outside the Romania-only variant this is an empty
        // string.
        final String userFiscalCodeAttr = getFiscalCodeAttributeFromUserInput();

        final String cifFromUi =
                views.getEditText(R.id.et_company_details_fiscal_code_cif).getText().toString().trim();
        final String reg_no_1 =
                views.getTextView(R.id.et_reg_number1).getText().toString().trim();
        final String reg_no_2 =
                views.getTextView(R.id.et_reg_number2).getText().toString().trim();
        final String reg_no_3 =
                views.getTextView(R.id.et_reg_number3).getText().toString().trim();
        final String reg_no_4 =
                views.getTextView(R.id.et_reg_number4).getText().toString().trim();
        final String bank =
                views.getTextView(R.id.edt_bank).getText().toString().trim();
        final String bank_account =
                views.getTextView(R.id.edt_bank_account).getText().toString().trim();
        final String adres =
                views.getTextView(R.id.edt_office_address).getText().toString().trim();
        final String reg_no_intl =
                views.getEditText(R.id.edt_reg_number_intl).getText().toString().trim();
        // Read whether or not the international number field is enabled; only the vat flag itself
        // is sent.
        final boolean vat =
                views.getCompoundButton(R.id.cb_company_details_vat_check).isChecked();
        final String reg_no_tax =
                views.getEditText(R.id.edt_reg_tax_code).getText().toString().trim();
        // Has three states: null when cb_tax_code is not visible, which makes createCompanyFrom
        // leave out the group tax, and otherwise the inverse of the checkbox, to match setData.
        // For example, a visible unchecked box gives true.
        Boolean group_tax_applicability =
                (views.getCompoundButton(R.id.cb_tax_code).getVisibility() == View.VISIBLE) ?
                        !views.getCompoundButton(R.id.cb_tax_code).isChecked() : null;

        final String flb =
                views.getEditText(R.id.edt_flb).getText().toString().trim();
        final String zip_code =
                views.getEditText(R.id.edt_zip_code).getText().toString().trim();

        //endregion

        final CompanyDetails companyFromFields =
                createCompanyFrom(nameFromUi, userFiscalCodeAttr, cifFromUi, reg_no_1, reg_no_2, reg_no_3, reg_no_4,
                        bank, bank_account,
                        mLocality, mRegion, adres, reg_no_intl, vat, flb, zip_code, reg_no_tax, group_tax_applicability);
        // mLocality and mRegion go into the request as they stand and can be null if no location
        // was chosen.
        if (mForValidation) {
            // region Call endpoint validate company
            final ValidateUserCompanyTask.RequestValues requestValues = new ValidateUserCompanyTask.RequestValues(companyFromFields);

            // In validation mode the locally built company itself, not a server copy, is returned
            // to the activity, and only when the response data reports success and the fragment
            // still has an activity.
            EmagUseCaseCallback<ValidateUserCompanyTask.ResponseValue> newTaskCallback =
                    new EmagUseCaseCallback<ValidateUserCompanyTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                        @Override
                        protected void onSuccessCalled(ValidateUserCompanyTask.ResponseValue responseValue) {
                            hideLoadingIndicator();


                            if (responseValue.getResponse().getData() != null && responseValue.getResponse().getData().isSuccess() && getActivity() != null) {
                                Intent data = new Intent();
                                // companyFromFields was built before the request, so the result
                                // holds exactly what the form held when the user saved.
                                data.putExtra("company", companyFromFields);

                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        protected void onErrorCalled(Throwable failReason) {
                            hideLoadingIndicator();

                            // Checked because the fragment may have lost its context while the
                            // request ran.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), R.string.company_add_error, Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Lets the base handle the notifications first, then passes the error
                        // messages to NotificationsMessagesUtils with mFieldsMap, a generic
                        // handler and a handler that scrolls scroll_content_root to the first
                        // message.
                        @Override
                        public void checkForNotifications(Notifications notifications) {
                            super.checkForNotifications(notifications);
                            // Check for Errors. If any - show them.
                            final ArrayList<Message> errorMessages = notifications.getError();
                            // scroll_content_root is cast to ScrollView, so that view must be a
                            // ScrollView or the cast throws.
                            if (errorMessages != null && getContext() != null) {
                                NotificationsMessagesUtils.displayAllErrorMsgs(
                                        mFieldsMap,
                                        errorMessages,
                                        new NotificationsMessagesUtils.DefaultGenericNotificationsHandler(getContext()),
                                        new NotificationsMessagesUtils.ContextualNotificationsWithScrollToFirstHandler((ScrollView) views.get(R.id.scroll_content_root)));
                            }
                        }
                    };
            // The indicator is shown just before the task runs; both onSuccessCalled and
            // onErrorCalled above hide it.
            showLoadingIndicator();
            mUseCaseHandler.execute(mValidateUserCompanyTask, requestValues, newTaskCallback);
            // endregion
        } else {
            // region Call endpoint create company
            if (companyFromIntent == null) {
                // Add path: no company came in the arguments, so a new one is created.
                final AddUserCompanyTask.RequestValues requestValues = new AddUserCompanyTask.RequestValues(companyFromFields);

                EmagUseCaseCallback<AddUserCompanyTask.ResponseValue> newTaskCallback =
                        new EmagUseCaseCallback<AddUserCompanyTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                            @Override
                            protected void onSuccessCalled(AddUserCompanyTask.ResponseValue responseValue) {
                                hideLoadingIndicator();
                                // Unlike the validation path, this path returns the company
                                // details from the server response, not the object built from the
                                // form.
                                final AddCompanyResponse.AddCompanyData data = responseValue.getResponse().getData();

                                // A missing or unsuccessful data object leaves the screen open
                                // with no toast; any errors arrive through checkForNotifications.
                                if (data != null && data.isSuccess()) {
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), R.string.company_add_success, Toast.LENGTH_SHORT).show();

                                        final Intent intent = new Intent();
                                        intent.putExtra("company", data.getCompanyDetails());

                                        getActivity().setResult(Activity.RESULT_OK, intent);
                                        getActivity().onBackPressed();
                                    }
                                }
                            }

                            @Override
                            protected void onErrorCalled(Throwable failReason) {
                                hideLoadingIndicator();
                                // Uses the same generic error toast as the validation path.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), R.string.company_add_error, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void checkForNotifications(Notifications notifications) {
                                super.checkForNotifications(notifications);
                                // Check for Errors. If any - show them.
                                final ArrayList<Message> errorMessages = notifications.getError();
                                if (errorMessages != null && getContext() != null) {
                                    NotificationsMessagesUtils.displayAllErrorMsgs(
                                            mFieldsMap,
                                            errorMessages,
                                            new NotificationsMessagesUtils.DefaultGenericNotificationsHandler(getContext()),
                                            new NotificationsMessagesUtils.ContextualNotificationsWithScrollToFirstHandler((ScrollView) views.get(R.id.scroll_content_root)));
                                }
                            }
                        };
                showLoadingIndicator();
                mUseCaseHandler.execute(mAddUserCompanyTask, requestValues, newTaskCallback);
                // endregion
            } else {
                // region Call endpoint edit company
                final UpdateUserCompanyTask.RequestValues requestValues = new UpdateUserCompanyTask.RequestValues(
                        companyFromIntent.getId(), companyFromFields);

                // Update path: the id comes from the incoming company and the values come from the
                // form.
                EmagUseCaseCallback<UpdateUserCompanyTask.ResponseValue> newTaskCallback =
                        new EmagUseCaseCallback<UpdateUserCompanyTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                            @Override
                            protected void onSuccessCalled(UpdateUserCompanyTask.ResponseValue responseValue) {
                                hideLoadingIndicator();
                                final AddCompanyResponse.AddCompanyData data = responseValue.getResponse().getData();

                                // Here the getActivity check is in the success condition itself,
                                // whereas the add path checks getContext.
                                if (data != null && data.isSuccess() && getActivity() != null) {
                                    Toast.makeText(getContext(), R.string.company_modify_success, Toast.LENGTH_SHORT).show();
                                    final Intent intent = new Intent();
                                    // The result holds a new company with only its id set from the
                                    // response, so the caller gets no other details from this
                                    // screen.
                                    final CompanyDetails companyDetails = new CompanyDetails();
                                    companyDetails.setId(data.getId());
                                    intent.putExtra("company", companyDetails);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().onBackPressed();
                                }
                            }

                            @Override
                            protected void onErrorCalled(Throwable failReason) {
                                hideLoadingIndicator();
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), R.string.company_modify_error, Toast.LENGTH_SHORT).show();
                                }
                            }

                            // Unlike the add and validate paths, this shows only contextual
                            // errors, without a generic handler and without a getContext check.
                            @Override
                            public void checkForNotifications(Notifications notifications) {
                                super.checkForNotifications(notifications);
                                // Check for Errors. If any - show them.
                                final ArrayList<Message> errorMessages = notifications.getError();
                                if (errorMessages != null) {
                                    NotificationsMessagesUtils.displayContextualErrorMsgs(
                                            mFieldsMap,
                                            errorMessages,
                                            new NotificationsMessagesUtils.ContextualNotificationsWithScrollToFirstHandler((ScrollView) views.get(R.id.scroll_content_root)));
                                }
                            }
                        };
                showLoadingIndicator();
                mUseCaseHandler.execute(mUpdateUserCompanyTask, requestValues, newTaskCallback);
                // endregion
            }
        }
    }

    /**
     * Builds the request object. The fiscal code parts are [attribute, value] and the registration
     * parts keep their on-screen order, both matching what setData reads. An address is always
     * attached, even when locality and region are null, and a group tax only when applicability is
     * non-null.
     */
    private CompanyDetails createCompanyFrom(final String name,
                                             final String userFiscalCodeAttr, final String fiscal_code_parts,
                                             final String reg_no_1, final String reg_no_2,
                                             final String reg_no_3, final String reg_no_4,
                                             final String bank, final String bank_account,
                                             Locality locality, Region region, final String street, final String reg_no_intl,
                                             final boolean vat_code, final String flb, final String zip, final String reg_no_tax, Boolean applicability) {
        CompanyDetails requestCompanyDetails = new CompanyDetails();
        requestCompanyDetails.setName(name);

        // An empty attribute or value is still added, so the list always has exactly two entries.
        final List<String> fiscalCodeParts = new ArrayList<>();
        fiscalCodeParts.add(userFiscalCodeAttr);
        fiscalCodeParts.add(fiscal_code_parts);
        requestCompanyDetails.setFiscal_code_parts(fiscalCodeParts);

        // Always four entries, empty strings included, so setData's four-entry check passes when
        // this company is shown again.
        List<String> regL = new ArrayList<>();
        regL.add(reg_no_1);
        regL.add(reg_no_2);
        regL.add(reg_no_3);
        regL.add(reg_no_4);
        requestCompanyDetails.setRegistration_number(regL);

        // The name and account take the first and third positions, with an empty string between
        // them.
        CompanyBank companyBank = new CompanyBank(bank, "", bank_account);
        requestCompanyDetails.setBank(companyBank);

        Address address = new Address();
        address.setLocality(locality);
        address.setRegion(region);
        address.setStreet(street);
        address.setZip_code(zip);
        requestCompanyDetails.setAddress(address);
        requestCompanyDetails.setRegistration_number_intl(reg_no_intl);
        requestCompanyDetails.setVat_code(vat_code);

        requestCompanyDetails.setFlb(flb);
        // When this is null no group tax is set, and reg_no_tax is dropped even if the user typed
        // it.
        if (applicability != null) {
            requestCompanyDetails.setGroupTax(new CompanyGroupTax(reg_no_tax, applicability));
        }
        return requestCompanyDetails;
    }

    @Override
    protected void setActions() {
        super.setActions();
        // Handle clicks on CUI number first part.
        views.getEditText(R.id.et_company_details_fiscal_code_attribute)
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // MOVE returns false so the scroll view keeps scrolling, UP opens the
                        // popup and consumes the touch, and any other action, DOWN included,
                        // returns false so the touch is handled as usual.
                        if (MotionEvent.ACTION_MOVE == event.getAction()) {
                            // User scrolling the screen, ignore.
                            return false;
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            // User clicked on input, display popup.
                            final List<String> codeParts = new ArrayList<>();
                            codeParts.add(USER_NO_OPTION_SELECTION);
                            codeParts.add(ROMANIA_OPTION_SELECTION);

                            final Intent data = new Intent();
                            // The popup reads its options from list_number and its size from the
                            // two POPUP extras.
                            data.putExtra("list_number", (ArrayList<String>) codeParts);
                            // The popup takes the width of the tapped field; its height comes from
                            // a dimension resource.
                            final int width = v.getWidth();
                            final int height = (int) getResources()
                                    .getDimension(R.dimen.company_fiscal_code_attribute_dropdown_height);
                            data.putExtra(POPUP_WIDTH, width);
                            data.putExtra(POPUP_HEIGHT, height);

                            StringLabelsPopup popup = new StringLabelsPopup(v, data, new OnResultListener() {
                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    // RESULT_OK is treated as a selection. Any other code
                                    // leaves the field unchanged.
                                    if (resultCode == BasePopup.RESULT_OK) {
                                        if (data != null && data.hasExtra("selected_item")) {
                                            // show selected value.
                                            String selectedItem = data.getExtras().getString("selected_item");

                                            views.getEditText(R.id.et_company_details_fiscal_code_attribute)
                                                    .setText(selectedItem);
                                        }
                                    }
                                }
                            });
                            // The chosen value reaches the field only through the listener above,
                            // and only on RESULT_OK.
                            popup.show();

                            return true;
                        }
                        return false;
                    }
                });

        // Checked vat disables the international registration number and unchecked enables it
        // again, the same rule that setData applies when loading.
        views.getCompoundButton(R.id.cb_company_details_vat_check)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        views.getEditText(R.id.edt_reg_number_intl).setEnabled(!isChecked);
                    }
                });
        // Checked means not applicable: it disables the tax code input, which matches the inverse
        // mapping in setData and doSaveAction.
        views.getCompoundButton(R.id.cb_tax_code)
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        views.getEditText(R.id.edt_reg_tax_code).setEnabled(!isChecked);
                    }
                });
        // The done key on the address saves at once; returning false lets the default handling of
        // that action go on.
        views.getEditText(R.id.edt_office_address)
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            doSaveAction();
                        }
                        return false;
                    }
                });
        // Handle region
        if (BuildVariantUtils.isOnlyForHungary()) {
            // Hungary-only variant: the zip code input drives a controller that fills the region
            // and locality field and reports both values through the listener, so no chooser
            // screen opens. Inside this branch the last argument always evaluates to 4.
            new AutocompleteZipCodeController(mApiService,
                    getContext(),
                    AutoCompleteTextView.class.cast(views.get(R.id.edt_zip_code)),
                    EditText.class.cast(views.get(R.id.txt_region_locality)), BuildVariantUtils.isOnlyForHungary() ? 4 : 6
            ).manageZipCode(new AutocompleteZipCodeController.LocalityAndRegionListener() {
                @Override
                public void onLocalityAndRegionUpdated(Region region, Locality locality) {
                    // doSaveAction sends these values, so the saved location follows the latest
                    // zip-code match.
                    mRegion = region;
                    mLocality = locality;
                }
            });
        } else {
            // Other variants open the location chooser when the touch is released, and its result
            // comes back in onActivityResult.
            views.get(R.id.txt_region_locality).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        openLocationChooserScreen();
                        return true;
                    }
                    return false;
                }
            });
        }
        // Clear field errors on typing
        views.getEditText(R.id.edt_company_name).
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit clears an error that a failed save put on the name field.
                        views.getTextView(R.id.edt_company_name).setError(null);
                    }
                });
        views.getEditText(R.id.et_company_details_fiscal_code_cif).
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clears the error on the value part only; the attribute part has no
                        // watcher.
                        views.getTextView(R.id.et_company_details_fiscal_code_cif).setError(null);
                    }
                });
        views.getEditText(R.id.et_reg_number3).
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // registration_number maps to et_reg_number3, so a registration error
                        // shows here and is cleared here; the other three parts are filled only
                        // through popups.
                        views.getTextView(R.id.et_reg_number3).setError(null);
                    }
                });
        views.getEditText(R.id.edt_bank).
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // edt_bank is the view that both bank_name and bank[name] map to.
                        views.getTextView(R.id.edt_bank).setError(null);
                    }
                });
        views.getEditText(R.id.edt_bank_account).
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        views.getTextView(R.id.edt_bank_account).setError(null);
                    }
                });
        views.getEditText(R.id.edt_office_address).
                addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // A second listener on edt_office_address, added beside the done-key
                        // listener; both stay active.
                        views.getTextView(R.id.edt_office_address).setError(null);
                    }
                });

        // First registration part: a dash for no choice, then the letters J, F and C, four options
        // in all.
        views.get(R.id.et_reg_number1)
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (MotionEvent.ACTION_MOVE == event.getAction()) {
                            // User scrolling the screen, ignore.
                            return false;
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            // User clicked on input, display popup.
                            final List<String> codeParts = new ArrayList<>();
                            codeParts.add("-");
                            codeParts.add("J");
                            codeParts.add("F");
                            codeParts.add("C");

                            final Intent data = new Intent();
                            data.putExtra("list_number", (ArrayList<String>) codeParts);
                            final int width = v.getWidth();
                            final int height = (int) getResources()
                                    .getDimension(R.dimen.cart_numbers_dropdow_height);
                            data.putExtra(POPUP_WIDTH, width);
                            data.putExtra(POPUP_HEIGHT, height);

                            StringLabelsPopup popup = new StringLabelsPopup(v, data, new OnResultListener() {
                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    if (resultCode == BasePopup.RESULT_OK) {
                                        if (data != null && data.hasExtra("selected_item")) {
                                            // show selected value.
                                            String selectedItem = data.getExtras().getString("selected_item");

                                            views.getEditText(R.id.et_reg_number1)
                                                    .setText(selectedItem);
                                        }
                                    }
                                }
                            });
                            popup.show();

                            return true;
                        }
                        return false;
                    }
                });

        views.get(R.id.et_reg_number2)
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (MotionEvent.ACTION_MOVE == event.getAction()) {
                            // User scrolling the screen, ignore.
                            return false;
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            // User clicked on input, display popup.
                            final List<String> codeParts = new ArrayList<>();
                            codeParts.add("-");
                            // A dash followed by 0 through 52, so 54 options in all.
                            for (int i = 0; i < 53; i++) {
                                codeParts.add("" + i);
                            }

                            final Intent data = new Intent();
                            data.putExtra("list_number", (ArrayList<String>) codeParts);
                            // Looks up the same view as v, so the popup matches the field's width.
                            final int width = views.get(R.id.et_reg_number2).getWidth();
                            final int height = (int) getResources()
                                    .getDimension(R.dimen.cart_numbers_dropdow_height);
                            data.putExtra(POPUP_WIDTH, width);
                            data.putExtra(POPUP_HEIGHT, height);

                            StringLabelsPopup popup = new StringLabelsPopup(v, data, new OnResultListener() {
                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    if (resultCode == BasePopup.RESULT_OK) {
                                        if (data != null && data.hasExtra("selected_item")) {
                                            // show selected value.
                                            String selectedItem = data.getExtras().getString("selected_item");

                                            views.getEditText(R.id.et_reg_number2)
                                                    .setText(selectedItem);
                                        }
                                    }
                                }
                            });
                            popup.show();

                            return true;
                        }
                        return false;
                    }
                });

        views.get(R.id.et_reg_number4)
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (MotionEvent.ACTION_MOVE == event.getAction()) {
                            // User scrolling the screen, ignore.
                            return false;
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            // User clicked on input, display popup.
                            final List<String> codeParts = new ArrayList<>();
                            codeParts.add("-");
                            // The limit is one past the current year, so the loop includes that
                            // year. For a current year Y the list holds the dash plus Y minus 1989
                            // years, starting at 1990.
                            int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
                            for (int i = 1990; i < year; i++) {
                                codeParts.add("" + i);
                            }

                            final Intent data = new Intent();
                            data.putExtra("list_number", (ArrayList<String>) codeParts);
                            final int width = views.get(R.id.et_reg_number4).getWidth();
                            final int height = (int) getResources()
                                    .getDimension(R.dimen.cart_numbers_dropdow_height);
                            data.putExtra(POPUP_WIDTH, width);
                            data.putExtra(POPUP_HEIGHT, height);

                            StringLabelsPopup popup = new StringLabelsPopup(v, data, new OnResultListener() {
                                @Override
                                public void onResult(int resultCode, Intent data) {
                                    if (resultCode == BasePopup.RESULT_OK) {
                                        if (data != null && data.hasExtra("selected_item")) {
                                            // show selected value.
                                            String selectedItem = data.getExtras().getString("selected_item");

                                            views.getEditText(R.id.et_reg_number4)
                                                    .setText(selectedItem);
                                        }
                                    }
                                }
                            });
                            popup.show();

                            return true;
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOCATION_CHOOSER) {
            // The chooser's values replace any location set earlier, including one restored from
            // the incoming company.
            mLocality = (Locality) data.getSerializableExtra("KEY_LOCALITY");
            mRegion = (Region) data.getSerializableExtra("KEY_REGION");

            String regionText = mRegion != null ? mRegion.getName() : "";
            String localityText = mLocality != null ? mLocality.getName() : "";

            views.getTextView(R.id.txt_region_locality).setText(
                    String.format("%s, %s",
                            regionText,
                            localityText));
            // Clears any error a failed save left on the field, now that a location was chosen.
            views.getTextView(R.id.txt_region_locality).setError(null);
        }
    }

    /**
     * Skipped when the fragment has no activity, since building the chooser's intent needs one.
     */
    private void openLocationChooserScreen() {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivityForResult(ActivityLocationChooser.getStartIntent(activity), REQUEST_CODE_LOCATION_CHOOSER);
        }
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }
}

/*
 * Shows an address form for creating, editing or validating a delivery or billing address, then
 * may hand off to a map-based location screen before returning the address to the hosting
 * activity. The arguments written by newInstance drive init: an "address" key means edit mode, and
 * otherwise the contact fields are prefilled from the cached user. The form's layout comes from a
 * server field list cached in the Dao for under 12 hours, which decides which inputs show, which
 * get a required marker and how they are ordered. proceedWithSave picks the validate, add or
 * update use case from mForValidation and mAddress; on success it rebuilds mAddress from the typed
 * values and ends through openAddressLocationScreen and finishWithResultOk. mLocality and mRegion
 * are shared state, set from arguments, the locality chooser result or the zip-code autocomplete
 * listener, and read at save time.
 */
package ro.calmero.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.gms.GmsUtilKt;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode._common.utils.EmptyUseCaseCallback;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.localities.presentation.view.ActivityLocationChooser;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.AddUserAddressTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.GetUserAddressesListTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.UpdateUserAddressTask;
import ro.calmero.android.cleancode.user._addresses.domain.usecase.ValidateUserAddressTask;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserOfflineTask;
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.ActivitySelectAddressLocation;
import ro.calmero.android.cleancode.user_v2._address.presentation.view.selection.AddressLocationFlow;
import ro.calmero.android.cleancode.user_v2._address.util.AddressMapperUtil;
import ro.calmero.android.controllers.AutocompleteZipCodeController;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.Field;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.User;
import ro.calmero.android.materialdesign.MaterialEditText;
import ro.calmero.android.responses.DeletePostPutAddressResponse;
import ro.calmero.android.responses.FormFieldsResponse;
import ro.calmero.android.utils.BuildVariantUtils;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.BaseNetworkFragment;

public class FragmentAddressDetails extends BaseNetworkFragment {

    private static final String TAG = "FragmentAddressDetails";

    /**
     * Argument keys for a fallback contact name and phone; they are read only when no cached user
     * is available to prefill the form.
     */
    private final static String KEY_NAME = "name";
    private final static String KEY_PHONE = "phone";

    /**
     * Null means a non-validation save adds a new address. In edit mode it comes from the
     * arguments, and each successful save replaces it with a fresh object built from the typed
     * values, which is what the activity receives as its result.
     */
    private Address mAddress;
    /**
     * Only the locality id is sent to the server when saving; the full locality and region objects
     * are copied into the address returned to the activity.
     */
    private Locality mLocality;
    private Region mRegion;

    // ui elements
    private TextView tvAdressMessageToShow;
    private MaterialEditText etContactName;
    private MaterialEditText etContactPhone;
    private MaterialEditText etStreet;
    private MaterialEditText etFloor;
    private MaterialEditText etQuarter;
    private EditText etZipCode;
    private MaterialEditText etRegionLocality;
    private TextInputLayout tilFloor;
    private TextInputLayout tilZipCode;
    private ViewGroup parent;

    /**
     * When true, saving always runs the validate use case, whether or not an address is being
     * edited.
     */
    private boolean mForValidation;
    /**
     * Switches the title label to the billing text and makes a successful save finish directly,
     * without the map-based location screen.
     */
    private boolean mForBillingScreen;

    /**
     * Maps server field names to view ids for setupFormFieldsLayout. floor and zip_code point to
     * their TextInputLayout wrappers, which are not EditText, so those are shown or hidden as a
     * whole and never get the required asterisk.
     */
    private static final Map<String, Integer> sFieldsMap = new HashMap<>();

    // use cases
    private GetUserAddressesListTask mGetUserAddressesListTask;
    private AddUserAddressTask mAddUserAddressTask;
    private UpdateUserAddressTask mUpdateUserAddressTask;
    private ValidateUserAddressTask mValidateUserAddressTask;
    private UpdateUserOfflineTask mUpdateUserOfflineTask;

    /**
     * Request codes that tell onActivityResult which of the two screens started for a result has
     * returned.
     */
    private static final int REQUEST_CODE_LOCATION_CHOOSER = 0;
    private static final int REQUEST_CODE_ADDRESS_LOCATION = 1;

    // Map of errors which we want to display on a contextual way (next to each corresponding edit text)
    private Map<String, View> mContextualErrorsMap;

    /**
     * Set in init and also used by the network callback in setFormFields to store the fetched
     * field list.
     */
    private Dao dao;

    static {

        // Keys must equal the field_name values in the server's form field list; unmatched names
        // are skipped. The locality entry uses the key "locality[id]", while the contextual error
        // map uses "locality".
        sFieldsMap.put("contact_person_name", R.id.et_address_contact_name);
        sFieldsMap.put("contact_person_phone", R.id.et_address_contact_phone);
        sFieldsMap.put("street", R.id.et_street);
        sFieldsMap.put("floor", R.id.tilFloor);
        sFieldsMap.put("quarter", R.id.et_quarter);
        sFieldsMap.put("zip_code", R.id.tilZipCode);
        sFieldsMap.put("locality[id]", R.id.et_region_locality);

    }

    /**
     * Null values are left out of the bundle, and init checks key presence, so passing a null
     * address gives the add flow with prefilled contact fields rather than edit mode. name and
     * phone are read back later with getString.
     */
    public static FragmentAddressDetails newInstance(final Address address, final Region region, final Locality locality, boolean forValidation, String name, String phone, boolean forBillingScreen) {
        Bundle bundle = new Bundle();
        if (address != null) {
            bundle.putSerializable("address", address);
        }
        if (region != null) {
            bundle.putSerializable("region", region);
        }
        if (locality != null) {
            bundle.putSerializable("locality", locality);
        }
        if (name != null) {
            bundle.putSerializable(KEY_NAME, name);
        }
        if (phone != null) {
            bundle.putSerializable(KEY_PHONE, phone);
        }
        // The two flags are always written, so init can read them without checking that the keys
        // exist.
        bundle.putBoolean("ARG_FOR_VALIDATION", forValidation);
        bundle.putBoolean("ARG_FOR_BILLING_SCREEN", forBillingScreen);

        FragmentAddressDetails fragmentAddressDetails = new FragmentAddressDetails();
        fragmentAddressDetails.setArguments(bundle);

        return fragmentAddressDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_address_details, container, false);
        // Binds the view fields on the freshly inflated view; init, setActions and the save flow
        // all dereference these fields.
        linkUi(view);
        return view;
    }

    @Override
    protected void init() {
        super.init();

        // Stores the current view references, so it must run after linkUi; a field still null at
        // this point would be mapped to null.
        initContextualErrorMap();
        initTasks();
        // read state
        mForValidation = getArguments().getBoolean("ARG_FOR_VALIDATION");
        mForBillingScreen = getArguments().getBoolean("ARG_FOR_BILLING_SCREEN");

        dao = Dao.get(getActivity());
        // The cached field list carries the time it was fetched, stamped by setFormFields.
        FormFieldsResponse formFieldsResponse = dao.readFormFields(true);
        // Uses the cache only when it is non-empty and under 12 hours old; a list fetched 5 hours
        // ago is laid out directly, while an empty list or an age of 12 hours or more triggers a
        // network fetch.
        if (formFieldsResponse != null && formFieldsResponse.getData() != null && formFieldsResponse.getData().size() > 0
                // between 0 hours and 12 hours we don't make the request
                && Utils.hoursPassedSinceThen(formFieldsResponse.getTimeWhenRetrievedFromServer()) < 12) {
            setupFormFieldsLayout(formFieldsResponse.getData());
        } else {
            setFormFields();
        }
        // Edit mode depends on the key being present, not on its value; newInstance omits the key
        // for a null address.
        boolean isEdit = getArguments().containsKey("address");

        if (mForBillingScreen) {
            tvAdressMessageToShow.setText(getContext().getResources().getString(R.string.label_billing_address));
        } else {
            tvAdressMessageToShow.setText(getContext().getResources().getString(R.string.label_delivery_address));
        }

        if (isEdit) {
            mAddress = (Address) getArguments().getSerializable("address");
            // Guards a present key whose value did not deserialize to an address; the form then
            // stays empty while isEdit is still true.
            if (mAddress != null) {
                etContactName.setText(mAddress.getContactPersonName());
                etContactPhone.setText(mAddress.getContactPersonPhone());
                mLocality = mAddress.getLocality();
                mRegion = mAddress.getRegion();
                etStreet.setText(mAddress.getStreet());
                // Puts the cursor after the existing street text so typing continues at its end.
                etStreet.setSelection(etStreet.getText().length());
                etZipCode.setText(mAddress.getZip_code());
                etFloor.setText(mAddress.getFloor());
                etQuarter.setText(mAddress.getQuarter());

                // A missing locality or region leaves an empty part, so a region with no locality
                // shows as the region name followed by ", ".
                String localityName = "";
                if (mLocality != null) {
                    localityName = mLocality.getName();
                }

                String regionName = "";
                if (mRegion != null) {
                    regionName = mRegion.getName();
                }

                etRegionLocality.setText(String.format("%s, %s", regionName, localityName));
            }
        } else {
            // Contact name and phone come from the cached user, or from the name and phone
            // arguments when no user is loaded.
            prepopulateUserDetailsFields();
            if (getArguments().containsKey("locality")) {
                mLocality = (Locality) getArguments().getSerializable("locality");
            }

            if (getArguments().containsKey("region")) {
                mRegion = (Region) getArguments().getSerializable("region");
            }

            // The combined region and locality text is only written when both were passed;
            // otherwise the field stays empty until the user picks a location.
            if (mLocality != null && mRegion != null) {
                String regionName = mRegion.getName();
                String localityName = "";
                if (mLocality != null) {
                    localityName = mLocality.getName();
                }
                etRegionLocality.setText(String.format("%s, %s", regionName, localityName));
            }
        }
    }

    @Override
    protected void linkUi(View view) {
        super.linkUi(view);

        // The main layout that initFieldsRestrictions makes visible once the form fields have been
        // arranged.
        parent = view.findViewById(R.id.layout_main);

        etContactName = view.findViewById(R.id.et_address_contact_name);
        etContactPhone = view.findViewById(R.id.et_address_contact_phone);
        tvAdressMessageToShow = view.findViewById(R.id.tv_address_delivery);
        etStreet = view.findViewById(R.id.et_street);
        etFloor = view.findViewById(R.id.et_floor);
        etQuarter = view.findViewById(R.id.et_quarter);
        etZipCode = view.findViewById(R.id.et_zip_code);
        etRegionLocality = view.findViewById(R.id.et_region_locality);
        tilFloor = view.findViewById(R.id.tilFloor);
        tilZipCode = view.findViewById(R.id.tilZipCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultFinishLoading(view);
    }

    @Override
    protected int getLayoutResId() {
        // This fragment inflates its own layout in onCreateView rather than supplying a layout
        // resource id here.
        return -1;
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }

    /**
     * Keys are matched against the error keys in server notifications by
     * NotificationsMessagesUtils, which shows each message next to the mapped view. floor and
     * zip_code map to their wrapper layouts, and locality maps to the combined region and locality
     * field.
     */
    private void initContextualErrorMap() {
        // Map the fields for which we show errors contextually (next to corresponding edit text)
        mContextualErrorsMap = new HashMap<>();
        mContextualErrorsMap.put("contact_person_name", etContactName);
        mContextualErrorsMap.put("contact_person_phone", etContactPhone);
        mContextualErrorsMap.put("street", etStreet);
        mContextualErrorsMap.put("floor", tilFloor);
        mContextualErrorsMap.put("quarter", etQuarter);
        mContextualErrorsMap.put("zip_code", tilZipCode);
        mContextualErrorsMap.put("locality", etRegionLocality);
    }

    /**
     * Use cases come from Injection and are held for the fragment's lifetime; proceedWithSave and
     * executeUpdateUserOffline need them set, so init must have run first.
     */
    private void initTasks() {

        mGetUserAddressesListTask = Injection.provideGetUserAddressesTask();
        mAddUserAddressTask = Injection.provideAddUserAddressTask();
        mUpdateUserAddressTask = Injection.provideUpdateUserAddressTask();
        mValidateUserAddressTask = Injection.provideValidateUserAddressTask();
        mUpdateUserOfflineTask = Injection.provideUpdateUserOfflineTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A chooser result is only applied on RESULT_OK; a cancelled chooser leaves mLocality,
        // mRegion and the field text unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOCATION_CHOOSER) {
            // A missing extra yields null and an empty name part in the displayed text, and the
            // null is what a later save sends as the locality.
            mLocality = (Locality) data.getSerializableExtra("KEY_LOCALITY");
            mRegion = (Region) data.getSerializableExtra("KEY_REGION");

            String regionName = "";
            if (mRegion != null) {
                regionName = mRegion.getName();
            }

            String localityName = "";
            if (mLocality != null) {
                localityName = mLocality.getName();
            }

            etRegionLocality.setText(String.format("%s, %s", regionName, localityName));
            // clear contextual error
            etRegionLocality.setError(null);
        } else if (requestCode == REQUEST_CODE_ADDRESS_LOCATION) {
            // For the location screen, the fragment finishes whatever the result code. Only on
            // RESULT_OK is the chosen location copied into mAddress, and only when an address
            // exists to receive it.
            if (resultCode == Activity.RESULT_OK) {
                ro.calmero.android.cleancode.user_v2._address.data.model.Address addressWithLocation
                        = (ro.calmero.android.cleancode.user_v2._address.data.model.Address) data.getSerializableExtra("keyAddress");
                if (addressWithLocation != null) {
                    if (mAddress != null) {
                        mAddress.setLocation(addressWithLocation.getLocation());
                    }
                }
            }
            // The flow echoed back in the result decides the toast; without data there is no
            // toast, but the activity still ends with RESULT_OK and mAddress, since the save or
            // validation had already succeeded before this screen opened.
            finishWithResultOk(data != null ? (AddressLocationFlow) data.getSerializableExtra("keyFlow") : null);
        }

    }

    /**
     * Fetches the field list over the network with a loading indicator. A non-empty response is
     * time-stamped, cached and laid out; on an empty response or a failure setupFormFieldsLayout
     * is not called, so the form is not made visible from here.
     */
    private void setFormFields() {

        EmagRestApiCallback<FormFieldsResponse> apiCallback = new EmagRestApiCallback<FormFieldsResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<FormFieldsResponse> call, FormFieldsResponse response) {
                hideLoadingIndicator();
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    // The timestamp is what the 12-hour freshness check in init measures against.
                    response.setTimeWhenRetrievedFromServer(System.currentTimeMillis());
                    dao.saveFormFieds(response, true);
                    setupFormFieldsLayout(response.getData());
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<FormFieldsResponse> call, Throwable t) {
                hideLoadingIndicator();
            }
        };
        showLoadingIndicator();
        mApiService.getAddressFormFields(apiCallback, true);
    }

    /**
     * Called by the host with the toolbar holding the save action, so that toolbar's menu must
     * contain action_save. Save is disabled while a request runs, so a second tap cannot start a
     * parallel request, and every success or error callback re-enables it. The branch is chosen in
     * order: validation mode first, then add when mAddress is null, else update of mAddress.
     */
    public void proceedWithSave(final Toolbar toolbarAddressActions) {

        final MenuItem saveItem = toolbarAddressActions.getMenu().findItem(R.id.action_save);
        saveItem.setEnabled(false);

        // Values are trimmed and captured as finals, so the callbacks rebuild the returned address
        // from what was typed at tap time, even if the fields change while the request runs.
        final String street = etStreet.getText().toString().trim();
        final String floor = etFloor.getText().toString().trim();
        final String quarter = etQuarter.getText().toString().trim();
        final String zipCode = etZipCode.getText().toString().trim();
        final String nameFromUserInput = etContactName.getText().toString().trim();
        final String phoneFromUserInput = etContactPhone.getText().toString().trim();
        // Null when no locality was chosen; the request then carries no locality at all.
        final Integer localityId = mLocality != null ? mLocality.getId() : null;

        if (mForValidation) {
            // build address object
            Address newAddress = new Address();
            newAddress.setStreet(street);
            newAddress.setFloor(floor);
            newAddress.setQuarter(quarter);
            newAddress.setZip_code(zipCode);
            // The request address carries only a bare locality with its id; the region is not
            // sent.
            if (localityId != null) {
                newAddress.setLocality(Locality.createWithId(localityId));
            }
            newAddress.setContactPersonName(nameFromUserInput);
            newAddress.setContactPersonPhone(phoneFromUserInput);
            // execute validation task
            ValidateUserAddressTask.RequestValues requestValues = new ValidateUserAddressTask.RequestValues(newAddress);

            EmagUseCaseCallback<ValidateUserAddressTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<ValidateUserAddressTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                @Override
                protected void onSuccessCalled(ValidateUserAddressTask.ResponseValue responseValue) {
                    hideLoadingIndicator();
                    DeletePostPutAddressResponse response = responseValue.getResponse();
                    // Only a response flagged as successful builds the address and opens the
                    // location screen; otherwise the form stays open with any errors shown through
                    // checkForNotifications.
                    if (response.getData() != null && response.getData().isSuccess()) {
                        // construct the address object to pass to next screen
                        mAddress = new Address();
                        // The id comes from the validation response and travels with the address
                        // to the next screen and to the result.
                        mAddress.setId(response.getData().getId());
                        mAddress.setStreet(street);
                        mAddress.setFloor(floor);
                        mAddress.setQuarter(quarter);
                        mAddress.setZip_code(zipCode);
                        mAddress.setLocality(mLocality);
                        mAddress.setRegion(mRegion);
                        mAddress.setContactPersonName(nameFromUserInput);
                        mAddress.setContactPersonPhone(phoneFromUserInput);
                        // open address location screen
                        openAddressLocationScreen(AddressLocationFlow.Validate);
                    }
                    // re-enable save
                    saveItem.setEnabled(true);
                }

                @Override
                protected void onErrorCalled(Throwable failReason) {
                    hideLoadingIndicator();
                    saveItem.setEnabled(true);
                }

                @Override
                public void checkForNotifications(Notifications notifications) {
                    // super checks for notifications as well
                    super.checkForNotifications(notifications);

                    // After the base handling, server field errors are also shown next to their
                    // inputs using the contextual map.
                    if (notifications.getError() != null) {
                        NotificationsMessagesUtils.displayContextualErrorMsgs(mContextualErrorsMap, notifications.getError());
                    }
                }
            };
            showLoadingIndicator();
            mUseCaseHandler.execute(mValidateUserAddressTask, requestValues, useCaseCallback);

        } else if (mAddress == null) {

            // build address object
            Address newAddress = new Address();
            newAddress.setStreet(street);
            newAddress.setFloor(floor);
            newAddress.setQuarter(quarter);
            newAddress.setZip_code(zipCode);
            if (localityId != null) {
                newAddress.setLocality(Locality.createWithId(localityId));
            }
            newAddress.setContactPersonName(nameFromUserInput);
            newAddress.setContactPersonPhone(phoneFromUserInput);

            AddUserAddressTask.RequestValues requestValues = new AddUserAddressTask.RequestValues(newAddress);
            // On success mAddress becomes the new address with the server-assigned id, the address
            // list is reloaded, and only then does the location screen open.
            EmagUseCaseCallback<AddUserAddressTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<AddUserAddressTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                @Override
                protected void onSuccessCalled(AddUserAddressTask.ResponseValue responseValue) {
                    hideLoadingIndicator();

                    DeletePostPutAddressResponse response = responseValue.getResponse();
                    if (response.getData() != null && response.getData().isSuccess()) {

                        // construct the address object to pass to next screen
                        mAddress = new Address();
                        mAddress.setId(response.getData().getId());
                        mAddress.setStreet(street);
                        mAddress.setFloor(floor);
                        mAddress.setQuarter(quarter);
                        mAddress.setZip_code(zipCode);
                        mAddress.setLocality(mLocality);
                        mAddress.setRegion(mRegion);
                        mAddress.setContactPersonName(nameFromUserInput);
                        mAddress.setContactPersonPhone(phoneFromUserInput);

                        // Used only if the list reload fails, so the activity still receives the
                        // new address along with RESULT_CANCELED.
                        Intent intent = new Intent();
                        intent.putExtra("address", mAddress);

                        // reload the addresses list before opening the location screen
                        final GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);
                        // Reload success opens the location screen in the Add flow; its
                        // notifications are not passed to the base callback, so nothing from the
                        // reload is shown to the user.
                        EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                            @Override
                            public void onSuccessCalled(GetUserAddressesListTask.ResponseValue responseValue) {
                                openAddressLocationScreen(AddressLocationFlow.Add);
                            }

                            @Override
                            public void onErrorCalled(Throwable failReason) {
                                // on error, return without opening the location screen
                                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                                getActivity().finish();
                            }

                            @Override
                            public void checkForNotifications(Notifications notifications) {
                                // notifications are ignored here
                            }
                        };
                        // The reload runs without being awaited; the cached-user update below is
                        // started right after it, and save is re-enabled before the reload
                        // finishes.
                        mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, useCaseCallback);

                        // update local user if needed - in case no name & mobile phone were set before
                        updateCachedUserIfNeeded(nameFromUserInput, phoneFromUserInput);
                    }
                    // re-enable save
                    saveItem.setEnabled(true);
                }

                // Add address error
                @Override
                protected void onErrorCalled(Throwable failReason) {
                    hideLoadingIndicator();
                    // re-enable save
                    saveItem.setEnabled(true);
                }

                @Override
                public void checkForNotifications(Notifications notifications) {
                    // super checks for notifications as well
                    super.checkForNotifications(notifications);

                    // Field errors from an add are shown next to the matching inputs, the same way
                    // as for validation.
                    if (notifications.getError() != null) {
                        NotificationsMessagesUtils.displayContextualErrorMsgs(mContextualErrorsMap, notifications.getError());
                    }
                }
            };

            showLoadingIndicator();
            mUseCaseHandler.execute(mAddUserAddressTask, requestValues, useCaseCallback);

        } else {

            // build address object
            Address newAddress = new Address();
            newAddress.setStreet(street);
            newAddress.setFloor(floor);
            newAddress.setQuarter(quarter);
            newAddress.setZip_code(zipCode);
            if (localityId != null) {
                newAddress.setLocality(Locality.createWithId(localityId));
            }
            newAddress.setContactPersonName(nameFromUserInput);
            newAddress.setContactPersonPhone(phoneFromUserInput);

            // Sends the existing id together with the typed values; the locality is again reduced
            // to its id.
            final UpdateUserAddressTask.RequestValues requestValues = new UpdateUserAddressTask.RequestValues(mAddress.getId(), newAddress);
            // The id is captured before the call because the success callback replaces mAddress
            // with a new object and still needs the original id for it.
            final int addressId = mAddress.getId();

            EmagUseCaseCallback<UpdateUserAddressTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<UpdateUserAddressTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                @Override
                public void onSuccessCalled(UpdateUserAddressTask.ResponseValue responseValue) {
                    hideLoadingIndicator();
                    DeletePostPutAddressResponse response = responseValue.getResponse();
                    if (response.getData() != null && response.getData().isSuccess()) {

                        // build address object to pass to next screen
                        mAddress = new Address();
                        // The rebuilt address keeps the edited address's id, because the update
                        // response id is not used here.
                        mAddress.setId(addressId);
                        mAddress.setStreet(street);
                        mAddress.setFloor(floor);
                        mAddress.setQuarter(quarter);
                        mAddress.setZip_code(zipCode);
                        mAddress.setLocality(mLocality);
                        mAddress.setRegion(mRegion);
                        mAddress.setContactPersonName(nameFromUserInput);
                        mAddress.setContactPersonPhone(phoneFromUserInput);

                        final Intent intent = new Intent();
                        intent.putExtra("address", mAddress);

                        // reload the addresses list before opening the location screen
                        final GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);
                        // Same reload step as the add flow, but success opens the location screen
                        // in the Edit flow.
                        final EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue> useCaseCallback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                            @Override
                            public void onSuccessCalled(GetUserAddressesListTask.ResponseValue responseValue) {
                                openAddressLocationScreen(AddressLocationFlow.Edit);
                            }

                            @Override
                            public void onErrorCalled(Throwable failReason) {
                                // on error, return without opening the location screen
                                getActivity().setResult(Activity.RESULT_CANCELED, intent);
                                getActivity().finish();
                            }

                            @Override
                            public void checkForNotifications(Notifications notifications) {
                                // notifications are ignored here
                            }
                        };

                        mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, useCaseCallback);

                        // update local user if needed - in case no name & mobile phone were set before
                        updateCachedUserIfNeeded(nameFromUserInput, phoneFromUserInput);
                    }

                    // re-enable save
                    saveItem.setEnabled(true);
                }

                @Override
                public void onErrorCalled(Throwable failReason) {
                    hideLoadingIndicator();
                    // re-enable save
                    saveItem.setEnabled(true);
                }

                @Override
                public void checkForNotifications(Notifications notifications) {
                    // super checks for notifications as well
                    super.checkForNotifications(notifications);

                    // Field errors from an update are shown next to the matching inputs.
                    if (notifications.getError() != null) {
                        NotificationsMessagesUtils.displayContextualErrorMsgs(mContextualErrorsMap, notifications.getError());
                    }
                }
            };
            showLoadingIndicator();
            mUseCaseHandler.execute(mUpdateUserAddressTask, requestValues, useCaseCallback);
        }

    }

    /**
     * Loads the cached user and writes it back only when its name or phone is blank; a failed load
     * is ignored, so the save result is unaffected.
     */
    private void updateCachedUserIfNeeded(final String nameFromUserInput, final String phoneFromUserInput) {

        loadUserDetailsFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue responseValue) {
                // extract user
                final User user = responseValue.getResponse().getData();
                if (Strings.isBlank(user.getName()) || Strings.isBlank(user.getPhone())) {
                    executeUpdateUserOffline(user, nameFromUserInput, phoneFromUserInput);
                }
            }

            @Override
            public void onError(Throwable failReason) {
                // intentionally left blank
            }
        });
    }

    /**
     * Works on a copy of the cached user and fills only blank values; for example, with a cached
     * name and a blank phone, the copy keeps the cached name and takes the typed phone. The update
     * result is discarded through an empty callback.
     */
    private void executeUpdateUserOffline(User defaultUserValues, final String nameFromUserInput, final String phoneFromUserInput) {

        // The update works on a copy built from the cached user, with only a blank name or phone
        // replaced.
        User user = new User(defaultUserValues);
        if (Strings.isBlank(defaultUserValues.getName())) {
            user.setName(nameFromUserInput);
        }
        if (Strings.isBlank(defaultUserValues.getPhone())) {
            user.setPhone(phoneFromUserInput);
        }

        UpdateUserOfflineTask.RequestValues requestValues = new UpdateUserOfflineTask.RequestValues(user);
        mUseCaseHandler.execute(mUpdateUserOfflineTask, requestValues, new EmptyUseCaseCallback<>());
    }

    /**
     * Shows the form and applies the server list in order: each known field gets its visibility, a
     * required asterisk when it is an EditText, and a BELOW rule tying it to the field before it.
     * For a list of street, floor and zip_code, floor is placed below the street input and
     * zip_code below the floor wrapper. Fields missing from the list keep their layout defaults.
     */
    private void setupFormFieldsLayout(List<Field> formFieldsList) {

        if (formFieldsList == null) {
            LogUtils.LOGE(TAG, "empty formFieldsList");
            return;
        }

        // make form appear
        final View layoutFields = views.get(R.id.layout_form);
        layoutFields.setVisibility(View.VISIBLE);

        for (int i = 0, formFieldsListSize = formFieldsList.size(); i < formFieldsListSize; i++) {
            Field field = formFieldsList.get(i);
            // Null entries and entries without a name are skipped; they can still be the previous
            // entry for the next field, in which case no BELOW rule is added.
            if (field == null || TextUtils.isEmpty(field.getField_name())) {
                continue;
            }
            final String fieldName = field.getField_name();
            if (sFieldsMap.containsKey(fieldName)) {

                final View currentView = views.get(sFieldsMap.get(fieldName));
                // set the visibility
                currentView.setVisibility(field.isVisible() ? View.VISIBLE : View.GONE);

                // if field is mandatory -> add * to hint string
                if (field.isMandatory() && (currentView instanceof EditText)) {
                    EditText editText = (EditText) currentView;
                    final CharSequence hint = editText.getHint();
                    editText.setHint(String.format("%s*", hint));
                }

                // rearrange fields as needed
                if (!fieldName.equalsIgnoreCase("contact_person_phone") && !fieldName.equalsIgnoreCase("contact_person_name")) {

                    // The first entry has no predecessor and keeps its layout position.
                    if (i > 0) {

                        final Field previousField = formFieldsList.get(i - 1);
                        final Integer mapKey = previousField != null ? sFieldsMap.get(previousField.getField_name()) : null;
                        // update layout params to reflect the above change
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) currentView.getLayoutParams();
                        // A previous field name without a view id in sFieldsMap yields no rule,
                        // leaving the current view where the layout put it.
                        if (mapKey != null) {
                            layoutParams.addRule(RelativeLayout.BELOW, mapKey);
                        }
                    }
                }
            }
        }

        // Runs only after every field has been configured, so the outer layout becomes visible
        // already arranged.
        initFieldsRestrictions();
    }

    private void initFieldsRestrictions() {
        parent.setVisibility(View.VISIBLE);
    }

    private void prepopulateUserDetailsFields() {

        loadUserDetailsFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue responseValue) {
                // extract user & populate the fields
                final User user = responseValue.getResponse().getData();
                initScreenWithUserDetails(user);
            }

            @Override
            public void onError(Throwable failReason) {
                // A failed user load falls back to the name and phone passed as arguments.
                initScreenWithUserDetails(null);
            }
        });
    }

    // load user default values from local cache
    private void loadUserDetailsFromLocal(final UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
        // Uses a handler and GetUserTask obtained from Injection on each call rather than the
        // fragment's own use-case handler.
        Injection.provideUseCaseHandler().execute(Injection.provideGetUserTask(), new GetUserTask.RequestValues(false), callback);
    }

    /**
     * With a user, only non-empty values overwrite the fields. Without one, the argument values
     * are used, and a missing argument sets the field to null, which clears it.
     */
    private void initScreenWithUserDetails(final User user) {
        if (user != null) {
            if (!TextUtils.isEmpty(user.getName())) {
                etContactName.setText(user.getName());
            }

            if (!TextUtils.isEmpty(user.getPhone())) {
                etContactPhone.setText(user.getPhone());
            }
        } else {
            // set data from argument
            etContactName.setText(getArguments().getString(KEY_NAME));
            etContactPhone.setText(getArguments().getString(KEY_PHONE));
        }
    }

    @Override
    protected void setActions() {

        super.setActions();

        if (BuildVariantUtils.isOnlyForHungary()) {

            final AutocompleteZipCodeController zipCodeController = new AutocompleteZipCodeController(mApiService, getContext(),
                    AutoCompleteTextView.class.cast(views.get(R.id.et_zip_code)),
                    EditText.class.cast(views.get(R.id.et_region_locality)),
                    BuildVariantUtils.isOnlyForHungary() ? AutocompleteZipCodeController.HU_ZIP_LENGTH : AutocompleteZipCodeController.PL_ZIP_LENGTH);

            zipCodeController.manageZipCode(new AutocompleteZipCodeController.LocalityAndRegionListener() {
                @Override
                public void onLocalityAndRegionUpdated(final Region region, final Locality locality) {
                    // update locality & region
                    mRegion = region;
                    mLocality = locality;
                }
            });

        } else {

            // open locality chooser screen
            etRegionLocality.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only the finger-up event opens the chooser and is consumed by returning
                    // true; all other events return false and reach the field's own handling.
                    if (motionEvent != null && MotionEvent.ACTION_UP == motionEvent.getAction()) {

                        openLocationChooserScreen();
                        return true;
                    }
                    return false;
                }
            });
        }

    }

    /**
     * Does nothing when the fragment is detached; the result returns through onActivityResult with
     * REQUEST_CODE_LOCATION_CHOOSER.
     */
    private void openLocationChooserScreen() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final Intent intent = ActivityLocationChooser.getStartIntent(activity);
            startActivityForResult(intent, REQUEST_CODE_LOCATION_CHOOSER);
        }
    }

    /**
     * The map-based screen opens only outside the billing screen and when Google Mobile Services
     * is present; a null context counts as absent. Otherwise the activity finishes at once.
     * mAddress is converted to the newer address model for that screen, and its result returns
     * with REQUEST_CODE_ADDRESS_LOCATION.
     */
    private void openAddressLocationScreen(AddressLocationFlow addressLocationFlow) {

        Context context = getContext();
        boolean isGMS = false;
        if (context != null) {
            isGMS = GmsUtilKt.hasGoogleMobileServices(context);
        }

        // If we display this on Billing section we will not display new location screen
        if (mForBillingScreen || !isGMS) {
            finishWithResultOk(addressLocationFlow);
        } else {
            final Intent intent = ActivitySelectAddressLocation.getStartIntent(getContext(), AddressMapperUtil.fromOldToNew(mAddress), addressLocationFlow);

            startActivityForResult(intent, REQUEST_CODE_ADDRESS_LOCATION);
        }
    }

    /**
     * Shows a success toast for the Add and Edit flows only; Validate, or a null flow, finishes
     * silently. The result always carries the current mAddress, and finishing is skipped when the
     * fragment has no activity.
     */
    private void finishWithResultOk(AddressLocationFlow addressLocationFlow) {
        Context context = getContext();
        if (context != null && addressLocationFlow != null) {
            switch (addressLocationFlow) {
                case Add:
                    Toast.makeText(context, R.string.add_address_success, Toast.LENGTH_SHORT).show();
                    break;
                case Edit:
                    Toast.makeText(context, R.string.edit_address_success, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
        final Intent intent = new Intent();
        intent.putExtra("address", mAddress);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}

/*
 * Runs a form that adds, edits or validates a user's delivery or billing address, with the flow
 * chosen at save time: validation when the validation flag is set, otherwise add when no address
 * is held and edit when one is. init fills the form from the passed address, or from the locally
 * stored user and the fallback name and phone. It then lays out the fields from a server form
 * definition that is cached for up to 12 hours. Region and locality come from a chooser activity
 * or from a zip-code autocomplete and are kept in mRegion and mLocality until save.
 * proceedWithSave runs the matching use case and, on success, rebuilds mAddress, which the
 * location step and finishWithResultOk then read to hand the address back under the "address" key.
 */
package ro.calmero.android.cleancode.adresses_companies._legacy._java;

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

import androidx.annotation.Nullable;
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
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.ActivitySelectAddressLocation;
import ro.calmero.android.cleancode.adresses_companies._legacy.selection.AddressLocationFlow;
import ro.calmero.android.cleancode.adresses_companies.util.AddressMapperUtil;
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

/**
 * Shares state between init, proceedWithSave and onActivityResult through mAddress, mRegion and
 * mLocality. The save callbacks close over the trimmed form values taken when save was pressed, so
 * text typed while a request runs is not part of the stored result.
 */
@Deprecated
public class FragmentAddressDetails extends BaseNetworkFragment {
    private static final String TAG = "FragmentAddressDetails";
    /**
     * Maps server form field names to the view ids whose visibility and vertical order
     * setupFormFieldsLayout controls. floor and zip_code point at the TextInputLayout wrappers
     * rather than at the inner text fields. Hiding them therefore hides the whole wrapper, and the
     * asterisk step, which needs an EditText, skips them. Names not listed here are ignored by the
     * layout pass.
     */
    private static final Map<String, Integer> sFieldsMap = new HashMap<>();
    /**
     * Argument keys for the fallback contact name and phone, read only when no local user can be
     * loaded.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";
    /**
     * Request codes that tell onActivityResult which screen answered: the region/locality chooser
     * or the address location screen.
     */
    private static final int REQUEST_CODE_LOCATION_CHOOSER = 0;
    private static final int REQUEST_CODE_ADDRESS_LOCATION = 1;
    static {
        sFieldsMap.put("contact_person_name", R.id.et_address_contact_name);
        sFieldsMap.put("contact_person_phone", R.id.et_address_contact_phone);
        sFieldsMap.put("street", R.id.et_street);
        sFieldsMap.put("floor", R.id.tilFloor);
        sFieldsMap.put("quarter", R.id.et_quarter);
        sFieldsMap.put("zip_code", R.id.tilZipCode);
        sFieldsMap.put("locality[id]", R.id.et_region_locality);
    }
    /**
     * Held address: null means the next save takes the add flow, non-null the edit flow. Each
     * successful save replaces it with a new instance carrying the server id, and
     * finishWithResultOk returns it to the caller.
     */
    private Address mAddress;
    /**
     * Current region and locality, set from the address argument, the separate arguments, the
     * chooser result or the zip-code autocomplete. Only the locality id is sent on save, while
     * both full objects go into the held address after success.
     */
    private Region mRegion;
    private Locality mLocality;
    /**
     * Read from the arguments in init; true routes save through the validation use case instead of
     * add or edit.
     */
    private boolean mForValidation;
    /**
     * Picks the heading text and, when true, skips the address location screen after a save.
     */
    private boolean mForBillingScreen;
    private ViewGroup parent;
    private Dao dao;
    private MaterialEditText etContactName;
    private MaterialEditText etContactPhone;
    private TextView tvAdressMessageToShow;
    private MaterialEditText etStreet;
    private MaterialEditText etFloor;
    private MaterialEditText etQuarter;
    private EditText etZipCode;
    private TextInputLayout tilFloor, tilZipCode;
    private MaterialEditText etRegionLocality;
    private Map<String, View> mContextualErrorsMap; // used for displaying contextual error messages

    // use cases - api logic
    private GetUserAddressesListTask mGetUserAddressesListTask;
    private AddUserAddressTask mAddUserAddressTask;
    private UpdateUserAddressTask mUpdateUserAddressTask;
    private ValidateUserAddressTask mValidateUserAddressTask;
    private UpdateUserOfflineTask mUpdateUserOfflineTask;

    /**
     * Packs the arguments that init reads. A null address, region, locality, name or phone is left
     * out rather than stored, so init's containsKey checks tell a prefilled screen from an empty
     * one. Both booleans are always stored.
     */
    public static FragmentAddressDetails newInstance(final Address address,
                                                     final Region region,
                                                     final Locality locality,
                                                     boolean forValidation,
                                                     String name,
                                                     String phone,
                                                     boolean forBillingScreen) {
        Bundle arguments = new Bundle();
        if (address != null) arguments.putSerializable("address", address);
        if (region != null) arguments.putSerializable("region", region);
        if (locality != null) arguments.putSerializable("locality", locality);
        if (name != null) arguments.putSerializable(KEY_NAME, name);
        if (phone != null) arguments.putSerializable(KEY_PHONE, phone);
        arguments.putBoolean("ARG_FOR_VALIDATION", forValidation);
        arguments.putBoolean("ARG_FOR_BILLING_SCREEN", forBillingScreen);
        FragmentAddressDetails fragment = new FragmentAddressDetails();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Binds the field references right after inflation; every other method reads the views
        // through these fields.
        final View view = inflater.inflate(R.layout.fragment_address_details, container, false);
        linkUi(view);
        return view;
    }

    @Override
    protected void init() {
        super.init();
        // The error map captures the current view objects, so it relies on linkUi having bound
        // them; if it ran earlier, every entry would be null.
        initContextualErrorMap();
        initTasks();
        // getArguments() is dereferenced without a check, so the fragment must be created with
        // arguments, as newInstance does.
        mForValidation = getArguments().getBoolean("ARG_FOR_VALIDATION");
        mForBillingScreen = getArguments().getBoolean("ARG_FOR_BILLING_SCREEN");
        dao = Dao.get(getActivity());

        // The cached form definition is used only when it has at least one field and was fetched
        // under 12 hours ago. For example, a definition fetched 5 hours ago is reused, while one
        // fetched 13 hours ago, or an empty one, is requested again through setFormFields, which
        // also refreshes the cache.
        FormFieldsResponse cachedFormFields = dao.readFormFields(true);
        if (cachedFormFields != null && cachedFormFields.getData() != null
                && cachedFormFields.getData().size() > 0
                && Utils.hoursPassedSinceThen(cachedFormFields.getTimeWhenRetrievedFromServer()) < 12) {
            setupFormFieldsLayout(cachedFormFields.getData());
        } else {
            setFormFields();
        }

        // newInstance puts this key only for a non-null address, so its presence means the form is
        // prefilled from that address and the stored-user lookup below is skipped.
        final boolean hasAddressArguments = getArguments().containsKey("address");
        if (mForBillingScreen)
            tvAdressMessageToShow.setText(getContext().getResources().getString(R.string.label_billing_address));
        else
            tvAdressMessageToShow.setText(getContext().getResources().getString(R.string.label_delivery_address));

        if (hasAddressArguments) {
            mAddress = (Address) getArguments().getSerializable("address");
            if (mAddress != null) {
                etContactName.setText(mAddress.getContactPersonName());
                etContactPhone.setText(mAddress.getContactPersonPhone());
                // Region and locality are taken from the address, so a save without choosing a new
                // location keeps the old locality id.
                mLocality = mAddress.getLocality();
                mRegion = mAddress.getRegion();
                etStreet.setText(mAddress.getStreet());
                // Moves the cursor to the end of the prefilled street text.
                etStreet.setSelection(etStreet.getText().length());
                etZipCode.setText(mAddress.getZip_code());
                etFloor.setText(mAddress.getFloor());
                etQuarter.setText(mAddress.getQuarter());

                final String locality = mLocality != null ? mLocality.getName() : "";
                final String region = mRegion != null ? mRegion.getName() : "";
                // The text is "region, locality", as in the other code paths.
                etRegionLocality.setText(String.format("%s, %s", region, locality));
            }
        } else {

            // Fills contact name and phone from the stored user, or from the name and phone
            // arguments when that lookup fails.
            prepopulateUserDetailsFields();

            if (getArguments().containsKey("locality")) {
                mLocality = (Locality) getArguments().getSerializable("locality");
            }

            if (getArguments().containsKey("region")) {
                mRegion = (Region) getArguments().getSerializable("region");
            }

            // The combined text is shown only when both parts were passed; with just one, the
            // field stays empty although mRegion or mLocality is set.
            if (mLocality != null && mRegion != null) {
                final String region = mRegion.getName();
                final String locality = mLocality != null ? mLocality.getName() : "";
                etRegionLocality.setText(String.format("%s, %s", region, locality));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return -1;
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }

    @Override
    protected void linkUi(final View view) {
        super.linkUi(view);
        // The main layout that initFieldsRestrictions makes visible once the form fields are
        // arranged.
        parent = (ViewGroup) view.findViewById(R.id.layout_main);
        etContactName = (MaterialEditText) view.findViewById(R.id.et_address_contact_name);
        etContactPhone = (MaterialEditText) view.findViewById(R.id.et_address_contact_phone);
        tvAdressMessageToShow = (TextView) view.findViewById(R.id.tv_address_delivery);
        etStreet = (MaterialEditText) view.findViewById(R.id.et_street);
        etFloor = (MaterialEditText) view.findViewById(R.id.et_floor);
        etQuarter = (MaterialEditText) view.findViewById(R.id.et_quarter);
        etZipCode = (EditText) view.findViewById(R.id.et_zip_code);
        etRegionLocality = (MaterialEditText) view.findViewById(R.id.et_region_locality);
        // The wrapper layouts are kept separately because the layout and error maps address floor
        // and zip code through them.
        tilFloor = (TextInputLayout) view.findViewById(R.id.tilFloor);
        tilZipCode = (TextInputLayout) view.findViewById(R.id.tilZipCode);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDefaultFinishLoading(view);
    }

    /**
     * Keys are matched against the error passed to
     * NotificationsMessagesUtils.displayContextualErrorMsgs by the save callbacks, so an error for
     * a field shows on its view. Locality is keyed "locality" here, while the layout map uses
     * "locality[id]".
     */
    private void initContextualErrorMap() {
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
     * Gets the use cases once from Injection; all save paths run them through mUseCaseHandler.
     */
    private void initTasks() {
        mGetUserAddressesListTask = Injection.provideGetUserAddressesTask();
        mAddUserAddressTask = Injection.provideAddUserAddressTask();
        mUpdateUserAddressTask = Injection.provideUpdateUserAddressTask();
        mValidateUserAddressTask = Injection.provideValidateUserAddressTask();
        mUpdateUserOfflineTask = Injection.provideUpdateUserOfflineTask();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chooser result: both values are replaced, even by null, and the combined text is rebuilt
        // with an empty name for a missing part. The error that a failed save left on this field
        // is cleared.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LOCATION_CHOOSER) {
            mLocality = (Locality) data.getSerializableExtra("KEY_LOCALITY");
            mRegion = (Region) data.getSerializableExtra("KEY_REGION");
            final String region = mRegion != null ? mRegion.getName() : "";
            final String locality = mLocality != null ? mLocality.getName() : "";
            etRegionLocality.setText(String.format("%s, %s", region, locality));
            etRegionLocality.setError(null);
        } else if (requestCode == REQUEST_CODE_ADDRESS_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the location is taken from the returned address; the rest of mAddress keeps
                // the values from the successful save, and nothing is copied when mAddress is
                // null.
                ro.calmero.android.cleancode.user_v2._address.data.model.Address selectedAddress = (ro.calmero.android.cleancode.user_v2._address.data.model.Address) data.getSerializableExtra("keyAddress");
                if (selectedAddress != null && mAddress != null) {
                    mAddress.setLocation(selectedAddress.getLocation());
                }
            }

            // The flow comes back from the opened screen rather than from a field here; a missing
            // data intent gives a null flow, which finishes without a toast.
            final AddressLocationFlow flow = data != null ? (AddressLocationFlow) data.getSerializableExtra("keyFlow") : null;
            finishWithResultOk(flow);
        }
    }

    /**
     * Fetches the form definition from the network and stamps it with the current time so init can
     * judge its age later. It then stores the definition and lays out the fields. An empty or
     * failed response only hides the loading indicator and leaves setupFormFieldsLayout uncalled.
     */
    private void setFormFields() {
        final EmagRestApiCallback<FormFieldsResponse> getFormFieldsCallback = new EmagRestApiCallback<FormFieldsResponse>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
            @Override
            protected void onResponseCalled(EmagCall<FormFieldsResponse> call, FormFieldsResponse response) {
                hideLoadingIndicator();
                if (response != null && response.getData() != null && response.getData().size() > 0) {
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
        mApiService.getAddressFormFields(getFormFieldsCallback, true);
    }

    /**
     * Call this method when user clicks the save button. Will check for save flow and call the
     * appropriate use cases methods to execute
     *
     * @param toolbar - in order to be able to disable Action save button until loading is done
     */
    public void proceedWithSave(final Toolbar toolbar) {
        // The save item is disabled before any request and re-enabled in every success and error
        // callback of the first request, so a second tap cannot start a duplicate save while one
        // is running.
        final MenuItem saveItem = toolbar.getMenu().findItem(R.id.action_save);
        saveItem.setEnabled(false);

        // Values are trimmed once here and captured by the callbacks, so the stored address
        // reflects the form as it was when save was pressed.
        final String street = etStreet.getText().toString().trim();
        final String floor = etFloor.getText().toString().trim();
        final String quarter = etQuarter.getText().toString().trim();
        final String zip = etZipCode.getText().toString().trim();
        final String contactName = etContactName.getText().toString().trim();
        final String contactPhone = etContactPhone.getText().toString().trim();
        // Without a chosen locality, the request below carries no locality at all.
        final Integer localityId = mLocality != null ? mLocality.getId() : null;


        if (mForValidation) {
            // The request gets an id-only locality; the full mLocality and mRegion objects are
            // kept for the address built on success.
            final Address newAddress = new Address();
            newAddress.setStreet(street);
            newAddress.setFloor(floor);
            newAddress.setQuarter(quarter);
            newAddress.setZip_code(zip);
            if (localityId != null)
                newAddress.setLocality(Locality.createWithId(localityId));
            newAddress.setContactPersonName(contactName);
            newAddress.setContactPersonPhone(contactPhone);

            ValidateUserAddressTask.RequestValues requestValues = new ValidateUserAddressTask.RequestValues(newAddress);
            UseCase.UseCaseCallback<ValidateUserAddressTask.ResponseValue> callback =
                    new EmagUseCaseCallback<ValidateUserAddressTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                        @Override
                        protected void onSuccessCalled(ValidateUserAddressTask.ResponseValue response) {
                            hideLoadingIndicator();
                            final DeletePostPutAddressResponse deletePostPutAddressResponse = response.getResponse();
                            // Only a successful result builds the validated address with the id
                            // from the response and opens the location step; otherwise the form
                            // stays open with the button re-enabled.
                            if (deletePostPutAddressResponse.getData() != null && deletePostPutAddressResponse.getData().isSuccess()) {
                                mAddress = new Address();
                                mAddress.setId(deletePostPutAddressResponse.getData().getId());
                                mAddress.setStreet(street);
                                mAddress.setFloor(floor);
                                mAddress.setQuarter(quarter);
                                mAddress.setZip_code(zip);
                                mAddress.setLocality(mLocality);
                                mAddress.setRegion(mRegion);
                                mAddress.setContactPersonName(contactName);
                                mAddress.setContactPersonPhone(contactPhone);

                                // mAddress must be assigned first, because
                                // openAddressLocationScreen maps it and finishWithResultOk returns
                                // it.
                                openAddressLocationScreen(AddressLocationFlow.Validate);
                            }
                            saveItem.setEnabled(true);
                        }

                        @Override
                        protected void onErrorCalled(Throwable failReason) {
                            hideLoadingIndicator();
                            saveItem.setEnabled(true);
                        }

                        @Override
                        public void checkForNotifications(Notifications notifications) {
                            // After the base handling, field errors are shown next to their views
                            // through mContextualErrorsMap.
                            super.checkForNotifications(notifications);
                            if (notifications.getError() != null) {
                                NotificationsMessagesUtils.displayContextualErrorMsgs(mContextualErrorsMap, notifications.getError());
                            }
                        }
                    };

            showLoadingIndicator();
            mUseCaseHandler.execute(mValidateUserAddressTask, requestValues, callback);

        } else {
            if (mAddress == null) { //ADD flow

                final Address newAddress = new Address();
                newAddress.setStreet(street);
                newAddress.setFloor(floor);
                newAddress.setQuarter(quarter);
                newAddress.setZip_code(zip);
                if (localityId != null)
                    newAddress.setLocality(Locality.createWithId(localityId));
                newAddress.setContactPersonName(contactName);
                newAddress.setContactPersonPhone(contactPhone);

                AddUserAddressTask.RequestValues requestValues = new AddUserAddressTask.RequestValues(newAddress);
                UseCase.UseCaseCallback<AddUserAddressTask.ResponseValue> callback = new EmagUseCaseCallback<AddUserAddressTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                    @Override
                    protected void onSuccessCalled(AddUserAddressTask.ResponseValue response) {
                        hideLoadingIndicator();
                        final DeletePostPutAddressResponse deletePostPutAddressResponse = response.getResponse();
                        if (deletePostPutAddressResponse.getData() != null && deletePostPutAddressResponse.getData().isSuccess()) {
                            // Built from the form values and the new id, not from the response
                            // body, and given the full region and locality for display.
                            mAddress = new Address();
                            mAddress.setId(deletePostPutAddressResponse.getData().getId());
                            mAddress.setStreet(street);
                            mAddress.setFloor(floor);
                            mAddress.setQuarter(quarter);
                            mAddress.setZip_code(zip);
                            mAddress.setLocality(mLocality);
                            mAddress.setRegion(mRegion);
                            mAddress.setContactPersonName(contactName);
                            mAddress.setContactPersonPhone(contactPhone);

                            // Used only on the cancel path: if the list reload fails, the activity
                            // finishes with RESULT_CANCELED yet still carries the new address.
                            final Intent saveAddressToListIntent = new Intent();
                            saveAddressToListIntent.putExtra("address", mAddress);

                            // The address list is reloaded before the location step. Its success
                            // opens the location screen with the Add flow, and its failure ends
                            // the screen. Notifications from this reload are dropped by the empty
                            // override below.
                            GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);
                            UseCase.UseCaseCallback<GetUserAddressesListTask.ResponseValue> callback =
                                    new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(FragmentAddressDetails.this.mCheckNotificationsCallback, FragmentAddressDetails.this.mNetworkErrorsCallback) {
                                        @Override
                                        public void onSuccessCalled(GetUserAddressesListTask.ResponseValue response) {
                                            openAddressLocationScreen(AddressLocationFlow.Add);
                                        }

                                        @Override
                                        public void onErrorCalled(Throwable throwable) {
                                            getActivity().setResult(Activity.RESULT_CANCELED, saveAddressToListIntent);
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void checkForNotifications(Notifications notifications) {
                                            //no check needed
                                        }
                                    };
                            mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, callback);

                            // Started right after the reload is dispatched, without waiting for
                            // its outcome.
                            updateCachedUserIfNeeded(contactName, contactPhone);
                        }

                        saveItem.setEnabled(true);
                    }

                    @Override
                    protected void onErrorCalled(Throwable failReason) {
                        hideLoadingIndicator();
                        saveItem.setEnabled(true);
                    }

                    @Override
                    public void checkForNotifications(Notifications notifications) {
                        super.checkForNotifications(notifications);
                        if (notifications.getError() != null) {
                            NotificationsMessagesUtils.displayContextualErrorMsgs(mContextualErrorsMap, notifications.getError());
                        }
                    }
                };

                showLoadingIndicator();
                mUseCaseHandler.execute(mAddUserAddressTask, requestValues, callback);
            } else { // EDIT flow

                final Address newAddress = new Address();
                newAddress.setStreet(street);
                newAddress.setFloor(floor);
                newAddress.setQuarter(quarter);
                newAddress.setZip_code(zip);
                if (localityId != null) newAddress.setLocality(Locality.createWithId(localityId));
                newAddress.setContactPersonName(contactName);
                newAddress.setContactPersonPhone(contactPhone);

                // The id comes from the held address and is also copied to addressId, because
                // mAddress is replaced inside the callback and the new instance needs the same id.
                UpdateUserAddressTask.RequestValues requestValues = new UpdateUserAddressTask.RequestValues(mAddress.getId(), newAddress);
                final int addressId = mAddress.getId();
                UseCase.UseCaseCallback<UpdateUserAddressTask.ResponseValue> callback = new EmagUseCaseCallback<UpdateUserAddressTask.ResponseValue>(mCheckNotificationsCallback, mNetworkErrorsCallback) {
                    @Override
                    public void onSuccessCalled(UpdateUserAddressTask.ResponseValue response) {
                        hideLoadingIndicator();
                        final DeletePostPutAddressResponse deletePostPutAddressResponse = response.getResponse();
                        if (deletePostPutAddressResponse.getData() != null && deletePostPutAddressResponse.getData().isSuccess()) {
                            mAddress = new Address();
                            mAddress.setId(addressId);
                            mAddress.setStreet(street);
                            mAddress.setFloor(floor);
                            mAddress.setQuarter(quarter);
                            mAddress.setZip_code(zip);
                            mAddress.setLocality(mLocality);
                            mAddress.setRegion(mRegion);
                            mAddress.setContactPersonName(contactName);
                            mAddress.setContactPersonPhone(contactPhone);

                            final Intent saveAddressToListIntent = new Intent();
                            saveAddressToListIntent.putExtra("address", mAddress);

                            // Same reload-then-location sequence as the add flow, with the Edit
                            // flow on success and a cancelled finish on failure.
                            GetUserAddressesListTask.RequestValues requestValues = new GetUserAddressesListTask.RequestValues(false);
                            UseCase.UseCaseCallback<GetUserAddressesListTask.ResponseValue> callback = new EmagUseCaseCallback<GetUserAddressesListTask.ResponseValue>(FragmentAddressDetails.this.mCheckNotificationsCallback, FragmentAddressDetails.this.mNetworkErrorsCallback) {
                                @Override
                                public void onSuccessCalled(GetUserAddressesListTask.ResponseValue response) {
                                    openAddressLocationScreen(AddressLocationFlow.Edit);
                                }

                                @Override
                                public void onErrorCalled(Throwable throwable) {
                                    getActivity().setResult(Activity.RESULT_CANCELED, saveAddressToListIntent);
                                    getActivity().finish();
                                }

                                @Override
                                public void checkForNotifications(Notifications notifications) {
                                    //no check needed
                                }
                            };
                            mUseCaseHandler.execute(mGetUserAddressesListTask, requestValues, callback);

                            // Runs only after a successful edit.
                            updateCachedUserIfNeeded(contactName, contactPhone);
                        }
                        saveItem.setEnabled(true);
                    }

                    @Override
                    public void onErrorCalled(Throwable failReason) {
                        hideLoadingIndicator();
                        saveItem.setEnabled(true);
                    }

                    @Override
                    public void checkForNotifications(Notifications notifications) {
                        super.checkForNotifications(notifications);
                        if (notifications.getError() != null) {
                            NotificationsMessagesUtils.displayContextualErrorMsgs(mContextualErrorsMap, notifications.getError());
                        }
                    }
                };
                showLoadingIndicator();
                mUseCaseHandler.execute(mUpdateUserAddressTask, requestValues, callback);
            }
        }
    }


    /**
     * Updates the cached user with the name and phone entered by the user when the cached user
     * has no name or no phone.
     *
     * @param nameFromUserInput - name that user entered in the text fields for the new/edited address
     * @param phoneFromUserInput - the same as above but for phone number
     */
    private void updateCachedUserIfNeeded(final String nameFromUserInput, final String phoneFromUserInput) {
        loadUserDetailsFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                // The typed values come from the address contact fields. For example, if the
                // stored name is set and the phone is blank, the update writes only the typed
                // phone and keeps the stored name.
                final User defaultUserValues = response.getResponse().getData();
                // The user is updated only when name or phone is blank; only the blank one is then
                // filled with the typed value.
                if (Strings.isBlank(defaultUserValues.getName()) || Strings.isBlank(defaultUserValues.getPhone())) {
                    executeUpdateUserOffline(defaultUserValues, nameFromUserInput, phoneFromUserInput);
                }
            }

            // A failed lookup skips the update without any message.
            @Override
            public void onError(Throwable failReason) {
                // nothing
            }
        });
    }

    /**
     * Sends the merged user through UpdateUserOfflineTask with an empty callback, so its outcome
     * is not observed here.
     */
    private void executeUpdateUserOffline(final User defaultUserValues,
                                          final String nameFromUserInput,
                                          final String phoneFromUserInput) {
        // A new User built from the stored one, so only a blank name or phone differs.
        final User userToUpdate = new User(defaultUserValues);
        if (Strings.isBlank(defaultUserValues.getName()))
            userToUpdate.setName(nameFromUserInput);
        if (Strings.isBlank(defaultUserValues.getPhone()))
            userToUpdate.setPhone(phoneFromUserInput);

        UpdateUserOfflineTask.RequestValues requestValues = new UpdateUserOfflineTask.RequestValues(userToUpdate);
        mUseCaseHandler.execute(mUpdateUserOfflineTask, requestValues, new EmptyUseCaseCallback<>());
    }

    /**
     * Shows the form and sets each listed field's visibility, then marks mandatory text fields
     * with a trailing asterisk on the hint. Every field except the two contact fields is stacked
     * below the previous list entry, so list order sets vertical order. For example, with
     * [contact_person_name, street, zip_code], street goes below the contact name field and the
     * zip code wrapper below street; the first entry is never moved. The views must sit in a
     * RelativeLayout for the layout params cast.
     */
    private void setupFormFieldsLayout(final List<Field> formFieldsList) {
        // A null list returns before initFieldsRestrictions, so the main layout is not made
        // visible; an empty list shows the form with no changes.
        if (formFieldsList == null) {
            LogUtils.LOGE(TAG, "empty formFieldsList");
            return;
        }
        views.get(R.id.layout_form).setVisibility(View.VISIBLE);
        final int listSize = formFieldsList.size();
        for (int i = 0; i < listSize; i++) {
            final Field field = formFieldsList.get(i);
            // Entries without a name are skipped and unmapped names are ignored; either way, an
            // entry that follows one of them gets no BELOW rule.
            if (field == null || TextUtils.isEmpty(field.getField_name()))
                continue;
            final String fieldName = field.getField_name();
            if (sFieldsMap.containsKey(fieldName)) {
                final View view = views.get(sFieldsMap.get(fieldName));
                view.setVisibility(field.isVisible() ? View.VISIBLE : View.GONE);

                // Views that are not EditText, such as the floor and zip code wrappers, keep their
                // hint unchanged.
                if (field.isMandatory() && view instanceof EditText) {
                    EditText etView = (EditText) view;
                    etView.setHint(String.format("%s*", etView.getHint()));
                }
                if (!fieldName.equalsIgnoreCase("contact_person_phone")
                        && !fieldName.equalsIgnoreCase("contact_person_name")
                        && i > 0) {
                    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // The previous entry's name may be absent from sFieldsMap, in which case no
                    // rule is added.
                    final Field previousField = formFieldsList.get(i - 1);
                    final Integer previousViewId = previousField != null ? sFieldsMap.get(previousField.getField_name()) : null;
                    if (previousViewId != null)
                        params.addRule(RelativeLayout.BELOW, previousViewId);
                }
            }
        }
        initFieldsRestrictions();
    }

    /**
     * Makes the main layout visible; it is reached only at the end of a layout pass, so the form
     * appears once the field settings are applied.
     */
    private void initFieldsRestrictions() {
        parent.setVisibility(View.VISIBLE);
    }

    private void prepopulateUserDetailsFields() {
        loadUserDetailsFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
            @Override
            public void onSuccess(GetUserTask.ResponseValue response) {
                final User user = response.getResponse().getData();
                initScreenWithUserDetails(user);
            }

            @Override
            public void onError(Throwable failReason) {
                initScreenWithUserDetails(null);
            }
        });
    }

    /**
     * Runs GetUserTask through a handler obtained from Injection rather than mUseCaseHandler, and
     * passes the lookup result to the given callback.
     */
    private void loadUserDetailsFromLocal(final UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
        final GetUserTask getUserTask = Injection.provideGetUserTask();
        final GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);
        Injection.provideUseCaseHandler().execute(getUserTask, requestValues, callback);
    }

    private void initScreenWithUserDetails(final User user) {
        // A loaded user fills only its non-empty name and phone and never falls back to the
        // arguments. A user with a blank phone therefore leaves the phone field empty even when a
        // phone argument was given.
        if (user != null) { // logged in
            if (!TextUtils.isEmpty(user.getName())) {
                etContactName.setText(user.getName());
            }
            if (!TextUtils.isEmpty(user.getPhone())) {
                etContactPhone.setText(user.getPhone());
            }
        } else { // no user details
            etContactName.setText(getArguments().getString(KEY_NAME));
            etContactPhone.setText(getArguments().getString(KEY_PHONE));
        }
    }

    @Override
    protected void setActions() {
        super.setActions();
        // With isOnlyForHungary, the zip-code field autocompletes and the controller reports the
        // matching region and locality, which replace mRegion and mLocality for the next save.
        // Otherwise, touching the region/locality field opens the chooser.
        if (BuildVariantUtils.isOnlyForHungary()) {
            AutocompleteZipCodeController autocompleteZipCodeController = new AutocompleteZipCodeController(mApiService, getContext(),
                    AutoCompleteTextView.class.cast(views.get(R.id.et_zip_code)),
                    EditText.class.cast(views.get(R.id.et_region_locality)), BuildVariantUtils.isOnlyForHungary() ? 4 : 6
            );
            autocompleteZipCodeController.manageZipCode(new AutocompleteZipCodeController.LocalityAndRegionListener() {
                @Override
                public void onLocalityAndRegionUpdated(Region region, Locality locality) {
                    mRegion = region;
                    mLocality = locality;
                }
            });
        } else {
            etRegionLocality.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Opens the chooser on finger lift and consumes that event; other events
                    // return false, so the field's own handling of them continues.
                    if (event != null && MotionEvent.ACTION_UP == event.getAction()) {
                        openLocationChooserScreen();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void openLocationChooserScreen() {
        // A detached fragment has no activity, in which case nothing opens.
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            final Intent intent = ActivityLocationChooser.getStartIntent(activity);
            startActivityForResult(intent, REQUEST_CODE_LOCATION_CHOOSER);
        }
    }

    /**
     * Opens the location screen for the held address only for delivery addresses on devices with
     * Google Mobile Services. Billing addresses, devices without those services or a missing
     * context finish at once with RESULT_OK. The address is converted to the newer model first,
     * and the reply arrives in onActivityResult under REQUEST_CODE_ADDRESS_LOCATION.
     */
    private void openAddressLocationScreen(final AddressLocationFlow flow) {
        final Context context = getContext();
        final boolean areGoogleMobileServicesAvailable = context != null ? GmsUtilKt.hasGoogleMobileServices(context) : false;
        if (!mForBillingScreen && areGoogleMobileServicesAvailable) {
            final ro.calmero.android.cleancode.user_v2._address.data.model.Address addressMapped = AddressMapperUtil.fromOldToNew(mAddress);
            Intent intent = ActivitySelectAddressLocation.getStartIntent(getContext(), addressMapped, flow);
            startActivityForResult(intent, REQUEST_CODE_ADDRESS_LOCATION);
        } else finishWithResultOk(flow);
    }

    /**
     * Shows a success toast for Add and Edit, and none for Validate or a null flow. It then
     * returns the held address to the activity with RESULT_OK and finishes it. The toast needs a
     * context and the finish needs an activity, so a detached fragment does neither.
     */
    private void finishWithResultOk(final AddressLocationFlow flow) {
        final Context context = getContext();
        if (context != null && flow != null) {
            switch (flow) {
                case Add:
                    Toast.makeText(context, R.string.add_address_success, Toast.LENGTH_SHORT).show();
                    break;
                case Edit:
                    Toast.makeText(context, R.string.edit_address_success, Toast.LENGTH_SHORT).show();
                    break;
                case Validate:
                default:
                    // Nothing
                    break;
            }
        }
        final Intent saveAddressToListIntent = new Intent();
        saveAddressToListIntent.putExtra("address", mAddress);

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, saveAddressToListIntent);
            getActivity().finish();
        }
    }

}

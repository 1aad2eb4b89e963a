/*
 * Lets the signed-in user edit profile fields and save them. The overridden hooks split the work:
 * linkUI binds the views, init creates the two use-case tasks and the field map for errors,
 * setData loads the stored user through GetUserTask and fills the form, and setActions wires the
 * birth-date picker and the gender spinner. Saving copies the form back into the loaded User and
 * sends it with UpdateUserTask. On success the screen finishes with result 321 and the entered
 * name; server errors are shown beside the matching fields.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserTask;
import ro.calmero.android.dialogs.GenericDatePickerDialog;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.UpdateUserDetailsResponse;
import ro.calmero.android.utils.DateUtils;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class AccountEditActivity extends BaseSaveToolbarActivity
        implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = "AccountEditActivity";

    /**
     * Today's date as yyyy-MM-dd, the picker's fallback when the birth-date field holds no valid
     * date; being static, it is computed once when the class loads and is not refreshed after
     * midnight.
     */
    private static final String TODAY_DATE;

    static {
        TODAY_DATE = DateUtils.getStringFromDateWithFormat("yyyy-MM-dd", Calendar.getInstance().getTime());
    }

    private EditText etName;
    private EditText etNickname;
    private EditText etEmail;
    private EditText etPhone;
    private EditText etBirthDate;

    private MaterialSpinner spGender;

    // region loaderTasks
    private UpdateUserTask mUpdateUserTask;
    private GetUserTask mGetUserTask;

    /**
     * Gender code chosen in the spinner ("m", "f" or null), copied into the user on save.
     */
    private String mSelectedGender;

    /**
     * Links error field keys ("name", "gender", "phone", "birthday") to their input views so
     * NotificationsMessagesUtils can show errors beside them; nickname and email have no entry.
     */
    private Map<String, View> mFieldsMap;
    // endregion

    private User user;

    public static void launch(Context context) {
        Intent intent = getStartIntent(context);
        context.startActivity(intent);
    }

    /**
     * A null options value falls back to the plain launch without a transition bundle.
     */
    public static void launch(Activity activity, ActivityOptionsCompat options) {
        if (options == null)
            launch(activity);
        else {
            Intent intent = getStartIntent(activity);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        }
    }

    private static Intent getStartIntent(Context context) {
        return new Intent(context, AccountEditActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_edit;
    }

    @Override
    public int getThemeResId() {
        return R.style.EditAccountTheme;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the app language on every resume, so returning from elsewhere keeps the chosen
        // locale.
        changeLocaleToAppLanguage();
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        etName = findViewById(R.id.et_edit_account_name);
        etNickname = findViewById(R.id.et_edit_account_nickname);
        etPhone = findViewById(R.id.et_edit_account_phone);
        etBirthDate = findViewById(R.id.et_edit_account_birth_date);
        spGender = findViewById(R.id.sp_edit_account_gender);
        etEmail = findViewById(R.id.etEditAccountEmail);
    }

    @Override
    protected void init() {
        super.init();

        // region existing implementations initializations
        iniTasks();
        initContextualFieldsMap();
        // endregion
    }

    // region tasks management
    private void iniTasks() {
        mGetUserTask = Injection.provideGetUserTask();
        mUpdateUserTask = Injection.provideUpdateUserTask();
    }
    // endregion

    @Override
    protected void setData() {
        super.setData();
        loadUserDetailsFromLocal();
    }

    // region user details
    private void loadUserDetailsFromLocal() {
        GetUserTask.RequestValues requestValue =
                new GetUserTask.RequestValues(false);

        EmagUseCaseCallback<GetUserTask.ResponseValue> callback =
                new EmagUseCaseCallback<GetUserTask.ResponseValue>(AccountEditActivity.this, this) {
                    @Override
                    protected void onSuccessCalled(GetUserTask.ResponseValue response) {
                        hideLoadingIndicatorOrDecreaseStack();
                        // This field gates saving: until it is set, onSaveMenuItemAction returns
                        // without doing anything.
                        user = response.getResponse().getData();
                        // A null user leaves the form and spinner empty, and the field stays null,
                        // so saving stays disabled.
                        if (user != null)
                            initScreenWithUserData(user);
                    }

                    @Override
                    protected void onErrorCalled(Throwable throwable) {
                        // Both outcomes hide the indicator, balancing the single show call made
                        // before execute.
                        hideLoadingIndicatorOrDecreaseStack();
                    }
                };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mGetUserTask, requestValue,  callback);
    }

    private void initScreenWithUserData(User user) {
        // The gender adapter is only attached once user data arrives, so the spinner has no items
        // before a successful load.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(AccountEditActivity.this,
                R.array.genders, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spGender.setAdapter(adapter);

        String gender = user.getGender();
        setGenderSelection(spGender, gender);

        etName.setText(user.getName());
        etNickname.setText(user.getNickname());
        etBirthDate.setText(user.getBirthday());
        etPhone.setText(user.getPhone());
        // Moves the cursor to the end of the prefilled name.
        etName.setSelection(etName.getText().length());
        etEmail.setText(user.getEmail());

        setDefaultFinishLoading();
    }

    private void initContextualFieldsMap() {
        mFieldsMap = new HashMap<>(5);
        mFieldsMap.put("name", views.get(R.id.et_edit_account_name));
        mFieldsMap.put("gender", views.get(R.id.sp_edit_account_gender));
        mFieldsMap.put("phone", views.get(R.id.et_edit_account_phone));
        mFieldsMap.put("birthday", views.get(R.id.et_edit_account_birth_date));
    }

    private void setGenderSelection(MaterialSpinner spGender, String gender) {
        // A null or empty gender, or any code other than "m" or "f", leaves the spinner's current
        // selection unchanged.
        if (TextUtils.isEmpty(gender)) {
            return;
        }

        switch (gender) {
            case "m": spGender.setSelection(1); break;
            case "f": spGender.setSelection(2); break;
        }

    }
    // endregion

    @Override
    protected void setActions() {
        super.setActions();
        etBirthDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Move events are not consumed, so dragging across the field passes through to
                // other handlers.
                if (MotionEvent.ACTION_MOVE == event.getAction())
                    return false;

                // On finger lift the field opens a date picker instead of normal text editing, and
                // returning true consumes the event. For "1990-05-17" the split gives 1990, 5 and
                // 17 as the three arguments; an invalid entry such as "abc" is replaced by today's
                // date first.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    String customDate = etBirthDate.getText().toString().trim();
                    if (DateUtils.isInvalidDate(customDate, "-"))
                        customDate = TODAY_DATE;
                    String [] dateArray =  customDate.split("-");
                    GenericDatePickerDialog datePickerDialog =
                            GenericDatePickerDialog.newInstance(
                                    Integer.valueOf(dateArray[0]),
                                    Integer.valueOf(dateArray[1]),
                                    Integer.valueOf(dateArray[2]));
                    datePickerDialog.show(getSupportFragmentManager(), "birthday_picker");

                    return true;
                }
                return false;
            }
        });

        spGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                LogUtils.LOGD(TAG, "gender position selected: " + position);
                // INVALID_POSITION (-1) clears the choice, as does any position past the first
                // two.
                if (position == AdapterView.INVALID_POSITION)
                    mSelectedGender = null;
                else
                    switch (position) {
                        case 0: mSelectedGender = "m"; break; // male
                        case 1: mSelectedGender = "f"; break; // female
                        default: mSelectedGender = null;
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added before formatting: May arrives as 4
        // and is passed as 5.
        String date = DateUtils.get2digitsFormattedDate(year, monthOfYear + 1, dayOfMonth);
        etBirthDate.setText(date);
    }

    @Override
    protected void onSaveMenuItemAction() {
        // Nothing to save until the user has been loaded.
        if (this.user == null)
            return;
        // The loaded user is changed in place and the same instance is sent, so its in-memory
        // fields keep the edits even if the update fails.
        final User user = createUserFromInput();
        UpdateUserTask.RequestValues requestValue =
                new UpdateUserTask.RequestValues(user);

        EmagUseCaseCallback<UpdateUserTask.ResponseValue> callback =
                new EmagUseCaseCallback<UpdateUserTask.ResponseValue>(AccountEditActivity.this, this) {
                    @Override
                    protected void onSuccessCalled(UpdateUserTask.ResponseValue response) {
                        hideLoadingIndicatorOrDecreaseStack();
                        UpdateUserDetailsResponse responseBody = response.getResponse();
                        // Only a response whose data reports success closes the screen; any other
                        // body leaves the form open for correction.
                        if (responseBody.getData() != null &&
                                responseBody.getData().isSuccess()) {
                            // success
                            Toast.makeText(AccountEditActivity.this, R.string.account_modified_success,
                                    Toast.LENGTH_SHORT).show();
                            // Returns result code 321 with the name text, untrimmed, under
                            // "editAccountDataKey" for the caller to read.
                            setResult(321,
                                    new Intent().putExtra("editAccountDataKey", etName.getText().toString()));
                            finish();
                        }
                    }

                    @Override
                    protected void onErrorCalled(Throwable throwable) {
                        hideLoadingIndicatorOrDecreaseStack();
                    }

                    @Override
                    public void checkForNotifications(Notifications notifications) {
                        // The base callback runs first; error notifications are then also routed
                        // to the field views through mFieldsMap.
                        super.checkForNotifications(notifications);

                        if (notifications.getError() != null) {
                            NotificationsMessagesUtils
                                    .displayContextualErrorMsgs(mFieldsMap, notifications.getError());
                        }
                    }
                };

        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mUpdateUserTask, requestValue,  callback);
    }

    private User createUserFromInput() {
        user.setName(etName.getText().toString().trim());
        user.setNickname(etNickname.getText().toString().trim());
        user.setPhone(etPhone.getText().toString().trim());
        // Landline is cleared on every save because the form has no field for it.
        user.setLandline(null);
        user.setBirthday(etBirthDate.getText().toString().trim());
        // Null when no valid spinner position has been selected, so the gender sent may be empty.
        user.setGender(mSelectedGender);
        return user;
    }
}

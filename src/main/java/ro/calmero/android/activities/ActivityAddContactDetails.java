package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import ro.calmero.android.R;
import ro.calmero.android.holders.User;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

/**
 * Form for the checkout contact person: a name and a phone number, prefilled with the known values.
 * Saving returns them as "user_name" and "user_phone" with RESULT_OK; leaving without saving returns
 * nothing.
 */
public class ActivityAddContactDetails extends BaseSaveToolbarActivity {

    public static final String RESULT_USER_NAME = "user_name";
    public static final String RESULT_USER_PHONE = "user_phone";

    private static final String KEY_IS_GUEST = "is_guest";
    private static final String KEY_NAME = "contact_name";
    private static final String KEY_PHONE = "contact_phone";

    private EditText etName;
    private EditText etPhone;

    /**
     * Prefilled with the guest contact details the checkout bundle holds.
     */
    public static Intent getStartIntent(Context context, boolean isGuest, @Nullable CheckoutBundle checkoutBundle) {
        return getStartIntent(context, isGuest,
                checkoutBundle != null ? checkoutBundle.mGuestName : null,
                checkoutBundle != null ? checkoutBundle.mGuestPhone : null);
    }

    /**
     * Prefilled with the guest user's name and phone.
     */
    public static Intent getStartIntent(Context context, boolean isGuest, @Nullable User guestUser) {
        return getStartIntent(context, isGuest,
                guestUser != null ? guestUser.getName() : null,
                guestUser != null ? guestUser.getPhone() : null);
    }

    private static Intent getStartIntent(Context context, boolean isGuest, @Nullable String name, @Nullable String phone) {
        return new Intent(context, ActivityAddContactDetails.class)
                .putExtra(KEY_IS_GUEST, isGuest)
                .putExtra(KEY_NAME, name)
                .putExtra(KEY_PHONE, phone);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_contact_details;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
    }

    @Override
    protected void setData() {
        super.setData();
        etName.setText(getIntent().getStringExtra(KEY_NAME));
        etPhone.setText(getIntent().getStringExtra(KEY_PHONE));
    }

    @Override
    protected void onSaveMenuItemAction() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Both fields are needed for the order's contact person; an empty one is marked and nothing
        // is returned yet.
        if (TextUtils.isEmpty(name)) {
            etName.setError(getString(R.string.contact_details_field_required));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError(getString(R.string.contact_details_field_required));
            return;
        }
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(RESULT_USER_NAME, name)
                .putExtra(RESULT_USER_PHONE, phone));
        finish();
    }
}

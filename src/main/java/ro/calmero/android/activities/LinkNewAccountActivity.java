/*
 * Shows a screen where someone signed in with Facebook or Google creates an account tied to that
 * social login by entering a password. getStartIntent packs the network code, the social user, the
 * e-mail and an optional origin tag into extras. setData reads those extras and the stored OAuth
 * token, then fills the profile views. The register button calls registerUser; on success it
 * fetches the user with getUserDetails, switches to the Account tab and finishes with RESULT_OK.
 * The accountsLinked flag is set only after a successful registration, and onStop uses it to
 * decide whether to sign out of both social sessions.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.io.Serializable;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.cleancode.user.domain.usecase.RegisterWithSocialProviderTask;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.User;
import ro.calmero.android.responses.UserDetailsResponse;
import ro.calmero.android.utils.GooglePlusLoginManager;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.UserDetailsTrackingUtilsKt;
import ro.calmero.android.x_base.BaseActivity;

@Deprecated
public class LinkNewAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.link_new_account_dialog;
    }

    /**
     * Network codes used by getStartIntent and matched in setData. Any other value, including the
     * -1 default when the extra is missing, leaves the profile views empty and provider null.
     */
    public static final int GOOGLE = 1;
    public static final int FACEBOOK = 2;

    /**
     * A response with this code, when the first attempt sent no e-mail, triggers one retry that
     * sends mEmail.
     */
    private static final int NO_EMAIL_API_HTTP_CODE = 422;

    private static final String USER = "user";
    private static final String EMAIL = "email";
    private static final String SOCIALNETWORK = "SocialNetwork";
    /**
     * True while the password field shows plain text. Only the icon click listener changes it.
     */
    private boolean visiblePassword = false;

    private EditText edt_password;
    private ImageView img_edt_abc_field;

    /**
     * oauth_token comes from Dao in setData. mEmail comes from the intent extra and is the
     * fallback e-mail for the retry.
     */
    private String oauth_token, mEmail;

    private String provider;
    private String mFromWhichScreenIsOpenedRef;
    /**
     * Set only after a successful registration. While it stays false, onStop signs out of Facebook
     * and Google.
     */
    private boolean accountsLinked = false;
    private GetUserTask mGetUserTask;

    @Override
    protected void linkUI() {
        super.linkUI();
        img_edt_abc_field = views.getImageView(R.id.img_edt_abc_field);
        edt_password = views.getEditText(R.id.edt_password);
    }

    @Override
    protected void init() {
        super.init();
        initTasks();
        // getStartIntent adds this extra only for a non-empty value, so the reference can stay
        // null and is passed to the register task as it is.
        if (getIntent().hasExtra("fromWhereIsOpened")) {
            mFromWhichScreenIsOpenedRef =
                getIntent().getStringExtra("fromWhereIsOpened");
        }
        setDefaultFinishLoading();
    }

    private void initTasks() {
        mGetUserTask = Injection.provideGetUserTask();
    }

    private void populateGoogle() {
        // mEmail and provider are set before the null-user check, so registration still gets a
        // provider when no user extra was passed.
        User user = (User) getIntent().getSerializableExtra(USER);
        mEmail = getIntent().getStringExtra(EMAIL);
        provider = getString(R.string.provider_google);

        if (user == null) return;

        views.getTextView(R.id.txt_profile_name).setText(user.getName());

        TextView emailParagraph = views.getTextView(R.id.txt_email_paragraph);
        // A null mEmail becomes an empty string before it is put into the resource string.
        // Html.fromHtml renders any markup in that string.
        emailParagraph.setText(Html.fromHtml(String.format(
                getString(R.string.email_parahraph_second), mEmail != null ? mEmail : "")));
        Glide.with(this).load(user.getAvatar()).into(views.getImageView(R.id.img_profile));

        Glide.with(this)
            .load(Integer.valueOf(R.drawable.icon_circle_googlep))
            .into(views.getImageView(R.id.img_social_network_icon));
    }

    private void populateFacebook() {
        User user = (User) getIntent().getSerializableExtra(USER);
        mEmail = getIntent().getStringExtra(EMAIL);
        provider = getString(R.string.provider_facebook);

        if (user == null) return;

        views.getTextView(R.id.txt_profile_name).setText(user.getName());

        views.getTextView(R.id.txt_email_paragraph)
            .setText(mEmail != null ? mEmail : "");
        // The Facebook avatar URL is built from the user's id, not from user.getAvatar as on the
        // Google path.
        Glide.with(this)
            .load("https://graph.facebook.com/" + user.getId() + "/picture?type=large")
            .into(views.getImageView(R.id.img_profile));

        Glide.with(this)
            .load(Integer.valueOf(R.drawable.icon_circle_facebook))
            .into(views.getImageView(R.id.img_social_network_icon));
    }

    @Override
    protected void setData() {
        super.setData();

        int socialNetwork = getIntent().getIntExtra(SOCIALNETWORK, -1);
        // The token is read on each setData call and sent with the registration request.
        oauth_token = Dao.get(getActivity()).readOauth_token();

        switch (socialNetwork) {
            case FACEBOOK:
                populateFacebook();
                break;
            case GOOGLE:
                populateGoogle();
                break;
        }
    }

    @Override
    protected void setActions() {
        super.setActions();

        views.get(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling leaves accountsLinked false, so the social sessions are signed out in
                // onStop.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        views.get(R.id.btn_asociate_new_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first attempt always sends a null e-mail; the success callback may retry
                // with mEmail.
                registerUser(null);
            }
        });

        img_edt_abc_field.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The text is set again after the transformation changes, and the cursor is put at
                // the end. For "abc" the selection becomes 3, so typing continues where it left
                // off.
                String password = edt_password.getText().toString();
                if (!visiblePassword) {
                    edt_password.setTransformationMethod(new SingleLineTransformationMethod());
                    edt_password.setText(password);
                    edt_password.setSelection(password.length());
                    visiblePassword = true;
                } else {
                    edt_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edt_password.setText(password);
                    edt_password.setSelection(password.length());
                    visiblePassword = false;
                }
            }
        });
    }

    /**
     * Each call shows the loading indicator once and each callback hides it once, so the stack
     * stays balanced, including the nested retry.
     */
    private void registerUser(final String email) {
        String password = views.getEditText(R.id.edt_password).getText().toString();

        RegisterWithSocialProviderTask task = Injection.provideRegisterWithSocialProviderTask();
        RegisterWithSocialProviderTask.RequestValues values =
            new RegisterWithSocialProviderTask.RequestValues(provider, oauth_token, email, password, mFromWhichScreenIsOpenedRef);
        EmagUseCaseCallback callback = new EmagUseCaseCallback<RegisterWithSocialProviderTask.ResponseValue>(this, this) {
            @Override
            public void onSuccessCalled(RegisterWithSocialProviderTask.ResponseValue responseValue) {
                hideLoadingIndicatorOrDecreaseStack();

                UserDetailsResponse response = responseValue.getResponse();
                // Success depends on the data's isSuccess flag, not only on the callback firing.
                // The new account id is tracked before the user details are loaded.
                if (response.getData() != null && response.getData().isSuccess()) {
                    TrackingManager.INSTANCE.trackRegister(LinkNewAccountActivity.this, provider, true, String.valueOf(response.getData().getId()));
                    accountsLinked = true;
                    getUserDetails();
                } else {
                    // The API asks for an e-mail: retry with the one from the social account
                    if (response.getCode() == NO_EMAIL_API_HTTP_CODE && email == null && mEmail != null) {
                        registerUser(mEmail);
                    }
                }
            }

            @Override
            public void onErrorCalled(Throwable failReason) {
                // Errors only pop the loading indicator. The screen stays open so the user can try
                // again.
                hideLoadingIndicatorOrDecreaseStack();

            }
        };
        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(task, values, callback);
    }

    private void getUserDetails() {
        // Reuses the GetUserTask built in initTasks, so init must run before this is called.
        GetUserTask.RequestValues values = new GetUserTask.RequestValues(true);
        EmagUseCaseCallback callback = new EmagUseCaseCallback<GetUserTask.ResponseValue>(this, this) {
            @Override
            protected void onSuccessCalled(GetUserTask.ResponseValue responseValue) {
                hideLoadingIndicatorOrDecreaseStack();

                // The keyboard is hidden before leaving the screen.
                ImeUtils.hideIme(views.get(R.id.edt_password));

                User user = responseValue.getResponse().getData();
                // If no user comes back, the activity stays open and no result is set, even though
                // accountsLinked is already true.
                if (user != null) {
                    UserDetailsTrackingUtilsKt.setUserLoggedInProperties(LinkNewAccountActivity.this, user);

                    // Navigation to the Account tab happens before RESULT_OK is set and the
                    // activity finishes.
                    NavUtil.findBottomNavigator().navigateUsing(LinkNewAccountActivity.this, BottomDestination.Account, NavUtil.emptyArgs(), true);

                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            protected void onErrorCalled(Throwable failReason) {
                hideLoadingIndicatorOrDecreaseStack();

            }
        };
        showLoadingIndicatorOrIncreaseStack();
        mUseCaseHandler.execute(mGetUserTask, values, callback);
    }

    @Override
    protected void onStop() {

        // onStop also runs when the activity just goes to the background, so leaving before
        // linking ends the social sessions. Facebook logs out only if a token exists; Google
        // signOut is always called.
        if (!accountsLinked) {
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
            GooglePlusLoginManager.getInstance().signOut();
        }

        super.onStop();
    }

    /**
     * Builds the intent that setData and init read. The socialNetwork value should be GOOGLE or
     * FACEBOOK, and user should be a User, because populateGoogle and populateFacebook cast it.
     */
    public static Intent getStartIntent(Context context, int socialNetwork, Serializable user, String email,
        String fromWhichScreenIsOpenedRef) {
        Intent i = new Intent(context, LinkNewAccountActivity.class);
        i.putExtra(SOCIALNETWORK, socialNetwork);
        i.putExtra(USER, user);
        i.putExtra(EMAIL, email);
        if (!TextUtils.isEmpty(fromWhichScreenIsOpenedRef)) {
            i.putExtra("fromWhereIsOpened", fromWhichScreenIsOpenedRef);
        }
        return i;
    }

}

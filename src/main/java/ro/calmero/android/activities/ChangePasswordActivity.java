/*
 * Lets the user change their password by entering the old one, a new one and its confirmation.
 * While the new password is edited, a text-change stream debounced by 200 ms feeds a validation
 * task, and its rules are shown in a tooltip only while that field has focus. Saving sends the
 * three values through the API service. It finishes the screen on a success flag and otherwise
 * routes server errors to the matching inputs through a map keyed by field name. setActions uses
 * the views bound in linkUI, and onDestroy disposes both the text stream and the validation task.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.InjectionKt;
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver;
import ro.calmero.android.cleancode._common.utils.DataSourceResponse;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;
import ro.calmero.android.cleancode.user.data.model.response.ValidatePasswordResponse;
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.responses.ChangePasswordResponse;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.views.InfoEditText;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class ChangePasswordActivity extends BaseSaveToolbarActivity {

	private InfoEditText etChangePasswdOld;
	private InfoEditText etChangePasswdNew;
	private PasswordValidationTooltip passwordTooltip;
	private InfoEditText etChangePasswdNewConfirmation;

	/**
	 * Keys are the field names under which error notifications arrive; values are the input views
	 * looked up through views, so each error lands on its own field.
	 */
	private Map<String, View> fieldsMap;
	private ValidatePasswordTask mValidatePasswordTask;
	private Disposable mPasswordChangesDisposable;

	public static void launch(Context ctx) {
		ctx.startActivity(getStartIntent(ctx));
	}

	/**
	 * A null options object falls back to a plain start without a transition bundle.
	 */
	public static void launch(Activity activity, ActivityOptionsCompat activityOptionsCompat) {
		if (activityOptionsCompat == null) {
			launch(activity);
		} else {
			Intent startIntent = getStartIntent(activity);
			ActivityCompat.startActivity(activity, startIntent, activityOptionsCompat.toBundle());
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_change_password;
	}

	private static Intent getStartIntent(Context context) {
		return new Intent(context, ChangePasswordActivity.class);
	}

	@Override
	protected void linkUI() {
		super.linkUI();

		mValidatePasswordTask = InjectionKt.providePasswordValidationTask(null, null);

		etChangePasswdOld = findViewById(R.id.et_change_passwd_old);
		etChangePasswdNew = findViewById(R.id.et_change_passwd_new);
		passwordTooltip = findViewById(R.id.passwordTooltip);
		etChangePasswdNewConfirmation = findViewById(R.id.et_change_passwd_new_confirmation);
	}

	@Override
	protected void init() {
		super.init();
		initContextualFieldsMap();
		setDefaultFinishLoading();
	}

	@Override
	protected void setActions() {
		super.setActions();

		// skip(1) drops the emission made with the current text on subscribe, so only edits
		// trigger validation. debounce keeps just the last value after 200 ms of quiet, so typing
		// "abc" quickly validates only "abc". debounce emits off the main thread, hence observeOn
		// before any view is touched.
		mPasswordChangesDisposable = RxTextView.textChanges(etChangePasswdNew).skip(1).map(CharSequence::toString)
				.debounce(200, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread()).subscribe(this::validatePassword);

		// Gaining focus validates the current text at once, so the tooltip appears even before any
		// edit; losing focus hides it.
		etChangePasswdNew.setOnFocusChangeListener((v, hasFocus) -> onPasswordTooltipFocusChange(hasFocus));
	}

	void onPasswordTooltipFocusChange(boolean hasFocus) {
		if (hasFocus) {
			validatePassword(etChangePasswdNew.getText().toString());
		} else {
			passwordTooltip.setVisibility(View.GONE);
		}
	}

	private void validatePassword(String newPassword) {
		mValidatePasswordTask.execute(
				new KtDisposableSingleObserver<DataSourceResponse<ValidatePasswordResponse>>() {
					@Override
					public void onSuccess(DataSourceResponse<ValidatePasswordResponse> data) {
						// The response can arrive after the user has left the field, so the
						// tooltip is shown only if focus is still there; errors are ignored and
						// leave the tooltip as it was.
						if (etChangePasswdNew.hasFocus()) {
							passwordTooltip.setVisibility(View.VISIBLE);
							// If any level is null the tooltip still becomes visible but keeps its
							// previous rules.
							if (data != null && data.getData() != null && data.getData()
									.getValidationPasswordData() != null) {
								passwordTooltip.bindRules(data.getData().getValidationPasswordData());
							}
						}
					}

					@Override
					public void onError(Throwable error) {
					}
				}, new ValidatePasswordTask.Params(newPassword));
	}

	private void initContextualFieldsMap() {
		fieldsMap = new HashMap<>(2);
		fieldsMap.put("old_password", views.get(R.id.et_change_passwd_old));
		fieldsMap.put("password", views.get(R.id.et_change_passwd_new));
		fieldsMap.put("password_confirmation", views.get(R.id.et_change_passwd_new_confirmation));
	}

	@Override
	protected void onSaveMenuItemAction() {
		// All three values are sent as typed, including any leading or trailing spaces.
		String oldPassword = etChangePasswdOld.getText().toString();
		String newPassword = etChangePasswdNew.getText().toString();
		String newPasswordConfirmation = etChangePasswdNewConfirmation.getText().toString();

		// Clearing focus hides the tooltip through the focus listener and makes any late
		// validation response skip showing it.
		etChangePasswdNew.clearFocus();
		showLoadingIndicatorOrIncreaseStack();

		EmagRestApiCallback<ChangePasswordResponse> responseEmagRestApiCallback =
				new EmagRestApiCallback<ChangePasswordResponse>(this, this) {

					@Override
					protected void onResponseCalled(EmagCall<ChangePasswordResponse> call, ChangePasswordResponse responseBody) {
						hideLoadingIndicatorOrDecreaseStack();
						// The screen closes only on an explicit success flag; any other body keeps
						// it open so the user can correct the inputs.
						if (responseBody != null && responseBody.getData() != null && responseBody.getData().isSuccess()) {
							finish();
						}
					}

					@Override
					protected void onFailureCalled(EmagCall<ChangePasswordResponse> call, Throwable t) {
						// Like the response path, failure decreases the loading stack once to
						// balance the increase made before the request.
						hideLoadingIndicatorOrDecreaseStack();
					}

					@Override
					public void checkForNotifications(Notifications notifications) {
						super.checkForNotifications(notifications);
						if (notifications.getError() != null) {
							NotificationsMessagesUtils.displayContextualErrorMsgs(fieldsMap, notifications.getError());
						}
					}
				};

		mApiService.updateUserPassword(oldPassword, newPassword, newPasswordConfirmation, responseEmagRestApiCallback, true);
	}

	@Override
	protected void onDestroy() {
		// Disposing stops the debounced stream from calling validatePassword on a destroyed
		// activity.
		if (mPasswordChangesDisposable != null) {
			mPasswordChangesDisposable.dispose();
		}
		mValidatePasswordTask.dispose();
		super.onDestroy();
	}
}

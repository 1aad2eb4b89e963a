/*
 * Edits the name and phone number of the stored individual user. init takes the record from the
 * dao cache, or else loads it asynchronously through GetUserTask. Either path ends in
 * initScreenWithUserDetails, which fills the fields and half a second later focuses the name and
 * forces the keyboard open. Saving requires both fields to be non-empty, writes the record back
 * through the dao and returns RESULT_OK. Otherwise it flags each empty field, and text watchers
 * clear a flag on the next edit. Enter on the name field moves focus to the phone field after the
 * same delay.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.usecase.UseCase;
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask;
import ro.calmero.android.holders.User;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

public class EditIndividualActivity extends BaseSaveToolbarActivity {

	/**
	 * USE CASES
	 */
	private GetUserTask mGetUserTask;

	/**
	 * Record being edited; it is null until loaded, and save creates a new User if it is still
	 * null then.
	 */
	private User individual;

	@Override
	protected int getLayoutResId() {
		return R.layout.edit_individual_activity;
	}

	@Override
	protected void init() {
		super.init();
		initTasks();
		User userFromDaoCache = dao.readIndividual();
		individual = userFromDaoCache;
		if (userFromDaoCache != null) {
			initScreenWithUserDetails(userFromDaoCache);
		} else {
			// load user from LocalDataSource
			loadUserDetailsFromLocal(new UseCase.UseCaseCallback<GetUserTask.ResponseValue>() {
				@Override
				public void onSuccess(GetUserTask.ResponseValue response) {
					// getData() may yield null, which initScreenWithUserDetails treats as an empty
					// record.
					User user = response.getResponse().getData();
					initScreenWithUserDetails(user);
				}

				@Override
				public void onError(Throwable failReason) {
					// On a load failure the fields stay empty, but the screen can still be used to
					// enter new details.
					initScreenWithUserDetails(null);
				}
			});
		}
	}

	private void initTasks() {
		mGetUserTask = Injection.provideGetUserTask();
	}

	private void loadUserDetailsFromLocal(final UseCase.UseCaseCallback<GetUserTask.ResponseValue> callback) {
		GetUserTask.RequestValues requestValues = new GetUserTask.RequestValues(false);
		mUseCaseHandler.execute(mGetUserTask, requestValues, callback);
	}

	private void initScreenWithUserDetails(final User individual) {
		this.individual = individual;

		if (individual != null && individual.getName() != null) {
			views.getEditText(R.id.edt_name).setText(individual.getName());
			// Places the cursor after the loaded name so typing appends to it.
			views.getEditText(R.id.edt_name).setSelection(views.getEditText(R.id.edt_name).getText().length());
		}
		if (individual != null && individual.getPhone() != null) views.getEditText(R.id.edt_phone_number).setText(individual.getPhone());

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				views.getEditText(R.id.edt_name).requestFocus();
				InputMethodManager imgr = (InputMethodManager) EditIndividualActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imgr.showSoftInput(views.getEditText(R.id.edt_name), InputMethodManager.SHOW_FORCED);
			}
		}, 500);
		// Runs on every path, once the fields hold whatever data was found.
		setDefaultFinishLoading();
	}

	@Override
	protected void onSaveMenuItemAction() {
		doSaveAction();
	}

	private void doSaveAction() {
		// compareTo("") != 0 just means non-empty; whitespace counts as content, so a name of " "
		// passes.
		if (views.getEditText(R.id.edt_name).getText().toString().compareTo("") != 0 &&
			views.getEditText(R.id.edt_phone_number).getText().toString().compareTo("") != 0) {
			// A loaded record is updated in place, keeping its other fields.
			if (individual == null) individual = new User();
			individual.setName(views.getEditText(R.id.edt_name).getText().toString());
			individual.setPhone(views.getEditText(R.id.edt_phone_number).getText().toString());
			dao.saveIndividual(individual);

			// The result is set before leaving so the caller receives RESULT_OK.
			setResult(RESULT_OK);
			onBackPressed();
		} else {
			// Each field is checked on its own, so both errors can show at once.
			if (views.getEditText(R.id.edt_name).getText().toString().compareTo("") == 0) {
				views.getEditText(R.id.edt_name).setError(getString(R.string.error_nume));
			}
			if (views.getEditText(R.id.edt_phone_number).getText().toString().compareTo("") == 0) {
				views.getEditText(R.id.edt_phone_number).setError(getString(R.string.error_phone_number));
			}
		}
	}

	@Override
	protected void setActions() {
		super.setActions();

		views.getEditText(R.id.edt_phone_number).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit clears the error set by a failed save.
				views.getTextView(R.id.edt_phone_number).setError(null);
			}
		});

		views.getEditText(R.id.edt_name).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				views.getTextView(R.id.edt_name).setError(null);
			}
		});

		views.getEditText(R.id.edt_name).setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the key-down of Enter is consumed, which stops the field from handling that
				// press itself; every other event returns false and goes on to default handling.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
					((keyCode == KeyEvent.KEYCODE_ENTER))) {

					views.getEditText(R.id.edt_name).clearFocus();
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							views.getEditText(R.id.edt_phone_number).requestFocus();
							// The cursor moves to the end of the existing phone number.
							views.getEditText(R.id.edt_phone_number).setSelection(views.getEditText(R.id.edt_phone_number).getText().toString().length());
							InputMethodManager imgr = (InputMethodManager) EditIndividualActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
							imgr.showSoftInput(views.getEditText(R.id.edt_phone_number), InputMethodManager.SHOW_FORCED);
						}
					}, 500);

					return true;
				}
				return false;
			}
		});
	}
}

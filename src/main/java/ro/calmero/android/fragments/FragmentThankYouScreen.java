/*
 * Shows the post-checkout screen as a passive view: the presenter created in init is attached to
 * this fragment and updates the screen by calling back into the MvpThankYouScreen methods here
 * (text, icons, visibility, enabled state, errors). Listeners set up in setActions forward clicks
 * and password edits to the presenter. Typed passwords go through a debounced Rx stream to
 * validatePassword, and the result comes back through showPasswordRules to fill the tooltip.
 * Field-keyed validation errors are routed to input layouts through a static map. onDestroy
 * disposes the password stream and detaches the presenter.
 */
package ro.calmero.android.fragments;

import android.content.Intent;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.grantland.widget.AutofitHelper;
import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.cleancode.user.PasswordValidationTooltip;
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData;
import ro.calmero.android.interfaces.MvpThankYouScreen;
import ro.calmero.android.presenters.PresenterThankYouScreen;
import ro.calmero.android.utils.ImeUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.BaseNetworkFragment;

public class FragmentThankYouScreen extends BaseNetworkFragment implements MvpThankYouScreen {

	/**
	 * Maps the field keys used by setContextualError to the ids of the input layouts that display
	 * them; only the two password fields have entries.
	 */
	private static HashMap<String, Integer> parametersAndViews = new HashMap<>();

	static {
		parametersAndViews.put("password", R.id.txt_input_layout_password);
		parametersAndViews.put("password_confirmation", R.id.txt_input_layout_confirm_password);
	}

	private PresenterThankYouScreen mPresenterThankYouScreen;
	private PasswordValidationTooltip mPasswordValidationTooltip;
	private EditText etPassword;
	private Disposable mPasswordDisposable;

	/**
	 * The fragment arguments come from the "thankYouScreenBundle" extra of the launching intent,
	 * and init later hands them to the presenter.
	 */
	public static FragmentThankYouScreen newInstance(Intent intent) {
		FragmentThankYouScreen fragment = new FragmentThankYouScreen();
		fragment.setArguments(intent.getBundleExtra("thankYouScreenBundle"));
		return fragment;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_checkout_thank_you;
	}

	@Override
	protected boolean shouldHandleDefaultInsets() {
		return true;
	}

	@Override
	protected void init() {
		super.init();
		// The service and callbacks come from the network base class; the view is attached before
		// init so that any view calls the presenter makes during init reach this fragment.
		mPresenterThankYouScreen = new PresenterThankYouScreen(mApiService, mCheckNotificationsCallback, mNetworkErrorsCallback, getContext());
		mPresenterThankYouScreen.attachView(this);
		mPresenterThankYouScreen.init(getArguments());
	}

	@Override
	protected void linkUi(View rootView) {
		super.linkUi(rootView);
		mPasswordValidationTooltip = rootView.findViewById(hu.emag.android.R.id.passwordTooltip);
		etPassword = rootView.findViewById(R.id.et_password);
	}

	@Override
	protected void setData() {
		super.setData();

		//keeping the good experience label's autofit size in sync with the bad experience label,
		//which is used as the leader
		((AutofitTextView)views.getTextView(R.id.tv_label_not_good_experience)).getAutofitHelper()
				.addOnTextSizeChangeListener(new AutofitHelper.OnTextSizeChangeListener() {
					// The leader's new pixel size is applied as both maximum and current size, so
					// autofit cannot enlarge the good-experience label past the bad-experience
					// one.
					@Override
					public void onTextSizeChange(float textSize, float oldTextSize) {
						((AutofitTextView)views.getTextView(R.id.tv_label_good_experience))
								.getAutofitHelper().setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
						((AutofitTextView)views.getTextView(R.id.tv_label_good_experience))
								.getAutofitHelper().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					}
				});
	}

	@Override
	protected void setActions() {
		super.setActions();

		// A value passes only after 200 ms without further edits. skip(1) discards the first
		// debounced value, normally the field's initial text emitted on subscription, so
		// validation starts once the user types. observeOn is needed because debounce emits on
		// RxJava's computation scheduler.
		mPasswordDisposable = RxTextView.textChanges(etPassword)
				.map(CharSequence::toString)
				.debounce(200L, TimeUnit.MILLISECONDS)
				.skip(1L)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(s -> mPresenterThankYouScreen.validatePassword(s));
		// Gaining focus re-validates the current text, which makes the presenter resend rules for
		// the tooltip; losing focus hides it.
		etPassword.setOnFocusChangeListener(((v, hasFocus) -> onPasswordTooltipFocusChange(hasFocus)));

		views.get(R.id.tv_change_payment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPresenterThankYouScreen != null)
					mPresenterThankYouScreen.onChangePaymentClick();
			}
		});

		views.get(R.id.tv_retry_payment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPresenterThankYouScreen != null)
					mPresenterThankYouScreen.onRetryPaymentClick();
			}
		});

		views.get(R.id.tv_order_details).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPresenterThankYouScreen != null)
					mPresenterThankYouScreen.onOrderDetailsClick();
			}
		});

		views.get(R.id.tv_activate_pbc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPresenterThankYouScreen != null)
					mPresenterThankYouScreen.onPbcLayoutClicked();
			}
		});

		views.get(R.id.layout_not_good_experience).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mPresenterThankYouScreen != null) {
					// The delayed transition is started before the presenter call so the
					// visibility and text changes it triggers inside the feedback layout are
					// animated.
					TransitionManager.beginDelayedTransition(views.getViewGroup(R.id.layout_feedback));
					mPresenterThankYouScreen.onNotGoodExperienceClick();
				}
			}
		});

		views.get(R.id.layout_good_experience).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mPresenterThankYouScreen != null) {
					TransitionManager.beginDelayedTransition(views.getViewGroup(R.id.layout_feedback));
					mPresenterThankYouScreen.onGoodExperienceClick();
				}
			}
		});

		views.get(R.id.tv_set_password).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both keyboards are hidden before the raw texts of both fields are handed to the
				// presenter as password and confirmation.
				ImeUtils.hideIme(views.getEditText(R.id.et_password));
				ImeUtils.hideIme(views.getEditText(R.id.et_confirm_password));
				if (mPresenterThankYouScreen != null) {
					mPresenterThankYouScreen.onSetPasswordClicked(views.getEditText(R.id.et_password).getText().toString(),
							views.getEditText(R.id.et_confirm_password).getText().toString());
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		ImeUtils.hideIme(views.getEditText(R.id.et_password));
		ImeUtils.hideIme(views.getEditText(R.id.et_confirm_password));
		// Disposing stops pending debounced values from reaching the presenter after the screen is
		// gone.
		if (mPasswordDisposable != null) {
			mPasswordDisposable.dispose();
		}
		super.onDestroy();
		// The presenter is detached only after the base class has finished its own teardown.
		mPresenterThankYouScreen.detachView();
	}

	@Override
	public void setLoadingIndicator(boolean active) {
		if (active) {
			showLoadingIndicator();
		} else {
			hideLoadingIndicator();
		}
	}

	/**
	 * Each setText overload either fades the new text in, calling the listener when the animation
	 * ends, or sets it at once.
	 */
	@Override
	public void setText(int viewId, Spannable text, boolean animate, Utils.OnTextChangeAnimationEndListener listener) {
		if (animate) {
			Utils.animateTextChangeWithFade(views.getTextView(viewId), text, listener);
		} else {
			views.getTextView(viewId).setText(text);
		}
	}

	@Override
	public void setText(int viewId, String text, boolean animate, Utils.OnTextChangeAnimationEndListener listener) {
		if (animate) {
			Utils.animateTextChangeWithFade(views.getTextView(viewId), text, listener);
		} else {
			views.getTextView(viewId).setText(text);
		}
	}

	@Override
	public void setText(int viewId, int text, boolean animate, Utils.OnTextChangeAnimationEndListener listener) {
		if (animate) {
			// The resource id is resolved to a string for the fade helper; the non-animated branch
			// passes the id straight to TextView.setText.
			String incomingText = getString(text);
			Utils.animateTextChangeWithFade(views.getTextView(viewId), incomingText, listener);
		} else {
			views.getTextView(viewId).setText(text);
		}
	}

	@Override
	public void setTextColor(int viewId, int color) {
		views.getTextView(viewId).setTextColor(color);
	}

	@Override
	public void setBackground(int viewId, int resId) {
		views.get(viewId).setBackgroundResource(resId);
	}

	@Override
	public void setIcon(int iconResId, boolean forAnimation) {
		if (forAnimation) {
			GifDrawable gifDrawable = null;
			// A decoding failure is only printed and leaves gifDrawable null, which selects the
			// Glide fallback below.
			try {
				gifDrawable = new GifDrawable(getResources(), iconResId);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (gifDrawable != null) {
				// The decoded GIF plays a single loop at normal speed.
				gifDrawable.setLoopCount(1);
				gifDrawable.setSpeed(1f);
				((GifImageView) views.get(R.id.iv_order_confirmation_status)).setImageDrawable(gifDrawable);
			} else {
				Glide.with(getActivity()).asGif().load(iconResId).into((GifImageView) views.get(R.id.iv_order_confirmation_status));
			}
		} else {
			// Non-animated icons are decoded as static bitmaps but shown in the same GifImageView.
			Glide.with(getActivity()).asBitmap().load(iconResId).into((GifImageView) views.get(R.id.iv_order_confirmation_status));
		}
	}

	@Override
	public void setIcon(String url) {
		Glide.with(getActivity()).load(url).into(views.getImageView(R.id.iv_order_confirmation_status));
	}

	@Override
	public void setPbcNotActivatedLabel() {
	}

	@Override
	public void changeToVisible(int viewId) {
		views.get(viewId).setVisibility(View.VISIBLE);
	}

	@Override
	public void changeToGone(int viewId) {
		views.get(viewId).setVisibility(View.GONE);
	}

	@Override
	public void setEnabled(int viewId, boolean enabled) {
		views.get(viewId).setEnabled(enabled);
	}

	@Override
	public void startIntentForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void measureView(int viewId) {
		// Both measure specs are 0, meaning UNSPECIFIED with size 0, so the view measures its
		// preferred size and its measured width and height are available before layout.
		views.get(viewId).measure(0, 0);
	}

	@Override
	public void finishSelf() {
		getActivity().finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mPresenterThankYouScreen != null) {
			// Only the request and result codes are forwarded; the returned intent is not passed
			// on.
			mPresenterThankYouScreen.onActivityResult(requestCode, resultCode);
		}
	}

	@Override
	public void setContextualError(String key, String error) {
		// A TextInputLayout gets the error text, but any view found for the key is focused.
		final View view = views.get(parametersAndViews.get(key));
		if(view instanceof TextInputLayout) {
			TextInputLayout inputLayout = (TextInputLayout) view;
			inputLayout.setError(error);
		}
		view.requestFocus();
	}

	@Override
	public void showPasswordRules(ValidationPasswordData validationPasswordData) {
		mPasswordValidationTooltip.bindRules(validationPasswordData);
		// The tooltip's visibility is derived from whether the password field has focus, with GONE
		// given as the hidden state, so rules arriving after focus is lost stay hidden.
		mPasswordValidationTooltip.setVisibility(ViewUtilsKt.toVisibility(
				etPassword.isFocused(), View.GONE));
	}

	void onPasswordTooltipFocusChange(boolean hasFocus) {
		if (hasFocus) {
			mPresenterThankYouScreen.validatePassword(etPassword.getText().toString());
		} else {
			mPasswordValidationTooltip.setVisibility(View.GONE);
		}
	}

}

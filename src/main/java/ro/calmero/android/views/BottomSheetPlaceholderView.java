/*
 * Placeholder for a bottom sheet that shows exactly one of three child views: a loading spinner,
 * an expand-list button, or a pickup-point details row with a name and a close button. Callers
 * drive what is shown through setState. Clicks are forwarded to two optional listener interfaces.
 * The current state is saved into a Bundle together with the superclass state, and replayed
 * through setState on restore.
 */
package ro.calmero.android.views;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import ro.calmero.android.R;
import ro.calmero.android.utils.LogUtils;

public class BottomSheetPlaceholderView extends FrameLayout {
	
	private static final String TAG = "BottomSheetPlaceholderV";
	
	public static final int STATE_LOADING = 1;
	public static final int STATE_EXPAND_LIST = 2;
	public static final int STATE_PICKUP_POINT_DETAILS = 3;
	
	/**
	 * mState starts at this value, while the inflated children keep the visibility the XML layout
	 * gives them. A first setState(STATE_LOADING) therefore returns early and changes nothing on
	 * screen.
	 */
	private static final int DEFAULT_STATE = STATE_LOADING;
	
	@IntDef(value = {
			STATE_LOADING,
			STATE_EXPAND_LIST,
			STATE_PICKUP_POINT_DETAILS
	})
	@Retention(RetentionPolicy.SOURCE)
	public @interface State {}
	
	/**
	 * The listener will get called when the Expand list button was pressed.
	 */
	public interface PickupPointsListListener {
		
		void onExpandListClick();
	}
	
	/**
	 * The listener will get called when the Close or Expand buttons were pressed.
	 */
	public interface PickupPointDetailsListener {
		
		void onCloseClick();
		
		void onExpandDetailsClick();
	}

	
	private static final String KEY_SUPERSTATE = "superState";
	private static final String KEY_CURRENT_STATE = "current_view_state";
	
	/**
	 * Holds the last applied state, so setState can skip no-op calls; it is also the value written
	 * to the saved instance state.
	 */
	private @State int mState;
	private PickupPointsListListener mPickupPointsListCallback;
	private PickupPointDetailsListener mPickupPointDetailsCallback;
	
	private Button btnExpand;
	private ProgressBar pbLoading;
	private LinearLayout llPickupPointDetails;
	private TextView tvPickupPointDetailsName;
	
	public BottomSheetPlaceholderView(final Context context) {
		super(context);
		init(context);
	}
	
	public BottomSheetPlaceholderView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public BottomSheetPlaceholderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	public BottomSheetPlaceholderView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}
	
	/**
	 * The steps run in this order because initViews needs the inflated layout, and setListeners
	 * needs the views that initViews finds. All four constructors go through here.
	 */
	private void init(final Context context) {
		mState = DEFAULT_STATE;
		inflate(context, R.layout.include_checkout_showrooms_selection_placeholder, this);
		setUpLayoutPadding();
		setUpLayoutTransition();
		initViews();
		setListeners();
	}
	
	private void initViews() {
		btnExpand = (Button) findViewById(R.id.btn_bottomsheet_expand);
		pbLoading = (ProgressBar) findViewById(R.id.pb_bottomsheet_loading);
		llPickupPointDetails = (LinearLayout) findViewById(R.id.ll_bottomsheet_pickup_point_details);
		tvPickupPointDetailsName = (TextView) findViewById(R.id.tv_bottomsheet_pickup_point_details_name);
	}
	
	private void setListeners() {
		btnExpand.setOnClickListener(v -> {
			// The field is copied to a local so the null check and the call use the same listener,
			// even if a new one is set in between.
			final PickupPointsListListener callback = mPickupPointsListCallback;
			if (callback != null)
				callback.onExpandListClick();
		});
		findViewById(R.id.btn_bottomsheet_pickup_point_details_close).setOnClickListener(v -> {
			final PickupPointDetailsListener callback = mPickupPointDetailsCallback;
			if (callback != null)
				callback.onCloseClick();
		});
		tvPickupPointDetailsName.setOnClickListener(v -> {
			final PickupPointDetailsListener callback = mPickupPointDetailsCallback;
			if (callback != null)
				callback.onExpandDetailsClick();
		});
	}
	
	private void setUpLayoutPadding() {
		final int cornerPadding = getContext().getResources().getDimensionPixelSize(R.dimen.material_padding);
		// Only left and right padding come from the dimension resource; top and bottom are set to
		// zero.
		setPadding(cornerPadding, 0, cornerPadding, 0);
	}
	
	private void setUpLayoutTransition() {
		final LayoutTransition layoutTransition = new LayoutTransition();
		// With DISAPPEARING turned off, a child that becomes GONE vanishes at once. Setting the
		// CHANGE_DISAPPEARING delay to zero makes the siblings move without waiting, while views
		// that appear still animate.
		layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
		layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
		setLayoutTransition(layoutTransition);
	}
	
	public void setExpandClickListener(final PickupPointsListListener clickListener) {
		mPickupPointsListCallback = clickListener;
	}
	
	public void setCloseDetailsClickListener(final PickupPointDetailsListener closeCallback) {
		mPickupPointDetailsCallback = closeCallback;
	}
	
	public void setPickupDetailsName(final String pickupPointName) {
		tvPickupPointDetailsName.setText(pickupPointName);
	}
	
	public void setState(@State int state) {
		LogUtils.LOGI(TAG, "setState() called with: state = [" + state + "]");
		// Repeated calls with the current state are ignored, so calling it often, for example on
		// every data update, does not restart the visibility changes.
		if (state == mState)
			return;
		// mState is stored before the switch, so an unknown value is kept in mState even though
		// the switch then throws.
		this.mState = state;
		switch (state) {
			case STATE_EXPAND_LIST:
				btnExpand.setVisibility(VISIBLE);
				pbLoading.setVisibility(GONE);
				llPickupPointDetails.setVisibility(GONE);
				break;
			case STATE_LOADING:
				pbLoading.setVisibility(VISIBLE);
				btnExpand.setVisibility(GONE);
				llPickupPointDetails.setVisibility(GONE);
				break;
			case STATE_PICKUP_POINT_DETAILS:
				llPickupPointDetails.setVisibility(VISIBLE);
				btnExpand.setVisibility(GONE);
				pbLoading.setVisibility(GONE);
				break;
			default:
				throw new IllegalArgumentException("Unknown state [" + state + "]");
		}
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
		final Bundle bundle = new Bundle();
		bundle.putParcelable(KEY_SUPERSTATE, super.onSaveInstanceState());
		// The current state is saved under its own key next to the parent's state, and
		// onRestoreInstanceState reads both back.
		bundle.putInt(KEY_CURRENT_STATE, mState);
		return bundle;
	}
	
	@Override
	public void onRestoreInstanceState(final Parcelable state) {
		// The cast assumes the Parcelable is the Bundle that onSaveInstanceState built; any other
		// type throws ClassCastException.
		final Bundle bundle = (Bundle) state;
		super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPERSTATE));
		// If the key is missing, the default is LOADING. After a restore, mState is still LOADING
		// from init, so restoring LOADING or a missing key changes no views.
		setState(bundle.getInt(KEY_CURRENT_STATE, STATE_LOADING));
	}
}

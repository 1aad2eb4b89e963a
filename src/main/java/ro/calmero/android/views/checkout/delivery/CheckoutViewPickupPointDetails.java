/*
 * Detail panel for one pickup point: name, address, optional distance, optional opening schedule,
 * an optional delivery estimate and a close button. Every constructor runs the same init, which
 * inflates the layout into this view, applies full-width params and padding, binds the children
 * and wires the close button. Callers fill the panel with setContent, can set an estimate with
 * setDeliveryEstimate and reveal it with showEstimate, and learn of closing through
 * setCloseListener.
 */
package ro.calmero.android.views.checkout.delivery;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery_v2._estimation.util.IntervalEstimationUtilKt;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.holders.PickupPointUiModel;
import ro.calmero.android.utils.LocationUtilsKt;
import ro.calmero.android.utils.ViewUtils;

public class CheckoutViewPickupPointDetails extends LinearLayout{

	private TextView tvName;
	private TextView tvDistanceLabel;
	private TextView tvDistance;
	private TextView tvAddress;
	private TextView tvScheduleLabel;
	private TextView tvEstimate;
	private CheckoutViewPickupPointSchedule cvSchedule;
	private PickupPointCloseListener mCloseCallback;

	public CheckoutViewPickupPointDetails(Context context) {
		super(context);
		init(context, null);
	}

	public CheckoutViewPickupPointDetails(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public CheckoutViewPickupPointDetails(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * The four-argument LinearLayout constructor exists only from API 21.
	 */
	public CheckoutViewPickupPointDetails(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs);
	}

	public void setCloseListener(PickupPointCloseListener callback) {
		mCloseCallback = callback;
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(VERTICAL);
		// Passing this as root attaches the layout's children directly to this view, so the
		// findViewById calls in initViews can find them.
		inflate(context, R.layout.include_checkout_pickup_point_details, this);
		setUpLayoutParamsAndPadding();
		initViews();
		setListeners();
	}

	private void initViews() {
		tvName = findViewById(R.id.tv_checkout_pickup_point_details_name);
		tvDistanceLabel = findViewById(R.id.tv_checkout_pickup_point_details_distance_label);
		tvDistance = findViewById(R.id.tv_checkout_pickup_point_details_distance);
		tvEstimate = findViewById(R.id.tv_pickup_point_estimate);
		tvAddress = findViewById(R.id.tv_checkout_pickup_point_details_address);
		tvScheduleLabel = findViewById(R.id.tv_checkout_pickup_point_details_schedule_label);
		cvSchedule = findViewById(R.id.custom_checkout_pickup_point_details_schedule);
	}

	private void setListeners(){
		findViewById(R.id.btn_checkout_pickup_point_details_close).setOnClickListener(v -> {
			// With no listener set, the close button does nothing.
			if (mCloseCallback != null) {
				mCloseCallback.onCloseClick();
			}
		});
	}

	private void setUpLayoutParamsAndPadding() {
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT
		));
		Resources resources = getContext().getResources();
		// Vertical padding goes on top and bottom and horizontal padding on left and right, each
		// read from its own dimension resource.
		int verticalMargin = resources.getDimensionPixelSize(R.dimen.checkout_content_top_bottom_margin);
		int horizontalMargin = resources.getDimensionPixelSize(R.dimen.checkout_content_left_right_margin);
		setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
	}

	/**
	 * The distance text and its label are shown together only when the model reports a valid
	 * distance. The schedule and its label are shown together only when the point has a schedule;
	 * otherwise both pairs are hidden.
	 */
	public void setContent(PickupPointUiModel pickupPointUiModel) {
		PickupPoint pickupPoint = pickupPointUiModel.asPickupPoint();
		tvName.setText(pickupPoint.getName());
		tvAddress.setText(pickupPoint.getAddress());
		if(pickupPointUiModel.hasValidDistance()) {
			tvDistance.setText(LocationUtilsKt.getDistanceLabelText(getContext(), pickupPointUiModel.getDistanceToPickupPoint()));
			ViewUtils.showViews(tvDistance, tvDistanceLabel);
		} else {
			ViewUtils.hideViews(new View[]{tvDistance, tvDistanceLabel});
		}
		if (pickupPoint.getSchedule() != null) {
			cvSchedule.addUpdateScheduleContent(pickupPoint.getSchedule());
			ViewUtils.showViews(tvScheduleLabel, cvSchedule);
		} else {
			ViewUtils.hideViews(new View[]{tvScheduleLabel, cvSchedule});
		}
	}

	/**
	 * Builds a label from the interval's start, stop and type; if no label comes back, the
	 * previous estimate text stays. Visibility is not changed here, so showEstimate has to be
	 * called separately.
	 */
	public void setDeliveryEstimate(ScheduledDeliveryEtaInterval interval){
		CharSequence etaStr = IntervalEstimationUtilKt.getDeliveryEstimationLabelForType(
				interval.getStartDate(), interval.getStopDate(), interval.getType(), null);
		if(etaStr != null) {
			tvEstimate.setText(etaStr);
		}
	}

	/**
	 * Only ever makes the estimate visible; nothing in this class hides it again.
	 */
	public void showEstimate(){
		tvEstimate.setVisibility(View.VISIBLE);
	}

	public interface PickupPointCloseListener {
		void onCloseClick();
	}

}

/*
 * Shows the personal pickup section of checkout: either the chosen pickup point with its name,
 * address and schedule, or a placeholder inviting the user to choose one. Views are created only
 * through instantiate, which inflates the layout, binds the children and stores the presenter. The
 * view registers with the presenter when it is attached to a window, not when it is created. Both
 * the change link and the choose link ask the presenter to pick a point, and the presenter returns
 * the result through updateUI.
 */
package ro.calmero.android.views.checkout.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ro.calmero.android.R;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryEstimation;
import ro.calmero.android.presenters.BasePresenterCheckoutDeliveryETA;
import ro.calmero.android.presenters.PresenterCheckoutShowroomDelivery;
import ro.calmero.android.utils.ViewUtils;
import ro.calmero.android.utils.objects.contracts.ContractCheckoutShowroomDelivery;
import ro.calmero.android.views.checkout.BaseActivityRoutingResponseNotificationsAndErrorsChecks;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryETA;

public class CheckoutViewShowroomDelivery extends LinearLayout implements ContractCheckoutShowroomDelivery.View {

	private TextView
			tvChange,
			tvDeliveryShowroom,
			tvChooseDeliveryPoint,
			tvPersonalPickUpHeader,
			tvNoPickUpSelectedPlaceholder,
			tvAddress;
	private View vScheduleContentTopDivider;
	private CheckoutViewPickupPointSchedule cvSchedule;
	private ViewGroup llDeliveryPointContent;
	private PresenterCheckoutShowroomDelivery mSelfPresenter;

	private CheckoutViewShowroomDelivery(Context context) {
		super(context);
	}

	private CheckoutViewShowroomDelivery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private CheckoutViewShowroomDelivery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static CheckoutViewShowroomDelivery instantiate(Context context,
	                                                       PresenterCheckoutShowroomDelivery presenter) {
		// The presenter is stored last, but it must be set before the view reaches a window,
		// because onAttachedToWindow and the click handlers use it.
		CheckoutViewShowroomDelivery view = new CheckoutViewShowroomDelivery(context);
		// The static inflate with this view as root adds the layout's children directly to it, so
		// init can find them.
		inflate(view.getContext(), R.layout.item_checkout_showroom_delivery, view);
		new BaseActivityRoutingResponseNotificationsAndErrorsChecks(view.getContext());
		view.init();
		view.mSelfPresenter = presenter;
		return view;
	}

	private void init() {
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		initViews();
		setListeners();
		setOrientation(VERTICAL);
	}

	private void initViews() {
		tvChange = findViewById(R.id.tv_checkout_showroom_delivery_change);
		llDeliveryPointContent = findViewById(R.id.ll_checkout_showroom_delivery_point);
		tvDeliveryShowroom = findViewById(R.id.tv_checkout_showroom_delivery_location);
		tvAddress = findViewById(R.id.tv_checkout_showroom_delivery_address);
		vScheduleContentTopDivider = findViewById(R.id.v_checkout_showroom_delivery_schedule_top_divider);
		cvSchedule = findViewById(R.id.custom_checkout_showroom_delivery_schedule);
		tvChooseDeliveryPoint = findViewById(R.id.tv_checkout_showroom_delivery_choose);
		tvNoPickUpSelectedPlaceholder = findViewById(R.id.tvCheckoutShowroomDeliveryPlaceholder);
		tvPersonalPickUpHeader = findViewById(R.id.tv_personal_pick_up_header);
	}

	private void setListeners() {
		// Both links lead to the same presenter action: the change link shows together with the
		// content, and the choose link shows in the empty state.
		tvChange.setOnClickListener(v -> mSelfPresenter.changeDeliveryPoint());
		tvChooseDeliveryPoint.setOnClickListener(v -> mSelfPresenter.changeDeliveryPoint());
	}

	/**
	 * Creates an ETA view bound to the given presenter and appends it as the last child of root.
	 */
	private static void addETAView(ViewGroup root,
	                               BasePresenterCheckoutDeliveryETA<MvpViewCheckoutDeliveryEstimation> presenter) {
		CheckoutViewDeliveryETA view = CheckoutViewDeliveryETA.instantiate(root.getContext(), presenter);
		root.addView(view);
	}

	@Override
	public void updateUI(PickupPoint pickupPoint) {
		// Toggles first so that a null point shows the empty state; the details are filled only
		// for a non-null point.
		toggleEmptyStateView(pickupPoint != null);
		if(pickupPoint != null) {
			updateDeliveryContent(pickupPoint);
		}
	}

	private void updateDeliveryContent(PickupPoint point) {
		// Name and address are each shown only when non-empty, so a point missing either one has
		// that line hidden rather than left blank.
		if (!TextUtils.isEmpty(point.getName())) {
			tvDeliveryShowroom.setText(point.getName());
			ViewUtils.showViews(tvDeliveryShowroom);
		} else {
			ViewUtils.hideViews(new View[]{tvDeliveryShowroom});
		}

		if (point != null) {
			if (!TextUtils.isEmpty(point.getAddress())) {
				tvAddress.setText(point.getAddress());
				ViewUtils.showViews(tvAddress);
			} else {
				ViewUtils.hideViews(new View[]{tvAddress});
			}

			// The schedule and the divider above it share visibility, so the divider never shows
			// without a schedule below it.
			if (point.getSchedule() != null) {
				cvSchedule.addUpdateScheduleContent(point.getSchedule());
				ViewUtils.showViews(cvSchedule, vScheduleContentTopDivider);
			} else {
				ViewUtils.hideViews(new View[]{cvSchedule, vScheduleContentTopDivider});
			}
		} else {
			ViewUtils.hideViews(new View[]{tvAddress});
		}
	}

	@Override
	protected void onAttachedToWindow() {
		// Registers with the presenter on every attach, so a view that is removed and added again
		// registers again; mSelfPresenter must already be set.
		super.onAttachedToWindow();
		mSelfPresenter.attachView(this);
	}

	/**
	 * The content with its change link and the choose link with its placeholder are mutually
	 * exclusive, and the header switches between its two pickup strings to match.
	 */
	@Override
	public void toggleEmptyStateView(boolean isVisibleContent) {
		if (isVisibleContent) {
			ViewUtils.showViews(llDeliveryPointContent, tvChange);
			ViewUtils.hideViews(new View[]{tvChooseDeliveryPoint, tvNoPickUpSelectedPlaceholder});
			tvPersonalPickUpHeader.setText(R.string.label_personal_pick_up_from);
		} else {
			ViewUtils.hideViews(new View[]{llDeliveryPointContent, tvChange});
			ViewUtils.showViews(tvChooseDeliveryPoint, tvNoPickUpSelectedPlaceholder);
			tvPersonalPickUpHeader.setText(R.string.label_personal_pick_up);
		}
	}

	@Override
	public Context getMyContext() {
		return getContext();
	}

}

/*
 * Builds one checkout delivery tab for a given combination of courier, pickup and electronic
 * delivery, and moves the user from choosing delivery details to billing or payment. onCreate
 * reads the tab type and a private copy of the checkout bundle, clears whichever of address or
 * pickup point the type does not use, and creates the fragment's own presenter. onCreateView
 * stacks a header, one section and option container per delivery kind, and a summary, each driven
 * by a presenter kept in mPresenters. Choices returned from child screens are written into the
 * shared mCheckoutBundle and sent to the cart through onUpdate, while update() fans a bundle out
 * to every child presenter. The summary's next button checks the selection, validates the step
 * over the network, and only then opens the next screen.
 */
package ro.calmero.android.views.checkout.delivery;

import static ro.calmero.android.LogCrashKt.logException;
import static ro.calmero.android.cleancode._common.extensions.FragmentUtils.runIfValidContext;
import static ro.calmero.android.utils.CheckoutUtils.containsCourierTabFragmentType;
import static ro.calmero.android.utils.Preconditions.checkNotNull;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.SerializationUtils;

import ro.calmero.android.R;
import ro.calmero.android.activities.ActivityCheckoutBillingAddress;
import ro.calmero.android.activities.ActivityCheckoutPaymentDetails;
import ro.calmero.android.activities.ActivityCheckoutScheduledDelivery;
import ro.calmero.android.activities.ActivityCheckoutSelectAddress;
import ro.calmero.android.activities.AddressDetailsActivity;
import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter;
import ro.calmero.android.cleancode._common.RemoteConfigInjection;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.error.dialog.EmagErrorDialog;
import ro.calmero.android.cleancode._common.extensions.FragmentUtils;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.cleancode.checkout.delivery.pickuppoint.presentation.view.ActivityCheckoutPickupPointSelection;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.cleancode.delivery_v2._estimation.util.CheckoutEstimationManager;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.NetworkBaseInjection;
import ro.calmero.android.cleancode.network.callback.EmagRestApiCallback;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.DeliveryInformationGroup;
import ro.calmero.android.holders.LocationContainer;
import ro.calmero.android.holders.Notifications;
import ro.calmero.android.holders.NotificationsExtensionKt;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.interfaces.MvpViewCheckoutDeliveryFragment;
import ro.calmero.android.presenters.BasePresenter;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.presenters.PresenterCheckoutCourierDelivery;
import ro.calmero.android.presenters.PresenterCheckoutDeliveryFragment;
import ro.calmero.android.presenters.PresenterCheckoutElectronicDelivery;
import ro.calmero.android.presenters.PresenterCheckoutHeaderMessages;
import ro.calmero.android.presenters.PresenterCheckoutShowroomDelivery;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.responses.ValidateCheckoutStepResponse;
import ro.calmero.android.utils.CheckoutDeliveryType;
import ro.calmero.android.utils.CheckoutUtils;
import ro.calmero.android.utils.LogUtils;
import ro.calmero.android.utils.NotificationsMessagesUtils;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.exceptions.CheckoutException;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks;
import ro.calmero.android.views.PlannedScrollView;
import ro.calmero.android.views.checkout.CheckoutViewHeaderMessages;
import ro.calmero.android.views.checkout.CheckoutViewSummary;
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel;
import ro.calmero.android.views.checkout.delivery.options.CheckoutViewDeliveryOptionsContainer;
import ro.calmero.android.views.checkout.delivery.options.PresenterCheckoutDeliveryOptions;
import ro.calmero.android.x_base.BaseNetworkFragment;

/**
 * Acts as the view for every child presenter and as their delivery, address and pickup-point
 * callback. onAttach requires the host activity to implement five listener interfaces and fails
 * fast if any is missing.
 */
public class FragmentDeliveryDetails extends BaseNetworkFragment implements BasePresenterCheckout.DeliveryCallback,
        PresenterCheckoutCourierDelivery.DeliveryAddressCallback, PresenterCheckoutShowroomDelivery.DeliveryPointCallback, MvpViewCheckoutDeliveryFragment {

    /**
     * Key for the checkout bundle in the saved instance state and in the result extras returned by
     * the billing screen.
     */
    public static final String CHECKOUT_BUNDLE_KEY = "checkout_bundle_key";
    private static final String TAG = "FragmentDeliveryDetails";
    /**
     * Argument key for the FragmentType; it is the only argument whose presence
     * getAndValidateFragmentArguments checks.
     */
    public static final String TYPE_KEY = "type_key";
    /**
     * Argument key for the initial checkout bundle; onCreate clones it so edits never touch the
     * arguments.
     */
    private static final String DELIVERY_BUNDLE_KEY = "delivery_bundle_key";
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, grouped by
     * hundreds: 1xx address, 2xx pickup point, 3xx delivery interval, 4xx billing.
     */
    private static final int EDIT_ADDRESS = 100;
    private static final int ADD_NEW_ADDRESS = 101;
    private static final int SELECT_ADDRESS = 102;
    private static final int SELECT_CHANGE_DELIVERY_POINT = 200;
    private static final int SELECT_SCHEDULED_DELIVERY_OPTION = 300;
    private static final int SELECT_SAME_DAY_DELIVERY_OPTION = 301;
    private static final int SELECT_DELIVERY_OPTION = 302;
    private static final int OPEN_BILLING_SCREEN = 400;
    /**
     * Presenter for the fragment as a whole: pushes the bundle to the cart, sends step validation
     * and reports guest checkout.
     */
    private PresenterCheckoutDeliveryFragment selfPresenter;
    private FragmentType selfType;
    private PresenterCheckoutCourierDelivery mPresenterCourierDelivery;
    private PresenterCheckoutSummary mPresenterCheckoutSummary;
    private PresenterCheckoutShowroomDelivery mPresenterShowroomDelivery;
    /**
     * The single working copy of the checkout state; every child presenter receives this reference
     * and the result handlers change it in place.
     */
    private CheckoutBundle mCheckoutBundle;
    private EmptyScreenShowroomDeliveryListener mEmptyScreenShowroomCallback;
    private View mEmptyScreenView;
    private PresenterCheckoutSummary.ExpandSummaryCallback mExpandSummaryCallback;
    private BasePresenterCheckout.DeliveryCallback mHostActivityDeliveryCallback;
    /**
     * Option presenter of the courier section only (COURIER_ONLY or COURIER_WITH_PICKUP view
     * type); stays null for tab types without a courier section.
     */
    private PresenterCheckoutDeliveryOptions mPresenterCheckoutDeliveryOptions;
    private CourierChangesListener mCourierChangesListener;
    /**
     * Every child presenter, in the order its view was added; update() fans out over it and
     * onDestroyView detaches and clears it.
     */
    private List<BasePresenterCheckout> mPresenters;
    private PlannedScrollView mScrollView;
    private CheckoutViewCourierDelivery.OnShowroomSelectedListener mOnShowroomSelectedListener;

    /**
     * Shared by all option containers of this tab; addContentCustomViews registers the tab's view
     * types on it before any container is built.
     */
    private CheckoutEstimationManager estimationManager = new CheckoutEstimationManager();
    /**
     * Relays summary expand and collapse to the host and scrolls so the summary stays in view.
     */
    private final PresenterCheckoutSummary.ExpandSummaryCallback selfExpandSummaryCallback = new PresenterCheckoutSummary.ExpandSummaryCallback() {
        @Override
        public void onExpand(int height) {
            // The host reference is null after onDetach, so the forward is skipped then.
            if (mExpandSummaryCallback != null) {
                mExpandSummaryCallback.onExpand(height);
            }
            // A non-positive height gives no size to animate by, so the scroll view just scrolls
            // to its bottom after a 200 ms delay.
            if (height <= 0) {
                mScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.smoothScrollTo(0, mScrollView.getBottom());
                    }
                }, 200);
            } else {
                // Otherwise the height is animated from 0 up to its value over 200 ms, and each
                // animated value is handed to planScrollBy, so for a height of 300 the values run
                // from 0 to 300.
                ValueAnimator animator = ValueAnimator.ofInt(0, height);

                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        LogUtils.LOGD(TAG, "animatedValue = [" + valueAnimator.getAnimatedValue() + "]");
                        mScrollView.planScrollBy(0, (int) valueAnimator.getAnimatedValue(), true);
                    }
                });

                animator.setDuration(200).start();
            }
        }

        @Override
        public void onCollapse() {
            if (mExpandSummaryCallback != null) {
                mExpandSummaryCallback.onCollapse();
            }
        }
    };
    /**
     * Runs when the summary's next button is pressed and decides whether the step can be validated
     * or an error dialog is shown instead.
     */
    private PresenterCheckoutSummary.OnClickNextCallback mOnClickNextCallback = new PresenterCheckoutSummary.OnClickNextCallback() {
        @Override
        public void onNext(CheckoutBundle updatedData) {
            // With no delivery option selected and a courier option container present, a standard
            // option based on stale estimate data is dropped so the checks below do not treat it
            // as chosen.
            if (!isDeliveryOptionValid() && mPresenterCheckoutDeliveryOptions != null) {
                if (estimationManager.isCurrentDeliveryEstimateDataDirty()) {
                    mCheckoutBundle.mCourierBundle.setStandardDeliveryOption(null);
                }
            }


            // Courier and electronic tabs with no valid option: without an address only the error
            // dialog appears; with an address the options presenter decides, and validation runs
            // only when onDeliveryOptionNotValid returns true.
            if (!CheckoutUtils.isShowroomTabFragmentType(selfType) && !isDeliveryOptionValid()) {
                if (!isSelectedAddressValid()) {
                    EmagErrorDialog.Companion.show(getContext(), getString(R.string.error_message_no_delivery_option_selected), null);
                } else {
                    if (mPresenterCheckoutDeliveryOptions != null) {
                        if (mPresenterCheckoutDeliveryOptions.onDeliveryOptionNotValid()) {
                            validateStep(updatedData);
                        }
                    }
                }
            } else if (CheckoutUtils.isShowroomTabFragmentType(selfType) && !isPickupPointValid()) {

                EmagErrorDialog.Companion.show(getContext(), getString(R.string.error_message_no_pickup_point_selected), null);
            } else {
                validateStep(updatedData);
            }
        }
    };
    /**
     * Set true in addContentCustomViews for the mixed tab types before their section presenters
     * are built, so those presenters receive true; selfPresenter is built in onCreate while the
     * flag still holds false.
     */
    private boolean isMixedDelivery = false;
    /**
     * All delivery option presenters of the tab, including the one also held in
     * mPresenterCheckoutDeliveryOptions; cleared in onDestroyView.
     */
    private List<PresenterCheckoutDeliveryOptions> presenterCheckoutDeliveryOptionsList = new ArrayList<>();


    /**
     * Only supported way to create the fragment; checkNotNull throws if either argument is null,
     * and both are stored as serializable arguments.
     */
    public static FragmentDeliveryDetails newInstance(@NonNull FragmentType type, @NonNull CheckoutBundle data) {
        Bundle args = new Bundle();
        args.putSerializable(TYPE_KEY, checkNotNull(type, "Fragment type cannot be null"));
        args.putSerializable(DELIVERY_BUNDLE_KEY, checkNotNull(data, "Delivery checkout bundle cannot be null"));
        FragmentDeliveryDetails fragment = new FragmentDeliveryDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws when the arguments or the type key are missing, before any state is read.
        Bundle args = getAndValidateFragmentArguments();
        init();
        selfType = (FragmentType) args.getSerializable(TYPE_KEY);
        // A bundle saved by onSaveInstanceState wins over the argument bundle, so choices made
        // before recreation are kept.
        if (savedInstanceState != null) {
            mCheckoutBundle = (CheckoutBundle) savedInstanceState.getSerializable(CHECKOUT_BUNDLE_KEY);
        }
        if (mCheckoutBundle == null) {
            // Deep copy through serialization, so the arguments keep the original bundle
            // unchanged.
            mCheckoutBundle = SerializationUtils.clone((CheckoutBundle) args.getSerializable(DELIVERY_BUNDLE_KEY));
        }
        mCheckoutBundle.mFragmentType = selfType;

        // Clears the selection the tab type cannot use, for example a SHOWROOM tab drops the
        // courier address; COURIER_AND_SHOWROOM and the three-way type keep both address and
        // pickup point.
        switch (selfType) {
            case COURIER:
                // reset pickup point after fragment type is set
                mCheckoutBundle.mSelectedPickupPoint = null;
                break;
            case SHOWROOM:
                // reset selected address after fragment type is set
                mCheckoutBundle.mCourierBundle.setSelectedAddress(null);
                break;
            case ELECTRONIC:
                mCheckoutBundle.mCourierBundle.setSelectedAddress(null);
                mCheckoutBundle.mSelectedPickupPoint = null;
                break;
            case COURIER_AND_ELECTRONIC:
                mCheckoutBundle.mSelectedPickupPoint = null;
                break;
            case SHOWROOM_AND_ELECTRONIC:
                mCheckoutBundle.mCourierBundle.setSelectedAddress(null);
                break;
        }

        // onAttach has already run at this point, so the host delivery callback passed here is
        // set.
        selfPresenter = new PresenterCheckoutDeliveryFragment(mApiService, mCheckNotificationsCallback,
                mNetworkErrorsCallback, mCheckoutBundle, mHostActivityDeliveryCallback,isMixedDelivery);
        selfPresenter.attachView(this);
        // Filled in onCreateView; created here so onDestroyView can iterate it.
        mPresenters = new ArrayList<>();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before the base call so the current bundle, not the argument one, is restored by
        // onCreate.
        outState.putSerializable(CHECKOUT_BUNDLE_KEY, mCheckoutBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each host interface is checked and cast in turn; a missing one throws
        // IllegalArgumentException naming the interface.
        if (!(context instanceof BasePresenterCheckout.DeliveryCallback)) {
            throw new IllegalArgumentException("Activity must implement " + BasePresenterCheckout.DeliveryCallback.class.getSimpleName());
        }
        mHostActivityDeliveryCallback = (BasePresenterCheckout.DeliveryCallback) context;

        if (!(context instanceof PresenterCheckoutSummary.ExpandSummaryCallback)) {
            throw new IllegalArgumentException("Activity must implement " + PresenterCheckoutSummary.ExpandSummaryCallback.class.getSimpleName());
        }
        mExpandSummaryCallback = (PresenterCheckoutSummary.ExpandSummaryCallback) context;

        if (!(context instanceof EmptyScreenShowroomDeliveryListener)) {
            throw new IllegalArgumentException("Activity must implement " + EmptyScreenShowroomDeliveryListener.class.getSimpleName());
        }
        mEmptyScreenShowroomCallback = (EmptyScreenShowroomDeliveryListener) context;

        if (!(context instanceof CourierChangesListener)) {
            throw new IllegalArgumentException("Activity must implement " + CourierChangesListener.class.getSimpleName());
        }
        mCourierChangesListener = (CourierChangesListener) context;

        if (!(context instanceof CheckoutViewCourierDelivery.OnShowroomSelectedListener)) {
            throw new IllegalArgumentException("Activity must implement " + CheckoutViewCourierDelivery.OnShowroomSelectedListener.class.getSimpleName());
        }
        mOnShowroomSelectedListener = (CheckoutViewCourierDelivery.OnShowroomSelectedListener) context;
    }

    @Override
    public void onDetach() {
        // Dropping these lets the null checks in the click and result handlers skip the host after
        // detach.
        mHostActivityDeliveryCallback = null;
        mExpandSummaryCallback = null;
        mEmptyScreenShowroomCallback = null;
        mCourierChangesListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated layout; all section views are appended to its
        // R.id.parent container.
        ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        addContentCustomViews((ViewGroup) view.findViewById(R.id.parent));
        // Only tabs for which isShowroomTabFragmentType returns true get the empty screen used
        // when personal pickup is unavailable.
        if (CheckoutUtils.isShowroomTabFragmentType(selfType)) {
            addEmptyScreenView(view);
        }
        // Looked up after the sections are added; the summary callbacks and
        // toggleContentVisibility use it.
        mScrollView = view.findViewById(R.id.sv_fragment_delivery_details);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sends the current bundle to the cart once the host activity exists.
        onUpdate(mCheckoutBundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows either the content or the empty screen depending on whether personal pickup is
        // available in the cart data.
        if (CheckoutUtils.isShowroomTabFragmentType(selfType)) {
            DeliveryInformationGroup deliveryInformationGroup = mCheckoutBundle.mCartData.getDeliveryInformation();
            boolean isAvailable = isPersonalPickupDeliveryAvailable(deliveryInformationGroup);
            setEmptyScreenViewContent(deliveryInformationGroup);
            toggleContentVisibility(isAvailable);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches every child presenter and empties both lists so a later onCreateView rebuilds
        // them from scratch.
        for (BasePresenter presenter : mPresenters) {
            presenter.detachView();
        }
        mPresenters.clear();
        presenterCheckoutDeliveryOptionsList.clear();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_checkout_delivery_details;
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }

    @NonNull
    private Bundle getAndValidateFragmentArguments() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(TYPE_KEY)) {
            throw new IllegalArgumentException("Invalid arguments. Use newInstance().");
        }
        return args;
    }

    /**
     * Builds one delivery options container for the given view type, registers its presenter in
     * both lists, appends its view and returns the presenter so the courier one can be kept.
     */
    private PresenterCheckoutDeliveryOptions addDeliveryOptionsContainer(ViewGroup layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType deliveryOptionsViewType) {
        // Opens the delivery interval screen for one vendor with all interval lists, and the
        // result returns through onActivityResult with SELECT_DELIVERY_OPTION.
        PresenterCheckoutDeliveryOptions.ScheduledDeliveryOptionCallback scheduledDeliveryOptionCallback =
                new PresenterCheckoutDeliveryOptions.ScheduledDeliveryOptionCallback() {
                    @Override
                    public void onClickDeliveryOptionSelected(final int vendorId, ScheduledDeliveryEtaInterval defaultInterval, List<ScheduledDeliveryEtaInterval> sameDayInterval,
                                                              List<ScheduledDeliveryEtaInterval> scheduledDeliveryInterval,
                                                              List<ScheduledDeliveryEtaInterval> flexibleDeliveryIntervals,
                                                              List<ScheduledDeliveryEtaInterval> sixhDeliveryIntervals,
                                                              boolean isWeekendDelivery,
                                                              String weekendDeliveryLabel) {
                        ScheduledDeliveryEtaInterval preselectedDeliveryInterval = null;
                        // With flexible delivery selected and at least one flexible interval, the
                        // first flexible interval is preselected; otherwise the interval currently
                        // stored in the bundle, which may be null.
                        if (selfPresenter.getCheckoutBundle().mCourierBundle.isFlexibleDeliverySelected() && flexibleDeliveryIntervals != null && flexibleDeliveryIntervals.size() > 0) {
                            preselectedDeliveryInterval = flexibleDeliveryIntervals.get(0);
                        } else {
                            preselectedDeliveryInterval = selfPresenter.getCheckoutBundle().mCourierBundle.getCurrentSelectedDeliveryInterval();
                        }
                        // Only the interval key goes to the next screen; null means nothing is
                        // preselected.
                        final String preselectedScheduledIntervalKey = preselectedDeliveryInterval != null ? preselectedDeliveryInterval.getKey() : null;

                        // runIfValidContext supplies the context for the intent and starts the
                        // screen from the fragment so the result comes back here.
                        runIfValidContext(FragmentDeliveryDetails.this, new Function1<Context, Unit>() {
                            @Override
                            public Unit invoke(Context context) {
                                startActivityForResult(ActivityCheckoutScheduledDelivery
                                        .getStartIntent(context, defaultInterval, sameDayInterval, scheduledDeliveryInterval, flexibleDeliveryIntervals, sixhDeliveryIntervals, isWeekendDelivery,
                                                mCheckoutBundle, preselectedScheduledIntervalKey, weekendDeliveryLabel, vendorId), SELECT_DELIVERY_OPTION);
                                return null;
                            }
                        });
                    }
                };
        // Read from remote config each time a container is built and handed to its presenter.
        boolean is_same_day_delivery_enabled = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_same_day_delivery_enabled");
        PresenterCheckoutDeliveryOptions presenterCheckoutDeliveryOptions;
        presenterCheckoutDeliveryOptions = new PresenterCheckoutDeliveryOptions(estimationManager, NetworkBaseInjection.provideApiService(), mCheckNotificationsCallback, mNetworkErrorsCallback,
                mCheckoutBundle, FragmentDeliveryDetails.this, isMixedDelivery, scheduledDeliveryOptionCallback, mOnShowroomSelectedListener,
                Injection.provideDeliveryIntervalEntityDataMapper(), is_same_day_delivery_enabled, deliveryOptionsViewType);
        CheckoutViewDeliveryOptionsContainer view = CheckoutViewDeliveryOptionsContainer.Companion.instantiate(layout.getContext(), presenterCheckoutDeliveryOptions);
        // Added to mPresenters so the container receives bundle updates and is detached with the
        // view.
        mPresenters.add(presenterCheckoutDeliveryOptions);
        presenterCheckoutDeliveryOptionsList.add(presenterCheckoutDeliveryOptions);

        layout.addView(view);
        return presenterCheckoutDeliveryOptions;
    }

    /**
     * Creates the courier section and keeps its presenter so result handlers can refresh it
     * directly.
     */
    private void addCourierView(ViewGroup layout) {
        mPresenterCourierDelivery = new PresenterCheckoutCourierDelivery(mApiService, mCheckNotificationsCallback, mNetworkErrorsCallback,
                mCheckoutBundle, this, isMixedDelivery, this);
        CheckoutViewCourierDelivery view = CheckoutViewCourierDelivery.instantiate(layout.getContext(), mPresenterCourierDelivery);
        layout.addView(view);
        mPresenters.add(mPresenterCourierDelivery);
    }

    /**
     * Creates the pickup section; its presenter is kept so address results can reach it in
     * onActivityResult.
     */
    private void addShowroomViews(ViewGroup layout) {
        mPresenterShowroomDelivery = new PresenterCheckoutShowroomDelivery(NetworkBaseInjection.provideApiService(),
                mCheckNotificationsCallback, mNetworkErrorsCallback, mCheckoutBundle, this,
                isMixedDelivery, this);
        CheckoutViewShowroomDelivery view = CheckoutViewShowroomDelivery.instantiate(layout.getContext(), mPresenterShowroomDelivery);
        layout.addView(view);
        mPresenters.add(mPresenterShowroomDelivery);
    }

    /**
     * Creates the electronic delivery section; its presenter is only reachable through
     * mPresenters.
     */
    private void addElectronicViews(ViewGroup layout) {
        PresenterCheckoutElectronicDelivery presenter = new PresenterCheckoutElectronicDelivery(mApiService, mCheckNotificationsCallback,
                mNetworkErrorsCallback, mCheckoutBundle, this, isMixedDelivery);
        CheckoutViewElectronicDelivery view = CheckoutViewElectronicDelivery.instantiate(layout.getContext(), presenter);
        layout.addView(view);
        mPresenters.add(presenter);
    }

    /**
     * Spacer placed between the sections of a mixed tab type.
     */
    private void addMixedDeliverySpaceView(ViewGroup layout) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.checkout_mixed_delivery_space, layout, false);
        layout.addView(view);
    }


    /**
     * Filler placed before the summary, after all delivery sections.
     */
    private void addFillSpaceView(ViewGroup layout) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.checkout_summary_space_fill, layout, false);
        layout.addView(view);
    }

    /**
     * Creates the summary for the delivery address step, wired to the local expand callback and to
     * the next-button handler.
     */
    private void addSummaryView(final ViewGroup layout) {
        mPresenterCheckoutSummary = new PresenterCheckoutSummary(mApiService, mCheckNotificationsCallback,
                mNetworkErrorsCallback, FragmentDeliveryDetails.this, selfExpandSummaryCallback, mOnClickNextCallback, mCheckoutBundle, BasePresenterCheckout.CheckoutStep.STEP_DELIVERY_ADDRESS);
        CheckoutViewSummary view = CheckoutViewSummary.instantiate(layout.getContext(), mPresenterCheckoutSummary);
        layout.addView(view);
        // Prices are hidden in the summary on this step.
        mPresenterCheckoutSummary.togglePriceVisibility(false);
        mPresenters.add(mPresenterCheckoutSummary);
    }

    /**
     * Header messages come first in every tab type, ahead of the delivery sections.
     */
    private void addHeaderMessagesView(ViewGroup layout) {
        PresenterCheckoutHeaderMessages presenter = new PresenterCheckoutHeaderMessages(mApiService, mCheckNotificationsCallback,
                mNetworkErrorsCallback, mCheckoutBundle, FragmentDeliveryDetails.this, isMixedDelivery);
        CheckoutViewHeaderMessages view = CheckoutViewHeaderMessages.instantiate(layout.getContext(), presenter);
        layout.addView(view);
        mPresenters.add(presenter);
    }

    private void addContentCustomViews(ViewGroup layout) {
        addHeaderMessagesView(layout);

        // Registers the option view types of this tab on the shared estimation manager before any
        // container is created; the mixed types register every kind they show.
        switch (selfType) {
            case COURIER:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY);
                break;
            case SHOWROOM:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                break;
            case ELECTRONIC:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            case COURIER_AND_SHOWROOM:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_WITH_PICKUP);
                break;
            case COURIER_AND_ELECTRONIC:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY);
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            case SHOWROOM_AND_ELECTRONIC:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            case COURIER_AND_SHOWROOM_AND_ELECTRONIC:
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_WITH_PICKUP);
                estimationManager.addDeliveryType(VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            default:
                break;
        }

        // Adds the sections in display order, pickup before courier in mixed types, and keeps the
        // courier options presenter. For COURIER_AND_ELECTRONIC the order is courier, COURIER_ONLY
        // options, spacer, electronic, ELECTRONIC options.
        switch (selfType) {
            case COURIER:
                // add single delivery views
                addCourierView(layout);
                mPresenterCheckoutDeliveryOptions = addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY);
                break;
            case SHOWROOM:
                // add single delivery views
                addShowroomViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                break;
            case ELECTRONIC:
                addElectronicViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            // continue with mixed views
            case COURIER_AND_SHOWROOM:
                isMixedDelivery = true;
                addShowroomViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                addMixedDeliverySpaceView(layout);
                addCourierView(layout);
                mPresenterCheckoutDeliveryOptions = addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_WITH_PICKUP);
                break;
            case COURIER_AND_ELECTRONIC:
                isMixedDelivery = true;
                addCourierView(layout);
                mPresenterCheckoutDeliveryOptions = addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY);
                addMixedDeliverySpaceView(layout);
                addElectronicViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            case SHOWROOM_AND_ELECTRONIC:
                isMixedDelivery = true;
                addShowroomViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                addMixedDeliverySpaceView(layout);
                addElectronicViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
            case COURIER_AND_SHOWROOM_AND_ELECTRONIC:
                isMixedDelivery = true;
                addShowroomViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.PICKUP);
                addMixedDeliverySpaceView(layout);
                addCourierView(layout);
                mPresenterCheckoutDeliveryOptions = addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_WITH_PICKUP);
                addMixedDeliverySpaceView(layout);
                addElectronicViews(layout);
                addDeliveryOptionsContainer(layout, VendorDeliveryOptionsModel.DeliveryOptionsViewType.ELECTRONIC);
                break;
        }
        // Filler and summary always go last, below all sections.
        addFillSpaceView(layout);
        addSummaryView(layout);
    }

    /**
     * Available only when the delivery information, its personal pickup entry and that entry's
     * availability flag are all present and true; any null yields false.
     */
    private static boolean isPersonalPickupDeliveryAvailable(DeliveryInformationGroup deliveryInformationGroup) {
        return deliveryInformationGroup != null &&
                deliveryInformationGroup.getPersonalPickup() != null &&
                deliveryInformationGroup.getPersonalPickup().isAvailable();
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is kept and later calls do
     * nothing.
     */
    private void addEmptyScreenView(ViewGroup layout) {
        if (mEmptyScreenView == null) {
            ViewStub viewStub = layout.findViewById(R.id.stub_fragment_delivery_details_empty_screen);
            mEmptyScreenView = viewStub.inflate();
            View buttonView = mEmptyScreenView.findViewById(R.id.btn_empty_goto_courier);
            // The empty screen's button hands control to the host, whose reference is null after
            // detach.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mEmptyScreenShowroomCallback != null) {
                        mEmptyScreenShowroomCallback.onEmptyButtonClick();
                    }
                }
            });
        }
    }

    /**
     * Unlike isPersonalPickupDeliveryAvailable this only requires the personal pickup entry to
     * exist, so its notification text is shown even when pickup is unavailable, which is when this
     * screen appears.
     */
    private void setEmptyScreenViewContent(DeliveryInformationGroup deliveryInformationGroup) {
        boolean isAvailable = deliveryInformationGroup != null && deliveryInformationGroup.getPersonalPickup() != null;
        String notificationMessage = isAvailable ? deliveryInformationGroup.getPersonalPickup().getNotification() : null;

        if (mEmptyScreenView != null) {
            TextView emptyBodyView = mEmptyScreenView.findViewById(R.id.tv_empty_body);
            // The text is set through the helper, which receives View.INVISIBLE as the visibility
            // to use.
            ViewUtilsKt.setTextAndVisibility(emptyBodyView, notificationMessage, View.INVISIBLE);
        }
    }

    /**
     * Makes exactly one of the scrolling content and the empty screen visible; both are
     * null-checked because the empty screen exists only on showroom tabs.
     */
    private void toggleContentVisibility(boolean showContent) {
        LogUtils.LOGD(TAG, "toggleContentVisibility() called with: showContent = [" + showContent + "]");

        if (mScrollView != null) {
            mScrollView.setVisibility(showContent ? View.VISIBLE : View.GONE);
        }

        if (mEmptyScreenView != null) {
            mEmptyScreenView.setVisibility(showContent ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sends the current step to the server through selfPresenter and moves to the next screen only
     * on a confirmed success.
     */
    private void validateStep(final CheckoutBundle updatedData) {
        EmagRestApiCallback<ValidateCheckoutStepResponse> validateResponseCallback = new EmagRestApiCallback<ValidateCheckoutStepResponse>(
                mCheckNotificationsCallback, mNetworkErrorsCallback) {

            @Override
            protected void onResponseCalled(EmagCall<ValidateCheckoutStepResponse> call,
                                            ValidateCheckoutStepResponse response) {
                // The loading indicator shown before the request is hidden on every response and
                // on failure.
                toggleLoading(false);
                FragmentActivity activity = getActivity();
                // A response arriving after the activity is gone is ignored, so no screen is
                // started.
                if (activity == null || !Utils.isActivityAlive(activity)) {
                    return;
                }

                // Success needs a non-null body with data, an HTTP code from 200 to 299 and a true
                // success flag; any other response leaves the user on this step.
                if (response != null && response.getData() != null
                        && response.getCode() >= 200 && response.getCode() < 300) {
                    if (response.getData().isSuccess()) {
                        // Server notifications are merged into the summary's bundle before it
                        // replaces the current one, so the next screen receives both.
                        NotificationsExtensionKt
                                .mergeNotifications(updatedData.mCartNotifications, response.getNotifications());
                        mCheckoutBundle = updatedData;
                        goToNextScreen();
                    }
                }
            }

            @Override
            protected void onFailureCalled(EmagCall<ValidateCheckoutStepResponse> call, Throwable t) {
                toggleLoading(false);
            }

            @Override
            public void checkForNotifications(Notifications notifications) {
                FragmentActivity activity = getActivity();

                if (notifications.getError() != null && activity != null) {
                    String errorTitle = NotificationsMessagesUtils.getFirstError(notifications.getError());
                    if (errorTitle != null) {
                        CheckoutException notificationException = new CheckoutException(errorTitle);
                        logException(notificationException);
                    }
                    NotificationsMessagesUtils.displayFirstErrorGenericOrContextual(
                            activity, notifications.getError());
                }
            }

        };
        // The indicator is shown before the call so the response callback can always hide it.
        toggleLoading(true);
        selfPresenter.validateStep(updatedData, validateResponseCallback);
    }

    /**
     * Payment screen opens without waiting for a result.
     */
    private void goToPaymentScreen() {
        runIfValidContext(this, new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                startActivity(ActivityCheckoutPaymentDetails.getStartIntent(context, mCheckoutBundle));
                return null;
            }
        });
    }

    /**
     * Billing screen is opened for a result; the bundle it returns is handled under
     * OPEN_BILLING_SCREEN.
     */
    private void goToBillingAddressScreen() {
        runIfValidContext(this, new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                startActivityForResult(ActivityCheckoutBillingAddress.getStartIntent(context, mCheckoutBundle), OPEN_BILLING_SCREEN);
                return null;
            }
        });
    }

    /**
     * The same-address-for-billing flag, set through updateCourierWithSameAddressForBillingCheck,
     * decides whether billing is skipped.
     */
    private void goToNextScreen() {
        if (mCheckoutBundle.mCourierBundle.isUseSameAddressForBilling()) {
            goToPaymentScreen();
        } else {
            goToBillingAddressScreen();
        }
    }

    private boolean isSelectedAddressValid() {
        return mCheckoutBundle.mCourierBundle.getSelectedAddress() != null;
    }

    private boolean isPickupPointValid() {
        return mCheckoutBundle.mSelectedPickupPoint != null;
    }

    /**
     * True when any of the five courier options is selected or when the tab is ELECTRONIC only;
     * mixed electronic tabs still need a courier option.
     */
    private boolean isDeliveryOptionValid() {
        return mCheckoutBundle.mCourierBundle.isStandardDeliverySelected() || mCheckoutBundle.mCourierBundle.isSameDayDeliverySelected() || mCheckoutBundle.mCourierBundle.isScheduledDeliverySelected() || mCheckoutBundle.mCourierBundle.isFlexibleDeliverySelected() || mCheckoutBundle.mCourierBundle.is6hDeliverySelected() || mCheckoutBundle.mFragmentType == FragmentType.ELECTRONIC;
    }

    @Override
    public String getTitle() {
        // Returns null while detached or before onCreate sets the type.
        Context context = getContext();
        if (context != null && selfType != null) {
            return selfType.getName(context);
        }
        return null;
    }

    /**
     * Forwards to the summary presenter that addSummaryView creates, so the view must exist first.
     */
    public void updateSummary(final CheckoutBundle originData) {
        mPresenterCheckoutSummary.update(originData);
    }

    /**
     * Fans a bundle out to every child presenter without contacting the cart.
     */
    @Override
    public void update(CheckoutBundle data) {

        boolean isAvailable = true;
        // On showroom tabs without available personal pickup the empty screen is shown and the
        // presenters are left untouched.
        if (CheckoutUtils.isShowroomTabFragmentType(selfType)) {
            DeliveryInformationGroup deliveryInformationGroup = data.mCartData.getDeliveryInformation();
            isAvailable = isPersonalPickupDeliveryAvailable(deliveryInformationGroup);
            setEmptyScreenViewContent(deliveryInformationGroup);
            toggleContentVisibility(isAvailable);
        }
        if (isAvailable) {
            for (BasePresenterCheckout presenter : mPresenters) {
                presenter.update(data);
            }
        }

    }

    /**
     * Stores the new pickup point and sends the bundle to the cart.
     */
    public void onUpdatePickupPoint(PickupPoint pickupPoint) {
        mCheckoutBundle.mSelectedPickupPoint = pickupPoint;
        selfPresenter.updateCart(mCheckoutBundle);
    }

    /**
     * Replaces the working bundle and sends it to the cart through the fragment presenter.
     */
    @Override
    public void onUpdate(CheckoutBundle checkoutBundle) {
        mCheckoutBundle = checkoutBundle;
        selfPresenter.updateCart(mCheckoutBundle);
    }

    @Override
    public void changeAddress() {
        // Guest checkout is read once and passed as the validation flag of the address screen.
        final boolean isForValidation = selfPresenter.isGuestCheckout();

        runIfValidContext(FragmentDeliveryDetails.this, new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                // Opens an empty address form; the new address returns under ADD_NEW_ADDRESS.
                startActivityForResult(AddressDetailsActivity.getStartIntent(context, null, null, null, isForValidation, false),
                        ADD_NEW_ADDRESS);
                return null;
            }
        });
    }

    @Override
    public void changeDeliveryPoint(final PickupPoint prevPickupPoint) {
        runIfValidContext(this, new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {

                final LocationContainer locationContainer = getPreselectedPickupPointLocation(prevPickupPoint);
                final String preselectedPickupId = (prevPickupPoint != null) ? prevPickupPoint.getId() : null;

                startActivityForResult(ActivityCheckoutPickupPointSelection.getStartIntent(context, locationContainer,
                        preselectedPickupId, mCheckoutBundle.mCartData,
                        RefererTrackerLinks.CHECKOUT.getValue(), selfPresenter.isGuestCheckout()), SELECT_CHANGE_DELIVERY_POINT);
                return null;
            }
        });
    }

    /**
     * Location to open the pickup map with: region and locality of the previous pickup point, else
     * those of the selected courier address, else null.
     */
    private LocationContainer getPreselectedPickupPointLocation(PickupPoint prevPickupPoint) {
        LocationContainer locationContainer = null;
        if (prevPickupPoint != null) {
            // Use the location of the previously selected pickup point
            locationContainer = LocationContainer.create(prevPickupPoint.getRegion(), prevPickupPoint.getLocality(), null);
        } else {
            // Otherwise use the location of the selected address, if any
            Address selectedAddress = mCheckoutBundle.mCourierBundle.getSelectedAddress();
            if (mCheckoutBundle.mCourierBundle.getSelectedAddress() != null) {
                locationContainer = LocationContainer.create(selectedAddress.getRegion(), selectedAddress.getLocality(),
                        null);
            }
        }
        return locationContainer;
    }

    @Override
    public void selectAddress(final Address prevSelectedAddress) {
        runIfValidContext(this, new Function1<Context, Unit>() {
            @Override
            public Unit invoke(Context context) {
                if (selfPresenter.isGuestCheckout()) {
                    startActivityForResult(AddressDetailsActivity
                                    .getStartIntent(context, prevSelectedAddress, null, null,
                                            selfPresenter.isGuestCheckout(), false),
                            ADD_NEW_ADDRESS);
                } else {
                    startActivityForResult(ActivityCheckoutSelectAddress.getStartIntent(context,
                            prevSelectedAddress, false), SELECT_ADDRESS);
                }
                return null;
            }
        });
    }


    @Override
    public void onUseSameAddressForBilling(boolean isExact) {
        if (mCourierChangesListener != null) {
            mCourierChangesListener.onUseSameAddressForBilling(isExact);
        }
    }

    /**
     * Forces the summary open or closed on the host's request; the summary presenter exists only
     * once the view is built.
     */
    public void onExpand() {
        mPresenterCheckoutSummary.forceToggleSummary(true);
    }

    public void onCollapse() {
        mPresenterCheckoutSummary.forceToggleSummary(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The new or edited address is read from the "address" extra and goes both to the
            // pickup presenter, when present, and to the host.
            if (requestCode == EDIT_ADDRESS || requestCode == ADD_NEW_ADDRESS) {
                Address address = (Address) data.getSerializableExtra("address");
                if (mPresenterShowroomDelivery != null) {
                    mPresenterShowroomDelivery.onAddressChanged(address);
                }
                if (mCourierChangesListener != null) {
                    mCourierChangesListener.onAddressChanged(address);
                }
            } else if (requestCode == SELECT_ADDRESS) {
                // The address list returns under a different extra key, "ADDRESS", and only the
                // host is told.
                Address address = (Address) data.getSerializableExtra("ADDRESS");
                if (mCourierChangesListener != null) {
                    mCourierChangesListener.onAddressChanged(address);
                }
            } else if (requestCode == SELECT_CHANGE_DELIVERY_POINT) {
                PickupPoint selectedPickupPoint = (PickupPoint) data
                        .getSerializableExtra("delivery_pickup_point");
                // Compares by reference, not by equality, so tracking fires whenever the returned
                // object differs from the stored one.
                if (mCheckoutBundle.mSelectedPickupPoint != selectedPickupPoint) {
                    TrackingManager.INSTANCE.trackPickupDelivery("Select ");
                }
                // A null result keeps the current pickup point and sends nothing to the cart.
                if (selectedPickupPoint != null) {
                    mCheckoutBundle.mSelectedPickupPoint = selectedPickupPoint;
                    selfPresenter.updateCart(mCheckoutBundle);
                }
            } else if (requestCode == SELECT_SCHEDULED_DELIVERY_OPTION) {
                ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper selectedInterval = (ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper) data.getSerializableExtra("scheduled_delivery_interval");

                // The options presenter is told before the interval is stored and sent to the
                // cart; a missing interval only refreshes the courier section from the current
                // bundle.
                if (selectedInterval != null) {
                    if (mPresenterCheckoutDeliveryOptions != null) {
                        mPresenterCheckoutDeliveryOptions.onScheduledDeliverySelect();
                    }
                    ScheduledDeliveryEtaInterval courierSelectedInterval = selectedInterval.getInterval();
                    if (courierSelectedInterval != null) {
                        updateCourierDeliveryOptionToScheduled(courierSelectedInterval);
                    }
                } else {
                    mPresenterCourierDelivery.update(mCheckoutBundle);
                }
            } else if (requestCode == SELECT_SAME_DAY_DELIVERY_OPTION) {
                ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper selectedInterval = (ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper) data.getSerializableExtra("scheduled_delivery_interval");

                if (selectedInterval != null) {
                    if (mPresenterCheckoutDeliveryOptions != null) {
                        mPresenterCheckoutDeliveryOptions.onSameDayDeliverySelect();
                    }
                    ScheduledDeliveryEtaInterval courierSelectedInterval = selectedInterval.getInterval();
                    if (courierSelectedInterval != null) {
                        updateCourierDeliveryOptionToSameDay(courierSelectedInterval);
                    }
                } else {
                    mPresenterCourierDelivery.update(mCheckoutBundle);
                }
            } else if (requestCode == SELECT_DELIVERY_OPTION) {
                ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper selectedInterval = (ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper) data.getSerializableExtra("scheduled_delivery_interval");
                // Vendor id defaults to -1 when the extra is absent; it is used to key the weekend
                // delivery value.
                int vendorId = data.getIntExtra("KEY_VENDOR_ID", -1);

                if (selectedInterval != null) {
                    updateCourierDeliveryOption(selectedInterval, vendorId);
                } else {
                    mPresenterCourierDelivery.update(mCheckoutBundle);
                }
            } else if (requestCode == OPEN_BILLING_SCREEN) {
                // The billing screen may return an edited bundle; it replaces the current one and
                // is fanned out to the presenters without a cart call.
                CheckoutBundle checkoutBundlePayload = (CheckoutBundle) data.getSerializableExtra(CHECKOUT_BUNDLE_KEY);
                if (checkoutBundlePayload != null) {
                    mCheckoutBundle = checkoutBundlePayload;
                    update(mCheckoutBundle);
                }
            }
        } else if (requestCode == SELECT_SCHEDULED_DELIVERY_OPTION || requestCode == SELECT_SAME_DAY_DELIVERY_OPTION
                || requestCode == SELECT_DELIVERY_OPTION) {
            mPresenterCourierDelivery.update(mCheckoutBundle);
        }
    }


    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void toggleLoading(boolean loading) {
        if (loading) {
            showLoadingIndicator();
        } else {
            hideLoadingIndicator();
        }
    }

    /**
     * Only tab types with a courier section accept the address; guests also take name and phone
     * from its contact person, cleared when the address is null, before the bundle goes to the
     * cart.
     */
    public void updateCourierAddress(Address address) {
        if (containsCourierTabFragmentType(selfType)) {
            mCheckoutBundle.mCourierBundle.setSelectedAddress(address);
            if (selfPresenter.isGuestCheckout()) {
                if (address != null) {
                    mCheckoutBundle.mGuestName = address.getContactPersonName();
                    mCheckoutBundle.mGuestPhone = address.getContactPersonPhone();
                } else {
                    mCheckoutBundle.mGuestName = null;
                    mCheckoutBundle.mGuestPhone = null;
                }
            }
            onUpdate(mCheckoutBundle);
        }
    }

    /**
     * Stores the billing choice that goToNextScreen reads and refreshes the presenters; the cart
     * is not contacted.
     */
    public void updateCourierWithSameAddressForBillingCheck(boolean isChecked) {
        if (containsCourierTabFragmentType(selfType)) {
            mCheckoutBundle.mCourierBundle.setUseSameAddressForBilling(isChecked);
            update(mCheckoutBundle);
        }
    }

    /**
     * Stores a scheduled interval and sends the bundle to the cart.
     */
    private void updateCourierDeliveryOptionToScheduled(ScheduledDeliveryEtaInterval deliveryInterval) {
        mCheckoutBundle.mCourierBundle.setScheduledDeliveryOption(deliveryInterval);
        onUpdate(mCheckoutBundle);
    }

    /**
     * Stores a same-day interval and sends the bundle to the cart.
     */
    private void updateCourierDeliveryOptionToSameDay(ScheduledDeliveryEtaInterval deliveryInterval) {
        mCheckoutBundle.mCourierBundle.setSameDayDeliveryOption(deliveryInterval);
        onUpdate(mCheckoutBundle);
    }

    /**
     * Stores the chosen interval under its type and sends the bundle to the cart. The vendor's
     * weekend value is cleared first and set again only for a standard interval carrying a weekend
     * choice: vendor 7 picking standard with weekend true stores true, then picking scheduled
     * leaves null. An interval type outside these cases only clears the value.
     */
    private void updateCourierDeliveryOption(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper selectedInterval, int vendorId) {
        //reset the weekend delivery value for this vendor
        mCheckoutBundle.mCourierBundle.weekendDeliveryHolder.setSapiValue(vendorId, null);
        switch (selectedInterval.getIntervalType()) {
            case STANDARD_DELIVERY:
                if (selectedInterval.isWeekendDeliverySelected() != null) {
                    Boolean isWeekendDeliverySelected = selectedInterval.isWeekendDeliverySelected();
                    mCheckoutBundle.mCourierBundle.weekendDeliveryHolder.setSapiValue(vendorId, isWeekendDeliverySelected);
                }
                mCheckoutBundle.mCourierBundle.setStandardDeliveryOption(selectedInterval.getInterval());
                onUpdate(mCheckoutBundle);
                break;
            case SAMEDAY_DELIVERY:
                mCheckoutBundle.mCourierBundle.setSameDayDeliveryOption(selectedInterval.getInterval());
                onUpdate(mCheckoutBundle);
                break;
            case SCHEDULED_DELIVERY:
                mCheckoutBundle.mCourierBundle.setScheduledDeliveryOption(selectedInterval.getInterval());
                onUpdate(mCheckoutBundle);
                break;
            case FLEXIBLE_DELIVERY:
                mCheckoutBundle.mCourierBundle.setFlexibleDeliveryOption(selectedInterval.getInterval());
                onUpdate(mCheckoutBundle);
                break;
            case SIXH_DELIVERY:
                mCheckoutBundle.mCourierBundle.set6hDeliveryOption(selectedInterval.getInterval());
                onUpdate(mCheckoutBundle);
                break;
        }
    }

    @Override
    public boolean isActive() {
        // Delegates to FragmentUtils.isPresented for this fragment.
        return FragmentUtils.isPresented(this);
    }

    /**
     * Sends a pickup delivery view event only on showroom tabs.
     */
    public void trackCheckoutViewEvent() {
        if (CheckoutUtils.isShowroomTabFragmentType(selfType)) {
            TrackingManager.INSTANCE.trackPickupDelivery("View ");
        }
    }

    /**
     * Host receives the click on the empty screen's button.
     */
    public interface EmptyScreenShowroomDeliveryListener {
        void onEmptyButtonClick();
    }

    /**
     * Host receives address changes and the billing checkbox state coming from this fragment.
     */
    public interface CourierChangesListener {
        void onAddressChanged(Address address);

        void onUseSameAddressForBilling(boolean isExact);
    }

    public enum FragmentType {
        COURIER, SHOWROOM, ELECTRONIC, COURIER_AND_SHOWROOM, COURIER_AND_ELECTRONIC, SHOWROOM_AND_ELECTRONIC, COURIER_AND_SHOWROOM_AND_ELECTRONIC;

        /**
         * Tab title for each type; COURIER_AND_ELECTRONIC reuses the courier title.
         */
        public String getName(Context context) {
            switch (this) {
                case COURIER:
                    return context.getString(R.string.checkout_delivery_tab_courier);
                case SHOWROOM:
                    return context.getString(R.string.checkout_delivery_tab_showroom);
                case ELECTRONIC:
                    return context.getString(R.string.checkout_delivery_tab_electronic);
                case COURIER_AND_SHOWROOM:
                    return context.getString(R.string.checkout_delivery_tab_courier_showroom);
                case COURIER_AND_ELECTRONIC:
                    return context.getString(R.string.checkout_delivery_tab_courier);
                case SHOWROOM_AND_ELECTRONIC:
                    return context.getString(R.string.checkout_delivery_tab_electronic_showroom);
                case COURIER_AND_SHOWROOM_AND_ELECTRONIC:
                    return context.getString(R.string.checkout_delivery_tab_courier_electronic_showroom);
                default:
                    return "";
            }
        }

        /**
         * Reduces a list of delivery types to one tab type, checking the richest combination
         * first; duplicates do not matter, so [WITH_COURIER, WITH_ELECTRONIC, WITH_COURIER] gives
         * COURIER_AND_ELECTRONIC.
         */
        public static FragmentType get(List<CheckoutDeliveryType> types) {
            boolean courier = false;
            boolean showroom = false;
            boolean electronic = false;
            for (int i = 0; i < types.size(); i++) {
                if (CheckoutDeliveryType.WITH_COURIER.equals(types.get(i))) {
                    courier = true;
                } else if (CheckoutDeliveryType.WITH_SHOWROOM.equals(types.get(i))) {
                    showroom = true;
                } else if (CheckoutDeliveryType.WITH_ELECTRONIC.equals(types.get(i))) {
                    electronic = true;
                }
            }
            if (courier && showroom && electronic) {
                return COURIER_AND_SHOWROOM_AND_ELECTRONIC;
            } else if (showroom && electronic) {
                return SHOWROOM_AND_ELECTRONIC;
            } else if (courier && electronic) {
                return COURIER_AND_ELECTRONIC;
            } else if (courier && showroom) {
                return COURIER_AND_SHOWROOM;
            } else if (electronic) {
                return ELECTRONIC;
            } else if (showroom) {
                return SHOWROOM;
            } else if (courier) {
                return COURIER;
            }

            // Reached for an empty list or one holding none of the three delivery types.
            throw new IllegalArgumentException("Unknown delivery details fragment type");
        }
    }

}

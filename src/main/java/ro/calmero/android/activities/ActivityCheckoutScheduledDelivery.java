/*
 * Shows the courier delivery intervals handed in by the caller and returns the one the user picks.
 * getStartIntent packs the interval lists, checkout bundle, weekend flags, selected type and
 * vendor id into extras, and init reads them back, builds the sectioned adapter and creates the
 * presenter, which registers itself through setPresenter. setData needs init to have run first,
 * since mPresenter is null until then; it hides the save action and starts the presenter, which
 * pushes sections and items back through showScheduledDeliveryIntervals. The adapter's listener
 * shows or hides the save action as the selection turns valid or invalid, and saving hands the
 * selection to the presenter, which calls onSaveSelectedDeliverySchedule to set RESULT_OK and
 * finish.
 */
package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.adapters.scheduled_delivery.DrawableDividerItemDecoration;
import ro.calmero.android.adapters.scheduled_delivery.ScheduledDeliverySectionedAdapter;
import ro.calmero.android.adapters.scheduled_delivery.SectionedRecyclerViewAdapter;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode.delivery.estimation.domain.model.ScheduledDeliveryEtaInterval;
import ro.calmero.android.presenters.PresenterCheckoutScheduledDelivery;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.EmptyViewController;
import ro.calmero.android.utils.objects.contracts.ContractDeliverySchedule;
import ro.calmero.android.views.checkout.delivery.model.VendorDeliveryOptionsModel;
import ro.calmero.android.views.checkout.delivery.options.util.DeliveryOptionsUtilKt;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

/**
 * Lets the user pick a scheduled courier delivery interval.
 * <p>
 * Result (get it in onActivityResult):
 * OK = the selected delivery interval, together with the vendor id
 */
public class ActivityCheckoutScheduledDelivery extends BaseSaveToolbarActivity implements ContractDeliverySchedule.View {

    /**
     * Public because the same key carries the vendor id both into this screen and back out in the
     * result intent, so callers read it from the result under this name.
     */
    public static final String KEY_VENDOR_ID = "KEY_VENDOR_ID";

    private static final String KEY_DEFAULT_COURIER_INTERVAL = "KEY_DEFAULT_COURIER_INTERVAL";
    private static final String KEY_SHOW_WEEKEND_CHECKBOX = "KEY_SHOW_WEEKEND_CHECKBOX";
    private static final String KEY_WEEKEND_DELIVERY_LABEL = "KEY_WEEKEND_DELIVERY_LABEL";
    private static final String KEY_SAME_DAY_COURIER_INTERVALS = "KEY_SAME_DAY_COURIER_INTERVALS";
    private static final String KEY_SCHEDULED_COURIER_INTERVALS = "KEY_SCHEDULED_COURIER_INTERVALS";
    private static final String KEY_FLEXIBLE_COURIER_INTERVALS = "KEY_FLEXIBLE_COURIER_INTERVALS";
    private static final String KEY_6H_COURIER_INTERVALS = "KEY_6H_COURIER_INTERVALS";
    private static final String KEY_CHECKOUT_BUNDLE = "KEY_CHECKOUT_BUNDLE";

    private ViewGroup mFrameLayout;

    private ContractDeliverySchedule.Presenter mPresenter;

    private ScheduledDeliverySectionedAdapter<ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper> mSectionedAdapter;
    private EmptyViewController mEmptyViewController;

    private RecyclerView rvDeliverySchedule;
    private TextView tvDeliveryScheduleEmptyPlaceholder;

    private MenuItem mSaveMenuItem;
    /**
     * Defaults to -1, the same fallback init uses when the extra is absent; it is kept in a field
     * so getResultIntent can attach it to the result.
     */
    private int vendorId = -1;

    /**
     * Null interval lists are left out of the intent entirely, so init reads them back as null
     * rather than as empty lists and the presenter receives that null.
     */
    public static Intent getStartIntent(Context context,
                                        ScheduledDeliveryEtaInterval defaultCourierInterval,
                                        List<ScheduledDeliveryEtaInterval> sameDayIntervals,
                                        List<ScheduledDeliveryEtaInterval> scheduledIntervals,
                                        List<ScheduledDeliveryEtaInterval> flexibleIntervals,
                                        List<ScheduledDeliveryEtaInterval> sixHourIntervals,
                                        boolean showWeekendCheckbox,
                                        CheckoutBundle checkoutBundle,
                                        String selectedDeliveryOType,
                                        String weekendDeliveryLabel,
                                        int vendorId) {
        Intent intent = new Intent(context, ActivityCheckoutScheduledDelivery.class);
        intent.putExtra(KEY_CHECKOUT_BUNDLE, checkoutBundle);
        intent.putExtra(KEY_DEFAULT_COURIER_INTERVAL, defaultCourierInterval);
        intent.putExtra(KEY_SHOW_WEEKEND_CHECKBOX, showWeekendCheckbox);
        intent.putExtra(KEY_WEEKEND_DELIVERY_LABEL, weekendDeliveryLabel);
        if (sameDayIntervals != null) {
            intent.putExtra(KEY_SAME_DAY_COURIER_INTERVALS, new ArrayList<>(sameDayIntervals)); // this is because it only takes ArrayList as serializable extra
        }
        if (scheduledIntervals != null) {
            intent.putExtra(KEY_SCHEDULED_COURIER_INTERVALS, new ArrayList<>(scheduledIntervals)); // this is because it only takes ArrayList as serializable extra
        }
        if (flexibleIntervals != null) {
            intent.putExtra(KEY_FLEXIBLE_COURIER_INTERVALS, new ArrayList<>(flexibleIntervals)); // this is because it only takes ArrayList as serializable extra
        }
        if (sixHourIntervals != null) {
            intent.putExtra(KEY_6H_COURIER_INTERVALS, new ArrayList<>(sixHourIntervals)); // this is because it only takes ArrayList as serializable extra
        }
        // This literal key has to match the one init reads with getStringExtra, or the presenter
        // gets a null selected type.
        intent.putExtra("scheduled_delivery_key", selectedDeliveryOType);
        intent.putExtra(KEY_VENDOR_ID, vendorId);
        return intent;
    }

    /**
     * With a null selection the returned intent carries no extras at all, so the vendor id only
     * travels together with an interval; onSaveSelectedDeliverySchedule checks for null first, so
     * its result always has both.
     */
    private Intent getResultIntent(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper selectedInterval) {
        Intent intent = new Intent();
        if (selectedInterval != null) {
            intent.putExtra("scheduled_delivery_interval", selectedInterval);
            intent.putExtra(KEY_VENDOR_ID, vendorId);
        }
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_scheduled_delivery;
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        mFrameLayout = findViewById(R.id.fl_checkout_delivery_schedule_main_container);
        rvDeliverySchedule = findViewById(R.id.rv_checkout_delivery_schedule);
        tvDeliveryScheduleEmptyPlaceholder = findViewById(R.id.tv_checkout_delivery_schedule_empty_placeholder);
    }

    @Override
    protected void init() {
        super.init();
        // The controller switches between the container, the list and the placeholder, so it
        // depends on the views that linkUI looked up.
        setupEmptyViewController();

        String selectedDeliveryOType = getIntent().getStringExtra("scheduled_delivery_key");

        // The casts are unchecked; any extra that getStartIntent skipped comes back as null here.
        ScheduledDeliveryEtaInterval defaultCourierInterval = (ScheduledDeliveryEtaInterval) getIntent().getSerializableExtra(KEY_DEFAULT_COURIER_INTERVAL);
        List<ScheduledDeliveryEtaInterval> sameDayIntervals = (List<ScheduledDeliveryEtaInterval>)
                getIntent().getSerializableExtra(KEY_SAME_DAY_COURIER_INTERVALS);
        List<ScheduledDeliveryEtaInterval> scheduledIntervals = (List<ScheduledDeliveryEtaInterval>)
                getIntent().getSerializableExtra(KEY_SCHEDULED_COURIER_INTERVALS);
        List<ScheduledDeliveryEtaInterval> flexibleIntervals = (List<ScheduledDeliveryEtaInterval>)
                getIntent().getSerializableExtra(KEY_FLEXIBLE_COURIER_INTERVALS);
        List<ScheduledDeliveryEtaInterval> sixHourIntervals = (List<ScheduledDeliveryEtaInterval>)
                getIntent().getSerializableExtra(KEY_6H_COURIER_INTERVALS);
        CheckoutBundle checkoutBundle = (CheckoutBundle) getIntent().getSerializableExtra(KEY_CHECKOUT_BUNDLE);

        boolean showWeekendCheckbox = getIntent().getBooleanExtra(KEY_SHOW_WEEKEND_CHECKBOX, false);
        String weekendDeliveryLabel = getIntent().getStringExtra(KEY_WEEKEND_DELIVERY_LABEL);
        // Falls back to -1 when the caller sent no vendor id.
        vendorId = getIntent().getIntExtra(KEY_VENDOR_ID, -1);

        // The adapter only learns whether a checkout bundle was passed; the bundle itself is read
        // again inside setupRecyclerView.
        setupRecyclerView(checkoutBundle != null);

        // the presenter registers itself through setPresenter
        new PresenterCheckoutScheduledDelivery(Injection.provideUseCaseHandler(), this, this, this, selectedDeliveryOType,
                defaultCourierInterval, sameDayIntervals, scheduledIntervals, flexibleIntervals, sixHourIntervals, showWeekendCheckbox, weekendDeliveryLabel, checkoutBundle, vendorId);
    }

    private void setupEmptyViewController() {
        mEmptyViewController = new EmptyViewController(mFrameLayout, rvDeliverySchedule, tvDeliveryScheduleEmptyPlaceholder);
    }

    /**
     * The adapter starts with an empty list and gets its real sections and items later, when the
     * presenter calls showScheduledDeliveryIntervals.
     */
    private void setupRecyclerView(boolean withCheckoutBundle) {
        ScheduledDeliverySectionedAdapter.OuterItemListener onItemSelectedListener = new ScheduledDeliverySectionedAdapter.OuterItemListener() {
            @Override
            public void onDeliveryScheduleChanged(boolean isValid) {
                // Each change of selection in the adapter reports whether it is valid, and that
                // decides whether the save action can be pressed.
                ActivityCheckoutScheduledDelivery.this.setSaveActionVisibility(isValid);
            }
        };

        // Read from the intent again because the parameter carries only whether the bundle exists,
        // while the product images need the bundle itself.
        CheckoutBundle checkoutBundle = (CheckoutBundle) getIntent().getSerializableExtra(KEY_CHECKOUT_BUNDLE);
        mSectionedAdapter = new ScheduledDeliverySectionedAdapter<>(
                new ArrayList<>(),
                onItemSelectedListener,
                DeliveryOptionsUtilKt.getAllEmagProductsImages(checkoutBundle, VendorDeliveryOptionsModel.DeliveryOptionsViewType.COURIER_ONLY),
                withCheckoutBundle);
        // The divider decoration is built from the adapter, so it draws against the same sections
        // the adapter holds.
        RecyclerView.ItemDecoration itemDecoration = new DrawableDividerItemDecoration(mSectionedAdapter);
        rvDeliverySchedule.addItemDecoration(itemDecoration);
        rvDeliverySchedule.setAdapter(mSectionedAdapter);
    }

    @Override
    protected void setData() {
        super.setData();
        // Save stays hidden until the adapter reports a valid selection; if the menu item was not
        // found this call does nothing.
        setSaveActionVisibility(false);
        mPresenter.start();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        // If the toolbar or its menu is missing, mSaveMenuItem stays null and every later
        // visibility change is silently skipped.
        if (getToolbar() != null && getToolbar().getMenu() != null) {
            mSaveMenuItem = getToolbar().getMenu().findItem(R.id.action_save);
        }
    }

    @Override
    protected void onSaveMenuItemAction() {
        // The presenter judges the selection and, when it accepts it, calls back
        // onSaveSelectedDeliverySchedule to close the screen.
        mPresenter.saveSelectedScheduledDeliveryInterval(mSectionedAdapter.getSelectedItem());
    }

    @Override
    public boolean isActive() {
        return Utils.isActivityAlive(this);
    }

    @Override
    public void setPresenter(ContractDeliverySchedule.Presenter contract) {
        this.mPresenter = Preconditions.checkNotNull(contract);
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            // The indicator keeps a counter, so each call with true has to be matched by a call
            // with false before it disappears.
            showLoadingIndicatorOrIncreaseStack();
        } else {
            hideLoadingIndicatorOrDecreaseStack();
        }
    }

    @Override
    public void setSaveActionVisibility(boolean isVisible) {
        if (null != mSaveMenuItem) {
            mSaveMenuItem.setVisible(isVisible);
        }
    }

    @Override
    public void showScheduledDeliveryIntervals(List<ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper> deliveryIntervals, int selectedPosition,
                                               List<SectionedRecyclerViewAdapter.Section<ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper>> sections) {
        // Sections are replaced first, then the items together with the position to preselect.
        mSectionedAdapter.setNewSections(sections);
        mSectionedAdapter.setNewItems(deliveryIntervals, selectedPosition);
        // An empty list shows the placeholder text; any item at all shows the list instead.
        if (deliveryIntervals.isEmpty()) {
            mEmptyViewController.showEmptyView();
        } else {
            mEmptyViewController.showContentView();
        }
    }

    @Override
    public void showEmptyScheduledDelivery() {
        mEmptyViewController.showEmptyView();
    }

    @Override
    public void onSaveSelectedDeliverySchedule(ScheduledDeliverySectionedAdapter.ScheduledDeliveryEtaIntervalWrapper selectedScheduledDeliveryEtaInterval) {
        // Throws on a null selection, so a result is never set without an interval.
        Preconditions.checkNotNull(selectedScheduledDeliveryEtaInterval);
        setResult(Activity.RESULT_OK, getResultIntent(selectedScheduledDeliveryEtaInterval));
        finish();
    }
}

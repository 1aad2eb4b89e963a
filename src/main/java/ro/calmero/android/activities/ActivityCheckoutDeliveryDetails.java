/*
 * Runs the checkout step where the user picks a delivery method, showing one
 * FragmentDeliveryDetails page per delivery-option group in a ViewPager, with tabs shown only when
 * the presenter asks for them. The checkout bundle comes from saved state when the activity is
 * recreated, or from the intent extras otherwise, and is handed to
 * PresenterCheckoutDeliveryDetails. The presenter then drives this view through callbacks such as
 * setupViewPager, setupTabLayout and the tab selectors. Updates that arrive from the presenter,
 * the summary, EventBus and the courier and showroom listeners are passed on to every page of the
 * adapter. The presenter attachment and the EventBus registration both start in init and end in
 * onDestroy.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ro.calmero.android.R;
import ro.calmero.android.adapters.PagerAdapterDeliveryDetails;
import ro.calmero.android.holders.Address;
import ro.calmero.android.holders.PickupPoint;
import ro.calmero.android.interfaces.MvpViewDeliveryDetails;
import ro.calmero.android.presenters.BasePresenterCheckout;
import ro.calmero.android.presenters.PresenterCheckoutDeliveryDetails;
import ro.calmero.android.presenters.PresenterCheckoutSummary;
import ro.calmero.android.utils.CheckoutDeliveryType;
import ro.calmero.android.utils.CheckoutUtils;
import ro.calmero.android.utils.objects.CheckoutBundle;
import ro.calmero.android.utils.objects.events.UpdateCheckoutDataEvent;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.views.checkout.delivery.CheckoutViewCourierDelivery;
import ro.calmero.android.views.checkout.delivery.FragmentDeliveryDetails;
import ro.calmero.android.x_base.BaseActivityCheckout;

public class ActivityCheckoutDeliveryDetails extends BaseActivityCheckout implements MvpViewDeliveryDetails,
        BasePresenterCheckout.DeliveryCallback, PresenterCheckoutSummary.ExpandSummaryCallback,
        FragmentDeliveryDetails.EmptyScreenShowroomDeliveryListener, FragmentDeliveryDetails.CourierChangesListener,
        CheckoutViewCourierDelivery.OnShowroomSelectedListener{

    /**
     * Saved-state key that both onCreate and onSaveInstanceState use, so the bundle survives
     * activity recreation.
     */
    private static final String KEY_CHECKOUT_BUNDLE = "KEY_CHECKOUT_BUNDLE";

    private TabLayout mTabLayout;
    private ViewPager vpDeliveryDetails;
    private PresenterCheckoutDeliveryDetails mPresenter;
    private PagerAdapterDeliveryDetails mAdapter;
    /**
     * Current checkout state. It is replaced by setupViewPager and showroomSelected, and is
     * written out on save.
     */
    private CheckoutBundle mCheckoutBundle;

    /**
     * Copies every entry of the given bundle into the intent extras; init later parses them with
     * CheckoutBundle.fromBundle when nothing was restored.
     */
    public static Intent getStartIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ActivityCheckoutDeliveryDetails.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_checkout_delivery_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored ahead of super.onCreate; init falls back to the intent extras only when this
        // leaves the field null.
        if (savedInstanceState != null) {
            mCheckoutBundle = (CheckoutBundle) savedInstanceState.getSerializable(KEY_CHECKOUT_BUNDLE);
        }

        super.onCreate(savedInstanceState);

        TrackingManager.INSTANCE.trackBeginDeliverySelection(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(KEY_CHECKOUT_BUNDLE, mCheckoutBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void init() {
        super.init();

        if (mCheckoutBundle == null) {
            mCheckoutBundle = CheckoutBundle.fromBundle(getIntent().getExtras());
        }

        mPresenter = new PresenterCheckoutDeliveryDetails(mApiService, this, this, mCheckoutBundle, this, false);
        mPresenter.attachView(this);
        // Registration happens before any adapter exists, which is why onEvent and the other
        // fan-out methods check for a null adapter.
        registerToEvents();
    }

    @Override
    protected void linkUI() {
        super.linkUI();

        mTabLayout = findViewById(R.id.tab_layout);
        vpDeliveryDetails = findViewById(R.id.vp_delivery_details);
    }

    @Override
    protected boolean initViewHolder() { return false; }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        unregisterFromEvents();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setupViewPager(List<List<CheckoutDeliveryType>> deliveryOptions, CheckoutBundle checkoutBundle) {
        mCheckoutBundle = checkoutBundle;

        // The adapter is built only on the first call. Later calls reattach the same adapter and
        // fragments, so a different deliveryOptions list on a later call changes neither the pages
        // nor the titles.
        if (mAdapter == null) {
            mAdapter = new PagerAdapterDeliveryDetails(getSupportFragmentManager(),
                    getDeliveryFragments(deliveryOptions), getFragmentTitles(deliveryOptions));
        }
        vpDeliveryDetails.setAdapter(mAdapter);

        vpDeliveryDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Empty method.
            }

            @Override
            public void onPageSelected(int position) {
                // Each time a page becomes current, its fragment logs its own checkout view event.
                mAdapter.getFragmentForPos(position).trackCheckoutViewEvent();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Empty method.
            }
        });
    }

    @Override
    public void selectShowroomTab() {
        // The showroom page is taken to be index 1. With a single page nothing is selected and
        // nothing is tracked.
        if (mAdapter != null && mAdapter.getCount() > 1) {
            vpDeliveryDetails.setCurrentItem(1);
            TrackingManager.INSTANCE.trackPickupDelivery("Preselected ");
        }
    }

    @Override
    public void selectCourierTab() {
        // The courier page is always at index 0.
        vpDeliveryDetails.setCurrentItem(0);
    }

    @Override
    public void setupTabLayout() {
        mTabLayout.setVisibility(View.VISIBLE);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the titles from
        // getFragmentTitles appear as tab labels.
        mTabLayout.setupWithViewPager(vpDeliveryDetails);
    }

    @Override
    public void update(CheckoutBundle checkoutBundle) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getFragmentForPos(i).update(checkoutBundle);
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean isLoading) {
        // Each true call should be paired with a later false call so the base activity's indicator
        // stack returns to its previous depth.
        if (isLoading) {
            showLoadingIndicatorOrIncreaseStack();
        } else {
            hideLoadingIndicatorOrDecreaseStack();
        }
    }

    @Override
    protected boolean shouldShowAgeCheckerGDPR() {
        return false;
    }

    @Override
    public void onUpdate(CheckoutBundle checkoutBundle) {
        // The summary can call back before init has created the presenter, so a null presenter
        // drops the update.
        if (mPresenter != null) {
            mPresenter.updateCart(checkoutBundle);
        }
    }

    @Override
    public void onExpand(int shoppingCartValue) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Every page is told to expand, not only the current one, so hidden pages stay in
                // step when the user swipes to them.
                mAdapter.getFragmentForPos(i).onExpand();
            }
        }
    }

    @Override
    public void onCollapse() {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getFragmentForPos(i).onCollapse();
            }
        }
    }

    @Override
    public void onEmptyButtonClick() {
        // The empty screen on the showroom page sends the user to the courier page at index 0.
        selectCourierTab();
    }

    /**
     * Like the other fan-out methods this checks for a null adapter, so an event arriving before
     * setupViewPager is ignored; registration happens in init, before the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCheckoutDataEvent updateEvent) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getFragmentForPos(i).updateSummary(updateEvent.getCheckoutBundle());
            }
        }
    }

    public void registerToEvents() {
        // EventBus throws when a subscriber registers twice, so this guard lets the method be
        // called again safely; unregisterFromEvents uses the same guard the other way round.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterFromEvents() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAddressChanged(Address address) {
        // The address goes to every page; each fragment decides whether the address matters to it.
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getFragmentForPos(i).updateCourierAddress(address);
            }
        }
    }

    @Override
    public void onUseSameAddressForBilling(boolean checked) {
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                mAdapter.getFragmentForPos(i).updateCourierWithSameAddressForBillingCheck(checked);
            }
        }
    }

    /**
     * After recreation, the FragmentManager already holds restored FragmentDeliveryDetails
     * instances. These are reused so the pager does not get duplicates, and new ones are created
     * only when none are found. For example, two option groups on a first launch produce two new
     * fragments, one per group, in list order.
     */
    private List<FragmentDeliveryDetails> getDeliveryFragments(List<List<CheckoutDeliveryType>> deliveryOptions) {
        List<FragmentDeliveryDetails> fragments = new ArrayList<>();
        List<Fragment> managerFragmentList = getSupportFragmentManager().getFragments();

        if (managerFragmentList != null) {
            for (Fragment fragment : managerFragmentList) {
                if (fragment instanceof FragmentDeliveryDetails) {
                    fragments.add((FragmentDeliveryDetails) fragment);
                }
            }
        }

        // Titles are always computed from deliveryOptions, so the restored fragments must come
        // back from getFragments in the same order as the option groups for the labels to match.
        if (fragments.size() == 0) {
            for (int deliveryOptionsIterator = 0; deliveryOptionsIterator < deliveryOptions.size(); deliveryOptionsIterator++) {
                fragments.add(FragmentDeliveryDetails.newInstance(
                        FragmentDeliveryDetails.FragmentType.get(deliveryOptions.get(deliveryOptionsIterator)),
                        mCheckoutBundle
                ));
            }
        }

        return fragments;
    }

    private List<String> getFragmentTitles(List<List<CheckoutDeliveryType>> deliveryOptions) {
        List<String> fragmentTitles = new ArrayList<>();

        for (int deliveryOptionsIterator = 0; deliveryOptionsIterator < deliveryOptions.size(); deliveryOptionsIterator++) {
            // FragmentType.get maps one option group to its page type, and getName gives that
            // type's label for this context.
            fragmentTitles.add(FragmentDeliveryDetails.FragmentType.get(deliveryOptions.get(deliveryOptionsIterator))
                    .getName(this));
        }

        return fragmentTitles;
    }

    @Override
    public void showroomSelected(PickupPoint showroom, CheckoutBundle checkoutBundle) {
        // This compares references, so passing a different PickupPoint object with the same
        // content is still tracked as a new selection.
        if (mCheckoutBundle.mSelectedPickupPoint != showroom) {
            TrackingManager.INSTANCE.trackPickupDelivery("Select ");
        }

        // The showroom is written into the incoming bundle before that bundle replaces the
        // activity's copy, so later saves include the selection.
        checkoutBundle.mSelectedPickupPoint = showroom;
        mCheckoutBundle = checkoutBundle;

        int count = mAdapter.getCount();
        // Every showroom-type page receives the pickup point and becomes current; if several pages
        // match, the last one stays selected.
        for (int i = 0; i < count; i++) {
            if (isShowroomFragmentType(mAdapter.getFragmentForPos(i))) {
                mAdapter.getFragmentForPos(i).onUpdatePickupPoint(showroom);
                vpDeliveryDetails.setCurrentItem(i);
            }
        }
    }

    private boolean isShowroomFragmentType(FragmentDeliveryDetails fragment) {
        // Reads the page type that the fragment's arguments hold under the type_key entry.
        FragmentDeliveryDetails.FragmentType type =
                (FragmentDeliveryDetails.FragmentType) fragment.getArguments().getSerializable("type_key");
        return CheckoutUtils.isShowroomTabFragmentType(type);
    }
}

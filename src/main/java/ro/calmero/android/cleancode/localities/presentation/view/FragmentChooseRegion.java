/*
 * Shows a searchable list of regions and passes the chosen region to the hosting activity. init
 * reads the offer ids and the pickup-only flag from the arguments and builds a
 * PresenterRegionChooser with a regions task and a regions-with-pickup-points task. The presenter
 * fills the list and toggles its visibility through the contract methods. Debounced search text
 * goes to filterData and list taps go to selectRegion. The presenter's onRegionSelected is
 * forwarded to the host's RegionItemListener. onAttach binds the host, init builds the presenter
 * and widgets, setData starts loading, and the destroy callbacks release the search stream and the
 * presenter.
 */
package ro.calmero.android.cleancode.localities.presentation.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ro.calmero.android.R;
import ro.calmero.android.adapters.CheckoutLocationAdapter;
import ro.calmero.android.cleancode._common.di.Injection;
import ro.calmero.android.cleancode._common.extensions.FragmentUtils;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks;
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.localities.presentation.ContractChooseRegion;
import ro.calmero.android.cleancode.localities.presentation.presenter.PresenterRegionChooser;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.views.fastscrollerrecyclerview.FastScrollRecyclerView;
import ro.calmero.android.x_base.BaseActivity;
import ro.calmero.android.x_base.BaseFragment;

public class FragmentChooseRegion extends BaseFragment implements
        ContractChooseRegion.View,
        CheckoutLocationAdapter.OnLocationListener<Region> {

    /**
     * Bundle keys shared by newInstance and init; a missing key reads back as null or false.
     */
    private static final String KEY_OFFER_IDS = "offer_ids";
    private static final String ONLY_PICKUP_LOCATIONS = "only_pickup_locations";
    /**
     * Assigned only through setPresenter; null until then, so setData and the search stream assume
     * that call has happened.
     */
    private ContractChooseRegion.Presenter mPresenter;
    private CheckoutLocationAdapter<Region> mAdapter;
    /**
     * Fast-scroll list view, looked up under the same id as the locality screen's plain list.
     */
    private FastScrollRecyclerView rvRegionsList;
    private EditText etSearchBar;
    private View ibClearSearch;
    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    private RegionItemListener mCallback;
    /**
     * Subscription to the search box, disposed in onDestroyView so the stream stops reaching views
     * of a destroyed layout.
     */
    private Disposable mSearchDisposable;

    /**
     * Both inputs go into the argument bundle so they are available again when the fragment is
     * recreated; offerIds may be null.
     */
    public static FragmentChooseRegion newInstance(HashMap<String, String> offerIds, boolean onlyPickupLocations) {
        final Bundle args = new Bundle();
        args.putSerializable(KEY_OFFER_IDS, offerIds);
        args.putBoolean(ONLY_PICKUP_LOCATIONS, onlyPickupLocations);
        FragmentChooseRegion fragmentChooser = new FragmentChooseRegion();
        fragmentChooser.setArguments(args);
        return fragmentChooser;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_locations_list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement RegionItemListener; a wrong host fails here at attach time with
        // a message naming it, not at the first selection.
        try {
            mCallback = (RegionItemListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + RegionItemListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Nulling after dispose makes a repeated onDestroyView harmless.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void linkUi(View view) {
        super.linkUi(view);
        rvRegionsList = view.findViewById(R.id.rv_locations_list);
        etSearchBar = view.findViewById(R.id.etSearchBar);
        ibClearSearch = view.findViewById(R.id.ibClearSearch);
    }

    @Override
    protected void init() {
        super.init();
        BaseActivity baseActivity = getBaseActivity();
        Bundle arguments = getArguments();
        if (baseActivity != null && arguments != null) {
            RemoteResponseChecks apiErrorChecker = new RemoteResponseChecks(baseActivity);
            RemoteFailureChecks apiFailureChecks = new RemoteFailureChecks(baseActivity);
            // The instanceof check turns a missing or non-map value into null instead of a
            // ClassCastException; the cast is unchecked for the key and value types.
            final Map<String, String> offerIds = arguments.getSerializable(KEY_OFFER_IDS) instanceof Map ?
                    (Map<String, String>) arguments.getSerializable(KEY_OFFER_IDS) : null;
            final boolean onlyPickupLocations = arguments.getBoolean(ONLY_PICKUP_LOCATIONS);

            // The presenter instance is not kept here; mPresenter is filled only through
            // setPresenter.
            new PresenterRegionChooser(
                    this,
                    Injection.provideGetRegionsTask(apiErrorChecker, apiFailureChecks),
                    Injection.provideGetRegionsWithPickupPointsTask(apiErrorChecker, apiFailureChecks),
                    offerIds, onlyPickupLocations);
        }
        // Unlike the presenter creation, these run whatever the guard decided, so the list and
        // search box are wired even without an activity or arguments.
        setupRecyclerView();
        setupSearch();
    }

    @Override
    public void onDestroy() {
        // Guarded because mPresenter stays null if no presenter was ever set.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void setData() {
        super.setData();
        // Runs after init and needs setPresenter to have been called.
        mPresenter.start();
    }

    private void setupRecyclerView() {
        // Starts empty; showRegionsList later swaps in loaded or filtered data.
        mAdapter = new CheckoutLocationAdapter<>(new ArrayList<>(), this);
        rvRegionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRegionsList.setAdapter(mAdapter);
        ViewUtilsKt.hideKeyboardOnTouch(rvRegionsList);
    }

    private void setupSearch() {
        // Clearing the text is itself a text change, so the stream below re-filters with an empty
        // query.
        ibClearSearch.setOnClickListener(v -> etSearchBar.setText(null));
        etSearchBar.setHint(R.string.search_for_region);
        // Keystrokes are debounced by 200 ms: typing "Tim" with 100 ms between keys sends one
        // query, "Tim", 200 ms after the last key. RxBinding also emits the current text on
        // subscribe, so an initial query is sent once at setup.
        mSearchDisposable = RxTextView.textChanges(etSearchBar)
                .map(CharSequence::toString)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(search -> {
                    mPresenter.filterData(search);
                    ibClearSearch.setVisibility(ViewUtilsKt.toVisibility(!TextUtils.isEmpty(search), View.GONE));
                });
    }

    @Override
    public void onItemSelected(Region item, int position) {
        // Taps are routed to the presenter rather than straight to the host.
        mPresenter.selectRegion(item);
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading is shown only by hiding the list; no separate progress view is touched.
        rvRegionsList.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRegionsTitleLabel() {
        // no-op
    }

    @Override
    public void showEmptyList() {
        // no-op
    }

    @Override
    public boolean isActive() {
        return FragmentUtils.isPresented(this);
    }

    @Override
    public void showRegionsList(List<Region> regionsList) {
        // Unlike the locality screen, the host is not given the list view after a data change.
        mAdapter.changeDataSet(regionsList);
    }

    @Override
    public void onRegionSelected(Region region) {
        // The host is told first; tracking then runs only when a non-empty search query was in the
        // box and a context is still available, since getContext returns null once detached.
        mCallback.onRegionSelected(region);

        Context context = getContext();
        if (!TextUtils.isEmpty(etSearchBar.getText().toString()) && context != null) {
            TrackingManager.INSTANCE.trackRegionChosenWithQuery(context, region.getName());
        }
    }

    @Override
    public void setPresenter(ContractChooseRegion.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter, "presenter cannot be null");
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }

    /**
     * Single callback the host activity must implement, checked in onAttach.
     */
    public interface RegionItemListener {

        void onRegionSelected(Region item);
    }
}

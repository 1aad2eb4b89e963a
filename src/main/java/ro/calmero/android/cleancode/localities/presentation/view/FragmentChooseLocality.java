/*
 * Shows a searchable list of localities for one region and hands the user's choice to the hosting
 * activity. init reads the arguments packed by newInstance and builds a PresenterLocalityChooser
 * with three locality-loading tasks; the presenter then drives this view through the contract
 * methods, filling the adapter and toggling list visibility. Debounced search text goes to the
 * presenter's filterData and adapter taps go to selectLocality. The presenter answers through
 * onLocalitySelected or onLocalitiesEmpty, which forward to the host's LocalityItemListener. Order
 * matters: onAttach binds the host, init builds the presenter and widgets, setData starts it, and
 * the destroy callbacks release the search stream and the presenter.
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
import androidx.recyclerview.widget.RecyclerView;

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
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode;
import ro.calmero.android.cleancode.localities.presentation.ContractChooseLocality;
import ro.calmero.android.cleancode.localities.presentation.presenter.PresenterLocalityChooser;
import ro.calmero.android.utils.Preconditions;
import ro.calmero.android.utils.objects.tracking.TrackingManager;
import ro.calmero.android.x_base.BaseActivity;
import ro.calmero.android.x_base.BaseFragment;

public class FragmentChooseLocality extends BaseFragment implements
        ContractChooseLocality.View,
        CheckoutLocationAdapter.OnLocationListener<Locality> {

    /**
     * Bundle keys shared by newInstance and init; a key that is missing reads back as the Bundle
     * default (0, false or null).
     */
    private static final String KEY_REGION_ID = "region_id";
    private static final String KEY_OFFER_IDS = "offer_ids";
    private static final String ONLY_PICKUP_LOCATIONS = "only_pickup_locations";
    private static final String KEY_POSTAL_CODE = "KEY_POSTAL_CODE";
    /**
     * Assigned only through setPresenter; null until then, so setData and the search stream assume
     * that call has happened.
     */
    private ContractChooseLocality.Presenter mPresenter;
    private CheckoutLocationAdapter<Locality> mAdapter;
    private RecyclerView rvLocalitiesList;
    private EditText etSearchBar;
    private View ibClearSearch;
    /**
     * The host activity, cast in onAttach and cleared in onDetach.
     */
    private LocalityItemListener mCallback;
    /**
     * Subscription to the search box, disposed in onDestroyView so the stream stops reaching views
     * of a destroyed layout.
     */
    private Disposable mSearchDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_locations_list;
    }

    /**
     * Packs all four inputs into the argument bundle so they are available again when the fragment
     * is recreated; offerIds and postalCode go in as Serializable values and may be null.
     */
    public static FragmentChooseLocality newInstance(int regionId, HashMap<String, String> offerIds, boolean onlyPickupLocations, PostalCode postalCode) {
        FragmentChooseLocality chooseLocality = new FragmentChooseLocality();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_REGION_ID, regionId);
        arguments.putBoolean(ONLY_PICKUP_LOCATIONS, onlyPickupLocations);
        arguments.putSerializable(KEY_OFFER_IDS, offerIds);
        arguments.putSerializable(KEY_POSTAL_CODE, postalCode);
        chooseLocality.setArguments(arguments);
        return chooseLocality;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement LocalityItemListener; a wrong host fails here at attach time
        // with a message naming it, not later at the first callback.
        try {
            mCallback = (LocalityItemListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + LocalityItemListener.class.getSimpleName());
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
    public void onDestroy() {
        // Guarded because mPresenter stays null if no presenter was ever set, for example when
        // init found no activity or no arguments.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void linkUi(View view) {
        super.linkUi(view);
        rvLocalitiesList = view.findViewById(R.id.rv_locations_list);
        etSearchBar = view.findViewById(R.id.etSearchBar);
        ibClearSearch = view.findViewById(R.id.ibClearSearch);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();

        BaseActivity baseActivity = getBaseActivity();
        Bundle arguments = getArguments();
        if (baseActivity != null && arguments != null) {
            final int regionId = arguments.getInt(KEY_REGION_ID);
            final boolean onlyPickupLocations = arguments.getBoolean(ONLY_PICKUP_LOCATIONS);
            // The instanceof check turns a missing or non-map value into null instead of a
            // ClassCastException; the cast is unchecked for the key and value types.
            final Map<String, String> offerIds = arguments.getSerializable(KEY_OFFER_IDS) instanceof Map ?
                    (Map<String, String>) arguments.getSerializable(KEY_OFFER_IDS) : null;
            // Plain cast: null when the key is absent.
            final PostalCode postalCode = (PostalCode) arguments.getSerializable(KEY_POSTAL_CODE);
            RemoteResponseChecks apiErrorChecker = new RemoteResponseChecks(baseActivity);
            RemoteFailureChecks apiFailureChecks = new RemoteFailureChecks(baseActivity);

            // The presenter instance is not kept here; mPresenter is filled only through
            // setPresenter.
            new PresenterLocalityChooser(
                    this,
                    Injection.provideGetLocalitiesTask(apiErrorChecker, apiFailureChecks),
                    Injection.provideGetLocalitiesWithPickupPointsTask(apiErrorChecker, apiFailureChecks),
                    Injection.provideGetLocalitiesByPostalCodeTask(apiErrorChecker, apiFailureChecks),
                    regionId, offerIds, onlyPickupLocations, postalCode);

            // Inside the guard, so with no activity or arguments the list and search box stay
            // unwired.
            setupRecyclerView();
            setupSearch();
        }
    }

    private void setupRecyclerView() {
        // Starts empty; showLocalitiesList later swaps in loaded or filtered data.
        mAdapter = new CheckoutLocationAdapter<>(new ArrayList<>(), this);
        rvLocalitiesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLocalitiesList.setAdapter(mAdapter);
        ViewUtilsKt.hideKeyboardOnTouch(rvLocalitiesList);
    }

    private void setupSearch() {
        // Clearing the text is itself a text change, so the stream below re-filters with an empty
        // query.
        ibClearSearch.setOnClickListener(v -> etSearchBar.setText(null));
        etSearchBar.setHint(R.string.search_for_locality);
        // Each keystroke emits the text, and debounce waits for 200 ms without a new one: typing
        // "Clu" with 100 ms between keys sends one query, "Clu", 200 ms after the last key.
        // RxBinding also emits the current text on subscribe, so an initial query is sent once at
        // setup.
        mSearchDisposable = RxTextView.textChanges(etSearchBar)
                .map(CharSequence::toString)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(search -> {
                    mPresenter.filterData(search);
                    // Clear button visibility follows whether the query is non-empty, with
                    // View.GONE given as the hidden state.
                    ibClearSearch.setVisibility(ViewUtilsKt.toVisibility(!TextUtils.isEmpty(search), View.GONE));
                });
    }

    @Override
    protected void setData() {
        super.setData();
        // Runs after init and needs setPresenter to have been called.
        mPresenter.start();
    }

    @Override
    public void onItemSelected(Locality item, int position) {
        // Taps are routed to the presenter rather than straight to the host.
        mPresenter.selectLocality(item);
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading is shown only by hiding the list; no separate progress view is touched.
        rvLocalitiesList.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLocalitiesTitleLabel() {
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
    public void showLocalitiesList(List<Locality> localityList) {
        // After each data change the host receives the list view again through
        // updateScrollingChild.
        mAdapter.changeDataSet(localityList);
        mCallback.updateScrollingChild(rvLocalitiesList);
    }

    @Override
    public void onLocalitySelected(Locality locality) {
        // The host is told first; tracking then runs only when a non-empty search query was in the
        // box and a context is still available, since getContext returns null once detached.
        mCallback.onLocalitySelected(locality);

        Context context = getContext();
        if (!TextUtils.isEmpty(etSearchBar.getText().toString()) && context != null) {
            TrackingManager.INSTANCE.trackLocalityChosenWithQuery(context, locality.getName());
        }
    }

    @Override
    public void onLocalitiesEmpty() {
        mCallback.onLocalitiesEmpty();
    }

    @Override
    public void setPresenter(ContractChooseLocality.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter, "presenter cannot be null");
    }

    @Override
    protected boolean shouldHandleDefaultInsets() {
        return true;
    }

    /**
     * Callbacks the host activity must implement, checked in onAttach.
     */
    public interface LocalityItemListener {

        void onLocalitySelected(Locality item);

        void onLocalitiesEmpty();

        void updateScrollingChild(View view);
    }
}

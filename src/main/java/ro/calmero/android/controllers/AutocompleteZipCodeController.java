/*
 * Drives a zip code autocomplete field: as the user types, it looks up the localities for that
 * code and either fills a companion region and locality field or shows the matches in a drop-down.
 * The constructor only stores the views, the service and the expected code length; manageZipCode
 * must then be called once to attach the adapter and the touch, click and text listeners. Text
 * changes are debounced and turned into requests posted on a main-thread Handler, and each reply
 * is checked against the current text before use. A chosen locality, or the only match, goes to
 * the listener and is written into the region field.
 */
package ro.calmero.android.controllers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ro.calmero.android.R;
import ro.calmero.android.adapters.LocalitiesNamesForZipCodeArrayAdapter;
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality;
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region;
import ro.calmero.android.cleancode.network.ApiService;
import ro.calmero.android.cleancode.network.EmagCall;
import ro.calmero.android.cleancode.network.callback.RestApiCallback;
import ro.calmero.android.responses.LocalitiesResponse;
import ro.calmero.android.utils.ImeUtils;

public class AutocompleteZipCodeController {

    public static final int PL_ZIP_LENGTH = 6;
    public static final int HU_ZIP_LENGTH = 4;

    private EditText mEtRegionLocality;
    private AutoCompleteTextView mEtZipCode;
    private LocalitiesNamesForZipCodeArrayAdapter mLocalitiesAutocompleteAdapter;
    private Context mContext;
    private ApiService mApiService;
    /**
     * Set when the user picks a drop-down item, so the text change caused by that pick skips the
     * next lookup; it is cleared after each debounced text change.
     */
    private boolean mUserSelected = false;
    /**
     * A code of exactly this length counts as complete, which enables the single-match, no-match
     * and just-selected branches of the reply handling.
     */
    private int mZipCodeLength;

    /**
     * Created on the first debounced change, which runs on the main thread because of observeOn,
     * so posted lookups run there too.
     */
    private Handler mOnTextChangeHandler;

    /**
     * Controller class for using autocomplete with zip code insertions.
     *
     */
    public AutocompleteZipCodeController(ApiService apiService, Context context,
                final AutoCompleteTextView zipCode, EditText regionLocality, int zipCodeLength) {
        mContext = context;
        mEtZipCode = zipCode;
        mEtRegionLocality = regionLocality;
        mApiService = apiService;
        mZipCodeLength = zipCodeLength;
    }

    /**
     * Must run before the user types, since it installs the empty adapter and every listener; the
     * listener passed here receives each locality that gets applied.
     */
    public void manageZipCode(final LocalityAndRegionListener listener) {
        mLocalitiesAutocompleteAdapter = new LocalitiesNamesForZipCodeArrayAdapter(mContext,
                new ArrayList<Locality>());
        mEtZipCode.setAdapter(mLocalitiesAutocompleteAdapter);
        // A threshold of 1 lets a single typed character show the drop-down.
        mEtZipCode.setThreshold(1);

        // Returning true consumes every touch, so the region field does not react to touch itself
        // and only reopens the zip code suggestions when the zip code field has text.
        mEtRegionLocality.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null && MotionEvent.ACTION_UP == event.getAction()) {
                    if (mEtZipCode.getText().length() > 0 && mLocalitiesAutocompleteAdapter
                            != null) {
                        mEtZipCode.requestFocus();
                        mEtZipCode.showDropDown();
                    }
                }

                return true;
            }
        });

        mEtZipCode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mLocalitiesAutocompleteAdapter != null) {
                    // The flag is set before the debounced change for the replaced text arrives,
                    // so that change does not start another lookup.
                    mUserSelected = true;
                    manageSelectedLocality(mLocalitiesAutocompleteAdapter.getItem(position),
                        listener);
                }
            }
        });

        // Debounce waits for 300 ms without typing, so quickly typing several characters yields
        // one lookup for the final text.
        RxTextView.textChanges(mEtZipCode)
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new KtDisposableObserver<CharSequence>() {
                @Override
                public void onNext(CharSequence charSequence) {
                    if (mOnTextChangeHandler == null) {
                        mOnTextChangeHandler = new Handler();
                    }
                    mEtZipCode.dismissDropDown();
                    // Drops any lookup still queued for older text before deciding whether to
                    // queue a new one.
                    mOnTextChangeHandler.removeCallbacksAndMessages(null);
                    if (!mUserSelected && !TextUtils.isEmpty(charSequence)) {
                        mOnTextChangeHandler.post(getLocalitiesForZipCode(charSequence.toString(),
                                listener));
                    }
                    mUserSelected = false;
                }
            });
    }

    private Runnable getLocalitiesForZipCode(final String zipCode,
                                        final LocalityAndRegionListener listener) {
        RestApiCallback<LocalitiesResponse> callback =
                new RestApiCallback<LocalitiesResponse>() {
                    @Override
                    public void onResponse(EmagCall<LocalitiesResponse> request,
                                           LocalitiesResponse response) {
                        // A reply for text no longer in the field is dropped.
                        if (!zipCode.equals(mEtZipCode.getText().toString())) {
                            return;
                        }
                        if (response != null && response.getData() != null) {
                            // A partial code always falls through to the drop-down; for example,
                            // with a length of 6, a three-character prefix shows all matches even
                            // if there is just one.
                            if (zipCode.length() == mZipCodeLength) {
                                int localitiesSize = response.getData().size();
                                if (localitiesSize == 1) {
                                    manageSelectedLocality(
                                            response.getData().get(0), listener);
                                    return;
                                } else if (localitiesSize == 0) {
                                    mEtZipCode.setError(
                                            mContext.getString(R.string.error_contextual_zipCode));
                                    return;
                                } else if (mUserSelected) {
                                    mEtZipCode.dismissDropDown();
                                    ImeUtils.hideIme(mEtZipCode);
                                    return;
                                }
                            }

                            // A fresh adapter replaces the old one so the drop-down shows only
                            // this reply's localities.
                            mLocalitiesAutocompleteAdapter =
                                    new LocalitiesNamesForZipCodeArrayAdapter(mContext,
                                            getLocalities(response));
                            mEtZipCode.setAdapter(mLocalitiesAutocompleteAdapter);
                            mEtZipCode.showDropDown();
                        }
                    }

                    // A failed request leaves the field, its error state and the drop-down as they
                    // were.
                    @Override
                    public void onFailure(EmagCall<LocalitiesResponse> request,
                                          Throwable exception) {

                    }
                };

        // Only the request is deferred to the Handler, so removeCallbacksAndMessages can still
        // cancel it before it starts.
        return new Runnable() {
            @Override
            public void run() {
                mApiService.getLocalitiesByZipCode(zipCode, callback, true);
            }
        };
    }

    /**
     * A null reply, null data or an empty list all give a new empty list; otherwise the reply's
     * own list is returned.
     */
    private ArrayList<Locality> getLocalities(LocalitiesResponse localitiesResponse) {
        return localitiesResponse == null || localitiesResponse.getData() == null
                || localitiesResponse.getData().size() == 0
                    ? new ArrayList<Locality>() : localitiesResponse.getData();
    }

    private void manageSelectedLocality(final Locality locality,
                                                final LocalityAndRegionListener listener) {
        // A locality without a zip code or a region is ignored, so neither the listener nor the
        // fields change.
        if (locality == null || locality.getZipCode() == null || locality.getRegion() == null) {
            return;
        }

        Region region = locality.getRegion();
        listener.onLocalityAndRegionUpdated(region, locality);

        mEtZipCode.dismissDropDown();

        String locationName = locality.getName();
        String countyName = region != null ? region.getName() : "";

        // For a locality named A in region B the field shows "A, B".
        mEtRegionLocality.setText(String.format("%s, %s", locationName, countyName));
        ImeUtils.hideIme(mEtZipCode);
    }

    /**
     * Callback for each locality applied, whether picked from the list or taken as the only match
     * for a complete code.
     */
    public interface LocalityAndRegionListener {
        void onLocalityAndRegionUpdated(Region region, Locality locality);
    }
}

/*
 * launch() packs the part number, category and tracking values into intent extras, and onCreate
 * unpacks them into a new AccessoriesFragment placed in the activity_accessories container. The
 * category is read on every creation, including after recreation, because the toolbar title needs
 * it each time. Category and source area travel as Serializable extras and are cast back on
 * reading.
 */
package ro.calmero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import ro.calmero.android.R;
import ro.calmero.android.fragments.AccessoriesFragment;
import ro.calmero.android.responses.GetProductAccessoriesResponse;
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd;
import ro.calmero.android.x_base.BaseToolbarActivity;

/**
 * Shows all the products of one accessories category, as a flat list, in an AccessoriesFragment.
 */
public class AccessoriesListingActivity extends BaseToolbarActivity {

    /**
     * Shared by launch() and onCreate(). Both sides must use the same key, or the fragment
     * receives null for that value.
     */
    private static final String EXTRA_KEY_PART_NO = "EXTRA_KEY_PART_NO";
    private static final String EXTRA_KEY_CATEGORY = "EXTRA_KEY_CATEGORY";
    private static final String EXTRA_KEY_FROM_WHERE = "EXTRA_KEY_FROM_WHERE";
    private static final String EXTRA_KEY_REFERER = "EXTRA_KEY_REFERER";
    private static final String EXTRA_KEY_SOURCE_AREA = "EXTRA_KEY_SOURCE_AREA";
    private static final String EXTRA_KEY_PROVIDER = "EXTRA_KEY_PROVIDER";
    private static final String EXTRA_KEY_REC_ID = "EXTRA_KEY_REC_ID";

    /**
     * Null arguments simply travel as null extras. The category is read back with
     * getSerializableExtra and a cast, so it has to arrive as a Serializable.
     */
    public static void launch(final String partNo,
                              final Context context,
                              final GetProductAccessoriesResponse.Category category,
                              final String fromWhere,
                              final String referer,
                              final RefererProd.SourceArea sourceArea,
                              final String provider,
                              final String recId) {
        final Intent intent = new Intent(context, AccessoriesListingActivity.class);
        intent.putExtra(EXTRA_KEY_PART_NO, partNo);
        intent.putExtra(EXTRA_KEY_CATEGORY, category);
        intent.putExtra(EXTRA_KEY_FROM_WHERE, fromWhere);
        intent.putExtra(EXTRA_KEY_REFERER, referer);
        intent.putExtra(EXTRA_KEY_SOURCE_AREA, sourceArea);
        intent.putExtra(EXTRA_KEY_PROVIDER, provider);
        intent.putExtra(EXTRA_KEY_REC_ID, recId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Read outside the savedInstanceState check because the title below is set after
        // recreation too; a missing extra yields null.
        final GetProductAccessoriesResponse.Category category =
                (GetProductAccessoriesResponse.Category) intent.getSerializableExtra(EXTRA_KEY_CATEGORY);

        // The fragment is added only when there is no saved state, because a recreated activity
        // gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.accessories_results_fragment_container, AccessoriesFragment.newInstance(
                            intent.getStringExtra(EXTRA_KEY_PART_NO),
                            category,
                            intent.getStringExtra(EXTRA_KEY_FROM_WHERE),
                            intent.getStringExtra(EXTRA_KEY_REFERER),
                            (RefererProd.SourceArea) intent.getSerializableExtra(EXTRA_KEY_SOURCE_AREA),
                            intent.getStringExtra(EXTRA_KEY_PROVIDER),
                            intent.getStringExtra(EXTRA_KEY_REC_ID)))
                    .commit();
        }

        // A null category or a layout without a toolbar leaves the title untouched instead of
        // failing.
        if (category != null && getToolbar() != null) {
            getToolbar().setTitle(category.getTitle());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_accessories;
    }
}

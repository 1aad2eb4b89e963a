/*
 * Lists the given sort options in a popup placed below its anchor and aligned to the anchor's left
 * edge, and returns the option the user taps. setData builds the list and registers the popup on
 * the default EventBus; onDismiss unregisters it. So the popup receives SortOption events only
 * between those two calls. Each event it receives becomes a RESULT_OK intent holding that option
 * under SELECTED, and the popup then dismisses itself.
 */
package ro.calmero.android.popups;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.adapters.SortOptionsAdapter;
import ro.calmero.android.holders.SortOption;
import ro.calmero.android.x_base.BasePopup;
import ro.calmero.android.x_base.OnResultListener;

/**
 * Drop-down of the listing's sort options under the anchor. A tapped option (posted by
 * SortOptionsAdapter on the EventBus) comes back to the listener under "selected"; a dismiss
 * without a choice gives no data.
 */
public class SortPopup extends BasePopup {

    /**
     * Intent extra key under which the chosen SortOption is returned.
     */
    public static final String SELECTED = "selected";

    private final List<SortOption> sortOptions;

    public SortPopup(View anchorView, List<SortOption> sortOptions, OnResultListener listener) {
        super(anchorView, HorizontalAlignment.AlignLeft, VerticalAlignment.Below, null, listener);
        this.sortOptions = sortOptions;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sort_popup;
    }

    @Override
    protected void setData() {
        super.setData();
        RecyclerView recyclerView = (RecyclerView) views.get(R.id.sort_items_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new SortOptionsAdapter(sortOptions));
        // Registered only after the adapter is set. It must stay paired with the unregister in
        // onDismiss, or the default bus keeps a reference to this popup.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSortOptionSelected(SortOption sortOption) {
        // Any SortOption posted on the default bus while the popup is registered lands here, not
        // only options from this popup's own list.
        setResult(RESULT_OK, new Intent().putExtra(SELECTED, sortOption));
        dismiss();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }
}

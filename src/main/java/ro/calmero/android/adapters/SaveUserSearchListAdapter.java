/*
 * Builds the list shown when a search is saved. Row 0 holds an editable name. An optional second
 * row shows the searched term or the category as a single chip. Each remaining row shows one
 * filter, with its selected values as chips in a FlowLayout. Filters are pruned to those with at
 * least one selected item, both at construction and in setDataSet, so the row count and the filter
 * indexes stay in step. The supplied save button is enabled only while the name is non-empty: this
 * is checked at construction and on each edit.
 */
package ro.calmero.android.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.dialogs.SaveEditUserSearchDialog;
import ro.calmero.android.holders.Filter;
import ro.calmero.android.holders.Item;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.utils.FiltersUtils;
import ro.calmero.android.views.FlowLayout;
import ro.calmero.android.x_base.ViewHolder;

public class SaveUserSearchListAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * View type ids returned by getItemViewType. The category or query row and the filter rows
     * share one layout, and only the name row uses the edit-text layout.
     */
    private static final int NAME_VIEW = 0;
    private static final int CATEGORY_or_QUERY_VIEW = 1;
    private static final int FILTER_VIEW = 2;

    /**
     * Matched case-insensitively against the filter type name. Chips of such filters are built
     * without the delete listener.
     */
    public static final String STOCK = "stock";
    private String mName;
    /**
     * Captured the first time the name row is bound. Until then getName returns null and
     * manageContextualErrorOnName does nothing.
     */
    private EditText mNameEditText;
    private Activity mActivity;
    private SubCategory mCategory;
    private View mSaveViewBtn;
    private String mQuery;
    /**
     * Always allocated by the constructor and never null afterwards. It holds only filters that
     * have at least one selected item.
     */
    private ArrayList<Filter> mFilters;
    private SaveEditUserSearchDialog.OnFilterDeletedListener mOnFilterDeletedListener;

    /**
     * A null filter list leaves mFilters empty, and a null save button is skipped both here and in
     * the name row binding.
     */
    public SaveUserSearchListAdapter(Activity mActivity, String name, SubCategory mCategory, String mQuery, ArrayList<Filter> mFilters, View saveViewBtn, SaveEditUserSearchDialog.OnFilterDeletedListener onFilterDeletedListener) {
        this.mActivity = mActivity;
        this.mCategory = mCategory;
        this.mQuery = mQuery;
        this.mName = name;

        this.mFilters = new ArrayList<>();
        if (mFilters != null) {
            this.mFilters.addAll(getSelectedFilters(mFilters));
        }
        this.mSaveViewBtn = saveViewBtn;
        if (mSaveViewBtn != null) {
            // For example, a name of null or "" starts with the save button disabled.
            mSaveViewBtn.setEnabled(!TextUtils.isEmpty(mName));
        }
        this.mOnFilterDeletedListener = onFilterDeletedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view; // create a new view

        switch (viewType) {
            case CATEGORY_or_QUERY_VIEW:
            case FILTER_VIEW:
                view = LayoutInflater.from((mActivity)).inflate(R.layout.save_edit_filters_list_item, parent, false);
                break;
            case NAME_VIEW:
            default:
                view = LayoutInflater.from((mActivity)).inflate(R.layout.inputview_edittext, parent, false);
                break;
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == NAME_VIEW) {
            // The first bind captures the field. Later binds copy its current text into mName, so
            // the setText below restores what the user typed rather than the initial name.
            if (mNameEditText == null) mNameEditText = holder.getEditText(R.id.edt_input);
            else mName = mNameEditText.getText().toString();
            if (mSaveViewBtn != null) {
                mNameEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Enables saving as soon as the field holds at least one character, and
                        // disables it again when it is emptied.
                        mSaveViewBtn.setEnabled(editable.length() > 0);
                    }
                });
            }
            // Only a non-empty name is written back, so an empty mName leaves the field's current
            // text as it is.
            if (!TextUtils.isEmpty(mName)) {
                holder.getEditText(R.id.edt_input).setText(mName);
            }
        } else if (getItemViewType(position) == CATEGORY_or_QUERY_VIEW) {
            List<Item> categories;
            String query = "";

            categories = new ArrayList<>();

            Item item = new Item();
            // The query takes precedence over the category when both are set. Either way the row
            // holds exactly one selected chip.
            if (!TextUtils.isEmpty(mQuery)) {
                query = mActivity.getString(R.string.label_searchedTerms);
                item.setSelected(true);
                item.setName(mQuery);
            } else if (mCategory != null && mCategory.getId() != 0) {
                query = mActivity.getString(R.string.label_category);
                item.setSelected(true);
                item.setName(mCategory.getName());
            }
            categories.add(item);
            // Chips are made by driving the inner adapter by hand: create a holder with a null
            // parent, bind it, then move its itemView into the flow layout.
            FilterValuesSaveSearchAdapter filterValuesSaveSearchAdapter = new FilterValuesSaveSearchAdapter(R.layout.saved_search_value_item, mActivity, categories, null, null);
            holder.getTextView(R.id.filter_item_title).setText(query);
            // The holder may be recycled, so old chips are removed before new ones are added.
            holder.getViewGroup(R.id.filter_values_flowLayout).removeAllViewsInLayout();
            for (int i = 0; i < filterValuesSaveSearchAdapter.getItemCount(); i++) {
                FilterValuesSaveSearchAdapter.ViewHolder viewHolder = filterValuesSaveSearchAdapter.onCreateViewHolder(null, 0);
                filterValuesSaveSearchAdapter.onBindViewHolder(viewHolder, i);
                View chip = viewHolder.itemView;
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int spacing = mActivity.getResources().getDimensionPixelSize(R.dimen.related_search_items_spacing);
                // Top and right margins space the chips both vertically and horizontally in the
                // flow.
                lp.setMargins(0, spacing, spacing, 0);
                chip.setLayoutParams(lp);
                holder.getViewGroup(R.id.filter_values_flowLayout).addView(chip);
            }
        } else if (getItemViewType(position) == FILTER_VIEW) {
            // The leading rows are the name and, when present, the category or query row. With a
            // name and a query row, position 2 maps to filter 0.
            int newPosition = position - (hasCategoryOrQuery() ? 2 : 1);
            Filter filter = mFilters.get(newPosition);
            holder.getTextView(R.id.filter_item_title).setText(filter.getName());
            FilterValuesSaveSearchAdapter filterValuesSaveSearchAdapter;
            // Only the filter's selected items become chips.
            List<Item> items = FiltersUtils.getSelectedItems(filter.getItems());
            // Stock filters use the value-item layout with no delete listener. Other filters get
            // the delete listener through the other constructor.
            if (filter.getType().getName().equalsIgnoreCase(STOCK)) {
                filterValuesSaveSearchAdapter = new FilterValuesSaveSearchAdapter(R.layout.saved_search_value_item, mActivity, items, filter, null);
            } else {
                filterValuesSaveSearchAdapter = new FilterValuesSaveSearchAdapter(mActivity, items, filter,
                        mOnFilterDeletedListener);
            }

            holder.getViewGroup(R.id.filter_values_flowLayout).removeAllViewsInLayout();
            for (int i = 0; i < filterValuesSaveSearchAdapter.getItemCount(); i++) {
                FilterValuesSaveSearchAdapter.ViewHolder viewHolder = filterValuesSaveSearchAdapter.onCreateViewHolder(null, 0);
                filterValuesSaveSearchAdapter.onBindViewHolder(viewHolder, i);
                View chip = viewHolder.itemView;
                FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int spacing = mActivity.getResources().getDimensionPixelSize(R.dimen.related_search_items_spacing);
                lp.setMargins(0, spacing, spacing, 0);
                chip.setLayoutParams(lp);
                holder.getViewGroup(R.id.filter_values_flowLayout).addView(chip);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a query or category: 0 is the name, 1 is the query or category, and 2 onwards are
        // filters. Without one: 0 is the name and 1 onwards are filters.
        if (position == 0) {
            return NAME_VIEW;
        } else {
            if (position == 1 && hasCategoryOrQuery()) {
                return CATEGORY_or_QUERY_VIEW;
            } else {
                return FILTER_VIEW;
            }
        }
    }

    private boolean hasCategoryOrQuery() {
        // A category counts only with a non-empty name and a non-zero id, while a query counts
        // whenever it is non-empty.
        return (mCategory != null && !TextUtils.isEmpty(mCategory.getName()) && mCategory.getId() != 0) || !TextUtils.isEmpty(mQuery);
    }

    @Override
    public int getItemCount() {
        // For example, a query plus 3 selected filters gives 2 + 3 = 5 rows.
        int size = 1;
        if (hasCategoryOrQuery()) {
            size = 2;
        }
        return mFilters != null ? size + mFilters.size() : size;
    }

    /**
     * Keeps a filter only when FiltersUtils.getSelectedItems reports at least one selected item,
     * and keeps the original order.
     */
    private ArrayList<Filter> getSelectedFilters(ArrayList<Filter> filters) {
        ArrayList<Filter> selectedFilters = new ArrayList<>();
        for (int i = 0; i < filters.size(); i++) {
            Filter filter = filters.get(i);
            if (FiltersUtils.getSelectedItems(filter.getItems()).size() != 0) {
                selectedFilters.add(filter);
            }
        }
        return selectedFilters;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect the rows shown.
     */
    public ArrayList<Filter> getSelectedFilters() {
        return mFilters;
    }

    /**
     * Reads the live field rather than mName, so it reflects the current typed text.
     */
    public String getName() {
        if (mNameEditText != null) {
            return mNameEditText.getText().toString();
        } else {
            return null;
        }
    }

    /**
     * The category and query are always replaced. The filters are replaced only when a non-null
     * list is passed, and then every row is refreshed.
     */
    public void setDataSet(SubCategory category, String query, ArrayList<Filter> filters) {
        mCategory = category;
        mQuery = query;
        if (filters != null) {
            mFilters.clear();
            mFilters.addAll(getSelectedFilters(filters));
        }

        notifyDataSetChanged();
    }

    /**
     * Has no effect before the name row has been bound.
     */
    public void manageContextualErrorOnName(String userError) {
        if (mNameEditText != null) {
            mNameEditText.setError(userError);
        }
    }
}

/*
 * Shows the category list in a RecyclerView, in a vertical or a horizontal mode, with an optional
 * header in the first row. The constructor and updateData set the header kind: in vertical mode a
 * recently-viewed strip appears when the Dao has saved entries, while horizontal mode always has
 * an "all categories" button. getItemViewType, getItemCount and onBindViewHolder all shift
 * positions by one when a header exists, and setData and setActions then fill and wire each row by
 * its view type. Deleting all recent entries from the header clears its state through a callback
 * and removes the header row by refreshing the whole list.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.holders.Category;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.interfaces.CategoriesListener;
import ro.calmero.android.utils.Utils;
import ro.calmero.android.x_base.ViewHolder;

public class CategoriesAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    /**
     * Working copy of the categories; updateData clears and refills this same list.
     */
    private List<Category> mCategoriesList;
    private CategoriesListener mCategoriesListener;
    /**
     * Recently viewed entries read from the Dao; only used when the header is
     * RecentlyViewedCategories.
     */
    private List<SubCategory> mRecentlyViewedCategories;
    private CategoriesDisplayMode mCategoriesDisplayMode;
    /**
     * Decides whether position 0 is a header and which kind; any value but NoHeader adds one row
     * to the count.
     */
    private HeaderType mHeaderType;

    /**
     * Item layout for category rows, chosen by display mode in the constructor.
     */
    private int layoutResId;
    /**
     * Screen width in pixels, used to pick a category image size.
     */
    private int displayWidth;
    //View Types
    private int HeaderView = 0;
    private int DefaultView = 1;

    public CategoriesAdapter(Context mContext,
                             List<Category> categoriesList,
                             CategoriesDisplayMode displayMode,
                             CategoriesListener categoriesCallback) {

        this.mContext = mContext;
        // The given list is copied, so it must not be null here, and later changes to the caller's
        // list do not reach the adapter.
        this.mCategoriesList = new ArrayList<>(categoriesList);
        this.mCategoriesDisplayMode = displayMode;
        mCategoriesListener = categoriesCallback;
        displayWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mHeaderType = HeaderType.NoHeader;

        mRecentlyViewedCategories = Dao.get(mContext).readAllRecentlyViewedCategories();

        // Vertical mode shows the recently-viewed header only if the Dao returns a non-empty list;
        // horizontal mode always places the "all categories" button first.
        if (mCategoriesDisplayMode == CategoriesDisplayMode.Vertical) {
            if (mRecentlyViewedCategories != null && mRecentlyViewedCategories.size() > 0) {
                mHeaderType = HeaderType.RecentlyViewedCategories;
            }
            layoutResId = R.layout.item_category;
        } else {
            mHeaderType = HeaderType.AllCategoriesButton;
            layoutResId = R.layout.home_categoryitem_layout;
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // The "all categories" header reuses the category item layout, so only the recently-viewed
        // header needs its own layout and holder type.
        if (viewType == DefaultView) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        } else {
            if (mHeaderType == HeaderType.RecentlyViewedCategories) {
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recently_viewed_categories_layout, parent, false);
                return new RecentCategoriesViewHolder(headerView);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            }
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == DefaultView) {
            // Category index is the position minus one when a header occupies row 0; for example
            // with a header, position 3 shows mCategoriesList.get(2).
            int listPosition = mHeaderType != HeaderType.NoHeader ? position - 1 : position;
            Category item = mCategoriesList.get(listPosition);
            setData(holder, item, position);
            setActions(holder, item, position);
        } else if (getItemViewType(position) == HeaderView) {
            setData(holder, null, position);
            setActions(holder, null, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // HeaderView is 0, so the header can only ever be at position 0, and only when a header
        // kind is set.
        if (mHeaderType != HeaderType.NoHeader && position == HeaderView) {
            return HeaderView;
        }
        return DefaultView;
    }

    @Override
    public int getItemCount() {
        if (mCategoriesList == null) {
            return 0;
        }
        // With a header and 5 categories the list has 6 rows; without one it has 5.
        return mHeaderType != HeaderType.NoHeader ? mCategoriesList.size() + 1 : mCategoriesList.size();
    }

    /**
     * Fills a row: category rows get name, image and divider, while the header row gets either the
     * "all categories" label or the recent entries. item is null for the header row.
     */
    protected void setData(ViewHolder views, Category item, final int pos) {
        if (getItemViewType(pos) == DefaultView) {
            views.getTextView(R.id.tvCategoryName).setText(item.getName());
            if (mCategoriesDisplayMode == CategoriesDisplayMode.Vertical) {
                // The top divider appears only on position 1 under a recently-viewed header,
                // separating the first category from the strip above it.
                views.get(R.id.top_divider)
                        .setVisibility(mHeaderType == HeaderType.RecentlyViewedCategories && pos == 1 ?
                                View.VISIBLE : View.GONE);
                // Images are loaded only in vertical mode; the URL is chosen from the category's
                // images for the current screen width.
                String imageUrl = Utils.getMostAccurateImage(item.getImages(), displayWidth);

                Glide.with(mContext)
                        .load(imageUrl)
                        .into(views.getImageView(R.id.imgCategory));
            }
        } else {

            if (mHeaderType == HeaderType.AllCategoriesButton) {
                views.getTextView(R.id.tvCategoryName).setText(R.string.label_all_categories);
            }

            if (mHeaderType == HeaderType.RecentlyViewedCategories) {
                RecentCategoriesViewHolder holder = (RecentCategoriesViewHolder) views;
                holder.onBind(mRecentlyViewedCategories);
                // When every recent entry is deleted, the header kind becomes NoHeader and the
                // full refresh drops the header row and shifts all positions back by one.
                holder.setOnAllItemsDeletedListener(new RecentlyViewedCategoriesAdapter.OnAllItemsDeletedListener() {
                    @Override
                    public void allItemsDeleted() {
                        mRecentlyViewedCategories = null;
                        mHeaderType = HeaderType.NoHeader;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Wires clicks: category rows report to the listener, and the "all categories" header opens
     * the categories bottom destination.
     */
    protected void setActions(ViewHolder views, final Category item, int pos) {
        if (getItemViewType(pos) == DefaultView) {
            // Vertical rows react to taps on the whole item layout, horizontal rows only on the
            // name text.
            View actionView = (mCategoriesDisplayMode == CategoriesDisplayMode.Vertical ?
                    views.get(R.id.layoutCategory) : views.get(R.id.tvCategoryName));
            actionView.setOnClickListener(view -> {
                if (mCategoriesListener != null) {
                    mCategoriesListener.onCategoryClicked(item);
                }
            });
        } else {
            if (mHeaderType == HeaderType.AllCategoriesButton) {
                views.get(R.id.tvCategoryName).setOnClickListener(view -> {

                    BottomDestination destination = BottomDestination.Categories;

                    // Builds the navigation arguments with only the sixth argument set, to true.
                    Bundle args =
                            new FragmentCategoriesNavigationParent.Args(null, null, null,
                                    null, null, true, null)
                                    .toBundle();

                    NavUtil.findBottomNavigator().navigateUsing(mContext, destination, args, true);
                });
            }
        }
    }

    /**
     * Replaces the categories in place and, in vertical mode only, re-reads the recent entries so
     * the header can appear or disappear; horizontal mode keeps the "all categories" header. A
     * null list leaves the adapter empty.
     */
    public void updateData(final List<Category> categoriesList) {

        if (this.mCategoriesList == null) {
            this.mCategoriesList = new ArrayList<>();
        } else {
            this.mCategoriesList.clear();
        }

        if (categoriesList != null) {
            this.mCategoriesList.addAll(categoriesList);
        }

        if (mCategoriesDisplayMode == CategoriesDisplayMode.Vertical) {
            mRecentlyViewedCategories = Dao.get(mContext).readAllRecentlyViewedCategories();
            if (mRecentlyViewedCategories != null && mRecentlyViewedCategories.size() > 0) {
                mHeaderType = HeaderType.RecentlyViewedCategories;
            } else {
                mHeaderType = HeaderType.NoHeader;
            }
        }

        notifyDataSetChanged();
    }

    public enum CategoriesDisplayMode {
        Vertical,
        Horizontal
    }

    public enum HeaderType {
        AllCategoriesButton,
        RecentlyViewedCategories,
        NoHeader
    }

    /**
     * Header holder that hosts a horizontal list of recent entries plus a delete-all button. The
     * inner adapter is created once per holder with an empty list and receives data on each bind.
     */
    private static class RecentCategoriesViewHolder extends ViewHolder {

        private RecentlyViewedCategoriesAdapter mRecentlyViewedCategoriesAdapter;
        private ArrayList<SubCategory> mRecentlyViewedCategories;
        private RecentlyViewedCategoriesAdapter.OnAllItemsDeletedListener mOnAllItemsDeletedListener;

        public RecentCategoriesViewHolder(View root) {
            super(root);
            mRecentlyViewedCategoriesAdapter = new RecentlyViewedCategoriesAdapter(itemView.getContext(), new ArrayList<>());
        }

        public void onBind(List<SubCategory> recentlyViewedCategories) {
            // Copies the given list, so the header keeps its own snapshot of the entries.
            mRecentlyViewedCategories = new ArrayList<>(recentlyViewedCategories);
            mRecentlyViewedCategoriesAdapter.setDataSet(mRecentlyViewedCategories);

            ((RecyclerView) get(R.id.rvRecentlyViewedCategories))
                    .setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            ((RecyclerView) get(R.id.rvRecentlyViewedCategories)).setAdapter(mRecentlyViewedCategoriesAdapter);

            get(R.id.ivDeleteAll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog deleteDialog = new AlertDialog.Builder(itemView.getContext(), R.style.EmagDialogDayNight)
                            .setMessage(R.string.label_deleteAllRecentCategories)
                            .setNegativeButton(R.string.txt_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton(R.string.option_delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Dao.get(itemView.getContext()).deleteAllRecentlyViewedCategories();
                                    mRecentlyViewedCategories = null;
                                    if (mOnAllItemsDeletedListener != null) {
                                        mOnAllItemsDeletedListener.allItemsDeleted();
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    // Button colors are set in the show callback because the dialog's buttons
                    // exist only once it is shown.
                    deleteDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialog) {
                            deleteDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                                    ContextCompat.getColor(itemView.getContext(), R.color.primary));
                            deleteDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                    ContextCompat.getColor(itemView.getContext(), R.color.primary));
                        }
                    });
                    deleteDialog.show();
                }
            });


        }

        /**
         * The same listener is handed to the inner adapter too, so the owner can be told through
         * both the delete-all dialog and the inner adapter.
         */
        public void setOnAllItemsDeletedListener(RecentlyViewedCategoriesAdapter.OnAllItemsDeletedListener onAllItemsDeletedListener) {
            this.mOnAllItemsDeletedListener = onAllItemsDeletedListener;
            mRecentlyViewedCategoriesAdapter.setOnItemDeleteListener(onAllItemsDeletedListener);
        }
    }
}

/*
 * Lists recently viewed categories, where tapping a name opens that category and the x area
 * deletes it. A tap tags the category with a ref built from its 1-based position and the list
 * size, then opens its deeplink with that ref added as a query parameter. When there is no
 * deeplink or it cannot be opened, the tap falls back to the product listing screen. A delete
 * removes the category from storage and from the list, and tells the listener once the list
 * becomes empty.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ro.calmero.android.R;
import ro.calmero.android.cleancode.navigation.util.BottomDestination;
import ro.calmero.android.cleancode.navigation.util.NavUtil;
import ro.calmero.android.dao.Dao;
import ro.calmero.android.deeplinks.DeepLinkHandler;
import ro.calmero.android.holders.SubCategory;
import ro.calmero.android.utils.Strings;
import ro.calmero.android.x_base.ViewHolder;

public class RecentlyViewedCategoriesAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private ArrayList<SubCategory> mDataSet;
    private OnAllItemsDeletedListener mOnItemDeleteListener;

    public RecentlyViewedCategoriesAdapter(Context context, ArrayList<SubCategory> dataSet) {
        this.mContext = context;
        // Keeps the caller's list, so deletions made here also remove entries from it.
        this.mDataSet = dataSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.saved_search_value_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SubCategory item = mDataSet.get(position);
        // A null entry returns before any text or listener is set.
        if (item == null) return;

        holder.getTextView(R.id.filterValueItem).setText(item.getName());

        holder.getTextView(R.id.filterValueItem)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentPosition = holder.getAdapterPosition();
                        // getAdapterPosition is negative when the holder is not tied to a
                        // position, so the tap is dropped then.
                        if(currentPosition >= 0) {
                            // For the third of seven categories this gives user_history_3_7.
                            String refValue = String.format("user_history_%1$s_%2$s", (currentPosition + 1) + "", getItemCount() + "");
                            item.setRef(refValue);

                            String deeplink = item.getDeeplink();
                            if(!Strings.isBlank(deeplink)) {
                                Uri uri = Uri.parse(deeplink);
                                Uri newUri = uri.buildUpon()
                                        .appendQueryParameter("ref", item.getRef())
                                        .build();
                                deeplink = newUri.toString();
                            }
                            // The fallback runs when the deeplink is blank or the handler reports
                            // it could not open it, passing the category in the extras of a new
                            // Intent.
                            if(Strings.isBlank(deeplink) || !DeepLinkHandler.INSTANCE.open(mContext, deeplink, true, null, null, null, null, false)) {
                                Intent intent = new Intent();
                                intent.putExtra("category", item);
                                NavUtil.findBottomNavigator().navigateUsing(mContext, BottomDestination.ProductListing, intent.getExtras(), false);
                            }
                        }
                    }
                });


        holder.get(R.id.xButtonArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dao.get(mContext).deleteOneViewedCategory(item);

                // Removes the first entry equal to the bound item, not an index.
                mDataSet.remove(item);

                // The empty-list listener fires before the RecyclerView is told about the removal.
                if(mDataSet.size() == 0 && mOnItemDeleteListener!= null) {
                    mOnItemDeleteListener.allItemsDeleted();
                }

                if(holder.getAdapterPosition() >= 0) {
                    notifyItemRemoved(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSet!=null?mDataSet.size():0;
    }

    public void setOnItemDeleteListener(OnAllItemsDeletedListener callback) {
        this.mOnItemDeleteListener = callback;
    }

    public void setDataSet(ArrayList<SubCategory> dataSet) {
        // Reuses the existing list when there is one and treats a null argument as empty, so the
        // adapter always ends with a non-null list.
        if(mDataSet == null) {
            mDataSet = new ArrayList<>();
        } else {
            mDataSet.clear();
        }
        if(dataSet == null) {
            dataSet = new ArrayList<>();
        }
        mDataSet.addAll(dataSet);
        notifyDataSetChanged();
    }

    public interface OnAllItemsDeletedListener{
        void allItemsDeleted();
    }
}

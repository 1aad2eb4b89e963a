/*
 * Lists cancellation reasons as a single rounded card, one text row per reason. getView recycles
 * rows through a ViewHolder kept in the row's tag, shows each reason's name or a fallback label,
 * and picks each row's background and separator from its position. Both the first-row and last-row
 * checks rely on getCount, which treats a null list as empty.
 */
package ro.calmero.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.dialogs.CancelReasonDialog;
import ro.calmero.android.responses.CancelReasonsResponse;

public class CancelReasonsAdapter extends BaseAdapter {

    private Context mContext;
    private List<CancelReasonsResponse.Reason> mReasonsList;
    private CancelReasonDialog.OnReasonSelectedListener mListener;

    public CancelReasonsAdapter(Context context,
                                List<CancelReasonsResponse.Reason> dataSet,
                                CancelReasonDialog.OnReasonSelectedListener listener) {

        this.mContext = context;
        this.mListener = listener;
        this.mReasonsList = dataSet;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so an adapter built without data shows nothing rather
        // than failing on the count.
        return mReasonsList == null ? 0 : mReasonsList.size();
    }

    @Override
    public CancelReasonsResponse.Reason getItem(int i) {
        return mReasonsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        CancelReasonsResponse.Reason reason = mReasonsList.get(i);
        ViewHolder holder;

        // A new row is inflated and its ViewHolder attached only when no recycled view is given; a
        // recycled view already carries its holder as its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_cancel_reason, viewGroup, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null reason or an empty name falls back to the "other" string, so every row always has
        // a label.
        if (reason != null && !TextUtils.isEmpty(reason.getName())) {
            holder.tvReasonName.setText(reason.getName());
        } else {
            holder.tvReasonName.setText(mContext.getResources().getString(R.string.other));
        }

        // Index of the last row; with 3 reasons this is 2.
        int count = getCount() - 1;

        // The first row gets top rounded corners and the last gets bottom ones; with a single
        // reason both checks match, but i == 0 is tested first, so that row gets the top-rounded
        // shape.
        if (i == 0) {
            holder.tvReasonName.setBackgroundResource(R.drawable.rect_top_corners_rounded);
        } else if (i == count) {
            holder.tvReasonName.setBackgroundResource(R.drawable.rect_bottom_corners_rounded);
        } else {
            holder.tvReasonName.setBackgroundResource(R.drawable.rect);
        }

        // Only the last row hides its separator; with 3 reasons, rows 0 and 1 show it and row 2
        // does not.
        holder.separator.setVisibility(i == count ? View.GONE : View.VISIBLE);

        return convertView;
    }

    /**
     * Caches the row's label and separator lookups so recycled rows skip findViewById.
     */
    static class ViewHolder {

        public final TextView tvReasonName;
        public final View separator;

        public ViewHolder(View v) {
            tvReasonName = (TextView) v.findViewById(R.id.tv_item_cancel_reason);
            separator = v.findViewById(R.id.item_cancel_separator);
        }
    }
}

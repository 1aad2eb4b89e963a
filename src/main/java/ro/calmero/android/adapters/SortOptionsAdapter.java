/*
 * Shows a list of SortOption entries in a RecyclerView, one sort_option_item row each, with the
 * option's name, a tinted icon and an enabled state that mirrors whether the option is selected.
 * onBindViewHolder drives each holder in two steps: bind fills the views, then setActions wires a
 * click that posts the tapped SortOption on the default EventBus, so subscribers for that type
 * handle the choice while the adapter itself never changes selection.
 */
package ro.calmero.android.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ImageExtensionsKt;
import ro.calmero.android.holders.SortOption;

/**
 * Adapter responsible for viewing and selecting the sort type.
 */
@Deprecated
public class SortOptionsAdapter extends RecyclerView.Adapter<SortOptionsAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; a null list shows no rows because getItemCount then returns
     * 0.
     */
    private List<SortOption> dataSet;

    public SortOptionsAdapter(List<SortOption> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sort_option_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SortOption option = dataSet.get(position);
        holder.bind(option);
        holder.setActions(option);
    }

    @Override
    public int getItemCount() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTitle;
        private AppCompatImageView itemImage;
        /**
         * Resolved once per holder from the view's context and reused as the icon tint on every
         * bind.
         */
        private int mainColor;

        public ViewHolder(View view) {
            super(view);
            itemTitle = view.findViewById(R.id.sort_item_title);
            itemImage = view.findViewById(R.id.sort_item_image);
            mainColor = ContextCompat.getColor(view.getContext(), R.color.primary);

        }

        public void bind(SortOption item) {
            itemTitle.setText(item.getName());
            // Enabled state stands for selection, so state-based styling in the layout can mark
            // the chosen option.
            itemTitle.setEnabled(item.isSelected());
            // Hidden when the option has no icons or the dark icon's original URL is empty; the
            // early return skips tinting and loading.
            if (item.getIcons() == null || TextUtils.isEmpty(ImageExtensionsKt.getOriginal(item.getIcons().getDark()))) {
              itemImage.setVisibility(View.GONE);
              return;
            }
            itemImage.setColorFilter(mainColor);
            // The application context ties the Glide request to the app rather than to a single
            // activity.
            Glide.with(itemView.getContext().getApplicationContext()).load(ImageExtensionsKt.getOriginal(item.getIcons().getDark())).into(itemImage);
            // Set back to visible because a recycled holder may have been hidden by an earlier
            // option with no icon.
            itemImage.setVisibility(View.VISIBLE);
        }

        public void setActions(final SortOption item) {
            // A new listener replaces the old one on each bind, so a recycled row posts the option
            // it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item != null) {
                        EventBus.getDefault().post(item);
                    }
                }
            });

        }

    }

}

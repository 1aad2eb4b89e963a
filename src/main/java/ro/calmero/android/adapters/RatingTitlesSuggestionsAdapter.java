package ro.calmero.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.extensions.ViewUtilsKt;
import ro.calmero.android.utils.Preconditions;

/**
 * An adapter class that will be used as a suggestions RecyclerView. This view is
 * shown for opinion creating screens, as a suggestion for review titles.
 */
public class RatingTitlesSuggestionsAdapter
        extends RecyclerView.Adapter<RatingTitlesSuggestionsAdapter.SuggestionVH> {

    /**
     * Interface used to notify view objects when a suggestion title is clicked.
     */
    public interface SuggestionTitleItemListener {
        /**
         * Notifies the view object that a suggestion title has been clicked.
         *
         * @param suggestionTitle the clicked title
         */
        void onSuggestionClick(final String suggestionTitle);
    }

    private List<String> mSuggestionsList;
    private SuggestionTitleItemListener mCallback;

    /**
     * Creates the suggestion titles adapter.
     *
     * @param suggestionsList the suggested titles
     * @param callback used to notify the required objects when user clicks a title
     */
    public RatingTitlesSuggestionsAdapter(@NonNull final List<String> suggestionsList,
                                          SuggestionTitleItemListener callback) {
        mCallback = callback;
        // The list is kept by reference, not copied, so later changes by the caller show up after
        // a notify call.
        setList(suggestionsList);
    }

    @Override
    public SuggestionVH onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new SuggestionVH(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_title_suggestion, parent, false), mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull final SuggestionVH holder, final int position) {
        holder.bind(mSuggestionsList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSuggestionsList.size();
    }

    /**
     * Replace the old suggestion titles collection with the given.
     *
     * @param suggestionsList the new list with titles
     */
    public void replaceData(@NonNull final List<String> suggestionsList) {

        setList(suggestionsList);
        // The whole list is redrawn; no per-item change events are sent.
        notifyDataSetChanged();
    }

    private void setList(List<String> suggestionsList) {
        // A null list is rejected with this message.
        mSuggestionsList = Preconditions.checkNotNull(suggestionsList,
                "data source for adapter cannot be null");
    }

    static class SuggestionVH extends RecyclerView.ViewHolder {

        private SuggestionTitleItemListener mCallback;

        SuggestionVH(final View itemView, SuggestionTitleItemListener callback) {
            super(itemView);
            mCallback = callback;
        }

        public void bind(final String suggestionTitle) {
            ViewUtilsKt.setTextAndVisibility((TextView)itemView, suggestionTitle);
            // The listener is set again on every bind, so a recycled holder reports its current
            // title.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // A null callback makes clicks do nothing.
                    if (mCallback != null) {
                        mCallback.onSuggestionClick(suggestionTitle);
                    }
                }
            });
        }
    }
}

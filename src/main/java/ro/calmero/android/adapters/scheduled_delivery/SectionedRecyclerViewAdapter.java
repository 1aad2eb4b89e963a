package ro.calmero.android.adapters.scheduled_delivery;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ro.calmero.android.adapters.RecyclerViewArrayAdapter;
import ro.calmero.android.utils.Preconditions;

@Deprecated
public abstract class SectionedRecyclerViewAdapter<T, S> extends RecyclerViewArrayAdapter<T, RecyclerView.ViewHolder> {
    /**
     * View type for all sections.
     */
    public static final int SECTION_TYPE = 321;

    /**
     * Cleared whenever the wrapped list becomes empty, so no section headers are shown without
     * items.
     */
    private boolean mValid = true;
    private SparseArray<Section<S>> mSections = new SparseArray<>();

    public SectionedRecyclerViewAdapter(List<T> dataset) {
        super(dataset);
        registerDataObserver();
    }

    public SectionedRecyclerViewAdapter() {
        this(Collections.<T>emptyList());
    }

    /**
     * Init the data observers.
     */
    private void registerDataObserver(){
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The observer calls the base count directly, because this class's getItemCount
                // already depends on mValid.
                mValid = SectionedRecyclerViewAdapter.super.getItemCount() > 0;
                super.onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mValid = SectionedRecyclerViewAdapter.super.getItemCount() > 0;
                super.onItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mValid = SectionedRecyclerViewAdapter.super.getItemCount() > 0;
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    /**
     * Creates a section or an item holder depending on the view type.
     * @see #onBindItemViewHolder(RecyclerView.ViewHolder, int)
     * @see #onBindSectionViewHolder(RecyclerView.ViewHolder, Section)
     **/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        if(typeView == SECTION_TYPE)
            return onCreateSectionViewHolder(parent, typeView);
        else
            return onCreateItemViewHolder(parent, typeView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder sectionViewHolder, int position) {
        if(isSectionHeaderPosition(position))
            onBindSectionViewHolder(sectionViewHolder, mSections.get(position));
        else
            onBindItemViewHolder(sectionViewHolder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)? SECTION_TYPE : getNonSectionItemViewType(position);
    }

    /** Call this method to set a list of sections. */
    public void setNewSections(List<Section<S>> sections){
        // The caller's list is sorted in place.
        Preconditions.checkNotNull(sections);

        //clear the last sections
        mSections.clear();
        //order the section by position
        Collections.sort(sections, new Comparator<Section<S>>() {
            @Override
            public int compare(Section<S> section, Section<S> section2) {
                return Integer.compare(section.firstPosition, section2.firstPosition);
            }
        });

        int offset = 0;
        for(Section<S> section : sections){
            // Every earlier header pushes this one down one row. For example, first positions 0, 3
            // and 5 map to sectioned positions 0, 4 and 7.
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            offset++;
        }

        // Sections set while the list was empty stay hidden until a later data change turns mValid
        // back on.
        notifyDataSetChanged();
    }

    /** Calculate the position to be like there was also the section.*/
    public int positionToSectionedPosition(int position) {
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++){
            // Each section at or before the position adds one header row. This relies on the
            // ascending order that setNewSections sets up.
            if(mSections.valueAt(i).firstPosition <= position)
                offset++;
            else
                break;
        }
        return position + offset;
    }

    /** Returns the section index for a given sectioned position. */
    public int sectionedPositionToSectionIndex(int sectionedPosition) {
        for (int i = mSections.size() - 1; i >= 0; i--) {
            int key = mSections.valueAt(i).sectionedPosition;
            if(key <= sectionedPosition)
                return mSections.indexOfKey(key);
        }
        return -1;
    }

    /**
     * Reverses {@link #positionToSectionedPosition(int)}, returning a position inside the
     * non-section adapter given a sectioned index.
     * @return -1 if sectioned position not found
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return -1;
        }

        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            int key = mSections.valueAt(i).sectionedPosition;
            // Keys are header rows, so each header at or before the position takes one row off.
            if(key <= sectionedPosition)
                offset--;
            else
                break;
        }
        return sectionedPosition + offset;
    }

    /** Verify is position is into section list.*/
    private boolean isSectionHeaderPosition(int position){
        return mSections.get(position) != null;
    }

    /* ------------------------------------------------------------------------- */
    /* Implementation of RecyclerViewArrayAdapter */

    @Override
    public final long getItemId(int position) {
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : getNonSectionItemId(sectionedPositionToPosition(position));
    }

    /**
     * Get section array size.
     * @return section list size.
     */
    public int getSectionsItemCount(){
        return mSections.size();
    }

    /**
     * Get item numbers except sections.
     * @return item number w/o sections.
     */
    public int getNonSectionsItemCount(){
        return super.getItemCount();
    }

    /**
     * Include the section list size to return total size of the array.
     * @return number of items include and sections.
     */
    @Override
    public int getItemCount() {
        if(mValid) return super.getItemCount() + getSectionsItemCount();
        return 0;
    }

    /* ------------------------------------------------------------------------- */
    /* Methods to implement into extending class. */

    public abstract int getNonSectionItemViewType(int position);
    public abstract long getNonSectionItemId(int position);
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);
    public abstract RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);
    public abstract void onBindSectionViewHolder(RecyclerView.ViewHolder viewHolder, Section<S> section);

    /* ------------------------------------------------------------------------- */

    /**
     * Collect information about the section like, first position and data to display in the view.
     */
    public static class Section<S> {

        /**
         * This is the position in the list without headers.
         */
        final int firstPosition;
        int sectionedPosition;
        private final S data;

        public Section(int firstPosition, S data) {
            this.firstPosition = firstPosition;
            this.data = Preconditions.checkNotNull(data);
        }

        public S getData() {
            return data;
        }

    }
}

// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup of androidx recyclerview-selection
// (not served here): a subclass tells which item (its adapter position and selection key) lies
// under a touch, usually through RecyclerView.findChildViewUnder.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** The item under the touch, or null when the touch is over no item. */
    @Nullable
    public abstract ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        @Nullable
        public abstract K getSelectionKey();
    }
}

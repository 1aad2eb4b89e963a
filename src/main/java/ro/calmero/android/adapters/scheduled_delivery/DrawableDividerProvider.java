/*
 * Supplies, per adapter position, the divider drawable, or null for none.
 */
package ro.calmero.android.adapters.scheduled_delivery;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public interface DrawableDividerProvider {
    Drawable divider(int position, RecyclerView parent);
}

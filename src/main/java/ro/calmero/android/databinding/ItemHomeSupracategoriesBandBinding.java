/*
 * Gives typed access to a card-rooted item layout whose only required child is a RecyclerView. The
 * inflate overloads inflate the layout without attaching it and hand the root to bind. bind can
 * also be called on its own; it finds the list by id and either builds the binding or throws with
 * that id's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemHomeSupracategoriesBandBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rvSupracategoriesBand;

  private ItemHomeSupracategoriesBandBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rvSupracategoriesBand) {
    this.rootView = rootView;
    this.rvSupracategoriesBand = rvSupracategoriesBand;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSupracategoriesBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSupracategoriesBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The parent, when present, still
    // shapes the root's layout params, and attachment happens below only when asked for.
    View root = inflater.inflate(R.layout.item_home_supracategories_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSupracategoriesBandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = hu.emag.android.R.id.rvSupracategoriesBand;
      RecyclerView rvSupracategoriesBand = rootView.findViewById(id);
      if (rvSupracategoriesBand == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; a root of any other type makes this
      // throw ClassCastException instead of the missing-view exception.
      return new ItemHomeSupracategoriesBandBinding((CardView) rootView, rvSupracategoriesBand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_showrooms layout, whose RelativeLayout root contains a RecyclerView exposed
 * as rvGeniusLocations. inflate creates the tree and forwards it to bind. bind looks the list up
 * by ID and throws, naming the ID, if it is not found; otherwise it wraps the root and the list in
 * a new instance.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentShowroomsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvGeniusLocations;

  private FragmentShowroomsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvGeniusLocations) {
    this.rootView = rootView;
    this.rvGeniusLocations = rvGeniusLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_showrooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowroomsBinding bind(@NonNull View rootView) {
    int id = R.id.rvGeniusLocations;
    RecyclerView rvGeniusLocations = ViewBindings.findChildViewById(rootView, id);
    // Only views below the root are searched, so an ID set on the root itself does not count. The
    // error gives the resource name rather than the raw integer.
    if (rvGeniusLocations == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentShowroomsBinding((RelativeLayout) rootView, rvGeniusLocations);
  }
}

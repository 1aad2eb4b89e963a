/*
 * Binds the views of the fragment_showroom_localities layout, whose RelativeLayout root holds a
 * search field and a RecyclerView. Both inflate overloads create the view tree and hand it to
 * bind. bind looks up each child by ID and builds the holder, and callers then reach the widgets
 * through the public final fields. bind can also wrap a tree inflated elsewhere, as long as its
 * root is a RelativeLayout and both IDs are found below it.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentShowroomLocalitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchBar;

  @NonNull
  public final RecyclerView rvGeniusLocations;

  private FragmentShowroomLocalitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearchBar, @NonNull RecyclerView rvGeniusLocations) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.rvGeniusLocations = rvGeniusLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomLocalitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomLocalitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attachment
    // is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_showroom_localities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowroomLocalitiesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.etSearchBar;
      AppCompatEditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.rvGeniusLocations;
      RecyclerView rvGeniusLocations = ViewBindings.findChildViewById(rootView, id);
      if (rvGeniusLocations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentShowroomLocalitiesBinding((RelativeLayout) rootView, etSearchBar,
          rvGeniusLocations);
    }
    // id still holds the ID checked last. For example, if etSearchBar is found but
    // rvGeniusLocations is not, the message names rvGeniusLocations in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

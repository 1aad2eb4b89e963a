/*
 * Binds the fragment_rupture_selection layout, whose only bound view is its root RecyclerView, so
 * bind does no id lookups and just casts the root.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class FragmentRuptureSelectionBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as rootView; getRoot and this field return one RecyclerView.
   */
  @NonNull
  public final RecyclerView rvRuptureItems;

  private FragmentRuptureSelectionBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvRuptureItems) {
    this.rootView = rootView;
    this.rvRuptureItems = rvRuptureItems;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuptureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuptureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the RecyclerView root; it is added to parent afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rupture_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuptureSelectionBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException named rootView; a non-RecyclerView root instead fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvRuptureItems = (RecyclerView) rootView;

    return new FragmentRuptureSelectionBinding((RecyclerView) rootView, rvRuptureItems);
  }
}

/*
 * Binds the fragment_more_categories layout, whose only view is a RecyclerView that is also the
 * root. bind performs no child lookups, so the only failures are a null argument or a root of
 * another type.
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

public final class FragmentMoreCategoriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvRuptureItems;

  private FragmentMoreCategoriesBinding(@NonNull RecyclerView rootView,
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
  public static FragmentMoreCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreCategoriesBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null succeeds, and
    // would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvRuptureItems and the root are the same object.
    RecyclerView rvRuptureItems = (RecyclerView) rootView;

    return new FragmentMoreCategoriesBinding((RecyclerView) rootView, rvRuptureItems);
  }
}

/*
 * Binds the item_home_horizontal_cateories_band layout, whose root is itself the RecyclerView, so
 * getRoot and rvHorizontalCategoriesBand hold the same object. The one-argument inflate goes
 * through the three-argument one to bind, which only checks for null and casts. A root of any
 * other type fails the cast with a ClassCastException.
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

public final class ItemHomeHorizontalCateoriesBandBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvHorizontalCategoriesBand;

  private ItemHomeHorizontalCateoriesBandBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvHorizontalCategoriesBand) {
    this.rootView = rootView;
    this.rvHorizontalCategoriesBand = rvHorizontalCategoriesBand;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHorizontalCateoriesBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHorizontalCateoriesBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_horizontal_cateories_band, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHorizontalCateoriesBandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because the band field is the root view under a second name.
    RecyclerView rvHorizontalCategoriesBand = (RecyclerView) rootView;

    return new ItemHomeHorizontalCateoriesBandBinding((RecyclerView) rootView,
        rvHorizontalCategoriesBand);
  }
}

/*
 * Binds the item_filter_more_categories_header layout, whose root is itself an AppCompatTextView,
 * so no child lookups are needed. bind simply casts the root, and rootView and tvHeaderName refer
 * to the same view object.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;

public final class ItemFilterMoreCategoriesHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvHeaderName;

  private ItemFilterMoreCategoriesHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvHeaderName) {
    this.rootView = rootView;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterMoreCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterMoreCategoriesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_more_categories_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterMoreCategoriesHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time; without this check a null
    // root would pass the casts below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    AppCompatTextView tvHeaderName = (AppCompatTextView) rootView;
    return new ItemFilterMoreCategoriesHeaderBinding((AppCompatTextView) rootView, tvHeaderName);
  }
}

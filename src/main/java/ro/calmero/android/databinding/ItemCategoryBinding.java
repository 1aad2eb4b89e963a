/*
 * Binds the item_category row, a RelativeLayout with an ImageView, a divider view and a text view,
 * to typed fields. Both inflate overloads inflate the layout and pass the root to bind. bind finds
 * three children by id and reuses the root itself as a fourth field.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;
import ro.calmero.android.views.FontTextView;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCategory;

  /**
   * Refers to the same RelativeLayout that getRoot() returns, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout layoutCategory;

  @NonNull
  public final View topDivider;

  @NonNull
  public final FontTextView tvCategoryName;

  private ItemCategoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCategory,
      @NonNull RelativeLayout layoutCategory, @NonNull View topDivider,
      @NonNull FontTextView tvCategoryName) {
    this.rootView = rootView;
    this.imgCategory = imgCategory;
    this.layoutCategory = layoutCategory;
    this.topDivider = topDivider;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the row's root. When asked,
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.imgCategory;
      ImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      // layoutCategory is not looked up by id; it is rootView cast to RelativeLayout. It can
      // therefore never be the reported missing view, and a root of another type fails here with
      // ClassCastException before top_divider is checked.
      RelativeLayout layoutCategory = (RelativeLayout) rootView;

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      FontTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Passes the same RelativeLayout twice, once as the root and once as layoutCategory.
      return new ItemCategoryBinding((RelativeLayout) rootView, imgCategory, layoutCategory,
          topDivider, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

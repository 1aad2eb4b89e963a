/*
 * Binds one search suggestion row. Its LinearLayout root holds a bottom separator image, an arrow
 * image, an image named btnX, a history image, an inner query layout, and two text views for
 * category and product name. The inflate overloads create the row and call bind, which looks up
 * the seven children in turn. The binding is constructed only once all are present; the first
 * lookup that returns null stops the sequence, and bind throws a NullPointerException carrying
 * that view's resource name.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;

public final class SearchProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomSeparator;

  @NonNull
  public final ImageView btnSearchArrow;

  @NonNull
  public final ImageView btnX;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final LinearLayout layoutSearchQuery;

  @NonNull
  public final FMediumTextView txtCategory;

  @NonNull
  public final FMediumTextView txtProductName;

  private SearchProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomSeparator, @NonNull ImageView btnSearchArrow,
      @NonNull ImageView btnX, @NonNull ImageView imgHistory,
      @NonNull LinearLayout layoutSearchQuery, @NonNull FMediumTextView txtCategory,
      @NonNull FMediumTextView txtProductName) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.btnSearchArrow = btnSearchArrow;
    this.btnX = btnX;
    this.imgHistory = imgHistory;
    this.layoutSearchQuery = layoutSearchQuery;
    this.txtCategory = txtCategory;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params sized for the parent without
    // adding the row. The manual addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.search_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchProductItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id left in `id`.
    int id;
    missingId: {
      // Lookup order matters only for the error message. With btn_x and txt_category both missing,
      // the exception names btn_x, the earlier lookup.
      id = R.id.bottom_separator;
      ImageView bottomSeparator = rootView.findViewById(id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.btn_search_arrow;
      ImageView btnSearchArrow = rootView.findViewById(id);
      if (btnSearchArrow == null) {
        break missingId;
      }

      id = R.id.btn_x;
      ImageView btnX = rootView.findViewById(id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.layout_search_query;
      LinearLayout layoutSearchQuery = rootView.findViewById(id);
      if (layoutSearchQuery == null) {
        break missingId;
      }

      id = R.id.txt_category;
      FMediumTextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      FMediumTextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: a root of another type throws ClassCastException
      // even after all seven lookups succeed.
      return new SearchProductItemBinding((LinearLayout) rootView, bottomSeparator, btnSearchArrow,
          btnX, imgHistory, layoutSearchQuery, txtCategory, txtProductName);
    }
    // getResourceName gives the full name of the failed id, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

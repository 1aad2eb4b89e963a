/*
 * Holds typed references to the views of the accesories_horizontal_layout layout: a LinearLayout
 * root, two custom text views, a nested LinearLayout and a RecyclerView. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order and
 * either returns a binding or throws NullPointerException naming the first missing id. Every field
 * is final and set once, so a binding refers to a single inflated tree.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ro.calmero.android.R;
import ro.calmero.android.views.FMediumTextView;
import ro.calmero.android.views.FRegularBoldTextView;

/**
 * A view binding for the layout resource R.layout.accesories_horizontal_layout.
*/
public final class AccesoriesHorizontalLayoutBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FRegularBoldTextView btnListMore;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final FMediumTextView txtListTitle;

  private AccesoriesHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FRegularBoldTextView btnListMore, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerViewProducts, @NonNull FMediumTextView txtListTitle) {
    this.rootView = rootView;
    this.btnListMore = btnListMore;
    this.headerLayout = headerLayout;
    this.recyclerViewProducts = recyclerViewProducts;
    this.txtListTitle = txtListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccesoriesHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccesoriesHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so bind receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.accesories_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccesoriesHorizontalLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_list_more;
      // findViewById searches rootView and its descendants. A view that has this id but another
      // class throws ClassCastException here instead of reaching the missing-id path.
      FRegularBoldTextView btnListMore = (FRegularBoldTextView) rootView.findViewById(id);
      if (btnListMore == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_products;
      RecyclerView recyclerViewProducts = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.txt_list_title;
      FMediumTextView txtListTitle = (FMediumTextView) rootView.findViewById(id);
      if (txtListTitle == null) {
        break missingId;
      }

      return new AccesoriesHorizontalLayoutBinding((LinearLayout) rootView, btnListMore,
          headerLayout, recyclerViewProducts, txtListTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example ending in id/btn_list_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

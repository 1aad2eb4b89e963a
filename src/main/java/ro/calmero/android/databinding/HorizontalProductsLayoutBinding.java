/*
 * Gives typed access to a LinearLayout-rooted layout with four required child views. inflate
 * builds the tree from horizontal_products_layout and hands it to bind, which checks the four IDs
 * in order and either constructs the binding or throws naming the first one missing. Because the
 * constructor is private and called only from bind, every field of an instance refers to a view
 * that was found.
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

public final class HorizontalProductsLayoutBinding implements ViewBinding {
  /**
   * The root has the same class as headerLayout, but getRoot returns the view bind received, while
   * headerLayout comes from an ID lookup.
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

  private HorizontalProductsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static HorizontalProductsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalProductsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens once below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalProductsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup; with btnListMore and headerLayout present but
    // recyclerView_products absent, the exception names recyclerView_products.
    missingId: {
      id = R.id.btn_list_more;
      FRegularBoldTextView btnListMore = rootView.findViewById(R.id.btn_list_more);
      if (btnListMore == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = rootView.findViewById(R.id.headerLayout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_products;
      RecyclerView recyclerViewProducts = rootView.findViewById(R.id.recyclerView_products);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.txt_list_title;
      FMediumTextView txtListTitle = rootView.findViewById(R.id.txt_list_title);
      if (txtListTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new HorizontalProductsLayoutBinding((LinearLayout) rootView, btnListMore, headerLayout,
          recyclerViewProducts, txtListTitle);
    }
    // getResourceName yields package:type/entry, so the message names the ID as declared in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_product_details_section_tabs layout, whose root is a ViewProductSectionTabs and
 * which has no child fields. The inflate overloads create the tree and pass it to bind, the one
 * place where the root is checked and cast.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.ViewProductSectionTabs;

import ro.calmero.android.R;

public final class ItemProductDetailsSectionTabsBinding implements ViewBinding {
  @NonNull
  private final ViewProductSectionTabs rootView;

  private ItemProductDetailsSectionTabsBinding(@NonNull ViewProductSectionTabs rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewProductSectionTabs getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailsSectionTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailsSectionTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given; the root joins the parent afterwards only if the caller asks for it.
    View root = inflater.inflate(R.layout.item_product_details_section_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailsSectionTabsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException.
    return new ItemProductDetailsSectionTabsBinding((ViewProductSectionTabs) rootView);
  }
}

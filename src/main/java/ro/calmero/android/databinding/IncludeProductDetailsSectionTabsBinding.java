/*
 * Binds include_product_details_section_tabs, a layout whose root is a TabLayout. bind casts the
 * root and stores it as both the root and tabLayout, so both references point at one view.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import ro.calmero.android.R;

public final class IncludeProductDetailsSectionTabsBinding implements ViewBinding {
  @NonNull
  private final TabLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private IncludeProductDetailsSectionTabsBinding(@NonNull TabLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProductDetailsSectionTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProductDetailsSectionTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent is what lets bind cast it to TabLayout.
    View root = inflater.inflate(R.layout.include_product_details_section_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProductDetailsSectionTabsBinding bind(@NonNull View rootView) {
    // There are no ID lookups here, so this check is the only guard before the cast; a null root
    // fails with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TabLayout ends with ClassCastException.
    TabLayout tabLayout = (TabLayout) rootView;

    return new IncludeProductDetailsSectionTabsBinding((TabLayout) rootView, tabLayout);
  }
}

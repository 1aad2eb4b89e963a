/*
 * Wraps a layout whose root is itself the department RecyclerView, so no child lookup is needed
 * and both fields refer to the same view. inflate loads the layout and hands the root straight to
 * bind.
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

public final class FragmentFilterDepartmentListingBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDepartmentListing;

  private FragmentFilterDepartmentListingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDepartmentListing) {
    this.rootView = rootView;
    this.rvDepartmentListing = rvDepartmentListing;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterDepartmentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterDepartmentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_department_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterDepartmentListingBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvDepartmentListing and rootView are one object; a root of any other type throws
    // ClassCastException here.
    RecyclerView rvDepartmentListing = (RecyclerView) rootView;
    return new FragmentFilterDepartmentListingBinding((RecyclerView) rootView, rvDepartmentListing);
  }
}

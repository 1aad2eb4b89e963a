/*
 * Binds the fragment_size_guide_bottom_sheet layout, a RelativeLayout root with an included header
 * layout and a RecyclerView. bind finds the included layout's root by ID and hands it to
 * IncludeBottomSheetHeaderBinding.bind, so header gives typed access to the header's own views
 * instead of a plain View. The list is then found the same way, and the first ID that cannot be
 * found ends the lookup with an exception.
 */
package ro.calmero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ro.calmero.android.R;

public final class FragmentSizeGuideBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout, whose root view is the child found under
   * R.id.header.
   */
  @NonNull
  public final IncludeBottomSheetHeaderBinding header;

  @NonNull
  public final RecyclerView rvSizeGuides;

  private FragmentSizeGuideBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeBottomSheetHeaderBinding header, @NonNull RecyclerView rvSizeGuides) {
    this.rootView = rootView;
    this.header = header;
    this.rvSizeGuides = rvSizeGuides;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeGuideBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeGuideBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_size_guide_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeGuideBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before rvSizeGuides is looked up, so anything the header's bind throws surfaces
      // first and is not caught here.
      IncludeBottomSheetHeaderBinding binding_header = IncludeBottomSheetHeaderBinding.bind(header);

      id = R.id.rvSizeGuides;
      RecyclerView rvSizeGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvSizeGuides == null) {
        break missingId;
      }

      return new FragmentSizeGuideBottomSheetBinding((RelativeLayout) rootView, binding_header,
          rvSizeGuides);
    }
    // If header is missing, id still equals R.id.header here and the rvSizeGuides lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
